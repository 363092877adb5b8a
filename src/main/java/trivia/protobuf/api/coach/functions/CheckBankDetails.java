/*
 * Carries one required string at tag 1, named IBAN, and keeps every other tag as raw unknown bytes
 * so they survive a decode and re-encode. Instances come from the constructors or from Builder,
 * whose build rejects an unset IBAN. ADAPTER decodes into a Builder and encodes tag 1 followed by
 * the kept unknown bytes, and CREATOR parcels through ADAPTER. equals and hashCode cover both the
 * field and the unknown bytes.
 */
package trivia.protobuf.api.coach.functions;

import android.os.Parcelable;

import okio.ByteString;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class CheckBankDetails extends AndroidMessage<CheckBankDetails, CheckBankDetails.Builder> {
  public static final ProtoAdapter<CheckBankDetails> ADAPTER = new ProtoAdapter_CheckBankDetails();

  public static final Parcelable.Creator<CheckBankDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_IBAN = "";

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final String IBAN;

  public CheckBankDetails(String IBAN) {
    this(IBAN, ByteString.EMPTY);
  }

  public CheckBankDetails(String IBAN, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.IBAN = IBAN;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.IBAN = IBAN;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CheckBankDetails)) return false;
    CheckBankDetails o = (CheckBankDetails) other;
    return unknownFields().equals(o.unknownFields())
        && IBAN.equals(o.IBAN);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a result
    // that happens to be 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + IBAN.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The leading ", " is there for the replace below to overwrite with the class prefix, giving
    // e.g. "CheckBankDetails{IBAN=AB12}".
    builder.append(", IBAN=").append(IBAN);
    builder.replace(0, 2, "CheckBankDetails{");
    builder.append('}');
    return builder.toString();
  }

  public static final class Builder extends Message.Builder<CheckBankDetails, Builder> {
    public String IBAN;

    public Builder IBAN(String IBAN) {
      this.IBAN = IBAN;
      return this;
    }

    @Override
    public CheckBankDetails build() {
      // A decode that never saw tag 1, or a Builder whose IBAN was never set, ends here with an
      // exception instead of an instance.
      if (IBAN == null) {
        throw Internal.missingRequiredFields(IBAN, "IBAN");
      }
      return new CheckBankDetails(IBAN, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CheckBankDetails extends ProtoAdapter<CheckBankDetails> {
    public ProtoAdapter_CheckBankDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, CheckBankDetails.class);
    }

    @Override
    public int encodedSize(CheckBankDetails value) {
      // For a 22-character ASCII string this is 1 tag byte + 1 length byte + 22 = 24, plus the
      // unknown bytes; non-ASCII characters count by their UTF-8 length.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.IBAN)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CheckBankDetails value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.IBAN);
      // Unknown fields are already tag-and-value bytes, so they are appended verbatim after tag 1.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CheckBankDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, each occurrence overwrites the builder field, so the
          // last one wins.
          case 1: builder.IBAN(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public CheckBankDetails redact(CheckBankDetails value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are removed; the IBAN value stays, so redacted output still contains
      // it.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
