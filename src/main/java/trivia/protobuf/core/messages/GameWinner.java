/*
 * Holds one winner entry and converts it to and from protobuf bytes and Android parcels through
 * the Wire library. The entry is a user ID and a winning amount, both required unsigned 64-bit
 * fields. The nested adapter writes and reads them under tags 1 and 2 and keeps any unrecognised
 * tags as unknown fields. The Builder collects decoded values and refuses to build while either
 * value is null.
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

public final class GameWinner extends AndroidMessage<GameWinner, GameWinner.Builder> {
  /**
   * Single shared adapter that CREATOR and every constructor use; it is declared first so static
   * initialisation sets it before CREATOR reads it.
   */
  public static final ProtoAdapter<GameWinner> ADAPTER = new ProtoAdapter_GameWinner();

  private static final long serialVersionUID = 0L;

  /**
   * Neither default constant is applied in this class: a decoded message lacking a field fails in
   * build instead of taking 0.
   */
  public static final Long DEFAULT_USERID = 0L;

  public static final Long DEFAULT_WINNING = 0L;

  public static final Parcelable.Creator<GameWinner> CREATOR = AndroidMessage.newCreator(ADAPTER);

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long UserID;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long Winning;

  /**
   * Convenience constructor with no unknown fields; unlike Builder.build it does no null check on
   * the two values.
   */
  public GameWinner(Long UserID, Long Winning) {
    this(UserID, Winning, ByteString.EMPTY);
  }

  public GameWinner(Long UserID, Long Winning, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.UserID = UserID;
    this.Winning = Winning;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.UserID = UserID;
    builder.Winning = Winning;
    // Carries the retained unknown fields over, so a message rebuilt from this builder re-encodes
    // them unchanged.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GameWinner)) return false;
    GameWinner o = (GameWinner) other;
    // Unknown fields are compared too, so two winners with equal values but different retained
    // extra tags are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && UserID.equals(o.UserID)
        && Winning.equals(o.Winning);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache inherited from Message in which 0 means not yet computed, so a hash that
    // really comes out as 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + UserID.hashCode();
      result = result * 37 + Winning.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
      builder.append(", UserID=").append(UserID);
      builder.append(", Winning=").append(Winning);
    // Each field adds a leading ", ", so the first two characters are replaced by the class
    // prefix; for example, UserID=7 and Winning=300 give GameWinner{UserID=7, Winning=300}.
    return builder.replace(0, 2, "GameWinner{").append('}').toString();
  }

  private static final class ProtoAdapter_GameWinner extends ProtoAdapter<GameWinner> {
    public ProtoAdapter_GameWinner() {
      super(FieldEncoding.LENGTH_DELIMITED, GameWinner.class);
    }

    @Override
    public int encodedSize(GameWinner value) {
      // This must match the bytes that encode writes, because a parent message uses it as this
      // message's length prefix; UINT64 is a varint, so a value below 128 takes one byte after its
      // one-byte tag.
      return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.UserID)
          + ProtoAdapter.UINT64.encodedSizeWithTag(2, value.Winning)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GameWinner value) throws IOException {
      ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.UserID);
      ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.Winning);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GameWinner decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears twice, the later value overwrites the earlier one, so the last
          // occurrence wins.
          case 1: builder.UserID(ProtoAdapter.UINT64.decode(reader)); break;
          case 2: builder.Winning(ProtoAdapter.UINT64.decode(reader)); break;
          default: {
            // Unrecognised tags are decoded raw according to their wire type and kept, so extra
            // data survives a decode followed by a re-encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token returned by beginMessage must be passed back here to close this message's bounds
      // before build runs.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GameWinner redact(GameWinner value) {
      Builder builder = value.newBuilder();
      // No field is marked as redacted, so redaction only drops the unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GameWinner, Builder> {
    public Long UserID;

    public Long Winning;

    public Builder UserID(Long UserID) {
      this.UserID = UserID;
      return this;
    }

    public Builder Winning(Long Winning) {
      this.Winning = Winning;
      return this;
    }

    @Override
    public GameWinner build() {
      // Both fields are required: build throws an error naming every missing field, so a decoded
      // message without tag 1 or tag 2 fails here.
      if (UserID == null
          || Winning == null) {
        throw Internal.missingRequiredFields(UserID, "UserID",
            Winning, "Winning");
      }
      return new GameWinner(UserID, Winning, super.buildUnknownFields());
    }
  }
}
