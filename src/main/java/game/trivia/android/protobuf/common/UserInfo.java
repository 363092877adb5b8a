/*
 * Defines an immutable user record with a numeric user ID, a username and a profile picture URL,
 * all three of them required, together with its protobuf adapter and a Builder. The adapter
 * decodes tag by tag into a Builder whose build() rejects any missing field. Encoding writes the
 * three fields and then any unknown fields kept from decoding. Tag 3 is not assigned, so a tag-3
 * field in incoming data is held as an unknown field and written back unchanged.
 */
package game.trivia.android.protobuf.common;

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

public final class UserInfo extends AndroidMessage<UserInfo, UserInfo.Builder> {
  /**
   * Declared before CREATOR because CREATOR reads it during static initialization.
   */
  public static final ProtoAdapter<UserInfo> ADAPTER = new ProtoAdapter_UserInfo();

  public static final Parcelable.Creator<UserInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * build() does not apply these defaults; all three fields must be supplied.
   */
  public static final Long DEFAULT_USERID = 0L;

  public static final String DEFAULT_USERNAME = "";

  public static final String DEFAULT_PROFILEPICURL = "";

  /**
   * UINT64 arrives as a signed Long, so IDs above Long.MAX_VALUE read back as negative numbers.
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
   * Uses tag 4; decode has no case for tag 3, so a tag-3 field falls through to the unknown-field
   * branch.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String ProfilePicUrl;

  public UserInfo(Long UserID, String Username, String ProfilePicUrl) {
    this(UserID, Username, ProfilePicUrl, ByteString.EMPTY);
  }

  /**
   * Stores the arguments without checks; Builder.build() is where the required fields are
   * enforced.
   */
  public UserInfo(Long UserID, String Username, String ProfilePicUrl, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.UserID = UserID;
    this.Username = Username;
    this.ProfilePicUrl = ProfilePicUrl;
  }

  @Override
  public Builder newBuilder() {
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
    // Unknown fields count toward equality. The three known fields use plain equals, which assumes
    // they are non-null, as build() ensures.
    return unknownFields().equals(o.unknownFields())
        && UserID.equals(o.UserID)
        && Username.equals(o.Username)
        && ProfilePicUrl.equals(o.ProfilePicUrl);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed. Every field is
    // required, so unlike optional fields none is given a 0 for null.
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
    // The leading ", " of the first piece is replaced by "UserInfo{", giving for example
    // "UserInfo{UserID=7, Username=a, ProfilePicUrl=b}".
    StringBuilder builder = new StringBuilder();
    builder.append(", UserID=").append(UserID);
    builder.append(", Username=").append(Username);
    builder.append(", ProfilePicUrl=").append(ProfilePicUrl);
    return builder.replace(0, 2, "UserInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_UserInfo extends ProtoAdapter<UserInfo> {
    public ProtoAdapter_UserInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, UserInfo.class);
    }

    @Override
    public int encodedSize(UserInfo value) {
      // The sum must equal what encode writes, because a containing message uses it as the length
      // prefix. Tag 4 costs the same one-byte key as tags 1 and 2.
      return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.UserID)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.Username)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.ProfilePicUrl)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserInfo value) throws IOException {
      ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.UserID);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Username);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ProfilePicUrl);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Reads until nextTag returns -1. Tag 3, or any other unlisted tag, is decoded raw by its
      // wire type and kept on the builder so encode can reproduce it.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.UserID(ProtoAdapter.UINT64.decode(reader)); break;
          case 2: builder.Username(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.ProfilePicUrl(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if any of the three fields was absent from the input.
      return builder.build();
    }

    @Override
    public UserInfo redact(UserInfo value) {
      // Drops only unknown fields; no field is marked redacted.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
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
      // All three fields are checked, and the thrown exception names each missing one, such as
      // just "Username" if only that field was never set.
      if (UserID == null
          || Username == null
          || ProfilePicUrl == null) {
        throw Internal.missingRequiredFields(UserID, "UserID",
            Username, "Username",
            ProfilePicUrl, "ProfilePicUrl");
      }
      // Passes along the unknown fields collected by decode or newBuilder.
      return new UserInfo(UserID, Username, ProfilePicUrl, super.buildUnknownFields());
    }
  }
}
