/*
 * Defines a protobuf message that holds an ordered list of ExtraLifePurchaseItem messages under
 * tag 1, plus preserved unknown fields. Its Builder starts with an empty mutable list, decode
 * appends to it one item at a time, and build() hands that list to the constructor. The adapter
 * passes each item's sizing, encoding, decoding and redaction to ExtraLifePurchaseItem.ADAPTER.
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
import java.util.List;

public final class ExtraLifePurchaseItemsResponse extends AndroidMessage<ExtraLifePurchaseItemsResponse, ExtraLifePurchaseItemsResponse.Builder> {
  public static final ProtoAdapter<ExtraLifePurchaseItemsResponse> ADAPTER = new ProtoAdapter_ExtraLifePurchaseItemsResponse();

  public static final Parcelable.Creator<ExtraLifePurchaseItemsResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "game.trivia.android.protobuf.misc.ExtraLifePurchaseItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ExtraLifePurchaseItem> Items;

  public ExtraLifePurchaseItemsResponse(List<ExtraLifePurchaseItem> Items) {
    this(Items, ByteString.EMPTY);
  }

  public ExtraLifePurchaseItemsResponse(List<ExtraLifePurchaseItem> Items, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Unlike the item class, the list goes through Internal.immutableCopyOf instead of being
    // stored directly; "Items" names the field in any error that call raises.
    this.Items = Internal.immutableCopyOf("Items", Items);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.Items = Internal.copyOf("Items", Items);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ExtraLifePurchaseItemsResponse)) return false;
    ExtraLifePurchaseItemsResponse o = (ExtraLifePurchaseItemsResponse) other;
    // Uses list equality, which needs the same size and pairwise-equal items in the same order,
    // compared by ExtraLifePurchaseItem.equals.
    return unknownFields().equals(o.unknownFields())
        && Items.equals(o.Items);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + Items.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out, so a response with no items prints as
    // "ExtraLifePurchaseItemsResponse{}".
    if (!Items.isEmpty()) builder.append(", Items=").append(Items);
    return builder.replace(0, 2, "ExtraLifePurchaseItemsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ExtraLifePurchaseItemsResponse, Builder> {
    public List<ExtraLifePurchaseItem> Items;

    public Builder() {
      // The list starts non-null and empty so that decode can call builder.Items.add directly,
      // with no null check.
      Items = Internal.newMutableList();
    }

    /**
     * Rejects null elements first, then keeps the given list object itself, so any later changes
     * the caller makes to that list are seen by build().
     */
    public Builder Items(List<ExtraLifePurchaseItem> Items) {
      Internal.checkElementsNotNull(Items);
      this.Items = Items;
      return this;
    }

    @Override
    public ExtraLifePurchaseItemsResponse build() {
      return new ExtraLifePurchaseItemsResponse(Items, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ExtraLifePurchaseItemsResponse extends ProtoAdapter<ExtraLifePurchaseItemsResponse> {
    public ProtoAdapter_ExtraLifePurchaseItemsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ExtraLifePurchaseItemsResponse.class);
    }

    @Override
    public int encodedSize(ExtraLifePurchaseItemsResponse value) {
      // asRepeated sizes each item as its own tag-1 record, so an empty list adds nothing beyond
      // the unknown bytes.
      return ExtraLifePurchaseItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.Items) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ExtraLifePurchaseItemsResponse value) throws IOException {
      // Each item is written as a separate tag-1 entry in list order, which is the layout decode
      // reads back.
      ExtraLifePurchaseItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Items);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ExtraLifePurchaseItemsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 occurrence appends one decoded item, so three entries on the wire give a
          // three-item list in the same order.
          case 1: builder.Items.add(ExtraLifePurchaseItem.ADAPTER.decode(reader)); break;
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
    public ExtraLifePurchaseItemsResponse redact(ExtraLifePurchaseItemsResponse value) {
      Builder builder = value.newBuilder();
      // Each item is replaced by its redacted form, which strips that item's own unknown fields,
      // before this response's unknown fields are cleared.
      Internal.redactElements(builder.Items, ExtraLifePurchaseItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
