/*
 * Defines a Wire protobuf message that holds five optional string fields, with tags 1 to 5, plus
 * any wire bytes it does not recognize. Instances are immutable. The nested Builder collects
 * values and build() creates a message, while newBuilder() copies a message back into a Builder.
 * The private adapter writes the fields in tag order followed by the raw unknown bytes, and
 * decodes by filling a Builder. CREATOR reuses that adapter so the message can travel through an
 * Android Parcel.
 */
package game.trivia.android.protobuf.misc.func;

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

public final class ValidateInAppPurchaseRequest extends AndroidMessage<ValidateInAppPurchaseRequest, ValidateInAppPurchaseRequest.Builder> {
  /**
   * This must stay above CREATOR because static fields initialize in text order and CREATOR reads
   * ADAPTER when it is created. If the two were swapped, newCreator would receive a null adapter.
   */
  public static final ProtoAdapter<ValidateInAppPurchaseRequest> ADAPTER = new ProtoAdapter_ValidateInAppPurchaseRequest();

  public static final Parcelable.Creator<ValidateInAppPurchaseRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_USERNAME = "";

  public static final String DEFAULT_MOBILE = "";

  public static final String DEFAULT_MARKETPLACE = "";

  public static final String DEFAULT_SKU = "";

  public static final String DEFAULT_PURCHASETOKEN = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String Username;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String Mobile;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String Marketplace;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String Sku;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String PurchaseToken;

  public ValidateInAppPurchaseRequest(String Username, String Mobile, String Marketplace, String Sku, String PurchaseToken) {
    this(Username, Mobile, Marketplace, Sku, PurchaseToken, ByteString.EMPTY);
  }

  /**
   * Arguments are stored as given, so any field may be null. The DEFAULT_ constants are not
   * applied here.
   */
  public ValidateInAppPurchaseRequest(String Username, String Mobile, String Marketplace, String Sku, String PurchaseToken, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.Username = Username;
    this.Mobile = Mobile;
    this.Marketplace = Marketplace;
    this.Sku = Sku;
    this.PurchaseToken = PurchaseToken;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.Username = Username;
    builder.Mobile = Mobile;
    builder.Marketplace = Marketplace;
    builder.Sku = Sku;
    builder.PurchaseToken = PurchaseToken;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ValidateInAppPurchaseRequest)) return false;
    ValidateInAppPurchaseRequest o = (ValidateInAppPurchaseRequest) other;
    // Unknown fields count toward equality, so two messages with the same five strings but
    // different extra bytes are not equal. Internal.equals lets two null fields match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(Username, o.Username)
        && Internal.equals(Mobile, o.Mobile)
        && Internal.equals(Marketplace, o.Marketplace)
        && Internal.equals(Sku, o.Sku)
        && Internal.equals(PurchaseToken, o.PurchaseToken);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
    // message whose real hash is 0 is recomputed on every call, with the same result each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null adding 0, so the
      // order of the fields changes the result.
      result = result * 37 + (Username != null ? Username.hashCode() : 0);
      result = result * 37 + (Mobile != null ? Mobile.hashCode() : 0);
      result = result * 37 + (Marketplace != null ? Marketplace.hashCode() : 0);
      result = result * 37 + (Sku != null ? Sku.hashCode() : 0);
      result = result * 37 + (PurchaseToken != null ? PurchaseToken.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each non-null field is written with a leading ", ", and null fields are left out.
    if (Username != null) builder.append(", Username=").append(Username);
    if (Mobile != null) builder.append(", Mobile=").append(Mobile);
    if (Marketplace != null) builder.append(", Marketplace=").append(Marketplace);
    if (Sku != null) builder.append(", Sku=").append(Sku);
    if (PurchaseToken != null) builder.append(", PurchaseToken=").append(PurchaseToken);
    // Replaces the first two characters, the leading ", ", with the class name and a brace. With
    // only Sku set to "a", the text ", Sku=a" becomes "ValidateInAppPurchaseRequest{Sku=a}". With
    // every field null, the empty text becomes "ValidateInAppPurchaseRequest{}".
    return builder.replace(0, 2, "ValidateInAppPurchaseRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_ValidateInAppPurchaseRequest extends ProtoAdapter<ValidateInAppPurchaseRequest> {
    public ProtoAdapter_ValidateInAppPurchaseRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ValidateInAppPurchaseRequest.class);
    }

    @Override
    public int encodedSize(ValidateInAppPurchaseRequest value) {
      // Must count exactly the bytes that encode writes, using the same fields and tags plus the
      // unknown bytes, because a length-delimited adapter's size becomes the length prefix.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.Username)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.Mobile)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.Marketplace)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.Sku)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.PurchaseToken)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ValidateInAppPurchaseRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Username);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Mobile);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Marketplace);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.Sku);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.PurchaseToken);
      // Unknown bytes are written last, after the known fields, so fields this class does not know
      // survive a decode and re-encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ValidateInAppPurchaseRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage must be paired around the tag loop, since the token marks
      // where this message ends in the stream.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up. If a tag repeats, the later
      // value overwrites the earlier one in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.Username(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.Mobile(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.Marketplace(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.Sku(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.PurchaseToken(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire type and kept as an unknown
            // field rather than skipped.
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
    public ValidateInAppPurchaseRequest redact(ValidateInAppPurchaseRequest value) {
      // Keeps all five string fields unchanged and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ValidateInAppPurchaseRequest, Builder> {
    /**
     * Builder fields are public and mutable and start as null. The setters below only assign them
     * and return this for chaining.
     */
    public String Username;

    public String Mobile;

    public String Marketplace;

    public String Sku;

    public String PurchaseToken;

    public Builder() {
    }

    public Builder Username(String Username) {
      this.Username = Username;
      return this;
    }

    public Builder Mobile(String Mobile) {
      this.Mobile = Mobile;
      return this;
    }

    public Builder Marketplace(String Marketplace) {
      this.Marketplace = Marketplace;
      return this;
    }

    public Builder Sku(String Sku) {
      this.Sku = Sku;
      return this;
    }

    public Builder PurchaseToken(String PurchaseToken) {
      this.PurchaseToken = PurchaseToken;
      return this;
    }

    @Override
    public ValidateInAppPurchaseRequest build() {
      // buildUnknownFields gathers any bytes added by decode or newBuilder, so they carry into the
      // new message.
      return new ValidateInAppPurchaseRequest(Username, Mobile, Marketplace, Sku, PurchaseToken, super.buildUnknownFields());
    }
  }
}
