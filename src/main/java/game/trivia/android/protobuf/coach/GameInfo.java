/*
 * Holds one game's details as an immutable protobuf message and converts it to and from the wire
 * format through Wire. Callers fill a Builder, whose build() produces a message only when all ten
 * fields are set. ADAPTER writes the fields in tag order followed by any unknown fields. Decoding
 * feeds each tag back through the same Builder, so the same all-fields check applies. Enum numbers
 * that are not recognised and tags not listed here are kept as unknown fields instead of being
 * dropped, so they survive a decode followed by a re-encode.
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

import trivia.protobuf.core.messages.GameState;

import java.io.IOException;

import okio.ByteString;

public final class GameInfo extends AndroidMessage<GameInfo, GameInfo.Builder> {
  /**
   * The one codec for this message; CREATOR, the constructors and GamesMany all route encoding
   * through it.
   */
  public static final ProtoAdapter<GameInfo> ADAPTER = new ProtoAdapter_GameInfo();

  /**
   * Parcelable support is built on ADAPTER, so parcelling a GameInfo writes the same protobuf
   * encoding the adapter produces.
   */
  public static final Parcelable.Creator<GameInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Default values for each field; build() does not fall back to them and throws when a field is
   * unset.
   */
  public static final Integer DEFAULT_GAMEID = 0;

  public static final GameState DEFAULT_STATE = GameState.JustCreated;

  public static final String DEFAULT_TITLE = "";

  public static final Integer DEFAULT_PRIZE = 0;

  public static final Integer DEFAULT_QUESTIONS = 0;

  public static final Integer DEFAULT_QUESTIONTIME = 0;

  public static final Long DEFAULT_STARTTIME = 0L;

  public static final GameMode DEFAULT_MODE = GameMode.Normal;

  public static final String DEFAULT_CATEGORY = "";

  public static final Integer DEFAULT_LIFEEXPIRY = 0;

  /**
   * Tag numbers are not contiguous: 3, 5, 10 and 11 have no field here, so values that arrive
   * under them end up in the unknown fields during decode.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer GameID;

  @WireField(
      tag = 2,
      adapter = "trivia.protobuf.core.messages.GameState#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final GameState State;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String Title;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer Prize;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer Questions;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer QuestionTime;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long StartTime;

  @WireField(
      tag = 12,
      adapter = "game.trivia.android.protobuf.coach.GameMode#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final GameMode Mode;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String Category;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer LifeExpiry;

  /**
   * Convenience form for messages with no unknown fields. Neither constructor checks for null, so
   * callers must pass non-null values, because equals and hashCode call methods on every field.
   */
  public GameInfo(Integer GameID, GameState State, String Title, Integer Prize,
      Integer Questions, Integer QuestionTime, Long StartTime, GameMode Mode, String Category,
      Integer LifeExpiry) {
    this(GameID, State, Title, Prize, Questions, QuestionTime, StartTime, Mode, Category, LifeExpiry, ByteString.EMPTY);
  }

  public GameInfo(Integer GameID, GameState State, String Title, Integer Prize,
      Integer Questions, Integer QuestionTime, Long StartTime, GameMode Mode, String Category,
      Integer LifeExpiry, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.GameID = GameID;
    this.State = State;
    this.Title = Title;
    this.Prize = Prize;
    this.Questions = Questions;
    this.QuestionTime = QuestionTime;
    this.StartTime = StartTime;
    this.Mode = Mode;
    this.Category = Category;
    this.LifeExpiry = LifeExpiry;
  }

  /**
   * Copies every field and the unknown bytes into a fresh Builder, so editing the builder and
   * calling build() yields a new message while this one stays unchanged.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.GameID = GameID;
    builder.State = State;
    builder.Title = Title;
    builder.Prize = Prize;
    builder.Questions = Questions;
    builder.QuestionTime = QuestionTime;
    builder.StartTime = StartTime;
    builder.Mode = Mode;
    builder.Category = Category;
    builder.LifeExpiry = LifeExpiry;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Equal only when all ten fields and the raw unknown-field bytes match, so an unrecognised enum
   * number kept in the unknown fields makes two otherwise identical messages unequal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GameInfo)) return false;
    GameInfo o = (GameInfo) other;
    return unknownFields().equals(o.unknownFields())
        && GameID.equals(o.GameID)
        && State.equals(o.State)
        && Title.equals(o.Title)
        && Prize.equals(o.Prize)
        && Questions.equals(o.Questions)
        && QuestionTime.equals(o.QuestionTime)
        && StartTime.equals(o.StartTime)
        && Mode.equals(o.Mode)
        && Category.equals(o.Category)
        && LifeExpiry.equals(o.LifeExpiry);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
    // message whose hash really is 0 recomputes it on every call. Caching is sound only because
    // the message cannot change.
    int result = hashCode;
    if (result == 0) {
      // Starts from the unknown-field hash and folds in each field with multiplier 37, in the same
      // order the fields are compared in equals.
      result = unknownFields().hashCode();
      result = result * 37 + GameID.hashCode();
      result = result * 37 + State.hashCode();
      result = result * 37 + Title.hashCode();
      result = result * 37 + Prize.hashCode();
      result = result * 37 + Questions.hashCode();
      result = result * 37 + QuestionTime.hashCode();
      result = result * 37 + StartTime.hashCode();
      result = result * 37 + Mode.hashCode();
      result = result * 37 + Category.hashCode();
      result = result * 37 + LifeExpiry.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Every entry is appended with a leading ", ", and replace then swaps those first two
    // characters for the prefix, e.g. ", GameID=5, State=..." becomes "GameInfo{GameID=5,
    // State=...}".
    StringBuilder builder = new StringBuilder();
    builder.append(", GameID=").append(GameID);
    builder.append(", State=").append(State);
    builder.append(", Title=").append(Title);
    builder.append(", Prize=").append(Prize);
    builder.append(", Questions=").append(Questions);
    builder.append(", QuestionTime=").append(QuestionTime);
    builder.append(", StartTime=").append(StartTime);
    builder.append(", Mode=").append(Mode);
    builder.append(", Category=").append(Category);
    builder.append(", LifeExpiry=").append(LifeExpiry);
    return builder.replace(0, 2, "GameInfo{").append('}').toString();
  }

  /**
   * Mutable collector for the fields. The setters return this for chaining, and the public fields
   * can also be assigned directly. Nothing is validated until build().
   */
  public static final class Builder extends Message.Builder<GameInfo, Builder> {
    public Integer GameID;

    public GameState State;

    public String Title;

    public Integer Prize;

    public Integer Questions;

    public Integer QuestionTime;

    public Long StartTime;

    public GameMode Mode;

    public String Category;

    public Integer LifeExpiry;

    public Builder() {
    }

    public Builder GameID(Integer GameID) {
      this.GameID = GameID;
      return this;
    }

    public Builder State(GameState State) {
      this.State = State;
      return this;
    }

    public Builder Title(String Title) {
      this.Title = Title;
      return this;
    }

    public Builder Prize(Integer Prize) {
      this.Prize = Prize;
      return this;
    }

    public Builder Questions(Integer Questions) {
      this.Questions = Questions;
      return this;
    }

    public Builder QuestionTime(Integer QuestionTime) {
      this.QuestionTime = QuestionTime;
      return this;
    }

    public Builder StartTime(Long StartTime) {
      this.StartTime = StartTime;
      return this;
    }

    public Builder Mode(GameMode Mode) {
      this.Mode = Mode;
      return this;
    }

    public Builder Category(String Category) {
      this.Category = Category;
      return this;
    }

    public Builder LifeExpiry(Integer LifeExpiry) {
      this.LifeExpiry = LifeExpiry;
      return this;
    }

    @Override
    public GameInfo build() {
      // A single null field aborts the build. Internal.missingRequiredFields receives each value
      // paired with its name and builds the exception naming the unset ones, so a decode that
      // omitted, say, Category fails here instead of returning a partial message.
      if (GameID == null
          || State == null
          || Title == null
          || Prize == null
          || Questions == null
          || QuestionTime == null
          || StartTime == null
          || Mode == null
          || Category == null
          || LifeExpiry == null) {
        throw Internal.missingRequiredFields(GameID, "GameID",
            State, "State",
            Title, "Title",
            Prize, "Prize",
            Questions, "Questions",
            QuestionTime, "QuestionTime",
            StartTime, "StartTime",
            Mode, "Mode",
            Category, "Category",
            LifeExpiry, "LifeExpiry");
      }
      // buildUnknownFields() turns the bytes gathered through addUnknownField and addUnknownFields
      // into the ByteString the message keeps.
      return new GameInfo(GameID, State, Title, Prize, Questions, QuestionTime, StartTime, Mode, Category, LifeExpiry, super.buildUnknownFields());
    }
  }

  /**
   * encode and encodedSize must list the same fields with the same tags and adapters, or the
   * length prefix written for a nested GameInfo will not match its bytes.
   */
  private static final class ProtoAdapter_GameInfo extends ProtoAdapter<GameInfo> {
    public ProtoAdapter_GameInfo() {
      // LENGTH_DELIMITED because a message is carried as a length-prefixed block of bytes when it
      // is nested inside another message.
      super(FieldEncoding.LENGTH_DELIMITED, GameInfo.class);
    }

    @Override
    public int encodedSize(GameInfo value) {
      // The size is the sum of each field's tag-plus-value size and the raw length of the unknown
      // bytes, which are appended verbatim.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.GameID)
          + GameState.ADAPTER.encodedSizeWithTag(2, value.State)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.Title)
          + ProtoAdapter.INT32.encodedSizeWithTag(6, value.Prize)
          + ProtoAdapter.INT32.encodedSizeWithTag(7, value.Questions)
          + ProtoAdapter.INT32.encodedSizeWithTag(8, value.QuestionTime)
          + ProtoAdapter.INT64.encodedSizeWithTag(9, value.StartTime)
          + GameMode.ADAPTER.encodedSizeWithTag(12, value.Mode)
          + ProtoAdapter.STRING.encodedSizeWithTag(13, value.Category)
          + ProtoAdapter.INT32.encodedSizeWithTag(14, value.LifeExpiry)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GameInfo value) throws IOException {
      // Fields go out in ascending tag order. The unknown bytes are then copied as they are, so
      // values kept from an earlier decode reappear after the known fields.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.GameID);
      GameState.ADAPTER.encodeWithTag(writer, 2, value.State);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.Title);
      ProtoAdapter.INT32.encodeWithTag(writer, 6, value.Prize);
      ProtoAdapter.INT32.encodeWithTag(writer, 7, value.Questions);
      ProtoAdapter.INT32.encodeWithTag(writer, 8, value.QuestionTime);
      ProtoAdapter.INT64.encodeWithTag(writer, 9, value.StartTime);
      GameMode.ADAPTER.encodeWithTag(writer, 12, value.Mode);
      ProtoAdapter.STRING.encodeWithTag(writer, 13, value.Category);
      ProtoAdapter.INT32.encodeWithTag(writer, 14, value.LifeExpiry);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GameInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage has to be handed back to endMessage to close this message's
      // scope in the reader.
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of the message. If a tag repeats, its setter overwrites
      // the earlier value and the last one wins, e.g. GameID 3 followed by GameID 7 decodes to 7.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.GameID(ProtoAdapter.INT32.decode(reader)); break;
          case 2: {
            try {
              builder.State(GameState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A State number that GameState does not define is not lost: the exception carries
              // the raw number, which is stored as a varint unknown field under tag 2. State stays
              // null, so build() then throws unless tag 2 also carried a known value.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.Title(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.Prize(ProtoAdapter.INT32.decode(reader)); break;
          case 7: builder.Questions(ProtoAdapter.INT32.decode(reader)); break;
          case 8: builder.QuestionTime(ProtoAdapter.INT32.decode(reader)); break;
          case 9: builder.StartTime(ProtoAdapter.INT64.decode(reader)); break;
          case 12: {
            try {
              builder.Mode(GameMode.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Mode is handled the same way: a number outside GameMode, e.g. 9, becomes an
              // unknown varint under tag 12 and leaves Mode unset.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 13: builder.Category(ProtoAdapter.STRING.decode(reader)); break;
          case 14: builder.LifeExpiry(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // An unlisted tag is read with the raw adapter for its wire type so the reader stays
            // aligned, and the value is kept for re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Because build() enforces every field, a byte stream that lacks any of them makes decode
      // throw instead of returning a message.
      return builder.build();
    }

    @Override
    public GameInfo redact(GameInfo value) {
      // No field is marked redacted, so redaction only drops the unknown fields. build() runs
      // again and still needs every field to be set.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
