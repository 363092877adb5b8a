/*
 * Carries a list of game records under tag 1 and an optional signed 32-bit total under tag 2, and
 * serialises them with Wire to protobuf bytes and Android parcels. The adapter writes the list and
 * then the total. Decoding appends each tag-1 record to the Builder's list, sets the total from
 * tag 2, and keeps any other tag as an unknown field. Unlike the list, the total may stay null,
 * and equals, hashCode and toString all allow for that.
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
import java.util.List;

import okio.ByteString;

public final class GamesMany extends AndroidMessage<GamesMany, GamesMany.Builder> {
  public static final ProtoAdapter<GamesMany> ADAPTER = new ProtoAdapter_GamesMany();

  private static final long serialVersionUID = 0L;

  /**
   * This default is never applied: when tag 2 is absent, Total stays null rather than 0, so an
   * absent total and an explicit 0 remain distinguishable.
   */
  public static final Integer DEFAULT_TOTAL = 0;

  public static final Parcelable.Creator<GamesMany> CREATOR = AndroidMessage.newCreator(ADAPTER);

  @WireField(
      tag = 1,
      adapter = "trivia.protobuf.core.messages.GameInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<GameInfo> Games;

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
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(Games, o.Games)
        && Internal.equals(Total, o.Total);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + Games.hashCode();
      // A null Total adds 0 to the hash.
      result = result * 37 + (Total != null ? Total.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!Games.isEmpty()) builder.append(", Games=").append(Games);
    // With two games and no total the result is GamesMany{Games=[...]}, because the null total is
    // skipped.
    if (Total != null) builder.append(", Total=").append(Total);
    return builder.replace(0, 2, "GamesMany{").append('}').toString();
  }

  private static final class ProtoAdapter_GamesMany extends ProtoAdapter<GamesMany> {
    public ProtoAdapter_GamesMany() {
      super(FieldEncoding.LENGTH_DELIMITED, GamesMany.class);
    }

    @Override
    public int encodedSize(GamesMany value) {
      // A null Total adds no bytes; a negative Total takes a ten-byte varint because INT32 values
      // are sign-extended to 64 bits.
      return GameInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.Games)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.Total)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GamesMany value) throws IOException {
      GameInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Games);
      // Nothing is written for a null Total, which is why it decodes back as null after a round
      // trip.
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.Total);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GamesMany decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.Games.add(GameInfo.ADAPTER.decode(reader)); break;
          // If tag 2 appears more than once, the last value read is kept.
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
      // Only the nested games are redacted, each through its own adapter; Total is left unchanged.
      Internal.redactElements(builder.Games, GameInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GamesMany, Builder> {
    public List<GameInfo> Games;

    public Integer Total;

    public Builder() {
      // Only the list is initialised; Total stays null unless it is set, and build passes it
      // through unchanged.
      Games = Internal.newMutableList();
    }

    public Builder Games(List<GameInfo> Games) {
      // Null elements are rejected at this point, while the list itself is copied only when build
      // runs.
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
      // No field is required, so an empty builder produces a message with no games and a null
      // total.
      return new GamesMany(Games, Total, super.buildUnknownFields());
    }
  }
}
