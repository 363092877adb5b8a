/*
 * Wraps one required 64-bit integer in a Wire protobuf message that can also be parcelled on
 * Android. Builder requires the value before build(). Decode reads tag 1 into a Builder and builds
 * it, and encode writes tag 1 followed by any preserved unknown fields.
 */
package game.trivia.android.protobuf.game;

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

public final class ServerTime extends AndroidMessage<ServerTime, ServerTime.Builder> {
  public static final ProtoAdapter<ServerTime> ADAPTER = new ProtoAdapter_ServerTime();

  public static final Parcelable.Creator<ServerTime> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * This default is not applied by Builder or decode, so an absent Timestamp stays null and
   * build() throws.
   */
  public static final Long DEFAULT_TIMESTAMP = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long Timestamp;

  public ServerTime(Long Timestamp) {
    this(Timestamp, ByteString.EMPTY);
  }

  /**
   * No null check here, yet equals and hashCode call methods on Timestamp, so they rely on the
   * non-null value that build() ensures.
   */
  public ServerTime(Long Timestamp, ByteString unknownFields) {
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
      result = unknownFields().hashCode();
      // Long.hashCode folds the high and low 32 bits together. For example, Timestamp 5 adds 5 to
      // 37 times the unknown-fields hash.
      result = result * 37 + Timestamp.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", Timestamp=").append(Timestamp);
    return builder.replace(0, 2, "ServerTime{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ServerTime, Builder> {
    public Long Timestamp;

    public Builder() {
    }

    public Builder Timestamp(Long Timestamp) {
      this.Timestamp = Timestamp;
      return this;
    }

    @Override
    public ServerTime build() {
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
      // INT64 is a plain varint, so the field takes one key byte plus 1 to 10 bytes. For example,
      // 300 takes 1 + 2 = 3 bytes, and any negative value takes 1 + 10.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.Timestamp)
          + value.unknownFields().size();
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
          // If tag 1 appears more than once, each occurrence overwrites the last, so the final one
          // in the input wins.
          case 1: builder.Timestamp(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // An unknown tag is kept under its wire type and written again by encode after
            // Timestamp.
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
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped, and Timestamp is kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
