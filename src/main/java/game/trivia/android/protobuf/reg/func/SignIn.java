/*
 * Bundles three required strings, Phone, PhoneCode and PhoneCodeHash, as an immutable protobuf
 * message that can also be parceled on Android. Callers fill a Builder, and build() throws while
 * any of the three is null. ADAPTER's decode fills a Builder the same way, so input lacking a tag
 * fails at its end. equals, hashCode and encoding cover all three strings plus whatever
 * unrecognized bytes came with the message.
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

import okio.ByteString;

import java.io.IOException;

public final class SignIn extends AndroidMessage<SignIn, SignIn.Builder> {
  public static final ProtoAdapter<SignIn> ADAPTER = new ProtoAdapter_SignIn();

  /**
   * Left after ADAPTER: static fields are set in source order, so this creator receives the
   * adapter already built.
   */
  public static final Parcelable.Creator<SignIn> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_PHONE = "";

  public static final String DEFAULT_PHONECODE = "";

  public static final String DEFAULT_PHONECODEHASH = "";

  /**
   * Номер телефона
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String Phone;

  /**
   * Код пользователя для входа.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String PhoneCode;

  /**
   * Hash кода
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String PhoneCodeHash;

  public SignIn(String Phone, String PhoneCode, String PhoneCodeHash) {
    this(Phone, PhoneCode, PhoneCodeHash, ByteString.EMPTY);
  }

  /**
   * No argument is checked for null here, yet equals and hashCode call methods on all three
   * strings.
   */
  public SignIn(String Phone, String PhoneCode, String PhoneCodeHash, ByteString unknownFields) {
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
    // Carrying the unknown bytes over means a copy made through the Builder encodes identically.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SignIn)) return false;
    SignIn o = (SignIn) other;
    // The unknown-field check runs first and short-circuits on a mismatch before any string is
    // compared.
    return unknownFields().equals(o.unknownFields())
        && Phone.equals(o.Phone)
        && PhoneCode.equals(o.PhoneCode)
        && PhoneCodeHash.equals(o.PhoneCodeHash);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + Phone.hashCode();
      result = result * 37 + PhoneCode.hashCode();
      // Example: unknownFields hashing to 1, Phone to 2 and PhoneCode to 3 give (1*37+2)*37+3 =
      // 1446, then times 37 plus PhoneCodeHash's hash.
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
    // Builds ", Phone=p, PhoneCode=c, PhoneCodeHash=h", then swaps the first two characters for
    // "SignIn{" and closes with "}".
    return builder.replace(0, 2, "SignIn{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SignIn, Builder> {
    public String Phone;

    public String PhoneCode;

    public String PhoneCodeHash;

    public Builder() {
    }

    /**
     * Номер телефона
     */
    public Builder Phone(String Phone) {
      this.Phone = Phone;
      return this;
    }

    /**
     * Код пользователя для входа.
     */
    public Builder PhoneCode(String PhoneCode) {
      this.PhoneCode = PhoneCode;
      return this;
    }

    /**
     * Hash кода
     */
    public Builder PhoneCodeHash(String PhoneCodeHash) {
      this.PhoneCodeHash = PhoneCodeHash;
      return this;
    }

    @Override
    public SignIn build() {
      if (Phone == null
          || PhoneCode == null
          || PhoneCodeHash == null) {
        // Names each null field, e.g. "PhoneCode" and "PhoneCodeHash" when only Phone was set.
        throw Internal.missingRequiredFields(Phone, "Phone",
            PhoneCode, "PhoneCode",
            PhoneCodeHash, "PhoneCodeHash");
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
      // Each string costs a tag byte, a varint length and its UTF-8 bytes: a six-character ASCII
      // PhoneCode adds 1 + 1 + 6 = 8.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.Phone)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.PhoneCode)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.PhoneCodeHash)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SignIn value) throws IOException {
      // Written in tag order 1, 2, 3, with unknown bytes last, matching encodedSize.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Phone);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.PhoneCode);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.PhoneCodeHash);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SignIn decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags are matched by number, so they may arrive in any order; a repeated tag keeps its last
      // value.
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
      // endMessage takes the token from beginMessage and closes this message's bounds in the
      // reader.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public SignIn redact(SignIn value) {
      // Only unknown fields are dropped by this redaction; Phone, PhoneCode and PhoneCodeHash pass
      // through unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
