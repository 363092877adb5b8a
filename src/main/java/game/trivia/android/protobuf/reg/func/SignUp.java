/*
 * Defines an immutable registration message with four required strings (phone, SMS code, code
 * hash, username) and one optional referrer, plus any unknown fields kept from the wire. Instances
 * are made through the nested Builder, which rejects a missing required field. The private adapter
 * serializes fields by tags 1 to 5 and decodes them back into a Builder. The Parcelable creator
 * reuses that same adapter, so parcel and wire forms share one encoding.
 */
package game.trivia.android.protobuf.reg.func;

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
 * 注册
 */
public final class SignUp extends AndroidMessage<SignUp, SignUp.Builder> {
  /**
   * Single shared adapter used by the constructor, the Parcelable creator and any caller encoding
   * or decoding this message.
   */
  public static final ProtoAdapter<SignUp> ADAPTER = new ProtoAdapter_SignUp();

  /**
   * Parceling goes through ADAPTER, so a parcelled SignUp is its protobuf bytes and is rebuilt
   * through decode and the required-field check.
   */
  public static final Parcelable.Creator<SignUp> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_PHONE = "";

  public static final String DEFAULT_PHONECODE = "";

  public static final String DEFAULT_PHONECODEHASH = "";

  public static final String DEFAULT_USERNAME = "";

  public static final String DEFAULT_REFERRER = "";

  /**
   * 手机号
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String Phone;

  /**
   * 短信验证码
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String PhoneCode;

  /**
   * 注册时发送的是一个哈希值
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String PhoneCodeHash;

  /**
   * 用户名
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String Username;

  /**
   * 推荐人
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String Referrer;

  public SignUp(String Phone, String PhoneCode, String PhoneCodeHash, String Username,
      String Referrer) {
    // Messages made directly in code carry no unknown fields, so an empty byte string is passed.
    this(Phone, PhoneCode, PhoneCodeHash, Username, Referrer, ByteString.EMPTY);
  }

  public SignUp(String Phone, String PhoneCode, String PhoneCodeHash, String Username,
      String Referrer, ByteString unknownFields) {
    // The superclass keeps the adapter and unknown fields, which unknownFields(), equals and
    // encode read later.
    super(ADAPTER, unknownFields);
    this.Phone = Phone;
    this.PhoneCode = PhoneCode;
    this.PhoneCodeHash = PhoneCodeHash;
    this.Username = Username;
    this.Referrer = Referrer;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.Phone = Phone;
    builder.PhoneCode = PhoneCode;
    builder.PhoneCodeHash = PhoneCodeHash;
    builder.Username = Username;
    builder.Referrer = Referrer;
    // Copies unknown fields into the builder so a rebuilt message still re-encodes tags it did not
    // recognise.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SignUp)) return false;
    SignUp o = (SignUp) other;
    // The four required fields are compared with plain equals, which needs them non-null, as
    // build() ensures. Referrer is optional and may be null, so it goes through Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && Phone.equals(o.Phone)
        && PhoneCode.equals(o.PhoneCode)
        && PhoneCodeHash.equals(o.PhoneCodeHash)
        && Username.equals(o.Username)
        && Internal.equals(Referrer, o.Referrer);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with zero meaning not yet computed. A hash
    // that really works out to zero is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + Phone.hashCode();
      result = result * 37 + PhoneCode.hashCode();
      result = result * 37 + PhoneCodeHash.hashCode();
      result = result * 37 + Username.hashCode();
      result = result * 37 + (Referrer != null ? Referrer.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", Phone=").append(Phone);
    builder.append(", PhoneCode=").append(PhoneCode);
    builder.append(", PhoneCodeHash=").append(PhoneCodeHash);
    builder.append(", Username=").append(Username);
    if (Referrer != null) builder.append(", Referrer=").append(Referrer);
    // Each part starts with ", ", so the first two characters are swapped for the prefix. For
    // example, ", Phone=1, ..." becomes "SignUp{Phone=1, ...}".
    return builder.replace(0, 2, "SignUp{").append('}').toString();
  }

  /**
   * A mutable collector whose setters return this for chaining. The decoder fills it field by
   * field, and newBuilder fills it from an existing message.
   */
  public static final class Builder extends Message.Builder<SignUp, Builder> {
    public String Phone;

    public String PhoneCode;

    public String PhoneCodeHash;

    public String Username;

    public String Referrer;

    public Builder() {
    }

    /**
     * 手机号
     */
    public Builder Phone(String Phone) {
      this.Phone = Phone;
      return this;
    }

    /**
     * 短信验证码
     */
    public Builder PhoneCode(String PhoneCode) {
      this.PhoneCode = PhoneCode;
      return this;
    }

    /**
     * 注册时发送的是一个哈希值
     */
    public Builder PhoneCodeHash(String PhoneCodeHash) {
      this.PhoneCodeHash = PhoneCodeHash;
      return this;
    }

    /**
     * 用户名
     */
    public Builder Username(String Username) {
      this.Username = Username;
      return this;
    }

    /**
     * 推荐人
     */
    public Builder Referrer(String Referrer) {
      this.Referrer = Referrer;
      return this;
    }

    @Override
    public SignUp build() {
      // Referrer is left out of this check because it is optional. Any of the other four being
      // null makes Wire throw, naming the missing fields.
      if (Phone == null || PhoneCode == null || PhoneCodeHash == null || Username == null) {
        throw Internal.missingRequiredFields(Phone, "Phone",
            PhoneCode, "PhoneCode",
            PhoneCodeHash, "PhoneCodeHash",
            Username, "Username");
      }
      // Unknown fields added during decode, or copied by newBuilder, end up in the built message.
      return new SignUp(Phone, PhoneCode, PhoneCodeHash, Username, Referrer, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SignUp extends ProtoAdapter<SignUp> {
    public ProtoAdapter_SignUp() {
      // A message is written as a length-delimited field when nested inside another message.
      super(FieldEncoding.LENGTH_DELIMITED, SignUp.class);
    }

    @Override
    public int encodedSize(SignUp value) {
      // Wire's STRING adapter counts zero bytes for a null value, so an absent Referrer adds
      // nothing. The unknown-field bytes are appended unchanged, so their raw size is added.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.Phone)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.PhoneCode)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.PhoneCodeHash)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.Username)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.Referrer)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SignUp value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Phone);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.PhoneCode);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.PhoneCodeHash);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.Username);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.Referrer);
      // Unknown fields are written after the known ones, exactly as they were read.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SignUp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Fields may arrive in any order. A repeated tag overwrites the earlier value in the
      // builder, and nextTag returns -1 once this message's bytes run out.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.Phone(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.PhoneCode(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.PhoneCodeHash(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.Username(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.Referrer(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags outside 1 to 5 are read with the raw adapter for their wire type and kept,
            // rather than dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Building here means input lacking any required field fails to decode with an exception.
      return builder.build();
    }

    @Override
    public SignUp redact(SignUp value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are removed, because no field here is marked redacted. Rebuilding
      // still applies the required-field check.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
