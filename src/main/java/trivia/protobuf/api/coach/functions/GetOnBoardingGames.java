/*
 * Defines a message with no declared fields, so every tag it receives is kept as raw unknown bytes
 * and encoding writes them back as they were. ADAPTER decodes through a Builder that just collects
 * those bytes, and CREATOR parcels the message through ADAPTER.
 */
package trivia.protobuf.api.coach.functions;

import android.os.Parcelable;

import okio.ByteString;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class GetOnBoardingGames extends AndroidMessage<GetOnBoardingGames, GetOnBoardingGames.Builder> {
  public static final ProtoAdapter<GetOnBoardingGames> ADAPTER = new ProtoAdapter_GetOnBoardingGames();

  public static final Parcelable.Creator<GetOnBoardingGames> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public GetOnBoardingGames() {
    this(ByteString.EMPTY);
  }

  public GetOnBoardingGames(ByteString unknownFields) {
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
    // Only the kept unknown bytes are compared, so all instances holding no extra fields are
    // equal.
    if (!(other instanceof GetOnBoardingGames)) return false;
    return unknownFields().equals(((GetOnBoardingGames) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Not cached: the hash is recomputed from the unknown bytes on every call.
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // replace clamps end index 2 to the empty builder's length 0, so this only inserts the prefix,
    // always giving "GetOnBoardingGames{}".
    builder.replace(0, 2, "GetOnBoardingGames{");
    builder.append('}');
    return builder.toString();
  }

  public static final class Builder extends Message.Builder<GetOnBoardingGames, Builder> {
    @Override
    public GetOnBoardingGames build() {
      return new GetOnBoardingGames(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetOnBoardingGames extends ProtoAdapter<GetOnBoardingGames> {
    public ProtoAdapter_GetOnBoardingGames() {
      super(FieldEncoding.LENGTH_DELIMITED, GetOnBoardingGames.class);
    }

    @Override
    public int encodedSize(GetOnBoardingGames value) {
      // Equal to the kept byte count; an instance with none encodes to zero bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetOnBoardingGames value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetOnBoardingGames decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        // No tag is recognized here, so each one is decoded with its own wire encoding and stored
        // raw until nextTag returns -1.
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetOnBoardingGames redact(GetOnBoardingGames value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields leaves nothing, so redaction always yields an empty message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
