/*
 * Carries, as an immutable protobuf message that can also travel in an Android Parcel, two flags,
 * a detailed state, the last Question and QuestionStats with two timestamps, a served-question
 * count and an optional GameState. Builder collects values, and build insists on the six required
 * ones while leaving LastQuestion, LastQuestionStats and State nullable. ProtoAdapter_GameSync
 * writes tags 1 to 9 followed by any unknown bytes, and decodes tags in any order back into a
 * Builder, handing the two nested messages to the Question and QuestionStats adapters. Redaction
 * also runs through those nested adapters.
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

public final class GameSync extends AndroidMessage<GameSync, GameSync.Builder> {
  public static final ProtoAdapter<GameSync> ADAPTER = new ProtoAdapter_GameSync();

  /**
   * Parcels are written and read through ADAPTER, so they hold the same protobuf bytes as encode.
   */
  public static final Parcelable.Creator<GameSync> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * No code in this class reads these defaults; build never substitutes them, so for example an
   * unset ExtraLife makes build throw rather than become false.
   */
  public static final Boolean DEFAULT_ELIMINATED = false;

  public static final GameStateDetail DEFAULT_CURRENTSTATE = GameStateDetail.Shutdown;

  public static final Long DEFAULT_LASTQUESTIONSERVEDTIME = 0L;

  public static final Long DEFAULT_LASTQUESTIONSTATSSERVEDTIME = 0L;

  public static final Boolean DEFAULT_EXTRALIFE = false;

  public static final Integer DEFAULT_TOTALSERVEDQUESTIONS = 0;

  public static final GameState DEFAULT_STATE = GameState.JustCreated;

  /**
   * One of six required fields, under tags 1, 2, 5, 6, 7 and 8; a decode that never sees any one
   * of them ends with build throwing.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final Boolean Eliminated;

  @WireField(
      adapter = "trivia.protobuf.core.messages.GameStateDetail#ADAPTER",
      label = WireField.Label.REQUIRED,
      tag = 2
  )
  public final GameStateDetail CurrentState;

  /**
   * Optional nested message: when null, encode writes nothing under tag 3 and equals and hashCode
   * treat it null-safely.
   */
  @WireField(
      adapter = "trivia.protobuf.core.messages.Question#ADAPTER",
      tag = 3
  )
  public final Question LastQuestion;

  @WireField(
      adapter = "trivia.protobuf.core.messages.QuestionStats#ADAPTER",
      tag = 4
  )
  public final QuestionStats LastQuestionStats;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 5
  )
  public final Long LastQuestionServedTime;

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

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED,
      tag = 8
  )
  public final Integer TotalServedQuestions;

  /**
   * Optional even though CurrentState is required; null when tag 9 is absent or carried a number
   * GameState does not define.
   */
  @WireField(
      adapter = "trivia.protobuf.core.messages.GameState#ADAPTER",
      tag = 9
  )
  public final GameState State;

  public GameSync(Boolean Eliminated, GameStateDetail CurrentState, Question LastQuestion,
      QuestionStats LastQuestionStats, Long LastQuestionServedTime,
      Long LastQuestionStatsServedTime, Boolean ExtraLife, Integer TotalServedQuestions,
      GameState State) {
    this(Eliminated, CurrentState, LastQuestion, LastQuestionStats, LastQuestionServedTime, LastQuestionStatsServedTime, ExtraLife, TotalServedQuestions, State, ByteString.EMPTY);
  }

  /**
   * Stores arguments without null checks; build is where required fields are enforced, and equals,
   * hashCode and toString assume the six required ones are non-null.
   */
  public GameSync(Boolean Eliminated, GameStateDetail CurrentState, Question LastQuestion,
      QuestionStats LastQuestionStats, Long LastQuestionServedTime,
      Long LastQuestionStatsServedTime, Boolean ExtraLife, Integer TotalServedQuestions,
      GameState State, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.Eliminated = Eliminated;
    this.CurrentState = CurrentState;
    this.LastQuestion = LastQuestion;
    this.LastQuestionStats = LastQuestionStats;
    this.LastQuestionServedTime = LastQuestionServedTime;
    this.LastQuestionStatsServedTime = LastQuestionStatsServedTime;
    this.ExtraLife = ExtraLife;
    this.TotalServedQuestions = TotalServedQuestions;
    this.State = State;
  }

  /**
   * Copies all nine fields and the unknown bytes, so a message changed through its builder and
   * rebuilt keeps unrecognized data; nested messages are shared by reference, not copied.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.Eliminated = Eliminated;
    builder.CurrentState = CurrentState;
    builder.LastQuestion = LastQuestion;
    builder.LastQuestionStats = LastQuestionStats;
    builder.LastQuestionServedTime = LastQuestionServedTime;
    builder.LastQuestionStatsServedTime = LastQuestionStatsServedTime;
    builder.ExtraLife = ExtraLife;
    builder.TotalServedQuestions = TotalServedQuestions;
    builder.State = State;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GameSync)) return false;
    GameSync o = (GameSync) other;
    // Unknown bytes take part in equality; the three optional fields use the null-tolerant
    // Internal.equals, and nested messages compare through their own equals.
    return unknownFields().equals(o.unknownFields())
        && Eliminated.equals(o.Eliminated)
        && CurrentState.equals(o.CurrentState)
        && Internal.equals(LastQuestion, o.LastQuestion)
        && Internal.equals(LastQuestionStats, o.LastQuestionStats)
        && LastQuestionServedTime.equals(o.LastQuestionServedTime)
        && LastQuestionStatsServedTime.equals(o.LastQuestionStatsServedTime)
        && ExtraLife.equals(o.ExtraLife)
        && TotalServedQuestions.equals(o.TotalServedQuestions)
        && Internal.equals(State, o.State);
  }

  @Override
  public int hashCode() {
    // Computed once and cached in the inherited hashCode field; 0 marks it as not yet computed, so
    // a hash that truly works out to 0 is recomputed each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + Eliminated.hashCode();
      result = result * 37 + CurrentState.hashCode();
      // Each field folds in as result*37 plus its hash, with 0 used for a null optional field;
      // e.g. a running 3 followed by a null LastQuestion gives 111.
      result = result * 37 + (LastQuestion != null ? LastQuestion.hashCode() : 0);
      result = result * 37 + (LastQuestionStats != null ? LastQuestionStats.hashCode() : 0);
      result = result * 37 + LastQuestionServedTime.hashCode();
      result = result * 37 + LastQuestionStatsServedTime.hashCode();
      result = result * 37 + ExtraLife.hashCode();
      result = result * 37 + TotalServedQuestions.hashCode();
      result = result * 37 + (State != null ? State.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", Eliminated=").append(Eliminated);
    builder.append(", CurrentState=").append(CurrentState);
    if (LastQuestion != null) builder.append(", LastQuestion=").append(LastQuestion);
    if (LastQuestionStats != null) builder.append(", LastQuestionStats=").append(LastQuestionStats);
    builder.append(", LastQuestionServedTime=").append(LastQuestionServedTime);
    builder.append(", LastQuestionStatsServedTime=").append(LastQuestionStatsServedTime);
    builder.append(", ExtraLife=").append(ExtraLife);
    builder.append(", TotalServedQuestions=").append(TotalServedQuestions);
    if (State != null) builder.append(", State=").append(State);
    // Each entry begins with ", " and the first two characters are then replaced by "GameSync{";
    // since Eliminated always comes first, the output starts "GameSync{Eliminated=".
    return builder.replace(0, 2, "GameSync{").append('}').toString();
  }

  private static final class ProtoAdapter_GameSync extends ProtoAdapter<GameSync> {
    public ProtoAdapter_GameSync() {
      super(FieldEncoding.LENGTH_DELIMITED, GameSync.class);
    }

    @Override
    public int encodedSize(GameSync value) {
      // Must match encode exactly; null optional fields add 0 because encodedSizeWithTag returns 0
      // for null, and nested messages add their own tag, length prefix and body.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.Eliminated)
          + GameStateDetail.ADAPTER.encodedSizeWithTag(2, value.CurrentState)
          + Question.ADAPTER.encodedSizeWithTag(3, value.LastQuestion)
          + QuestionStats.ADAPTER.encodedSizeWithTag(4, value.LastQuestionStats)
          + ProtoAdapter.INT64.encodedSizeWithTag(5, value.LastQuestionServedTime)
          + ProtoAdapter.INT64.encodedSizeWithTag(6, value.LastQuestionStatsServedTime)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.ExtraLife)
          + ProtoAdapter.INT32.encodedSizeWithTag(8, value.TotalServedQuestions)
          + GameState.ADAPTER.encodedSizeWithTag(9, value.State)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GameSync value) throws IOException {
      // Writes fields in ascending tag order, skipping null optional ones, then appends unknown
      // bytes verbatim so fields outside this schema survive a decode-encode round trip.
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.Eliminated);
      GameStateDetail.ADAPTER.encodeWithTag(writer, 2, value.CurrentState);
      Question.ADAPTER.encodeWithTag(writer, 3, value.LastQuestion);
      QuestionStats.ADAPTER.encodeWithTag(writer, 4, value.LastQuestionStats);
      ProtoAdapter.INT64.encodeWithTag(writer, 5, value.LastQuestionServedTime);
      ProtoAdapter.INT64.encodeWithTag(writer, 6, value.LastQuestionStatsServedTime);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.ExtraLife);
      ProtoAdapter.INT32.encodeWithTag(writer, 8, value.TotalServedQuestions);
      GameState.ADAPTER.encodeWithTag(writer, 9, value.State);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GameSync decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that endMessage needs to finish this length-delimited read;
      // nextTag yields -1 when the message's bytes run out.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.Eliminated(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: {
            try {
              // An undefined GameStateDetail number is kept as an unknown varint under tag 2
              // instead of failing the decode, but CurrentState stays null and build throws unless
              // a valid tag 2 also arrives.
              builder.CurrentState(GameStateDetail.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Nested messages are decoded by their own adapters; a repeated tag replaces the earlier
          // value rather than merging with it.
          case 3: builder.LastQuestion(Question.ADAPTER.decode(reader)); break;
          case 4: builder.LastQuestionStats(QuestionStats.ADAPTER.decode(reader)); break;
          case 5: builder.LastQuestionServedTime(ProtoAdapter.INT64.decode(reader)); break;
          case 6: builder.LastQuestionStatsServedTime(ProtoAdapter.INT64.decode(reader)); break;
          case 7: builder.ExtraLife(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.TotalServedQuestions(ProtoAdapter.INT32.decode(reader)); break;
          case 9: {
            try {
              // Same fallback as tag 2, but State is optional, so an unknown number here leaves
              // State null without making build fail.
              builder.State(GameState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Any tag outside 1 to 9 is read raw with the adapter matching its wire encoding and
            // appended to the unknown fields.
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
    public GameSync redact(GameSync value) {
      Builder builder = value.newBuilder();
      // Redaction is passed down to the nested Question and QuestionStats so their own redaction
      // applies; the null checks skip absent ones.
      if (builder.LastQuestion != null) builder.LastQuestion = Question.ADAPTER.redact(builder.LastQuestion);
      if (builder.LastQuestionStats != null) builder.LastQuestionStats = QuestionStats.ADAPTER.redact(builder.LastQuestionStats);
      // Only unknown bytes are cleared at this level; no GameSync field is marked for redaction,
      // so its scalar values are kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GameSync, Builder> {
    public Boolean Eliminated;

    public GameStateDetail CurrentState;

    public Question LastQuestion;

    public QuestionStats LastQuestionStats;

    public Long LastQuestionServedTime;

    public Long LastQuestionStatsServedTime;

    public Boolean ExtraLife;

    public Integer TotalServedQuestions;

    public GameState State;

    public Builder() {
    }

    public Builder Eliminated(Boolean Eliminated) {
      this.Eliminated = Eliminated;
      return this;
    }

    public Builder CurrentState(GameStateDetail CurrentState) {
      this.CurrentState = CurrentState;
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

    public Builder LastQuestionServedTime(Long LastQuestionServedTime) {
      this.LastQuestionServedTime = LastQuestionServedTime;
      return this;
    }

    public Builder LastQuestionStatsServedTime(Long LastQuestionStatsServedTime) {
      this.LastQuestionStatsServedTime = LastQuestionStatsServedTime;
      return this;
    }

    public Builder ExtraLife(Boolean ExtraLife) {
      this.ExtraLife = ExtraLife;
      return this;
    }

    public Builder TotalServedQuestions(Integer TotalServedQuestions) {
      this.TotalServedQuestions = TotalServedQuestions;
      return this;
    }

    public Builder State(GameState State) {
      this.State = State;
      return this;
    }

    @Override
    public GameSync build() {
      // LastQuestion, LastQuestionStats and State are not checked, so only they may be null in a
      // built GameSync; when any required field is null, Internal.missingRequiredFields builds an
      // exception naming each missing one.
      if (Eliminated == null
          || CurrentState == null
          || LastQuestionServedTime == null
          || LastQuestionStatsServedTime == null
          || ExtraLife == null
          || TotalServedQuestions == null) {
        throw Internal.missingRequiredFields(Eliminated, "Eliminated",
            CurrentState, "CurrentState",
            LastQuestionServedTime, "LastQuestionServedTime",
            LastQuestionStatsServedTime, "LastQuestionStatsServedTime",
            ExtraLife, "ExtraLife",
            TotalServedQuestions, "TotalServedQuestions");
      }
      // super.buildUnknownFields() turns the bytes gathered by addUnknownField during decode, or
      // copied in by newBuilder, into the message's unknown fields.
      return new GameSync(Eliminated, CurrentState, LastQuestion, LastQuestionStats, LastQuestionServedTime, LastQuestionStatsServedTime, ExtraLife, TotalServedQuestions, State, super.buildUnknownFields());
    }
  }
}
