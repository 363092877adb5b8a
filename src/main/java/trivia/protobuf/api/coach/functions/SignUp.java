package trivia.protobuf.api.coach.functions;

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

/**
 * Same shape as SignIn, plus a required Username and an optional Referrer. Referrer is the only
 * field that may be null, and every method below handles it separately.
 */
public final class SignUp extends AndroidMessage<SignUp, SignUp.Builder> {
  public static final String DEFAULT_PHONE = "";

  public static final String DEFAULT_PHONECODE = "";

  public static final String DEFAULT_PHONECODEHASH = "";

  public static final String DEFAULT_USERNAME = "";

  public static final String DEFAULT_REFERRER = "";

  public static final ProtoAdapter<SignUp> ADAPTER = new ProtoAdapter_SignUp();

  private static final long serialVersionUID = 0L;

  public static final Parcelable.Creator<SignUp> CREATOR = newCreator(ADAPTER);

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String Phone;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String PhoneCode;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String PhoneCodeHash;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String Username;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String Referrer;

  /**
   * The four required values must be non-null, because equals and hashCode use them directly. Only
   * Referrer is null-checked.
   */
  public SignUp(String Phone, String PhoneCode, String PhoneCodeHash, String Username,
      String Referrer) {
    this(Phone, PhoneCode, PhoneCodeHash, Username, Referrer, f.b_4);
  }

  public SignUp(String Phone, String PhoneCode, String PhoneCodeHash, String Username,
      String Referrer, f unknownFields) {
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
    // Copying the unknown fields keeps them through a newBuilder()...build() round trip.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SignUp)) return false;
    SignUp o = (SignUp) other;
    // Internal.equals treats two null Referrers as equal. Referrer.equals would throw on a null
    // receiver.
    return unknownFields().equals(o.unknownFields())
        && Phone.equals(o.Phone)
        && PhoneCode.equals(o.PhoneCode)
        && PhoneCodeHash.equals(o.PhoneCodeHash)
        && Username.equals(o.Username)
        && Internal.equals(Referrer, o.Referrer);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + Phone.hashCode();
      result = result * 37 + PhoneCode.hashCode();
      result = result * 37 + PhoneCodeHash.hashCode();
      result = result * 37 + Username.hashCode();
      // A null Referrer contributes 0, so a message without one still gets a stable hash.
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
    // A null Referrer is left out of the output entirely. Phone is always appended first, so the
    // ", " that replace() strips is always there.
    if (Referrer != null) builder.append(", Referrer=").append(Referrer);
    return builder.replace(0, 2, "SignUp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SignUp, Builder> {
    public String Phone;

    public String PhoneCode;

    public String PhoneCodeHash;

    public String Username;

    public String Referrer;

    public Builder() {
    }

    public Builder Phone(String Phone) {
      this.Phone = Phone;
      return this;
    }

    public Builder PhoneCode(String PhoneCode) {
      this.PhoneCode = PhoneCode;
      return this;
    }

    public Builder PhoneCodeHash(String PhoneCodeHash) {
      this.PhoneCodeHash = PhoneCodeHash;
      return this;
    }

    public Builder Username(String Username) {
      this.Username = Username;
      return this;
    }

    public Builder Referrer(String Referrer) {
      this.Referrer = Referrer;
      return this;
    }

    @Override
    public SignUp build() {
      // Referrer is not checked. A decoded message without tag 5 builds with Referrer null, not
      // DEFAULT_REFERRER.
      if (Phone == null
          || PhoneCode == null
          || PhoneCodeHash == null
          || Username == null) {
        throw Internal.missingRequiredFields(Phone, "Phone", PhoneCode, "PhoneCode", PhoneCodeHash, "PhoneCodeHash", Username, "Username");
      }
      return new SignUp(Phone, PhoneCode, PhoneCodeHash, Username, Referrer, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SignUp extends ProtoAdapter<SignUp> {
    public ProtoAdapter_SignUp() {
      super(FieldEncoding.LENGTH_DELIMITED, SignUp.class);
    }

    @Override
    public int encodedSize(SignUp value) {
      // A null Referrer adds 0 bytes here, and encode() writes no key for it.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.Phone)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.PhoneCode)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.PhoneCodeHash)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.Username)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.Referrer)
          + value.unknownFields().h();
    }

    @Override
    public void encode(ProtoWriter writer, SignUp value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Phone);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.PhoneCode);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.PhoneCodeHash);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.Username);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.Referrer);
      // Unknown fields follow tag 5, so re-encoding keeps them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SignUp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Repeated tags overwrite earlier values. A tag 5 carrying an empty string yields "", which
      // equals() treats as different from null.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.Phone(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.PhoneCode(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.PhoneCodeHash(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.Username(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.Referrer(ProtoAdapter.STRING.decode(reader)); break;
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
    public SignUp redact(SignUp value) {
      // Only unknown fields are cleared; all five declared fields stay in the copy.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
