/*
 * Carries one required int32 GameID as field 1 of a Wire protobuf message, parcelable on Android
 * via the adapter-backed CREATOR. Messages are assembled through Builder, whose build() rejects a
 * null GameID, and decode uses that same Builder so input lacking the field fails the same way.
 * Unknown tags read on decode are kept, re-encoded after field 1, and counted in equals and
 * hashCode.
 */
package trivia.protobuf.api.game.functions;

import android.os.Parcelable;

import okio.ByteString;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class PreloadGame extends AndroidMessage<PreloadGame, PreloadGame.Builder> {
  public static final ProtoAdapter<PreloadGame> ADAPTER = new ProtoAdapter_PreloadGame();

  public static final Parcelable.Creator<PreloadGame> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Only a published constant; nothing in this class substitutes it when GameID is missing.
   */
  public static final Integer DEFAULT_GAMEID = 0;

  private static final long serialVersionUID = 0L;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final Integer GameID;

  public PreloadGame(Integer GameID) {
    this(GameID, ByteString.EMPTY);
  }

  public PreloadGame(Integer GameID, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // These constructors accept null, but equals and hashCode then dereference it, so callers must
    // pass a value.
    this.GameID = GameID;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.GameID = GameID;
    // Carrying unknown fields into the builder means a rebuilt copy keeps tags this class cannot
    // read.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PreloadGame)) return false;
    PreloadGame o = (PreloadGame) other;
    return unknownFields().equals(o.unknownFields())
        && GameID.equals(o.GameID);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + GameID.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", GameID=").append(GameID);
    // Swaps the leading ", " for the class prefix: ", GameID=4" becomes "PreloadGame{GameID=4"
    // before the closing brace is added.
    builder.replace(0, 2, "PreloadGame{");
    builder.append('}');
    return builder.toString();
  }

  public static final class Builder extends Message.Builder<PreloadGame, Builder> {
    public Integer GameID;

    public Builder GameID(Integer GameID) {
      this.GameID = GameID;
      return this;
    }

    @Override
    public PreloadGame build() {
      if (GameID == null) {
        throw Internal.missingRequiredFields(GameID, "GameID");
      }
      return new PreloadGame(GameID, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PreloadGame extends ProtoAdapter<PreloadGame> {
    public ProtoAdapter_PreloadGame() {
      super(FieldEncoding.LENGTH_DELIMITED, PreloadGame.class);
    }

    @Override
    public int encodedSize(PreloadGame value) {
      // Matches encode byte for byte: tag plus varint for field 1, then the unknown bytes; e.g.
      // GameID 1 gives 2 plus the unknown length.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.GameID)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PreloadGame value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.GameID);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PreloadGame decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // beginMessage returns a token that endMessage must receive once nextTag reports -1, closing
      // this message's length-delimited scope.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.GameID(ProtoAdapter.INT32.decode(reader)); break;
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
    public PreloadGame redact(PreloadGame value) {
      Builder builder = value.newBuilder();
      // Redaction leaves GameID as is and removes the unknown fields, so the result re-encodes to
      // just field 1.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
