/*
 * A Wire message that declares no fields. Its adapter decodes every field of the incoming bytes
 * into the unknown-field buffer and encodes that buffer back as it is, so a decode followed by an
 * encode gives the same bytes. Equality, hashing and newBuilder all work on that buffer alone, and
 * CREATOR reuses the adapter so the message can travel through a Parcel.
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
public final class GetAvailableGames extends AndroidMessage<GetAvailableGames, GetAvailableGames.Builder> {
  /**
   * Declared before CREATOR, which is built from it; static fields initialize in source order, so
   * swapping the two would hand newCreator a null adapter.
   */
  public static final ProtoAdapter<GetAvailableGames> ADAPTER = new ProtoAdapter_GetAvailableGames();

  public static final Parcelable.Creator<GetAvailableGames> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public GetAvailableGames() {
    // An empty buffer: this instance encodes to zero bytes.
    this(ByteString.EMPTY);
  }

  public GetAvailableGames(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies the unknown fields, so build() on an untouched builder gives an equal message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetAvailableGames)) return false;
    // Only the raw unknown bytes are compared, so the same fields written in another order make
    // two unequal messages.
    return unknownFields().equals(((GetAvailableGames) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    return "GetAvailableGames{}";
  }

  public static final class Builder extends Message.Builder<GetAvailableGames, Builder> {
    public Builder() {
    }

    @Override
    public GetAvailableGames build() {
      return new GetAvailableGames(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetAvailableGames extends ProtoAdapter<GetAvailableGames> {
    public ProtoAdapter_GetAvailableGames() {
      // LENGTH_DELIMITED is how the message is written when it is a field of another message: a
      // length prefix, then the bytes.
      super(FieldEncoding.LENGTH_DELIMITED, GetAvailableGames.class);
    }

    @Override
    public int encodedSize(GetAvailableGames value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetAvailableGames value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetAvailableGames decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        // The raw adapter for the peeked encoding reads the value as varint, fixed32, fixed64 or
        // bytes, so it can be written back unchanged.
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetAvailableGames redact(GetAvailableGames value) {
      Builder builder = value.newBuilder();
      // With no declared fields, clearing the unknown ones leaves an empty message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
