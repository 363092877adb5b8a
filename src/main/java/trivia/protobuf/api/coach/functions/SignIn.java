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
 * Wire message with three required strings. Instances from build() or decode() never hold a null
 * field, but the public constructors do not check for nulls.
 */
public final class SignIn extends AndroidMessage<SignIn, SignIn.Builder> {
  public static final String DEFAULT_PHONE = "";

  public static final String DEFAULT_PHONECODE = "";

  public static final String DEFAULT_PHONECODEHASH = "";

  public static final ProtoAdapter<SignIn> ADAPTER = new ProtoAdapter_SignIn();

  private static final long serialVersionUID = 0L;

  public static final Parcelable.Creator<SignIn> CREATOR = newCreator(ADAPTER);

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

  /**
   * All three values must be non-null, because equals, hashCode and toString use the fields
   * without a null check.
   */
  public SignIn(String Phone, String PhoneCode, String PhoneCodeHash) {
    this(Phone, PhoneCode, PhoneCodeHash, f.b_4);
  }

  public SignIn(String Phone, String PhoneCode, String PhoneCodeHash, f unknownFields) {
    super(ADAPTER, unknownFields);
    this.Phone = Phone;
    this.PhoneCode = PhoneCode;
    this.PhoneCodeHash = PhoneCodeHash;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.Phone = Phone;
    builder.PhoneCode = PhoneCode;
    builder.PhoneCodeHash = PhoneCodeHash;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SignIn)) return false;
    SignIn o = (SignIn) other;
    return unknownFields().equals(o.unknownFields())
        && Phone.equals(o.Phone)
        && PhoneCode.equals(o.PhoneCode)
        && PhoneCodeHash.equals(o.PhoneCodeHash);
  }

  @Override
  public int hashCode() {
    // Zero means "not yet computed", so a message whose hash really is zero recomputes it on every
    // call. The fields are final, so the cached value stays valid.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + Phone.hashCode();
      result = result * 37 + PhoneCode.hashCode();
      result = result * 37 + PhoneCodeHash.hashCode();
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
    // Every field is written with a leading ", ". Replacing the first two characters turns ",
    // Phone=x, ..." into "SignIn{Phone=x, ...".
    return builder.replace(0, 2, "SignIn{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SignIn, Builder> {
    public String Phone;

    public String PhoneCode;

    public String PhoneCodeHash;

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

    @Override
    public SignIn build() {
      // Null fields are rejected here, not filled from the DEFAULT_ constants. A decoded message
      // that lacks any of tags 1 to 3 therefore fails inside decode().
      if (Phone == null
          || PhoneCode == null
          || PhoneCodeHash == null) {
        throw Internal.missingRequiredFields(Phone, "Phone", PhoneCode, "PhoneCode", PhoneCodeHash, "PhoneCodeHash");
      }
      return new SignIn(Phone, PhoneCode, PhoneCodeHash, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SignIn extends ProtoAdapter<SignIn> {
    public ProtoAdapter_SignIn() {
      super(FieldEncoding.LENGTH_DELIMITED, SignIn.class);
    }

    @Override
    public int encodedSize(SignIn value) {
      // Each string costs one key byte, a varint length and its UTF-8 bytes. For example, a
      // five-character ASCII Phone adds 1 + 1 + 5 = 7 bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.Phone)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.PhoneCode)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.PhoneCodeHash)
          + value.unknownFields().h();
    }

    @Override
    public void encode(ProtoWriter writer, SignIn value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Phone);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.PhoneCode);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.PhoneCodeHash);
      // Unknown fields are written after the known tags, so re-encoding keeps fields this schema
      // does not declare.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SignIn decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // If a tag appears twice, the later value overwrites the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.Phone(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.PhoneCode(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.PhoneCodeHash(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token from beginMessage must be passed back so the reader returns to the enclosing
      // limit.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public SignIn redact(SignIn value) {
      // No field is marked redacted, so only the unknown fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
