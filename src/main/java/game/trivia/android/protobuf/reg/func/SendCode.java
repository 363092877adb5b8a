/*
 * Wraps a single required Phone string as an immutable protobuf message that can also be parceled
 * on Android. Builder holds the value until build(), which fails when Phone is null. ADAPTER's
 * decode goes through that Builder, so input without tag 1 is rejected. Unrecognized tags are kept
 * and written back after Phone.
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

public final class SendCode extends AndroidMessage<SendCode, SendCode.Builder> {
  public static final ProtoAdapter<SendCode> ADAPTER = new ProtoAdapter_SendCode();

  public static final Parcelable.Creator<SendCode> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_PHONE = "";

  /**
   * Номер телефона
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String Phone;

  public SendCode(String Phone) {
    this(Phone, ByteString.EMPTY);
  }

  public SendCode(String Phone, ByteString unknownFields) {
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
    if (!(other instanceof SendCode)) return false;
    SendCode o = (SendCode) other;
    // Phone must be non-null here; only build() checks that, while the constructors accept
    // whatever is passed.
    return unknownFields().equals(o.unknownFields())
        && Phone.equals(o.Phone);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Example: with unknownFields hashing to 2 and Phone to 10, the cached result is 2*37+10 =
      // 84.
      result = result * 37 + Phone.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", Phone=").append(Phone);
    // With one field the result is "SendCode{Phone=...}", the leading ", " having been replaced.
    return builder.replace(0, 2, "SendCode{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SendCode, Builder> {
    public String Phone;

    public Builder() {
    }

    /**
     * Номер телефона
     */
    public Builder Phone(String Phone) {
      this.Phone = Phone;
      return this;
    }

    @Override
    public SendCode build() {
      if (Phone == null) {
        // The exception names "Phone" as the missing field.
        throw Internal.missingRequiredFields(Phone, "Phone");
      }
      return new SendCode(Phone, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SendCode extends ProtoAdapter<SendCode> {
    public ProtoAdapter_SendCode() {
      super(FieldEncoding.LENGTH_DELIMITED, SendCode.class);
    }

    @Override
    public int encodedSize(SendCode value) {
      // Example: Phone "123" adds one tag byte, one length byte and three data bytes, 5 in total,
      // plus the unknown bytes' size.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.Phone)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SendCode value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Phone);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SendCode decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, each decode replaces the earlier value.
          case 1: builder.Phone(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is decoded from its wire type alone and stored as an unknown field.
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
    public SendCode redact(SendCode value) {
      Builder builder = value.newBuilder();
      // Phone is kept as it is; only unknown fields are dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
