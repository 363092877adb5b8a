/*
 * Carries three required values, Phone and PhoneCodeHash strings and a Registered flag, and
 * converts them to and from protobuf bytes through the nested adapter. The adapter's decode routes
 * each tag to a Builder setter and finishes with build, which throws if any of the three is
 * missing. The message is immutable, newBuilder copies its state into a mutable Builder, and
 * unknown tags are preserved across decode and encode. CREATOR reuses the adapter for Android
 * parceling.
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

public final class SentCode extends AndroidMessage<SentCode, SentCode.Builder> {
  public static final ProtoAdapter<SentCode> ADAPTER = new ProtoAdapter_SentCode();

  /**
   * Depends on ADAPTER already being assigned, which the declaration order guarantees.
   */
  public static final Parcelable.Creator<SentCode> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_PHONE = "";

  public static final String DEFAULT_PHONECODEHASH = "";

  /**
   * build does not apply these defaults, so Registered must be set explicitly even when it is
   * false.
   */
  public static final Boolean DEFAULT_REGISTERED = false;

  /**
   * Phone number
   */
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
  public final String PhoneCodeHash;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  )
  public final Boolean Registered;

  public SentCode(String Phone, String PhoneCodeHash, Boolean Registered) {
    this(Phone, PhoneCodeHash, Registered, f.b_4);
  }

  public SentCode(String Phone, String PhoneCodeHash, Boolean Registered, f unknownFields) {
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
    // Copying the unknown fields keeps extra tags intact when the message is rebuilt.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SentCode)) return false;
    SentCode o = (SentCode) other;
    // Compares without null checks, relying on build having required all three fields.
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
      // Boolean.hashCode is 1231 for true and 1237 for false, so the flag changes the last step of
      // the hash even though the two strings are equal.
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
    // Every field is printed. For example: "SentCode{Phone=p, PhoneCodeHash=h, Registered=true}".
    builder.append(", Registered=").append(Registered);
    return builder.replace(0, 2, "SentCode{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SentCode, Builder> {
    public String Phone;

    public String PhoneCodeHash;

    public Boolean Registered;

    public Builder() {
    }

    /**
     * Phone number
     */
    public Builder Phone(String Phone) {
      this.Phone = Phone;
      return this;
    }

    public Builder PhoneCodeHash(String PhoneCodeHash) {
      this.PhoneCodeHash = PhoneCodeHash;
      return this;
    }

    public Builder Registered(Boolean Registered) {
      this.Registered = Registered;
      return this;
    }

    @Override
    public SentCode build() {
      // All three fields are required, and missingRequiredFields is given each value with its name
      // so the exception can report whichever are null.
      if (Phone == null
          || PhoneCodeHash == null
          || Registered == null) {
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
      // Counts the same three tagged fields and unknown fields that encode writes, and the two
      // must stay in step.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.Phone)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.PhoneCodeHash)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.Registered)
          + value.unknownFields().h();
    }

    @Override
    public void encode(ProtoWriter writer, SentCode value) throws IOException {
      // Fields are written in tag order, followed by the retained unknown bytes.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Phone);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.PhoneCodeHash);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.Registered);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SentCode decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // Decoding reads until nextTag returns -1. Order on the wire does not matter, and a
        // repeated tag overwrites the earlier value.
        switch (tag) {
          case 1: builder.Phone(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.PhoneCodeHash(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.Registered(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Unknown tags are decoded by their wire encoding and kept, so encoding again
            // reproduces them.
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
      // No field is treated as sensitive here: redact keeps Phone and PhoneCodeHash as they are
      // and only strips unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
