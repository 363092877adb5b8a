/*
 * An immutable Wire protobuf message carrying three required strings: IBAN, first name and last
 * name. Its nested ProtoAdapter encodes and decodes them as tags 1 to 3, and its Builder checks
 * that all three are set. Decoding fills a Builder field by field and then calls build, so a
 * payload missing any of the tags fails with an exception instead of yielding a partial object.
 * Tags the adapter does not recognise are kept as unknown fields and written back unchanged on
 * encode. CREATOR lets Android pass instances through a Parcel using the same adapter.
 */
package game.trivia.android.protobuf.coach;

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

public final class BankDetails extends AndroidMessage<BankDetails, BankDetails.Builder> {
  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_IBAN = "";

  public static final String DEFAULT_FIRSTNAME = "";

  public static final String DEFAULT_LASTNAME = "";

  public static final ProtoAdapter<BankDetails> ADAPTER = new ProtoAdapter_BankDetails();

  public static final Parcelable.Creator<BankDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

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
    // Messages built directly through this constructor carry no unknown fields.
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
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BankDetails)) return false;
    BankDetails o = (BankDetails) other;
    // Unknown fields take part in the comparison, so two messages that differ only in preserved
    // unknown tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && IBAN.equals(o.IBAN)
        && FirstName.equals(o.FirstName)
        && LastName.equals(o.LastName);
  }

  @Override
  public int hashCode() {
    // hashCode is a cached field inherited from the Wire Message base class. A value of 0 means
    // not yet computed, so a message whose real hash is 0 recomputes it on every call.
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
    // Each field is appended with a leading ", ", and the first two characters are then replaced
    // by the prefix. For example, IBAN "X", FirstName "A" and LastName "B" print as
    // BankDetails{IBAN=X, FirstName=A, LastName=B}.
    return builder.replace(0, 2, "BankDetails{").append('}').toString();
  }

  private static final class ProtoAdapter_BankDetails extends ProtoAdapter<BankDetails> {
    public ProtoAdapter_BankDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, BankDetails.class);
    }

    @Override
    public int encodedSize(BankDetails value) {
      // Must mirror encode exactly: it sums the size of each tagged string plus the raw bytes of
      // the unknown fields.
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
      // Unknown fields go last, after the known tags, as raw bytes that are already encoded.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BankDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes, which are bounded by the token from
      // beginMessage.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.IBAN(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.FirstName(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.LastName(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Reads an unrecognised field using the encoding given by its wire type, so the field
            // is kept instead of dropped.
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
      // No field is marked as redacted, so redaction strips only the unknown fields and leaves
      // IBAN and both names intact.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<BankDetails, Builder> {
    public String IBAN;

    public String FirstName;

    public String LastName;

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
      // All three fields are required, and any that are missing are reported together by name in
      // the thrown exception.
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
