/*
 * Models a protocol buffer message holding a user's numeric ID, name and profile picture URL, all
 * three required, using Wire's message, builder and adapter pattern. The adapter's decode fills a
 * Builder field by field and then calls build, which is the only place a missing required field is
 * rejected. Encode writes tags 1, 2 and 4 in that order and then appends any unknown-field bytes
 * kept from decoding. The Parcelable creator goes through the same adapter, so parcelling uses the
 * wire encoding.
 */
package trivia.protobuf.core.messages;

import android.os.Parcelable;

import b.f;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class UserInfo extends AndroidMessage<UserInfo, UserInfo.Builder> {
  public static final ProtoAdapter<UserInfo> ADAPTER = new ProtoAdapter_UserInfo();

  public static final Parcelable.Creator<UserInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_USERID = 0L;

  public static final String DEFAULT_USERNAME = "";

  public static final String DEFAULT_PROFILEPICURL = "";

  /**
   * Declared as an unsigned 64-bit varint but held in a Java Long, so values above Long.MAX_VALUE
   * read back as negative numbers.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long UserID;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String Username;

  /**
   * The tag number, not the field name or position, identifies this value on the wire, so changing
   * 4 breaks reading of previously encoded data.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String ProfilePicUrl;

  public UserInfo(Long UserID, String Username, String ProfilePicUrl) {
    this(UserID, Username, ProfilePicUrl, f.b_4);
  }

  /**
   * No null checks happen here, so a message built directly through this constructor can hold
   * nulls that Builder.build would have refused.
   */
  public UserInfo(Long UserID, String Username, String ProfilePicUrl, f unknownFields) {
    super(ADAPTER, unknownFields);
    this.UserID = UserID;
    this.Username = Username;
    this.ProfilePicUrl = ProfilePicUrl;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown fields, so calling build on an unchanged builder yields a
    // message equal to this one.
    Builder builder = new Builder();
    builder.UserID = UserID;
    builder.Username = Username;
    builder.ProfilePicUrl = ProfilePicUrl;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserInfo)) return false;
    UserInfo o = (UserInfo) other;
    // Unknown fields take part in equality, so two messages with the same three values but
    // different retained unknown data are not equal.
    return unknownFields().equals(o.unknownFields())
        && UserID.equals(o.UserID)
        && Username.equals(o.Username)
        && ProfilePicUrl.equals(o.ProfilePicUrl);
  }

  @Override
  public int hashCode() {
    // The hashCode field inherited from Message caches the result, with 0 meaning not yet
    // computed; a hash that really comes out as 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + UserID.hashCode();
      result = result * 37 + Username.hashCode();
      result = result * 37 + ProfilePicUrl.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", UserID=").append(UserID);
    builder.append(", Username=").append(Username);
    builder.append(", ProfilePicUrl=").append(ProfilePicUrl);
    // Each append starts with ", ", and replacing the first two characters turns that prefix into
    // the header; for ID 5, name "a" and URL "u" the result is UserInfo{UserID=5, Username=a,
    // ProfilePicUrl=u}.
    return builder.replace(0, 2, "UserInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserInfo, Builder> {
    public Long UserID;

    public String Username;

    public String ProfilePicUrl;

    public Builder() {
    }

    public Builder UserID(Long UserID) {
      this.UserID = UserID;
      return this;
    }

    public Builder Username(String Username) {
      this.Username = Username;
      return this;
    }

    public Builder ProfilePicUrl(String ProfilePicUrl) {
      this.ProfilePicUrl = ProfilePicUrl;
      return this;
    }

    @Override
    public UserInfo build() {
      if (UserID == null
          || Username == null
          || ProfilePicUrl == null) {
        // The thrown exception names every field that is still null, not just the first one found.
        throw Internal.missingRequiredFields(UserID, "UserID",
            Username, "Username",
            ProfilePicUrl, "ProfilePicUrl");
      }
      return new UserInfo(UserID, Username, ProfilePicUrl, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserInfo extends ProtoAdapter<UserInfo> {
    public ProtoAdapter_UserInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, UserInfo.class);
    }

    @Override
    public int encodedSize(UserInfo value) {
      // Has to match encode byte for byte, because callers use it to size length prefixes and
      // buffers before writing.
      return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.UserID)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.Username)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.ProfilePicUrl)
          + value.unknownFields().h();
    }

    @Override
    public void encode(ProtoWriter writer, UserInfo value) throws IOException {
      ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.UserID);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Username);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ProfilePicUrl);
      // Appending the retained unknown bytes after the known fields lets a message pass through
      // with newer fields intact.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; if a tag appears more than once, the setter
      // keeps the last value read.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.UserID(ProtoAdapter.UINT64.decode(reader)); break;
          case 2: builder.Username(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.ProfilePicUrl(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are decoded by their wire type and kept on the builder, so they
            // survive a decode and re-encode round trip.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws when the input lacked tag 1, 2 or 4, because those fields stay null on the builder.
      return builder.build();
    }

    @Override
    public UserInfo redact(UserInfo value) {
      // Only the unknown fields are dropped, since none of the three known fields is marked
      // redacted; all the values stay in the result.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
