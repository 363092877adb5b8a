/*
 * Defines a message carrying one required game id under field tag 3, with Wire encoding and
 * Android parcelling. Builder.build() refuses a missing id. The nested adapter writes tag 3
 * followed by any kept unknown fields, and decode() fills a Builder, so input without tag 3 fails
 * in build(). Tags 1 and 2 mean nothing here and, if present, are kept as unknown fields.
 */
package game.trivia.android.protobuf.game.func;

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

public final class QuitGame extends AndroidMessage<QuitGame, QuitGame.Builder> {
  public static final ProtoAdapter<QuitGame> ADAPTER = new ProtoAdapter_QuitGame();

  public static final Parcelable.Creator<QuitGame> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * build() does not substitute this default for a missing GameID.
   */
  public static final Integer DEFAULT_GAMEID = 0;

  /**
   * Tag 3 is the field's wire key; encodedSize(), encode() and decode() below hard-code the same
   * number, so changing it means changing all four places.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer GameID;

  public QuitGame(Integer GameID) {
    this(GameID, ByteString.EMPTY);
  }

  public QuitGame(Integer GameID, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.GameID = GameID;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.GameID = GameID;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof QuitGame)) return false;
    QuitGame o = (QuitGame) other;
    // Unknown fields count too, so two instances with the same GameID differ if only one was
    // decoded with extra tags.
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
    return builder.replace(0, 2, "QuitGame{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<QuitGame, Builder> {
    public Integer GameID;

    public Builder() {
    }

    public Builder GameID(Integer GameID) {
      this.GameID = GameID;
      return this;
    }

    @Override
    public QuitGame build() {
      if (GameID == null) {
        throw Internal.missingRequiredFields(GameID, "GameID");
      }
      return new QuitGame(GameID, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_QuitGame extends ProtoAdapter<QuitGame> {
    public ProtoAdapter_QuitGame() {
      super(FieldEncoding.LENGTH_DELIMITED, QuitGame.class);
    }

    @Override
    public int encodedSize(QuitGame value) {
      // INT32 sign-extends negatives to ten-byte varints: GameID 5 costs 2 bytes (key byte 24 plus
      // the value), GameID -1 costs 11.
      return ProtoAdapter.INT32.encodedSizeWithTag(3, value.GameID)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, QuitGame value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.GameID);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public QuitGame decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Only tag 3 is recognised; if it repeats, the last value wins.
          case 3: builder.GameID(ProtoAdapter.INT32.decode(reader)); break;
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
    public QuitGame redact(QuitGame value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
