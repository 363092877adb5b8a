/*
 * Defines a message that pairs a required connection token string with a required unsigned 64-bit
 * user id, encoded with Wire and parcelable on Android. It is built through Builder, which throws
 * when either value is unset. decode() reads tags 1 and 2 into a Builder and keeps every other tag
 * as an unknown field, which encode() writes back after the two known fields. redact() copies a
 * message without those unknown fields.
 */
package game.trivia.android.protobuf.game.func;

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

public final class RegisterSession extends AndroidMessage<RegisterSession, RegisterSession.Builder> {
  public static final ProtoAdapter<RegisterSession> ADAPTER = new ProtoAdapter_RegisterSession();

  public static final Parcelable.Creator<RegisterSession> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Neither default is used by build(); an unset token or id makes it throw rather than fall back
   * to an empty string or zero.
   */
  public static final String DEFAULT_CONNTOKEN = "";

  public static final Long DEFAULT_USERID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String ConnToken;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long UserID;

  public RegisterSession(String ConnToken, Long UserID) {
    this(ConnToken, UserID, ByteString.EMPTY);
  }

  /**
   * unknownFields holds already-encoded field bytes that encode() appends unchanged; the shorter
   * constructor passes ByteString.EMPTY.
   */
  public RegisterSession(String ConnToken, Long UserID, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ConnToken = ConnToken;
    this.UserID = UserID;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies both values and the unknown fields, so newBuilder().build() returns a message equal
    // to this one.
    builder.ConnToken = ConnToken;
    builder.UserID = UserID;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RegisterSession)) return false;
    RegisterSession o = (RegisterSession) other;
    return unknownFields().equals(o.unknownFields())
        && ConnToken.equals(o.ConnToken)
        && UserID.equals(o.UserID);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + ConnToken.hashCode();
      result = result * 37 + UserID.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // A token abc with user 42 prints RegisterSession{ConnToken=abc, UserID=42}.
    builder.append(", ConnToken=").append(ConnToken);
    builder.append(", UserID=").append(UserID);
    return builder.replace(0, 2, "RegisterSession{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RegisterSession, Builder> {
    public String ConnToken;

    public Long UserID;

    public Builder() {
    }

    public Builder ConnToken(String ConnToken) {
      this.ConnToken = ConnToken;
      return this;
    }

    public Builder UserID(Long UserID) {
      this.UserID = UserID;
      return this;
    }

    @Override
    public RegisterSession build() {
      // Both fields are checked before construction, which is what lets equals() and hashCode()
      // dereference them without null checks.
      if (ConnToken == null
          || UserID == null) {
        throw Internal.missingRequiredFields(ConnToken, "ConnToken",
            UserID, "UserID");
      }
      return new RegisterSession(ConnToken, UserID, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RegisterSession extends ProtoAdapter<RegisterSession> {
    public ProtoAdapter_RegisterSession() {
      super(FieldEncoding.LENGTH_DELIMITED, RegisterSession.class);
    }

    @Override
    public int encodedSize(RegisterSession value) {
      // UINT64 sizes the id as an unsigned varint: UserID 42 takes one key byte and one value
      // byte, while any negative long is read as at least 2^63 and takes ten value bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.ConnToken)
          + ProtoAdapter.UINT64.encodedSizeWithTag(2, value.UserID)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RegisterSession value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ConnToken);
      ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.UserID);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RegisterSession decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage() and endMessage(token) bracket the loop so reads stay within this message's
      // bytes; endMessage needs the very token beginMessage returned.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.ConnToken(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.UserID(ProtoAdapter.UINT64.decode(reader)); break;
          default: {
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
    public RegisterSession redact(RegisterSession value) {
      // Both known fields are kept; only the unknown fields are dropped, and build() still checks
      // the required values.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
