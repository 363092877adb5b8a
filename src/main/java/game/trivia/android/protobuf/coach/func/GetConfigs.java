/*
 * A Wire message with no declared fields: whatever fields the bytes hold pass through decode into
 * its unknown-field buffer and are written back by encode without change. Equality and hashing
 * look only at that buffer, newBuilder seeds a builder with it, and CREATOR wraps the same adapter
 * for Parcel transport.
 */
package game.trivia.android.protobuf.coach.func;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Written for ProtoUtil, which registers it; no field of it is read anywhere, so it declares none.
 * Whatever arrives is kept as unknown fields and re-encoded unchanged.
 */
public final class GetConfigs extends AndroidMessage<GetConfigs, GetConfigs.Builder> {
  /**
   * Has to come before CREATOR: static initializers run top to bottom, and newCreator needs this
   * adapter already set.
   */
  public static final ProtoAdapter<GetConfigs> ADAPTER = new ProtoAdapter_GetConfigs();

  public static final Parcelable.Creator<GetConfigs> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public GetConfigs() {
    // No fields and no unknown bytes, so this instance encodes to an empty payload.
    this(ByteString.EMPTY);
  }

  public GetConfigs(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetConfigs)) return false;
    // Equal only when the unknown bytes match exactly, byte for byte.
    return unknownFields().equals(((GetConfigs) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    return "GetConfigs{}";
  }

  public static final class Builder extends Message.Builder<GetConfigs, Builder> {
    public Builder() {
    }

    @Override
    public GetConfigs build() {
      return new GetConfigs(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetConfigs extends ProtoAdapter<GetConfigs> {
    public ProtoAdapter_GetConfigs() {
      super(FieldEncoding.LENGTH_DELIMITED, GetConfigs.class);
    }

    @Override
    public int encodedSize(GetConfigs value) {
      // The encoded size is just the buffer's length, since encode writes nothing else.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetConfigs value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetConfigs decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag gives -1, the end of this message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        // Each value is decoded by the raw adapter for its wire encoding and stored with its tag,
        // keeping the original bytes reproducible.
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetConfigs redact(GetConfigs value) {
      Builder builder = value.newBuilder();
      // Drops every unknown field, so the redacted message equals new GetConfigs().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
