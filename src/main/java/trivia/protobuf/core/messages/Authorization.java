/*
 * Holds a session id string and a nested UserInfo, both required, as an immutable protobuf message
 * with Wire encoding and Android Parcelable support. Changes go through newBuilder(), the Builder
 * setters and build(), which rejects a null field. ADAPTER handles the bytes: decode feeds tags
 * into a Builder, and encode writes tag 1, then tag 2, then any unknown fields kept from decoding,
 * so those fields survive a round trip.
 */
package trivia.protobuf.core.messages;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Authorization message.
 */
public final class Authorization extends AndroidMessage<Authorization, Authorization.Builder> {
  /**
   * Declared before CREATOR because static fields initialize in textual order and the creator is
   * built from this adapter.
   */
  public static final ProtoAdapter<Authorization> ADAPTER = new ProtoAdapter_Authorization();

  public static final Parcelable.Creator<Authorization> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_SESSIONID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String SessionID;

  @WireField(
      tag = 2,
      adapter = "trivia.protobuf.core.messages.UserInfo#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final UserInfo User;

  public Authorization(String SessionID, UserInfo User) {
    this(SessionID, User, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the raw bytes of tags this class does not know; they take part in equals,
   * hashCode and re-encoding.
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
    // Unknown fields are compared too, so messages with equal SessionID and User but different
    // unknown bytes are unequal; the field calls rely on build() having rejected nulls.
    return unknownFields().equals(o.unknownFields())
        && SessionID.equals(o.SessionID)
        && User.equals(o.User);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // genuine result of 0 is recomputed on every call.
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
    // Each part starts with ", ", so replacing the first two characters turns ", SessionID=abc,
    // User=..." into "Authorization{SessionID=abc, User=...}".
    return builder.replace(0, 2, "Authorization{").append('}').toString();
  }

  private static final class ProtoAdapter_Authorization extends ProtoAdapter<Authorization> {
    ProtoAdapter_Authorization() {
      super(FieldEncoding.LENGTH_DELIMITED, Authorization.class);
    }

    @Override
    public int encodedSize(Authorization value) {
      // Each size counts the tag key: a SessionID of "abc" costs one key byte, one length byte and
      // three UTF-8 bytes, five in all, before the nested User.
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
      // nextTag returns -1 once the bytes opened by beginMessage are used up. A repeated tag
      // overwrites the earlier value through the setter, so the last one wins, User included.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.SessionID(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.User(UserInfo.ADAPTER.decode(reader)); break;
          default: {
            // An unrecognized tag is read with the raw adapter for its wire type and kept, so
            // encode can write it back unchanged.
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
      // Only the nested User goes through its own redaction; SessionID is copied as is and unknown
      // fields are dropped.
      builder.User = UserInfo.ADAPTER.redact(builder.User);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<Authorization, Builder> {
    public String SessionID;

    public UserInfo User;

    public Builder() {
    }

    public Builder SessionID(String SessionID) {
      this.SessionID = SessionID;
      return this;
    }

    public Builder User(UserInfo User) {
      this.User = User;
      return this;
    }

    @Override
    public Authorization build() {
      // Both fields are required, and a message whose bytes lack either tag fails here during
      // decode.
      if (SessionID == null
          || User == null) {
        throw Internal.missingRequiredFields(SessionID, "SessionID",
            User, "User");
      }
      return new Authorization(SessionID, User, super.buildUnknownFields());
    }
  }
}
