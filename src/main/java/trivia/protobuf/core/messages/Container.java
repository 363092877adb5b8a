/*
 * Packs a declared Length and a repeated list of Envelope messages into one Wire protobuf message,
 * with a Builder and a binary adapter. The constructor stores an immutable copy of the list, while
 * Builder and newBuilder work on mutable lists, so a built Container cannot be changed through a
 * builder. Decoding adds each tag-2 entry to the builder's list in arrival order. Only Length is
 * required by build(), and the list may be empty. Length is carried as its own field; the shown
 * code does not relate it to the list's size.
 */
package trivia.protobuf.core.messages;

import android.os.Parcelable;

import b.f;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

/**
 * Used to transmit a list of envelopes together with a length.
 */
public final class Container extends AndroidMessage<Container, Container.Builder> {
  public static final ProtoAdapter<Container> ADAPTER = new ProtoAdapter_Container();

  private static final long serialVersionUID = 0L;

  public static final Parcelable.Creator<Container> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final Integer DEFAULT_LENGTH = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer Length;

  /**
   * Repeated tag 2: each Envelope is written as its own tag-2 entry, in list order.
   */
  @WireField(
      tag = 2,
      adapter = "trivia.protobuf.core.messages.Envelope#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Envelope> Envelopes;

  public Container(Integer Length, List<Envelope> Envelopes) {
    this(Length, Envelopes, f.b_4);
  }

  public Container(Integer Length, List<Envelope> Envelopes, f unknownFields) {
    super(ADAPTER, unknownFields);
    this.Length = Length;
    // Stores an immutable copy, so later changes to the caller's list do not reach this message.
    this.Envelopes = Internal.immutableCopyOf("Envelopes", Envelopes);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.Length = Length;
    // A mutable copy, so edits made in the builder leave this message's list unchanged.
    builder.Envelopes = Internal.copyOf("Envelopes", Envelopes);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Container)) return false;
    Container o = (Container) other;
    return unknownFields().equals(o.unknownFields())
        && Length.equals(o.Length)
        && Envelopes.equals(o.Envelopes);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + Length.hashCode();
      result = result * 37 + Envelopes.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", Length=").append(Length);
    // An empty list is left out: Length=0 with no envelopes prints "Container{Length=0}".
    if (!Envelopes.isEmpty()) builder.append(", Envelopes=").append(Envelopes);
    return builder.replace(0, 2, "Container{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Container, Builder> {
    public Integer Length;

    public List<Envelope> Envelopes;

    public Builder() {
      // Starts with an empty mutable list, so decode can add() to it and build() works without
      // Envelopes() ever being called.
      Envelopes = Internal.newMutableList();
    }

    public Builder Length(Integer Length) {
      this.Length = Length;
      return this;
    }

    /**
     * The envelopes that are packed in here
     */
    public Builder Envelopes(List<Envelope> Envelopes) {
      // Rejects a list holding null elements; the list itself is kept without copying until
      // build() makes the immutable copy.
      Internal.checkElementsNotNull(Envelopes);
      this.Envelopes = Envelopes;
      return this;
    }

    @Override
    public Container build() {
      // Only Length is checked, because a repeated field with no entries is valid.
      if (Length == null) {
        throw Internal.missingRequiredFields(Length, "Length");
      }
      return new Container(Length, Envelopes, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Container extends ProtoAdapter<Container> {
    public ProtoAdapter_Container() {
      super(FieldEncoding.LENGTH_DELIMITED, Container.class);
    }

    @Override
    public int encodedSize(Container value) {
      // The repeated adapter sums one tagged, length-prefixed entry per envelope; an empty list
      // adds nothing.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.Length)
          + Envelope.ADAPTER.asRepeated().encodedSizeWithTag(2, value.Envelopes)
          + value.unknownFields().h();
    }

    @Override
    public void encode(ProtoWriter writer, Container value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.Length);
      Envelope.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.Envelopes);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Container decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.Length(ProtoAdapter.UINT32.decode(reader)); break;
          // Each occurrence appends, so envelopes keep their wire order; this depends on the list
          // created in Builder's constructor.
          case 2: builder.Envelopes.add(Envelope.ADAPTER.decode(reader)); break;
          default: {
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
    public Container redact(Container value) {
      Builder builder = value.newBuilder();
      // Redacts each envelope in the builder's copied list, leaving the original Container's list
      // untouched.
      Internal.redactElements(builder.Envelopes, Envelope.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
