/*
 * Carries one game's summary as an immutable Wire protobuf message. It holds three required counts
 * (game id, registered players, winners) as tags 1 to 3, and three optional byte blobs as tags 4
 * to 6. Values are gathered in Builder, whose build() rejects a missing required count. The nested
 * adapter writes the six tags and reads them back through that same Builder, so decoding runs the
 * same check as hand construction. Tags the adapter does not recognise are kept as unknown fields,
 * written out again on encode and counted in equals and hashCode, so a decode-encode round trip
 * preserves them.
 */
package trivia.protobuf.core.messages;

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

@SuppressWarnings({"unused", "WeakerAccess"})
public final class GameReport extends AndroidMessage<GameReport, GameReport.Builder> {
  // Single adapter instance that the constructor registers with the base class and CREATOR uses,
  // so encoding, decoding and parceling all go through it.
  public static final ProtoAdapter<GameReport> ADAPTER = new ProtoAdapter_GameReport();

  // Rebuilds instances from a Parcel by way of ADAPTER, so parceling uses the protobuf encoding
  // below.
  public static final Parcelable.Creator<GameReport> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  // The DEFAULT_ constants are not applied by Builder or decode: an absent field stays null rather
  // than taking these values.
  public static final Integer DEFAULT_GAMEID = 0;

  public static final Integer DEFAULT_REGISTEREDPLAYERS = 0;

  public static final Integer DEFAULT_WINNERS = 0;

  public static final ByteString DEFAULT_QUESTIONSTATSCSV = ByteString.EMPTY;

  public static final ByteString DEFAULT_WINNERSCSV = ByteString.EMPTY;

  public static final ByteString DEFAULT_REGISTEREDPLAYERSCSV = ByteString.EMPTY;

  // Tags 1 to 3 are required: build() throws while any of them is null, which is why equals and
  // hashCode use them without null checks.
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer GameID;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer RegisteredPlayers;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer Winners;

  // Tags 4 to 6 are optional and may be null; a null blob is left out of the encoded bytes and
  // skipped by toString.
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString QuestionStatsCSV;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString WinnersCSV;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString RegisteredPlayersCSV;

  // Convenience constructor with no unknown fields; unlike Builder.build(), neither constructor
  // checks the required counts.
  public GameReport(Integer GameID, Integer RegisteredPlayers, Integer Winners,
      ByteString QuestionStatsCSV, ByteString WinnersCSV, ByteString RegisteredPlayersCSV) {
    this(GameID, RegisteredPlayers, Winners, QuestionStatsCSV, WinnersCSV, RegisteredPlayersCSV, ByteString.EMPTY);
  }

  public GameReport(Integer GameID, Integer RegisteredPlayers, Integer Winners,
      ByteString QuestionStatsCSV, ByteString WinnersCSV, ByteString RegisteredPlayersCSV,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.GameID = GameID;
    this.RegisteredPlayers = RegisteredPlayers;
    this.Winners = Winners;
    this.QuestionStatsCSV = QuestionStatsCSV;
    this.WinnersCSV = WinnersCSV;
    this.RegisteredPlayersCSV = RegisteredPlayersCSV;
  }

  // Copies every field and the unknown bytes into a fresh Builder, so edits to the builder leave
  // this instance untouched.
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.GameID = GameID;
    builder.RegisteredPlayers = RegisteredPlayers;
    builder.Winners = Winners;
    builder.QuestionStatsCSV = QuestionStatsCSV;
    builder.WinnersCSV = WinnersCSV;
    builder.RegisteredPlayersCSV = RegisteredPlayersCSV;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GameReport)) return false;
    GameReport o = (GameReport) other;
    // Unknown fields take part in equality, so two reports with the same known values but
    // different retained unknown tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && GameID.equals(o.GameID)
        && RegisteredPlayers.equals(o.RegisteredPlayers)
        && Winners.equals(o.Winners)
        && Internal.equals(QuestionStatsCSV, o.QuestionStatsCSV)
        && Internal.equals(WinnersCSV, o.WinnersCSV)
        && Internal.equals(RegisteredPlayersCSV, o.RegisteredPlayersCSV);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and cached in the inherited hashCode field, with 0 meaning not yet
    // computed; a report whose hash really is 0 is recomputed on each call. Each step multiplies
    // by 37 and adds the next field, and a null blob adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + GameID.hashCode();
      result = result * 37 + RegisteredPlayers.hashCode();
      result = result * 37 + Winners.hashCode();
      result = result * 37 + (QuestionStatsCSV != null ? QuestionStatsCSV.hashCode() : 0);
      result = result * 37 + (WinnersCSV != null ? WinnersCSV.hashCode() : 0);
      result = result * 37 + (RegisteredPlayersCSV != null ? RegisteredPlayersCSV.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Every part starts with ", " and the final replace swaps those first two characters for the
    // prefix; e.g. ", GameID=7, RegisteredPlayers=20, Winners=3" becomes "GameReport{GameID=7,
    // RegisteredPlayers=20, Winners=3}" when all blobs are null.
    StringBuilder builder = new StringBuilder();
    builder.append(", GameID=").append(GameID);
    builder.append(", RegisteredPlayers=").append(RegisteredPlayers);
    builder.append(", Winners=").append(Winners);
    if (QuestionStatsCSV != null) builder.append(", QuestionStatsCSV=").append(QuestionStatsCSV);
    if (WinnersCSV != null) builder.append(", WinnersCSV=").append(WinnersCSV);
    if (RegisteredPlayersCSV != null) builder.append(", RegisteredPlayersCSV=").append(RegisteredPlayersCSV);
    return builder.replace(0, 2, "GameReport{").append('}').toString();
  }

  private static final class ProtoAdapter_GameReport extends ProtoAdapter<GameReport> {
    public ProtoAdapter_GameReport() {
      // LENGTH_DELIMITED because the message as a whole is written as a length-prefixed block when
      // nested.
      super(FieldEncoding.LENGTH_DELIMITED, GameReport.class);
    }

    @Override
    public int encodedSize(GameReport value) {
      // Must cover exactly the fields encode() writes, including the unknown bytes, since the size
      // is used for length prefixes; changing one method means changing the other.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.GameID)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.RegisteredPlayers)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.Winners)
          + ProtoAdapter.BYTES.encodedSizeWithTag(4, value.QuestionStatsCSV)
          + ProtoAdapter.BYTES.encodedSizeWithTag(5, value.WinnersCSV)
          + ProtoAdapter.BYTES.encodedSizeWithTag(6, value.RegisteredPlayersCSV)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GameReport value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.GameID);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.RegisteredPlayers);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.Winners);
      ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.QuestionStatsCSV);
      ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.WinnersCSV);
      ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.RegisteredPlayersCSV);
      // Appends the unknown tags captured by decode after the known ones, so fields this class
      // does not know survive a round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GameReport decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a tag seen twice keeps only its last value,
      // because the builder setters replace rather than merge.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.GameID(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.RegisteredPlayers(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.Winners(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.QuestionStatsCSV(ProtoAdapter.BYTES.decode(reader)); break;
          case 5: builder.WinnersCSV(ProtoAdapter.BYTES.decode(reader)); break;
          case 6: builder.RegisteredPlayersCSV(ProtoAdapter.BYTES.decode(reader)); break;
          // Unrecognised tags are read with the raw adapter for their wire type and stored on the
          // builder instead of being dropped.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage must be called with the token from beginMessage before building the result.
      reader.endMessage(token);
      // build() runs the required-field check, so input lacking tag 1, 2 or 3 fails to decode
      // instead of yielding a partial report.
      return builder.build();
    }

    /**
     * No field here is marked for redaction, so redacting only drops the unknown fields and keeps
     * every known value.
     */
    @Override
    public GameReport redact(GameReport value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  // Mutable holder whose public fields and chained setters may be set in any order; nothing is
  // validated until build().
  public static final class Builder extends Message.Builder<GameReport, Builder> {
    public Integer GameID;

    public Integer RegisteredPlayers;

    public Integer Winners;

    public ByteString QuestionStatsCSV;

    public ByteString WinnersCSV;

    public ByteString RegisteredPlayersCSV;

    public Builder() {
    }

    public Builder GameID(Integer GameID) {
      this.GameID = GameID;
      return this;
    }

    public Builder RegisteredPlayers(Integer RegisteredPlayers) {
      this.RegisteredPlayers = RegisteredPlayers;
      return this;
    }

    public Builder Winners(Integer Winners) {
      this.Winners = Winners;
      return this;
    }

    public Builder QuestionStatsCSV(ByteString QuestionStatsCSV) {
      this.QuestionStatsCSV = QuestionStatsCSV;
      return this;
    }

    public Builder WinnersCSV(ByteString WinnersCSV) {
      this.WinnersCSV = WinnersCSV;
      return this;
    }

    public Builder RegisteredPlayersCSV(ByteString RegisteredPlayersCSV) {
      this.RegisteredPlayersCSV = RegisteredPlayersCSV;
      return this;
    }

    @Override
    public GameReport build() {
      // Reports through Internal.missingRequiredFields the required counts that are still null,
      // e.g. only Winners when GameID and RegisteredPlayers are set.
      if (GameID == null
          || RegisteredPlayers == null
          || Winners == null) {
        throw Internal.missingRequiredFields(GameID, "GameID",
            RegisteredPlayers, "RegisteredPlayers",
            Winners, "Winners");
      }
      // super.buildUnknownFields() turns the unknown tags collected by addUnknownField(s) into the
      // bytes stored on the new message.
      return new GameReport(GameID, RegisteredPlayers, Winners, QuestionStatsCSV, WinnersCSV, RegisteredPlayersCSV, super.buildUnknownFields());
    }
  }
}
