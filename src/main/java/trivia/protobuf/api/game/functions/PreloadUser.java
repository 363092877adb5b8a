/*
 * Carries a user's numeric ID, game token, first name, last name and picture URL as an immutable
 * protobuf message, with ADAPTER converting it to and from bytes. Decoding reads each tag into a
 * Builder and ends with build, which refuses the message unless all five fields are set. The
 * adapter also backs the Parcelable CREATOR, so a parcel holds the same protobuf bytes. Unknown
 * tags travel in the unknownFields bytes through copies, comparison and re-encoding.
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

public final class PreloadUser extends AndroidMessage<PreloadUser, PreloadUser.Builder> {
  public static final ProtoAdapter<PreloadUser> ADAPTER = new ProtoAdapter_PreloadUser();

  /**
   * Writes and reads the message in parcels as its protobuf encoding, relying on ADAPTER already
   * being set.
   */
  public static final Parcelable.Creator<PreloadUser> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_USERID = 0L;

  public static final String DEFAULT_GAMETOKEN = "";

  public static final String DEFAULT_FIRSTNAME = "";

  public static final String DEFAULT_LASTNAME = "";

  public static final String DEFAULT_PICURL = "";

  /**
   * User ID
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long UserID;

  /**
   * Game Token
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String GameToken;

  /**
   * Users firstname
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String Firstname;

  /**
   * Users Lastname
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String Lastname;

  /**
   * Users photo
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String PicUrl;

  public PreloadUser(Long UserID, String GameToken, String Firstname, String Lastname,
      String PicUrl) {
    this(UserID, GameToken, Firstname, Lastname, PicUrl, ByteString.EMPTY);
  }

  /**
   * The constructors store their arguments as given; the check that every field is set happens
   * only in Builder.build and therefore in decode.
   */
  public PreloadUser(Long UserID, String GameToken, String Firstname, String Lastname,
      String PicUrl, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.UserID = UserID;
    this.GameToken = GameToken;
    this.Firstname = Firstname;
    this.Lastname = Lastname;
    this.PicUrl = PicUrl;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.UserID = UserID;
    builder.GameToken = GameToken;
    builder.Firstname = Firstname;
    builder.Lastname = Lastname;
    builder.PicUrl = PicUrl;
    // Copying the unknown fields means a message rebuilt from this builder re-encodes to the same
    // bytes it was decoded from.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PreloadUser)) return false;
    PreloadUser o = (PreloadUser) other;
    // Unknown bytes are compared first, then each field with equals, so every string must match
    // exactly, case included.
    return unknownFields().equals(o.unknownFields())
        && UserID.equals(o.UserID)
        && GameToken.equals(o.GameToken)
        && Firstname.equals(o.Firstname)
        && Lastname.equals(o.Lastname)
        && PicUrl.equals(o.PicUrl);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the next field's hash, in
      // declaration order, so swapping Firstname and Lastname values changes the result.
      result = result * 37 + UserID.hashCode();
      result = result * 37 + GameToken.hashCode();
      result = result * 37 + Firstname.hashCode();
      result = result * 37 + Lastname.hashCode();
      result = result * 37 + PicUrl.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", UserID=").append(UserID);
    builder.append(", GameToken=").append(GameToken);
    builder.append(", Firstname=").append(Firstname);
    builder.append(", Lastname=").append(Lastname);
    builder.append(", PicUrl=").append(PicUrl);
    // For UserID 42 and a first name of Ana, the output begins "PreloadUser{UserID=42, GameToken="
    // and continues with Firstname=Ana and the remaining fields.
    return builder.replace(0, 2, "PreloadUser{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PreloadUser, Builder> {
    public Long UserID;

    public String GameToken;

    public String Firstname;

    public String Lastname;

    public String PicUrl;

    public Builder() {
    }

    /**
     * User ID
     */
    public Builder UserID(Long UserID) {
      // Each setter returns the builder, so calls chain as new Builder().UserID(42L).GameToken(t)
      // and so on, ending in build.
      this.UserID = UserID;
      return this;
    }

    /**
     * Game Token
     */
    public Builder GameToken(String GameToken) {
      this.GameToken = GameToken;
      return this;
    }

    /**
     * Users firstname
     */
    public Builder Firstname(String Firstname) {
      this.Firstname = Firstname;
      return this;
    }

    /**
     * Users Lastname
     */
    public Builder Lastname(String Lastname) {
      this.Lastname = Lastname;
      return this;
    }

    /**
     * Users photo
     */
    public Builder PicUrl(String PicUrl) {
      this.PicUrl = PicUrl;
      return this;
    }

    @Override
    public PreloadUser build() {
      // All five fields are required. With only UserID and GameToken set, the exception names
      // Firstname, Lastname and PicUrl.
      if (UserID == null
          || GameToken == null
          || Firstname == null
          || Lastname == null
          || PicUrl == null) {
        throw Internal.missingRequiredFields(UserID, "UserID",
            GameToken, "GameToken",
            Firstname, "Firstname",
            Lastname, "Lastname",
            PicUrl, "PicUrl");
      }
      return new PreloadUser(UserID, GameToken, Firstname, Lastname, PicUrl, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PreloadUser extends ProtoAdapter<PreloadUser> {
    public ProtoAdapter_PreloadUser() {
      super(FieldEncoding.LENGTH_DELIMITED, PreloadUser.class);
    }

    @Override
    public int encodedSize(PreloadUser value) {
      // UINT64 writes the 64-bit value as a plain varint: UserID 42 takes 2 bytes with its key,
      // and a negative Long, read as unsigned, takes 11. Each string costs a key byte, a varint
      // length and its UTF-8 bytes, so a Firstname of "Ana" takes 5 bytes.
      return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.UserID)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.GameToken)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.Firstname)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.Lastname)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.PicUrl)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PreloadUser value) throws IOException {
      // Fields are written in the same tag order that encodedSize counts them, followed by the
      // unknown bytes, so the written length matches the computed size.
      ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.UserID);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.GameToken);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Firstname);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.Lastname);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.PicUrl);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PreloadUser decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A uint64 above Long.MAX_VALUE decodes to a negative Long, since Java has no unsigned
          // 64-bit type.
          case 1: builder.UserID(ProtoAdapter.UINT64.decode(reader)); break;
          case 2: builder.GameToken(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.Firstname(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.Lastname(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.PicUrl(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // The wire type of an unrecognised tag decides which raw adapter consumes its bytes,
            // so the reader stays aligned on the next tag.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token from beginMessage must be passed back here so the reader can close this
      // message's bounds and resume correctly when the message is nested.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PreloadUser redact(PreloadUser value) {
      // Redaction here strips only unknown fields; the token, names and URL are left in place.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
