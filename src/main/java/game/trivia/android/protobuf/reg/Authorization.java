/*
 * Pairs a SessionID string with a UserInfo record as an immutable protobuf message that can also
 * pass through an Android Parcel. Values enter through the nested Builder, whose build() rejects
 * the message unless both fields are set. ADAPTER decodes by routing each tag into a Builder and
 * ends in that same check, so bytes lacking either field fail to decode. Unrecognized tags are
 * kept and written back after the known ones.
 */
package game.trivia.android.protobuf.reg;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import game.trivia.android.protobuf.common.UserInfo;

import java.io.IOException;

public final class Authorization extends AndroidMessage<Authorization, Authorization.Builder> {
  public static final ProtoAdapter<Authorization> ADAPTER = new ProtoAdapter_Authorization();

  /**
   * Must stay below ADAPTER: static fields initialize in textual order, so placed above it
   * newCreator would receive null instead of the adapter it decodes Parcels with.
   */
  public static final Parcelable.Creator<Authorization> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_SESSIONID = "";

  /**
   * Токен сессии.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String SessionID;

  /**
   * Данные об игроке.
   */
  @WireField(
      tag = 2,
      adapter = "game.trivia.android.protobuf.common.UserInfo#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final UserInfo User;

  public Authorization(String SessionID, UserInfo User) {
    this(SessionID, User, ByteString.EMPTY);
  }

  /**
   * Stores the arguments without null checks, yet equals and hashCode call methods on both fields,
   * so pass non-null values, as build() guarantees.
   */
  public Authorization(String SessionID, UserInfo User, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.SessionID = SessionID;
    this.User = User;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.SessionID = SessionID;
    builder.User = User;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Authorization)) return false;
    Authorization o = (Authorization) other;
    // Unknown fields count too, so two messages with equal SessionID and User but different
    // unrecognized bytes are unequal.
    return unknownFields().equals(o.unknownFields())
        && SessionID.equals(o.SessionID)
        && User.equals(o.User);
  }

  @Override
  public int hashCode() {
    // hashCode is Message's cache field, where 0 means not yet computed. Example: unknownFields
    // hashing to 5 and SessionID to 3 give 5*37+3 = 188, then 188*37 plus User's hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + SessionID.hashCode();
      result = result * 37 + User.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", SessionID=").append(SessionID);
    builder.append(", User=").append(User);
    // Each field adds a leading ", "; replacing those two characters turns ", SessionID=a, User=u"
    // into "Authorization{SessionID=a, User=u}".
    return builder.replace(0, 2, "Authorization{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Authorization, Builder> {
    public String SessionID;

    public UserInfo User;

    public Builder() {
    }

    /**
     * Токен сессии.
     */
    public Builder SessionID(String SessionID) {
      this.SessionID = SessionID;
      return this;
    }

    /**
     * Данные об игроке.
     */
    public Builder User(UserInfo User) {
      this.User = User;
      return this;
    }

    @Override
    public Authorization build() {
      if (SessionID == null
          || User == null) {
        throw Internal.missingRequiredFields(SessionID, "SessionID",
            User, "User");
      }
      return new Authorization(SessionID, User, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Authorization extends ProtoAdapter<Authorization> {
    public ProtoAdapter_Authorization() {
      super(FieldEncoding.LENGTH_DELIMITED, Authorization.class);
    }

    @Override
    public int encodedSize(Authorization value) {
      // Must agree with encode byte for byte, including the unknown fields appended after tag 2.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.SessionID)
          + UserInfo.ADAPTER.encodedSizeWithTag(2, value.User)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Authorization value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.SessionID);
      UserInfo.ADAPTER.encodeWithTag(writer, 2, value.User);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Authorization decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message ends; a repeated tag overwrites the earlier value, so
      // the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.SessionID(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.User(UserInfo.ADAPTER.decode(reader)); break;
          default: {
            // Other tags are read by wire type alone and stored, so encode writes them back
            // unchanged.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Authorization redact(Authorization value) {
      Builder builder = value.newBuilder();
      // User goes through UserInfo's own redaction; SessionID is copied unchanged and unknown
      // fields are dropped.
      builder.User = UserInfo.ADAPTER.redact(builder.User);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
