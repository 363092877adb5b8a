/*
 * Carries a Phone string, a PhoneCodeHash string and a Boolean Registered flag as an immutable
 * protobuf message that can be sent through an Android Parcel. Builder collects the three values,
 * and build() refuses to finish while any is null. ADAPTER's decode fills a Builder tag by tag and
 * relies on that check, so input missing a field fails. Equality, hashing and encoding all cover
 * the three fields plus any unrecognized bytes carried along.
 */
package game.trivia.android.protobuf.reg;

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

public final class SentCode extends AndroidMessage<SentCode, SentCode.Builder> {
  public static final ProtoAdapter<SentCode> ADAPTER = new ProtoAdapter_SentCode();

  /**
   * Initialized after ADAPTER on purpose: statics run top to bottom, and newCreator needs a
   * non-null adapter to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator<SentCode> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_PHONE = "";

  public static final String DEFAULT_PHONECODEHASH = "";

  public static final Boolean DEFAULT_REGISTERED = false;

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
   * Hash кода
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String PhoneCodeHash;

  /**
   * Зарегистрирован ли аккаунт
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  )
  public final Boolean Registered;

  public SentCode(String Phone, String PhoneCodeHash, Boolean Registered) {
    this(Phone, PhoneCodeHash, Registered, ByteString.EMPTY);
  }

  /**
   * The unknownFields bytes are kept as given and re-emitted by encode after the three known
   * fields.
   */
  public SentCode(String Phone, String PhoneCodeHash, Boolean Registered, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.Phone = Phone;
    this.PhoneCodeHash = PhoneCodeHash;
    this.Registered = Registered;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.Phone = Phone;
    builder.PhoneCodeHash = PhoneCodeHash;
    builder.Registered = Registered;
    // Unknown bytes travel into the Builder as well, so a rebuilt copy encodes the same extra
    // data.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SentCode)) return false;
    SentCode o = (SentCode) other;
    return unknownFields().equals(o.unknownFields())
        && Phone.equals(o.Phone)
        && PhoneCodeHash.equals(o.PhoneCodeHash)
        && Registered.equals(o.Registered);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + Phone.hashCode();
      result = result * 37 + PhoneCodeHash.hashCode();
      result = result * 37 + Registered.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", Phone=").append(Phone);
    builder.append(", PhoneCodeHash=").append(PhoneCodeHash);
    builder.append(", Registered=").append(Registered);
    return builder.replace(0, 2, "SentCode{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SentCode, Builder> {
    public String Phone;

    public String PhoneCodeHash;

    /**
     * Boxed so that null can mean the flag was never set, which build() treats as missing; a
     * decoded false still counts as set.
     */
    public Boolean Registered;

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
     * Hash кода
     */
    public Builder PhoneCodeHash(String PhoneCodeHash) {
      this.PhoneCodeHash = PhoneCodeHash;
      return this;
    }

    /**
     * Зарегистрирован ли аккаунт
     */
    public Builder Registered(Boolean Registered) {
      this.Registered = Registered;
      return this;
    }

    @Override
    public SentCode build() {
      if (Phone == null
          || PhoneCodeHash == null
          || Registered == null) {
        // The exception lists each field still null, e.g. only "Registered" when both strings were
        // supplied.
        throw Internal.missingRequiredFields(Phone, "Phone",
            PhoneCodeHash, "PhoneCodeHash",
            Registered, "Registered");
      }
      return new SentCode(Phone, PhoneCodeHash, Registered, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SentCode extends ProtoAdapter<SentCode> {
    public ProtoAdapter_SentCode() {
      super(FieldEncoding.LENGTH_DELIMITED, SentCode.class);
    }

    @Override
    public int encodedSize(SentCode value) {
      // Sizes include each tag. Example: Phone "12" costs one tag byte, one length byte and two
      // data bytes, 4 in all; Registered costs one tag byte plus one value byte, 2 in all.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.Phone)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.PhoneCodeHash)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.Registered)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SentCode value) throws IOException {
      // Fields go out in tag order 1, 2, 3, followed by the raw unknown bytes.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Phone);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.PhoneCodeHash);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.Registered);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SentCode decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessage so the reader leaves this
      // message's bounds correctly.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.Phone(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.PhoneCodeHash(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag is matched by number, so the three fields may arrive in any order.
          case 3: builder.Registered(ProtoAdapter.BOOL.decode(reader)); break;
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
    public SentCode redact(SentCode value) {
      // Only the unknown fields are removed; Phone, PhoneCodeHash and Registered are copied
      // unchanged into the result.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
