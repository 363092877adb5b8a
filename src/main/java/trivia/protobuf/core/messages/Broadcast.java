/*
 * Carries a required unsigned 64-bit constructor number and a required byte payload as an
 * immutable protobuf message with Wire encoding and Android Parcelable support. Messages are made
 * through the Builder, whose build() rejects either field being null. ADAPTER writes Constructor
 * as a varint under tag 1, Payload as length-prefixed bytes under tag 2, then any unknown fields
 * kept from decoding. The payload's contents are not read here; it stays opaque bytes.
 */
package trivia.protobuf.core.messages;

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

/**
 * Broadcast message carrying a constructor id and a binary payload.
 */
public final class Broadcast extends AndroidMessage<Broadcast, Broadcast.Builder> {
  /**
   * Placed before CREATOR because the creator is built from it while static fields initialize in
   * order.
   */
  public static final ProtoAdapter<Broadcast> ADAPTER = new ProtoAdapter_Broadcast();

  public static final Parcelable.Creator<Broadcast> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_CONSTRUCTOR = 0L;

  public static final ByteString DEFAULT_PAYLOAD = ByteString.EMPTY;

  /**
   * Encoded as uint64, so a Java Long that reads negative stands for a wire value of 2^63 or more.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long Constructor;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.REQUIRED
  )
  public final ByteString Payload;

  public Broadcast(Long Constructor, ByteString Payload) {
    this(Constructor, Payload, ByteString.EMPTY);
  }

  public Broadcast(Long Constructor, ByteString Payload, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.Constructor = Constructor;
    this.Payload = Payload;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.Constructor = Constructor;
    builder.Payload = Payload;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Broadcast)) return false;
    Broadcast o = (Broadcast) other;
    // ByteString compares payload contents, so two messages with equal constructor and equal bytes
    // match even if they are separate instances.
    return unknownFields().equals(o.unknownFields())
        && Constructor.equals(o.Constructor)
        && Payload.equals(o.Payload);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + Constructor.hashCode();
      // Payload's hash depends on its bytes, and the combined value is cached with 0 meaning not
      // yet computed.
      result = result * 37 + Payload.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", Constructor=").append(Constructor);
    builder.append(", Payload=").append(Payload);
    // Replaces the leading ", " with "Broadcast{"; Payload prints through ByteString's own
    // toString.
    return builder.replace(0, 2, "Broadcast{").append('}').toString();
  }

  private static final class ProtoAdapter_Broadcast extends ProtoAdapter<Broadcast> {
    ProtoAdapter_Broadcast() {
      super(FieldEncoding.LENGTH_DELIMITED, Broadcast.class);
    }

    @Override
    public int encodedSize(Broadcast value) {
      // Constructor 300 takes one key byte plus a two-byte varint, 3 bytes in all; a 5-byte
      // payload takes one key byte, one length byte and the 5 bytes, 7 bytes in all.
      return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.Constructor)
          + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.Payload)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Broadcast value) throws IOException {
      ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.Constructor);
      ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.Payload);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Broadcast decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Decoding stops when nextTag returns -1 at the end of the message. A repeated tag replaces
      // the earlier value, so a second payload replaces the first and is not appended.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.Constructor(ProtoAdapter.UINT64.decode(reader)); break;
          case 2: builder.Payload(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Any other tag is read by its wire type and stored, so it is written back unchanged
            // by encode.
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
    public Broadcast redact(Broadcast value) {
      // Constructor and Payload are kept unchanged; only unknown fields are cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<Broadcast, Builder> {
    public Long Constructor;

    public ByteString Payload;

    public Builder() {
    }

    public Builder Constructor(Long Constructor) {
      this.Constructor = Constructor;
      return this;
    }

    public Builder Payload(ByteString Payload) {
      this.Payload = Payload;
      return this;
    }

    @Override
    public Broadcast build() {
      // Both fields are required; input without tag 1 or tag 2 fails decode through this check.
      if (Constructor == null
          || Payload == null) {
        throw Internal.missingRequiredFields(Constructor, "Constructor",
            Payload, "Payload");
      }
      return new Broadcast(Constructor, Payload, super.buildUnknownFields());
    }
  }
}
