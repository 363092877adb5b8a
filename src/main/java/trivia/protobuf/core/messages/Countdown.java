/*
 * Wraps a single required signed Number as an immutable Wire protobuf message with a Builder and a
 * binary adapter. Callers either build it through Builder or decode it with ADAPTER, and either
 * way build() throws if the number is missing. Unknown fields are kept as an okio ByteString
 * through newBuilder and encode, and redact drops them.
 */
package trivia.protobuf.core.messages;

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

public final class Countdown extends AndroidMessage<Countdown, Countdown.Builder> {
  public static final ProtoAdapter<Countdown> ADAPTER = new ProtoAdapter_Countdown();

  private static final long serialVersionUID = 0L;

  public static final Parcelable.Creator<Countdown> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final Integer DEFAULT_NUMBER = 0;

  /**
   * Signed INT32: positive values take one or more varint bytes, and negative values are written
   * as ten-byte varints.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer Number;

  public Countdown(Integer Number) {
    // Short form with no unknown fields; no null check is made here.
    this(Number, ByteString.EMPTY);
  }

  public Countdown(Integer Number, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.Number = Number;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.Number = Number;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Countdown)) return false;
    Countdown o = (Countdown) other;
    // Relies on Number being non-null, as build() ensures.
    return unknownFields().equals(o.unknownFields())
        && Number.equals(o.Number);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is cached in the inherited field, where 0 marks a hash not yet computed, so a hash
    // that is really 0 is recomputed on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + Number.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", Number=").append(Number);
    // With Number=3, the leading ", " is replaced and the text reads "Countdown{Number=3}".
    return builder.replace(0, 2, "Countdown{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Countdown, Builder> {
    public Integer Number;

    public Builder() {
    }

    public Builder Number(Integer Number) {
      this.Number = Number;
      return this;
    }

    @Override
    public Countdown build() {
      if (Number == null) {
        // Wire's helper names the missing field in the thrown exception.
        throw Internal.missingRequiredFields(Number, "Number");
      }
      return new Countdown(Number, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Countdown extends ProtoAdapter<Countdown> {
    public ProtoAdapter_Countdown() {
      super(FieldEncoding.LENGTH_DELIMITED, Countdown.class);
    }

    @Override
    public int encodedSize(Countdown value) {
      // Number=5 takes one tag byte and one value byte, 2 in all; Number=-1 takes 11 before the
      // unknown fields are added.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.Number)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Countdown value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.Number);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Countdown decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A later tag 1 replaces an earlier one.
          case 1: builder.Number(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unrecognised tags are read raw and kept, so re-encoding reproduces them.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws when the input carried no tag 1.
      return builder.build();
    }

    @Override
    public Countdown redact(Countdown value) {
      Builder builder = value.newBuilder();
      // Number is kept; only unknown fields are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
