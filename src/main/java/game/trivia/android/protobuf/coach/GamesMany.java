/*
 * Wraps a list of GameInfo messages and an optional Total count as one protobuf message. The list
 * is stored through Internal.immutableCopyOf and handed to builders through Internal.copyOf.
 * Decoding appends each tag-1 entry to the builder's list. Unlike GameInfo, nothing here is
 * required, so an empty input decodes to a message with no games and a null Total.
 */
package game.trivia.android.protobuf.coach;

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
import java.util.List;

import okio.ByteString;

public final class GamesMany extends AndroidMessage<GamesMany, GamesMany.Builder> {
  public static final ProtoAdapter<GamesMany> ADAPTER = new ProtoAdapter_GamesMany();

  public static final Parcelable.Creator<GamesMany> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_TOTAL = 0;

  /**
   * Each element is written as its own tag-1 entry, so list order is wire order and decoding
   * restores it.
   */
  @WireField(
      tag = 1,
      adapter = "game.trivia.android.protobuf.coach.GameInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<GameInfo> Games;

  /**
   * Optional: null means absent. It is skipped on encode and handled by Internal.equals and by the
   * null check in hashCode.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer Total;

  public GamesMany(List<GameInfo> Games, Integer Total) {
    this(Games, Total, ByteString.EMPTY);
  }

  public GamesMany(List<GameInfo> Games, Integer Total, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.Games = Internal.immutableCopyOf("Games", Games);
    this.Total = Total;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.Games = Internal.copyOf("Games", Games);
    builder.Total = Total;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GamesMany)) return false;
    GamesMany o = (GamesMany) other;
    return unknownFields().equals(o.unknownFields())
        && Games.equals(o.Games)
        && Internal.equals(Total, o.Total);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + Games.hashCode();
      result = result * 37 + (Total != null ? Total.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list and a null Total are left out. With neither present the buffer is empty,
    // replace clamps its end to the length, and the result is "GamesMany{}".
    if (!Games.isEmpty()) builder.append(", Games=").append(Games);
    if (Total != null) builder.append(", Total=").append(Total);
    return builder.replace(0, 2, "GamesMany{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GamesMany, Builder> {
    public List<GameInfo> Games;

    public Integer Total;

    public Builder() {
      // Starts with an empty mutable list so that decode can append to Games directly.
      Games = Internal.newMutableList();
    }

    public Builder Games(List<GameInfo> Games) {
      // Rejects a list that holds null elements. The list itself is stored as given, so changes
      // the caller makes to it later show up in the builder.
      Internal.checkElementsNotNull(Games);
      this.Games = Games;
      return this;
    }

    public Builder Total(Integer Total) {
      this.Total = Total;
      return this;
    }

    @Override
    public GamesMany build() {
      // No required-field check, so any mix of set and unset fields builds.
      return new GamesMany(Games, Total, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GamesMany extends ProtoAdapter<GamesMany> {
    public ProtoAdapter_GamesMany() {
      super(FieldEncoding.LENGTH_DELIMITED, GamesMany.class);
    }

    @Override
    public int encodedSize(GamesMany value) {
      return GameInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.Games)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.Total)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GamesMany value) throws IOException {
      GameInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Games);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.Total);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GamesMany decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence of tag 1 holds one complete GameInfo, decoded with its own
          // required-field check, so one incomplete game makes the whole decode throw.
          case 1: builder.Games.add(GameInfo.ADAPTER.decode(reader)); break;
          case 2: builder.Total(ProtoAdapter.INT32.decode(reader)); break;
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
    public GamesMany redact(GamesMany value) {
      Builder builder = value.newBuilder();
      // Redacts each nested GameInfo, which strips that game's unknown fields, before clearing
      // this message's own unknown fields.
      Internal.redactElements(builder.Games, GameInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
