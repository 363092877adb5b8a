/*
 * Pairs a connection token string with an unsigned 64-bit user ID in an immutable protobuf
 * message, and ADAPTER serialises and parses it. A parsed message is assembled in a Builder, and
 * build fails if either field is absent. CREATOR reuses the adapter to move the message through
 * Android parcels. Unrecognised tags are preserved in unknownFields, so a message round-trips
 * without losing data.
 */
package trivia.protobuf.api.game.functions;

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
  /**
   * Must be initialised before CREATOR, which reads it during static initialization.
   */
  public static final ProtoAdapter<RegisterSession> ADAPTER = new ProtoAdapter_RegisterSession();

  public static final Parcelable.Creator<RegisterSession> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CONNTOKEN = "";

  public static final Long DEFAULT_USERID = 0L;

  /**
   * Token for this client connection
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String ConnToken;

  /**
   * ID of this user
   */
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
   * Stores the unknown bytes as given; the two-argument form passes an empty ByteString, so
   * messages built locally carry no unknown fields.
   */
  public RegisterSession(String ConnToken, Long UserID, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ConnToken = ConnToken;
    this.UserID = UserID;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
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
    // Messages with the same token and user but different unknown tags compare as unequal, because
    // the unknown bytes take part in the comparison.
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
      // For unknown-field hash u, token hash t and UserID 9, the result is (u*37+t)*37+9.
      result = result * 37 + UserID.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", ConnToken=").append(ConnToken);
    builder.append(", UserID=").append(UserID);
    // Dropping the leading ", " yields, for token abc and user 9, "RegisterSession{ConnToken=abc,
    // UserID=9}".
    return builder.replace(0, 2, "RegisterSession{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RegisterSession, Builder> {
    public String ConnToken;

    public Long UserID;

    public Builder() {
    }

    /**
     * Token for this client connection
     */
    public Builder ConnToken(String ConnToken) {
      this.ConnToken = ConnToken;
      return this;
    }

    /**
     * ID of this user
     */
    public Builder UserID(Long UserID) {
      this.UserID = UserID;
      return this;
    }

    @Override
    public RegisterSession build() {
      // Both fields are required, so a Builder that set only ConnToken throws an exception naming
      // UserID.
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
      // For ConnToken "abc" and UserID 9, the size is 1+1+3 for the string plus 1+1 for the
      // varint, giving 7 bytes before unknown fields are added.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.ConnToken)
          + ProtoAdapter.UINT64.encodedSizeWithTag(2, value.UserID)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RegisterSession value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ConnToken);
      // Unknown fields are appended after the known tags, in the raw form in which they were
      // decoded.
      ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.UserID);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RegisterSession decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1. A repeated tag overwrites the earlier value, and a
      // missing one makes the closing build throw.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.ConnToken(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.UserID(ProtoAdapter.UINT64.decode(reader)); break;
          default: {
            // Unrecognised tags are decoded by their wire type and recorded on the builder so they
            // survive re-encoding.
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
      // Only unknown fields are cleared; ConnToken and UserID remain.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
