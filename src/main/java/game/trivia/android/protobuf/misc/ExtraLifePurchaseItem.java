/*
 * Defines an immutable protobuf message for one extra-life offer with six optional fields (a
 * title, three unsigned 32-bit numbers, a URL and a SKU), plus raw bytes for any fields it does
 * not recognise. The nested Builder collects values, and build() freezes them into a new instance;
 * newBuilder() turns an instance back into an editable Builder. The private adapter converts
 * instances to protobuf bytes and back. CREATOR reuses that same adapter, so parcelling and wire
 * encoding share one format.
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

import okio.ByteString;

import java.io.IOException;

public final class ExtraLifePurchaseItem extends AndroidMessage<ExtraLifePurchaseItem, ExtraLifePurchaseItem.Builder> {
  /**
   * This one adapter instance is passed to every constructor through super, and is used by CREATOR
   * and by ExtraLifePurchaseItemsResponse for its repeated items.
   */
  public static final ProtoAdapter<ExtraLifePurchaseItem> ADAPTER = new ProtoAdapter_ExtraLifePurchaseItem();

  public static final Parcelable.Creator<ExtraLifePurchaseItem> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TITLE = "";

  public static final Integer DEFAULT_QUANTITY = 0;

  public static final Integer DEFAULT_PRICE = 0;

  public static final Integer DEFAULT_DISCOUNTPRICE = 0;

  public static final String DEFAULT_URL = "";

  public static final String DEFAULT_SKU = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String Title;

  /**
   * Encoded as an unsigned varint into a Java Integer, so a wire value above Integer.MAX_VALUE
   * reads back as a negative number.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer Quantity;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer Price;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer DiscountPrice;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String Url;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String Sku;

  public ExtraLifePurchaseItem(String Title, Integer Quantity, Integer Price, Integer DiscountPrice,
      String Url, String Sku) {
    this(Title, Quantity, Price, DiscountPrice, Url, Sku, ByteString.EMPTY);
  }

  /**
   * Field references are stored as given, and null means absent. unknownFields keeps the bytes of
   * unrecognised tags so that encode can write them back out.
   */
  public ExtraLifePurchaseItem(String Title, Integer Quantity, Integer Price, Integer DiscountPrice,
      String Url, String Sku, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.Title = Title;
    this.Quantity = Quantity;
    this.Price = Price;
    this.DiscountPrice = DiscountPrice;
    this.Url = Url;
    this.Sku = Sku;
  }

  /**
   * Copies every field and the unknown bytes into a fresh Builder, so editing it and calling
   * build() gives a new message and leaves this one unchanged.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.Title = Title;
    builder.Quantity = Quantity;
    builder.Price = Price;
    builder.DiscountPrice = DiscountPrice;
    builder.Url = Url;
    builder.Sku = Sku;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ExtraLifePurchaseItem)) return false;
    ExtraLifePurchaseItem o = (ExtraLifePurchaseItem) other;
    // Unknown fields are compared first, so two items with identical known fields still differ if
    // only one of them carried unrecognised data.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(Title, o.Title)
        && Internal.equals(Quantity, o.Quantity)
        && Internal.equals(Price, o.Price)
        && Internal.equals(DiscountPrice, o.DiscountPrice)
        && Internal.equals(Url, o.Url)
        && Internal.equals(Sku, o.Sku);
  }

  @Override
  public int hashCode() {
    // hashCode is an inherited cache field where 0 means not yet computed, so a message whose real
    // hash is 0 recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and then adds the next field's hash, with null counting as 0.
      // For example, unknown hash 0 and Title "A" (hash 65) gives 0*37+65 = 65 before Quantity is
      // mixed in.
      result = result * 37 + (Title != null ? Title.hashCode() : 0);
      result = result * 37 + (Quantity != null ? Quantity.hashCode() : 0);
      result = result * 37 + (Price != null ? Price.hashCode() : 0);
      result = result * 37 + (DiscountPrice != null ? DiscountPrice.hashCode() : 0);
      result = result * 37 + (Url != null ? Url.hashCode() : 0);
      result = result * 37 + (Sku != null ? Sku.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (Title != null) builder.append(", Title=").append(Title);
    if (Quantity != null) builder.append(", Quantity=").append(Quantity);
    if (Price != null) builder.append(", Price=").append(Price);
    if (DiscountPrice != null) builder.append(", DiscountPrice=").append(DiscountPrice);
    if (Url != null) builder.append(", Url=").append(Url);
    if (Sku != null) builder.append(", Sku=").append(Sku);
    // Every present field was appended with a leading ", ". Replacing the first two characters
    // swaps that separator for the class name, so ", Price=5" becomes
    // "ExtraLifePurchaseItem{Price=5}". With all fields null the buffer is empty and the result is
    // "ExtraLifePurchaseItem{}".
    return builder.replace(0, 2, "ExtraLifePurchaseItem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ExtraLifePurchaseItem, Builder> {
    public String Title;

    public Integer Quantity;

    public Integer Price;

    public Integer DiscountPrice;

    public String Url;

    public String Sku;

    public Builder() {
    }

    public Builder Title(String Title) {
      this.Title = Title;
      return this;
    }

    public Builder Quantity(Integer Quantity) {
      this.Quantity = Quantity;
      return this;
    }

    public Builder Price(Integer Price) {
      this.Price = Price;
      return this;
    }

    public Builder DiscountPrice(Integer DiscountPrice) {
      this.DiscountPrice = DiscountPrice;
      return this;
    }

    public Builder Url(String Url) {
      this.Url = Url;
      return this;
    }

    public Builder Sku(String Sku) {
      this.Sku = Sku;
      return this;
    }

    @Override
    public ExtraLifePurchaseItem build() {
      return new ExtraLifePurchaseItem(Title, Quantity, Price, DiscountPrice, Url, Sku, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ExtraLifePurchaseItem extends ProtoAdapter<ExtraLifePurchaseItem> {
    public ProtoAdapter_ExtraLifePurchaseItem() {
      super(FieldEncoding.LENGTH_DELIMITED, ExtraLifePurchaseItem.class);
    }

    @Override
    public int encodedSize(ExtraLifePurchaseItem value) {
      // Null fields add no bytes. This sum must list the same tags and adapters as encode, or the
      // size written ahead of a nested item will not match its bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.Title)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.Quantity)
          + ProtoAdapter.UINT32.encodedSizeWithTag(3, value.Price)
          + ProtoAdapter.UINT32.encodedSizeWithTag(4, value.DiscountPrice)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.Url)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.Sku) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ExtraLifePurchaseItem value) throws IOException {
      // Tags are written in ascending order, then the preserved unknown bytes are appended
      // unchanged, so decoding and re-encoding keeps data this class does not understand.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Title);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.Quantity);
      ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.Price);
      ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.DiscountPrice);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.Url);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.Sku);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ExtraLifePurchaseItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage limits reading to this message's bytes and returns a token that endMessage
      // needs. nextTag yields -1 once those bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice keeps the later value, because each setter overwrites. A tag never
          // seen leaves its field null, not the DEFAULT_ constant.
          case 1: builder.Title(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.Quantity(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.Price(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.DiscountPrice(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.Url(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.Sku(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are read by their wire encoding and stored on the builder rather
            // than dropped, which is what lets encode reproduce them.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ExtraLifePurchaseItem redact(ExtraLifePurchaseItem value) {
      // Known fields are kept as they are and only unknown fields are removed, since none of the
      // six fields is marked for redaction.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
