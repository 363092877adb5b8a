/*
 * Holds one player's game progress as an immutable protobuf message that the Wire runtime can
 * write, read and pass through Android parcels. Values are gathered in the nested Builder, whose
 * build checks the five required fields and then calls the full constructor. The nested adapter
 * turns an instance into bytes and back, feeding decoded fields into a fresh Builder. Unrecognised
 * tags survive a decode and re-encode because they are kept as unknown fields and written back
 * after the known ones. Equality and the cached hash cover both the known fields and those unknown
 * bytes.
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

import java.io.IOException;

import okio.ByteString;

import trivia.protobuf.core.messages.GameState;

public final class GameSync extends AndroidMessage<GameSync, GameSync.Builder> {
  /**
   * Shared adapter that the base message, CREATOR and all encoding and decoding route through; it
   * is declared before CREATOR so it is already set when newCreator receives it during static
   * initialisation.
   */
  public static final ProtoAdapter<GameSync> ADAPTER = new ProtoAdapter_GameSync();

  /**
   * Built from ADAPTER, so a parcel carries the same protobuf bytes that encode produces rather
   * than field-by-field writes.
   */
  public static final Parcelable.Creator<GameSync> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Defaults for the fields; nothing in this class applies them, so build still rejects a missing
   * required field instead of filling in false or 0.
   */
  public static final Boolean DEFAULT_ELIMINATED = false;

  public static final Long DEFAULT_LASTQUESTIONSERVEDTIME = 0L;

  public static final Long DEFAULT_LASTQUESTIONSTATSSERVEDTIME = 0L;

  public static final Boolean DEFAULT_EXTRALIFE = false;

  public static final Integer DEFAULT_TOTALSERVEDQUESTIONS = 0;

  public static final GameState DEFAULT_STATE = GameState.JustCreated;

  public static final Boolean DEFAULT_GUEST = false;

  /**
   * whether user is elimiated or not
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final Boolean Eliminated;

  /**
   * Optional nested question; it is null when tag 3 is absent, and then it is left out of encoding
   * and toString, compared with Internal.equals and hashed as 0.
   */
  @WireField(
      adapter = "game.trivia.android.protobuf.game.Question#ADAPTER",
      tag = 3
  )
  public final Question LastQuestion;

  @WireField(
      adapter = "game.trivia.android.protobuf.game.QuestionStats#ADAPTER",
      tag = 4
  )
  public final QuestionStats LastQuestionStats;

  /**
   * timestamp of time when question was sent
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 5
  )
  public final Long LastQuestionServedTime;

  /**
   * timestamp of time when question result was sent
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 6
  )
  public final Long LastQuestionStatsServedTime;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED,
      tag = 7
  )
  public final Boolean ExtraLife;

  /**
   * total questions sent to user
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED,
      tag = 8
  )
  public final Integer TotalServedQuestions;

  /**
   * game state
   */
  @WireField(
      adapter = "trivia.protobuf.core.messages.GameState#ADAPTER",
      tag = 9
  )
  public final GameState State;

  /**
   * logged in or guest user
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 10
  )
  public final Boolean Guest;

  /**
   * Starts with no unknown fields; unlike Builder.build it checks nothing, so callers must pass
   * non-null values for the five required fields, because equals and hashCode call methods on them
   * directly.
   */
  public GameSync(Boolean Eliminated, Question LastQuestion, QuestionStats LastQuestionStats,
      Long LastQuestionServedTime, Long LastQuestionStatsServedTime, Boolean ExtraLife,
      Integer TotalServedQuestions, GameState State, Boolean Guest) {
    this(Eliminated, LastQuestion, LastQuestionStats, LastQuestionServedTime, LastQuestionStatsServedTime, ExtraLife, TotalServedQuestions, State, Guest, ByteString.EMPTY);
  }

  public GameSync(Boolean Eliminated, Question LastQuestion, QuestionStats LastQuestionStats,
      Long LastQuestionServedTime, Long LastQuestionStatsServedTime, Boolean ExtraLife,
      Integer TotalServedQuestions, GameState State, Boolean Guest, ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown bytes, which newBuilder, equals, hashCode
    // and encode read back through unknownFields().
    super(ADAPTER, unknownFields);
    this.Eliminated = Eliminated;
    this.LastQuestion = LastQuestion;
    this.LastQuestionStats = LastQuestionStats;
    this.LastQuestionServedTime = LastQuestionServedTime;
    this.LastQuestionStatsServedTime = LastQuestionStatsServedTime;
    this.ExtraLife = ExtraLife;
    this.TotalServedQuestions = TotalServedQuestions;
    this.State = State;
    this.Guest = Guest;
  }

  /**
   * Copies every field plus the unknown bytes, so a change-and-rebuild keeps tags this class does
   * not declare; redact starts from this copy before stripping them.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.Eliminated = Eliminated;
    builder.LastQuestion = LastQuestion;
    builder.LastQuestionStats = LastQuestionStats;
    builder.LastQuestionServedTime = LastQuestionServedTime;
    builder.LastQuestionStatsServedTime = LastQuestionStatsServedTime;
    builder.ExtraLife = ExtraLife;
    builder.TotalServedQuestions = TotalServedQuestions;
    builder.State = State;
    builder.Guest = Guest;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GameSync)) return false;
    GameSync o = (GameSync) other;
    // Required fields are compared with equals directly because build guarantees they are
    // non-null; optional ones go through Internal.equals, which treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Eliminated.equals(o.Eliminated)
        && Internal.equals(LastQuestion, o.LastQuestion)
        && Internal.equals(LastQuestionStats, o.LastQuestionStats)
        && LastQuestionServedTime.equals(o.LastQuestionServedTime)
        && LastQuestionStatsServedTime.equals(o.LastQuestionStatsServedTime)
        && ExtraLife.equals(o.ExtraLife)
        && TotalServedQuestions.equals(o.TotalServedQuestions)
        && Internal.equals(State, o.State)
        && Internal.equals(Guest, o.Guest);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // message whose hash really is 0 is recomputed on each call, and caching holds only because
    // every field is final.
    int result = hashCode;
    if (result == 0) {
      // Each later step multiplies the running value by 37 and adds the next field's hash, with an
      // absent optional field adding 0.
      result = unknownFields().hashCode();
      result = result * 37 + Eliminated.hashCode();
      result = result * 37 + (LastQuestion != null ? LastQuestion.hashCode() : 0);
      result = result * 37 + (LastQuestionStats != null ? LastQuestionStats.hashCode() : 0);
      result = result * 37 + LastQuestionServedTime.hashCode();
      result = result * 37 + LastQuestionStatsServedTime.hashCode();
      result = result * 37 + ExtraLife.hashCode();
      result = result * 37 + TotalServedQuestions.hashCode();
      result = result * 37 + (State != null ? State.hashCode() : 0);
      result = result * 37 + (Guest != null ? Guest.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Every entry starts with ", "; because Eliminated is always appended first, replace(0, 2,
    // ...) swaps that leading ", " for "GameSync{", so ", Eliminated=true, ..." becomes
    // "GameSync{Eliminated=true, ...}".
    StringBuilder builder = new StringBuilder();
    builder.append(", Eliminated=").append(Eliminated);
    if (LastQuestion != null) builder.append(", LastQuestion=").append(LastQuestion);
    if (LastQuestionStats != null) builder.append(", LastQuestionStats=").append(LastQuestionStats);
    builder.append(", LastQuestionServedTime=").append(LastQuestionServedTime);
    builder.append(", LastQuestionStatsServedTime=").append(LastQuestionStatsServedTime);
    builder.append(", ExtraLife=").append(ExtraLife);
    builder.append(", TotalServedQuestions=").append(TotalServedQuestions);
    if (State != null) builder.append(", State=").append(State);
    if (Guest != null) builder.append(", Guest=").append(Guest);
    return builder.replace(0, 2, "GameSync{").append('}').toString();
  }

  private static final class ProtoAdapter_GameSync extends ProtoAdapter<GameSync> {
    ProtoAdapter_GameSync() {
      // LENGTH_DELIMITED means that when this message is nested inside another it is written as a
      // length prefix followed by these bytes.
      super(FieldEncoding.LENGTH_DELIMITED, GameSync.class);
    }

    @Override
    public int encodedSize(GameSync value) {
      // Must add up to exactly the bytes that encode writes, since that length prefix is taken
      // from it; a null optional field adds 0 because encodedSizeWithTag skips null values.
      return BOOL.encodedSizeWithTag(1, value.Eliminated)
          + Question.ADAPTER.encodedSizeWithTag(3, value.LastQuestion)
          + QuestionStats.ADAPTER.encodedSizeWithTag(4, value.LastQuestionStats)
          + ProtoAdapter.INT64.encodedSizeWithTag(5, value.LastQuestionServedTime)
          + ProtoAdapter.INT64.encodedSizeWithTag(6, value.LastQuestionStatsServedTime)
          + BOOL.encodedSizeWithTag(7, value.ExtraLife)
          + ProtoAdapter.INT32.encodedSizeWithTag(8, value.TotalServedQuestions)
          + GameState.ADAPTER.encodedSizeWithTag(9, value.State)
          + BOOL.encodedSizeWithTag(10, value.Guest)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GameSync value) throws IOException {
      // Fields go out in tag order with null optional fields skipped, and the preserved unknown
      // bytes are appended verbatim at the end.
      BOOL.encodeWithTag(writer, 1, value.Eliminated);
      Question.ADAPTER.encodeWithTag(writer, 3, value.LastQuestion);
      QuestionStats.ADAPTER.encodeWithTag(writer, 4, value.LastQuestionStats);
      ProtoAdapter.INT64.encodeWithTag(writer, 5, value.LastQuestionServedTime);
      ProtoAdapter.INT64.encodeWithTag(writer, 6, value.LastQuestionStatsServedTime);
      BOOL.encodeWithTag(writer, 7, value.ExtraLife);
      ProtoAdapter.INT32.encodeWithTag(writer, 8, value.TotalServedQuestions);
      GameState.ADAPTER.encodeWithTag(writer, 9, value.State);
      BOOL.encodeWithTag(writer, 10, value.Guest);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GameSync decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket the read so nextTag returns -1 at the end of this
      // message's bytes rather than at the end of the whole input.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.Eliminated(BOOL.decode(reader)); break;
          case 3: builder.LastQuestion(Question.ADAPTER.decode(reader)); break;
          case 4: builder.LastQuestionStats(QuestionStats.ADAPTER.decode(reader)); break;
          case 5: builder.LastQuestionServedTime(ProtoAdapter.INT64.decode(reader)); break;
          case 6: builder.LastQuestionStatsServedTime(ProtoAdapter.INT64.decode(reader)); break;
          case 7: builder.ExtraLife(BOOL.decode(reader)); break;
          case 8: builder.TotalServedQuestions(ProtoAdapter.INT32.decode(reader)); break;
          // A number that GameState does not define raises EnumConstantNotFoundException; instead
          // of failing, the raw number is kept as an unknown varint under tag 9, so State stays
          // null and re-encoding writes that number back unchanged.
          case 9: {
            try {
              builder.State(GameState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 10: builder.Guest(BOOL.decode(reader)); break;
          // Any tag not listed above is read with the raw adapter for its wire type and kept as an
          // unknown field instead of being dropped.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build enforces the required fields here, so input that lacks any of tags 1, 5, 6, 7 or 8
      // fails to decode with the exception from Internal.missingRequiredFields.
      return builder.build();
    }

    @Override
    public GameSync redact(GameSync value) {
      // Redaction recurses into the nested Question and QuestionStats and drops unknown bytes; no
      // field here is marked redacted, so the scalar and enum values pass through unchanged.
      Builder builder = value.newBuilder();
      if (builder.LastQuestion != null) builder.LastQuestion = Question.ADAPTER.redact(builder.LastQuestion);
      if (builder.LastQuestionStats != null) builder.LastQuestionStats = QuestionStats.ADAPTER.redact(builder.LastQuestionStats);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable collector whose setters return this for chaining; its fields are public and are also
   * assigned directly, as newBuilder and redact do.
   */
  public static final class Builder extends Message.Builder<GameSync, Builder> {
    public Boolean Eliminated;

    public Question LastQuestion;

    public QuestionStats LastQuestionStats;

    public Long LastQuestionServedTime;

    public Long LastQuestionStatsServedTime;

    public Boolean ExtraLife;

    public Integer TotalServedQuestions;

    public GameState State;

    public Boolean Guest;

    /**
     * whether user is elimiated or not
     */
    public Builder Eliminated(Boolean Eliminated) {
      this.Eliminated = Eliminated;
      return this;
    }

    public Builder LastQuestion(Question LastQuestion) {
      this.LastQuestion = LastQuestion;
      return this;
    }

    public Builder LastQuestionStats(QuestionStats LastQuestionStats) {
      this.LastQuestionStats = LastQuestionStats;
      return this;
    }

    /**
     * timestamp of time when question was sent
     */
    public Builder LastQuestionServedTime(Long LastQuestionServedTime) {
      this.LastQuestionServedTime = LastQuestionServedTime;
      return this;
    }

    /**
     * timestamp of time when question result was sent
     */
    public Builder LastQuestionStatsServedTime(Long LastQuestionStatsServedTime) {
      this.LastQuestionStatsServedTime = LastQuestionStatsServedTime;
      return this;
    }

    public Builder ExtraLife(Boolean ExtraLife) {
      this.ExtraLife = ExtraLife;
      return this;
    }

    /**
     * total questions sent to user
     */
    public Builder TotalServedQuestions(Integer TotalServedQuestions) {
      this.TotalServedQuestions = TotalServedQuestions;
      return this;
    }

    /**
     * game state
     */
    public Builder State(GameState State) {
      this.State = State;
      return this;
    }

    /**
     * logged in or guest user
     */
    public Builder Guest(Boolean Guest) {
      this.Guest = Guest;
      return this;
    }

    @Override
    public GameSync build() {
      // Only tags 1, 5, 6, 7 and 8 are required; LastQuestion, LastQuestionStats, State and Guest
      // may stay null.
      if (Eliminated == null
          || LastQuestionServedTime == null
          || LastQuestionStatsServedTime == null
          || ExtraLife == null
          || TotalServedQuestions == null) {
        // Each value is passed with its name so the exception can list every missing required
        // field at once, not just the first.
        throw Internal.missingRequiredFields(Eliminated, "Eliminated",
            LastQuestionServedTime, "LastQuestionServedTime",
            LastQuestionStatsServedTime, "LastQuestionStatsServedTime",
            ExtraLife, "ExtraLife",
            TotalServedQuestions, "TotalServedQuestions");
      }
      // buildUnknownFields hands over the unknown bytes gathered during decode or copied in by
      // newBuilder.
      return new GameSync(Eliminated, LastQuestion, LastQuestionStats, LastQuestionServedTime, LastQuestionStatsServedTime, ExtraLife, TotalServedQuestions, State, Guest, super.buildUnknownFields());
    }
  }
}
