/*
 * Holds three required strings, an IBAN, a first name and a last name, as an immutable protobuf
 * message with Wire encoding and Android Parcelable support. Instances are built only through the
 * Builder or the constructors, and build() refuses any null field. ADAPTER encodes tags 1 to 3 in
 * order and then appends the unknown fields collected while decoding. A decoded message therefore
 * re-encodes with those extra tags intact until redact drops them.
 */
package trivia.protobuf.core.messages;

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
 * Banking details.
 */
public final class BankDetails extends AndroidMessage<BankDetails, BankDetails.Builder> {
  /**
   * Must stay above CREATOR, which is built from it during static initialization; in the other
   * order the creator would get a null adapter.
   */
  public static final ProtoAdapter<BankDetails> ADAPTER = new ProtoAdapter_BankDetails();

  /**
   * A Parcel round trip goes through ADAPTER, so the parcel carries the same protobuf bytes that
   * encode produces.
   */
  public static final Parcelable.Creator<BankDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_IBAN = "";

  public static final String DEFAULT_FIRSTNAME = "";

  public static final String DEFAULT_LASTNAME = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String IBAN;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String FirstName;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String LastName;

  public BankDetails(String IBAN, String FirstName, String LastName) {
    this(IBAN, FirstName, LastName, ByteString.EMPTY);
  }

  public BankDetails(String IBAN, String FirstName, String LastName, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.IBAN = IBAN;
    this.FirstName = FirstName;
    this.LastName = LastName;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.IBAN = IBAN;
    builder.FirstName = FirstName;
    builder.LastName = LastName;
    // Copying the unknown fields makes build() on an unchanged builder return a message equal to
    // this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BankDetails)) return false;
    BankDetails o = (BankDetails) other;
    // Unknown bytes are part of equality, so two copies with the same three names but different
    // unknown fields are unequal.
    return unknownFields().equals(o.unknownFields())
        && IBAN.equals(o.IBAN)
        && FirstName.equals(o.FirstName)
        && LastName.equals(o.LastName);
  }

  @Override
  public int hashCode() {
    // Fields are folded as result * 37 + next, starting from the unknown-fields hash, and the
    // total is cached; 0 marks an uncomputed cache.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + IBAN.hashCode();
      result = result * 37 + FirstName.hashCode();
      result = result * 37 + LastName.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", IBAN=").append(IBAN);
    builder.append(", FirstName=").append(FirstName);
    builder.append(", LastName=").append(LastName);
    // The leading ", " of the first part is swapped for "BankDetails{", yielding
    // "BankDetails{IBAN=..., FirstName=..., LastName=...}"; the values are printed in full.
    return builder.replace(0, 2, "BankDetails{").append('}').toString();
  }

  private static final class ProtoAdapter_BankDetails extends ProtoAdapter<BankDetails> {
    ProtoAdapter_BankDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, BankDetails.class);
    }

    @Override
    public int encodedSize(BankDetails value) {
      // A string field costs one key byte, a length varint and its UTF-8 bytes: a LastName of
      // "Smith" adds 1 + 1 + 5 = 7 bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.IBAN)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.FirstName)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.LastName)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BankDetails value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.IBAN);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.FirstName);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.LastName);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BankDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags can arrive in any order; a repeated tag overwrites the earlier value, so the last
      // occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.IBAN(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.FirstName(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.LastName(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags other than 1 to 3 are decoded by wire type and stored on the builder instead of
            // being skipped.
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
    public BankDetails redact(BankDetails value) {
      // The three names are kept as they are; only the unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<BankDetails, Builder> {
    public String IBAN;

    public String FirstName;

    public String LastName;

    public Builder() {
    }

    public Builder IBAN(String IBAN) {
      this.IBAN = IBAN;
      return this;
    }

    public Builder FirstName(String FirstName) {
      this.FirstName = FirstName;
      return this;
    }

    public Builder LastName(String LastName) {
      this.LastName = LastName;
      return this;
    }

    @Override
    public BankDetails build() {
      // All three strings are required; decode of bytes missing any of tags 1 to 3 ends in the
      // exception thrown here.
      if (IBAN == null
          || FirstName == null
          || LastName == null) {
        throw Internal.missingRequiredFields(IBAN, "IBAN",
            FirstName, "FirstName",
            LastName, "LastName");
      }
      return new BankDetails(IBAN, FirstName, LastName, super.buildUnknownFields());
    }
  }
}
