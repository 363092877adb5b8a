/*
 * Wraps a single required Long Timestamp and converts it to and from protobuf bytes through the
 * nested adapter. Decoding fills a Builder and then calls build, which throws if no tag 1 was
 * present. Unknown tags are kept on decode and written back on encode, and CREATOR reuses the
 * adapter for Android parceling.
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

public final class ServerTime extends AndroidMessage<ServerTime, ServerTime.Builder> {
  public static final ProtoAdapter<ServerTime> ADAPTER = new ProtoAdapter_ServerTime();

  /**
   * Reads ADAPTER while the class initializes, so it must stay declared after ADAPTER.
   */
  public static final Parcelable.Creator<ServerTime> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * build does not substitute this default; a message without Timestamp fails to build.
   */
  public static final Long DEFAULT_TIMESTAMP = 0L;

  /**
   * Server timestamp
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long Timestamp;

  public ServerTime(Long Timestamp) {
    this(Timestamp, f.b_4);
  }

  public ServerTime(Long Timestamp, f unknownFields) {
    super(ADAPTER, unknownFields);
    this.Timestamp = Timestamp;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.Timestamp = Timestamp;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ServerTime)) return false;
    ServerTime o = (ServerTime) other;
    return unknownFields().equals(o.unknownFields())
        && Timestamp.equals(o.Timestamp);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Long.hashCode folds the high and low 32 bits together with XOR, so a Timestamp of 5
      // contributes 5 and the result is u*37+5, where u is the unknown-field hash.
      result = unknownFields().hashCode();
      result = result * 37 + Timestamp.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // For example, Timestamp=5 gives ", Timestamp=5", which becomes "ServerTime{Timestamp=5}".
    builder.append(", Timestamp=").append(Timestamp);
    return builder.replace(0, 2, "ServerTime{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ServerTime, Builder> {
    public Long Timestamp;

    public Builder() {
    }

    /**
     * Server timestamp
     */
    public Builder Timestamp(Long Timestamp) {
      this.Timestamp = Timestamp;
      return this;
    }

    @Override
    public ServerTime build() {
      // Timestamp is the only required field, and it is also the only field.
      if (Timestamp == null) {
        throw Internal.missingRequiredFields(Timestamp, "Timestamp");
      }
      return new ServerTime(Timestamp, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ServerTime extends ProtoAdapter<ServerTime> {
    public ProtoAdapter_ServerTime() {
      super(FieldEncoding.LENGTH_DELIMITED, ServerTime.class);
    }

    @Override
    public int encodedSize(ServerTime value) {
      // Must match encode, which writes the tag-1 value followed by the unknown fields.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.Timestamp)
          + value.unknownFields().h();
    }

    @Override
    public void encode(ProtoWriter writer, ServerTime value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.Timestamp);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ServerTime decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A second tag 1 overwrites the first, so the last timestamp on the wire wins.
          case 1: builder.Timestamp(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Any other tag is decoded by its wire encoding and stored on the builder, so it
            // survives into the built message.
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
    public ServerTime redact(ServerTime value) {
      // Timestamp is kept unchanged, and only unknown fields are cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
