/*
 * Holds a game ID and a question ID, both 32-bit, as an immutable protobuf message and converts it
 * to and from bytes through ADAPTER. Decoding fills a Builder tag by tag and finishes with build,
 * which rejects the message unless both IDs are present. The same adapter backs the Parcelable
 * CREATOR. Tags the adapter does not recognise are kept as unknown fields and carried through
 * newBuilder, equals and re-encoding until redact drops them.
 */
package trivia.protobuf.api.game.functions;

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

public final class PreloadQuestion extends AndroidMessage<PreloadQuestion, PreloadQuestion.Builder> {
  /**
   * Declared before CREATOR because CREATOR is built from it during static initialization and
   * would otherwise receive null.
   */
  public static final ProtoAdapter<PreloadQuestion> ADAPTER = new ProtoAdapter_PreloadQuestion();

  public static final Parcelable.Creator<PreloadQuestion> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_GAMEID = 0;

  public static final Integer DEFAULT_QUESTIONID = 0;

  /**
   * Giving the game ID
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer GameID;

  /**
   * Question ID
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer QuestionID;

  public PreloadQuestion(Integer GameID, Integer QuestionID) {
    this(GameID, QuestionID, ByteString.EMPTY);
  }

  public PreloadQuestion(Integer GameID, Integer QuestionID, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.GameID = GameID;
    this.QuestionID = QuestionID;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.GameID = GameID;
    builder.QuestionID = QuestionID;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PreloadQuestion)) return false;
    PreloadQuestion o = (PreloadQuestion) other;
    return unknownFields().equals(o.unknownFields())
        && GameID.equals(o.GameID)
        && QuestionID.equals(o.QuestionID);
  }

  @Override
  public int hashCode() {
    // The hashCode field is a cache inherited from the message base class, and zero means not yet
    // computed, so a hash that happens to come out as zero is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With unknown-field hash u, GameID 5 and QuestionID 7, the result is (u*37+5)*37+7, which
      // is u*1369+192.
      result = result * 37 + GameID.hashCode();
      result = result * 37 + QuestionID.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", GameID=").append(GameID);
    builder.append(", QuestionID=").append(QuestionID);
    // Every part starts with ", ", so replacing the first two characters with the class name
    // gives, for IDs 5 and 7, "PreloadQuestion{GameID=5, QuestionID=7}".
    return builder.replace(0, 2, "PreloadQuestion{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PreloadQuestion, Builder> {
    public Integer GameID;

    public Integer QuestionID;

    public Builder() {
    }

    /**
     * Giving the game ID
     */
    public Builder GameID(Integer GameID) {
      this.GameID = GameID;
      return this;
    }

    /**
     * Question ID
     */
    public Builder QuestionID(Integer QuestionID) {
      this.QuestionID = QuestionID;
      return this;
    }

    @Override
    public PreloadQuestion build() {
      // Both fields are required. A builder missing either one throws an exception naming each
      // missing field rather than producing a partial message, and decode depends on this to
      // reject input that lacks tag 1 or tag 2.
      if (GameID == null
          || QuestionID == null) {
        throw Internal.missingRequiredFields(GameID, "GameID",
            QuestionID, "QuestionID");
      }
      return new PreloadQuestion(GameID, QuestionID, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PreloadQuestion extends ProtoAdapter<PreloadQuestion> {
    public ProtoAdapter_PreloadQuestion() {
      super(FieldEncoding.LENGTH_DELIMITED, PreloadQuestion.class);
    }

    @Override
    public int encodedSize(PreloadQuestion value) {
      // Each INT32 field costs one key byte plus its varint: GameID 5 takes 2 bytes, QuestionID
      // 300 takes 3, and a negative ID takes 11 because int32 varints sign-extend to 64 bits. The
      // raw length of any unknown fields is added on top.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.GameID)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.QuestionID)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PreloadQuestion value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.GameID);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.QuestionID);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PreloadQuestion decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bounds. A tag that appears twice keeps its
      // later value, because the setter overwrites the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.GameID(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.QuestionID(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire type and stored on the
            // builder, so it is written back out unchanged on re-encoding.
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
    public PreloadQuestion redact(PreloadQuestion value) {
      // Only the unknown fields are cleared; both IDs stay as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
