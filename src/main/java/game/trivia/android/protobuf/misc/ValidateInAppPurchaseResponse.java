/*
 * Carries the result of validating an in-app purchase as an immutable protocol buffer message with
 * three unsigned 32-bit fields: Status, Quantity and Lives. The private adapter's decode reads
 * tagged fields into a Builder and builds the message, while encode and encodedSize write the same
 * tags in the same order and then add unknown fields kept from decoding. newBuilder turns a
 * message back into a Builder, and CREATOR moves it through Android Parcels with that adapter.
 */
package game.trivia.android.protobuf.misc;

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

public final class ValidateInAppPurchaseResponse extends AndroidMessage<ValidateInAppPurchaseResponse, ValidateInAppPurchaseResponse.Builder> {
  /**
   * ADAPTER must stay above CREATOR, because static fields initialize in textual order and CREATOR
   * reads it.
   */
  public static final ProtoAdapter<ValidateInAppPurchaseResponse> ADAPTER = new ProtoAdapter_ValidateInAppPurchaseResponse();

  public static final Parcelable.Creator<ValidateInAppPurchaseResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied by the constructors or by build; an unset field stays null.
   */
  public static final Integer DEFAULT_STATUS = 0;

  public static final Integer DEFAULT_QUANTITY = 0;

  public static final Integer DEFAULT_LIVES = 0;

  /**
   * Declared tags are 1, 3 and 4; tag 2 is not declared, so a tag 2 field in the input lands among
   * the unknown fields and is written back unchanged.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer Status;

  /**
   * uint32 values are held in a signed Integer, so anything above Integer.MAX_VALUE shows up
   * negative: 4294967295 on the wire reads as -1.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer Quantity;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer Lives;

  public ValidateInAppPurchaseResponse(Integer Status, Integer Quantity, Integer Lives) {
    this(Status, Quantity, Lives, ByteString.EMPTY);
  }

  public ValidateInAppPurchaseResponse(Integer Status, Integer Quantity, Integer Lives, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.Status = Status;
    this.Quantity = Quantity;
    this.Lives = Lives;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.Status = Status;
    builder.Quantity = Quantity;
    builder.Lives = Lives;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ValidateInAppPurchaseResponse)) return false;
    ValidateInAppPurchaseResponse o = (ValidateInAppPurchaseResponse) other;
    // Unknown fields take part in equality, so equal Status, Quantity and Lives do not make two
    // messages equal if their unrecognized bytes differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(Status, o.Status)
        && Internal.equals(Quantity, o.Quantity)
        && Internal.equals(Lives, o.Lives);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field with 0 meaning not yet computed; each field
    // multiplies the running value by 37 and adds its hash, a null field adding 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (Status != null ? Status.hashCode() : 0);
      result = result * 37 + (Quantity != null ? Quantity.hashCode() : 0);
      result = result * 37 + (Lives != null ? Lives.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field adds a leading ", " that replace then swaps for the prefix: Status=1 and
    // Lives=3 give ", Status=1, Lives=3", which becomes "ValidateInAppPurchaseResponse{Status=1,
    // Lives=3}".
    StringBuilder builder = new StringBuilder();
    if (Status != null) builder.append(", Status=").append(Status);
    if (Quantity != null) builder.append(", Quantity=").append(Quantity);
    if (Lives != null) builder.append(", Lives=").append(Lives);
    return builder.replace(0, 2, "ValidateInAppPurchaseResponse{").append('}').toString();
  }

  /**
   * Mutable, chainable holder whose setters return this; build hands the values unchecked to the
   * constructor along with unknown fields gathered while decoding.
   */
  public static final class Builder extends Message.Builder<ValidateInAppPurchaseResponse, Builder> {
    public Integer Status;

    public Integer Quantity;

    public Integer Lives;

    public Builder() {
    }

    public Builder Status(Integer Status) {
      this.Status = Status;
      return this;
    }

    public Builder Quantity(Integer Quantity) {
      this.Quantity = Quantity;
      return this;
    }

    public Builder Lives(Integer Lives) {
      this.Lives = Lives;
      return this;
    }

    @Override
    public ValidateInAppPurchaseResponse build() {
      return new ValidateInAppPurchaseResponse(Status, Quantity, Lives, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ValidateInAppPurchaseResponse extends ProtoAdapter<ValidateInAppPurchaseResponse> {
    public ProtoAdapter_ValidateInAppPurchaseResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ValidateInAppPurchaseResponse.class);
    }

    @Override
    public int encodedSize(ValidateInAppPurchaseResponse value) {
      // Must equal the bytes encode writes for the same value, so tags and adapters here and in
      // encode have to change together.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.Status)
          + ProtoAdapter.UINT32.encodedSizeWithTag(3, value.Quantity)
          + ProtoAdapter.UINT32.encodedSizeWithTag(4, value.Lives)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ValidateInAppPurchaseResponse value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.Status);
      ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.Quantity);
      ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.Lives);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ValidateInAppPurchaseResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag returns -1; a repeated tag overwrites the earlier value, so the
      // last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.Status(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.Quantity(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.Lives(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // An unrecognized tag, tag 2 included, is decoded raw by its wire encoding and kept on
            // the Builder so encode can write it back.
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
    public ValidateInAppPurchaseResponse redact(ValidateInAppPurchaseResponse value) {
      // Redaction keeps Status, Quantity and Lives and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
