/*
 * Carries one required string, Phone, at tag 1, and keeps any other tags as raw unknown bytes that
 * are written back on encode. Builder gathers the value and the unknown fields and refuses to
 * build without Phone. ADAPTER decodes through a Builder and encodes tag 1 before the unknown
 * bytes, and CREATOR parcels through ADAPTER.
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

public final class CheckPhone extends AndroidMessage<CheckPhone, CheckPhone.Builder> {
  public static final ProtoAdapter<CheckPhone> ADAPTER = new ProtoAdapter_CheckPhone();

  public static final Parcelable.Creator<CheckPhone> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_PHONE = "";

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final String Phone;

  public CheckPhone(String Phone) {
    this(Phone, ByteString.EMPTY);
  }

  public CheckPhone(String Phone, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.Phone = Phone;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.Phone = Phone;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CheckPhone)) return false;
    CheckPhone o = (CheckPhone) other;
    // Two instances with the same Phone but different unknown bytes compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Phone.equals(o.Phone);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, and 0 counts as "not yet computed", so
    // a hash of exactly 0 is recomputed each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + Phone.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The leading ", " is replaced below by the class prefix, so "555" prints as
    // "CheckPhone{Phone=555}".
    builder.append(", Phone=").append(Phone);
    builder.replace(0, 2, "CheckPhone{");
    builder.append('}');
    return builder.toString();
  }

  public static final class Builder extends Message.Builder<CheckPhone, Builder> {
    public String Phone;

    public Builder Phone(String Phone) {
      this.Phone = Phone;
      return this;
    }

    @Override
    public CheckPhone build() {
      // Reached when tag 1 was absent from the decoded bytes or the setter was never called.
      if (Phone == null) {
        throw Internal.missingRequiredFields(Phone, "Phone");
      }
      return new CheckPhone(Phone, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CheckPhone extends ProtoAdapter<CheckPhone> {
    public ProtoAdapter_CheckPhone() {
      super(FieldEncoding.LENGTH_DELIMITED, CheckPhone.class);
    }

    @Override
    public int encodedSize(CheckPhone value) {
      // A 10-character ASCII value costs 1 tag byte + 1 length byte + 10 = 12 bytes; the length
      // counts UTF-8 bytes, not chars.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.Phone)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CheckPhone value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Phone);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CheckPhone decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessage after the loop so the reader
      // leaves this message's bounds.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value, so the last occurrence wins.
          case 1: builder.Phone(ProtoAdapter.STRING.decode(reader)); break;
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
    public CheckPhone redact(CheckPhone value) {
      Builder builder = value.newBuilder();
      // The required Phone is kept; only unknown fields are dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
