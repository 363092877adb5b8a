/*
 * Holds statistics for one question within one game as an immutable protobuf message: three
 * required integer identifiers, a repeated list of QuestionChoiceStats entries and an optional
 * Index. Values are gathered in the nested Builder, whose build() throws when QuestionID, GameID
 * or CorrectChoiceID is unset. The private adapter sizes, writes and reads tags 1 to 5, decoding
 * straight into a Builder and finishing with build(). Unknown tags met while decoding are kept on
 * the message and written back after the known fields.
 */
package trivia.protobuf.core.messages;

import android.os.Parcelable;

import b.f;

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

public final class QuestionStats extends AndroidMessage<QuestionStats, QuestionStats.Builder> {
  /**
   * Declared before CREATOR so that static initialisation has built it by the time CREATOR is
   * created from it.
   */
  public static final ProtoAdapter<QuestionStats> ADAPTER = new ProtoAdapter_QuestionStats();

  public static final Parcelable.Creator<QuestionStats> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_QUESTIONID = Integer.valueOf(0);

  public static final Integer DEFAULT_GAMEID = Integer.valueOf(0);

  public static final Integer DEFAULT_CORRECTCHOICEID = Integer.valueOf(0);

  public static final Integer DEFAULT_INDEX = Integer.valueOf(0);

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer QuestionID;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer GameID;

  /**
   * Identifier of the correct answer choice
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer CorrectChoiceID;

  @WireField(
      tag = 4,
      adapter = "trivia.protobuf.core.messages.QuestionChoiceStats#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<QuestionChoiceStats> Choices;

  /**
   * Index is the only optional scalar. It may stay null, build() does not check it, and equals,
   * hashCode and toString each handle null.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer Index;

  public QuestionStats(
      Integer QuestionID,
      Integer GameID,
      Integer CorrectChoiceID,
      List<QuestionChoiceStats> Choices,
      Integer Index
  ) {
    // Delegates to the full constructor, passing f.b_4 as the unknown-fields argument.
    this(QuestionID, GameID, CorrectChoiceID, Choices, Index, f.b_4);
  }

  public QuestionStats(
      Integer QuestionID,
      Integer GameID,
      Integer CorrectChoiceID,
      List<QuestionChoiceStats> Choices,
      Integer Index,
      f unknownFields
  ) {
    super(ADAPTER, unknownFields);
    this.QuestionID = QuestionID;
    this.GameID = GameID;
    this.CorrectChoiceID = CorrectChoiceID;
    // Choices is stored through Internal.immutableCopyOf, so the message's list cannot be modified
    // afterwards.
    this.Choices = Internal.immutableCopyOf("Choices", Choices);
    this.Index = Index;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.QuestionID = QuestionID;
    builder.GameID = GameID;
    builder.CorrectChoiceID = CorrectChoiceID;
    // Copied into a mutable list so that builder edits leave this message's list untouched.
    builder.Choices = Internal.copyOf("Choices", Choices);
    builder.Index = Index;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof QuestionStats)) return false;
    QuestionStats o = (QuestionStats) other;
    // The three required integers and Choices use plain equals and rely on being non-null.
    // Optional Index goes through the null-tolerant Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && QuestionID.equals(o.QuestionID)
        && GameID.equals(o.GameID)
        && CorrectChoiceID.equals(o.CorrectChoiceID)
        && Choices.equals(o.Choices)
        && Internal.equals(Index, o.Index);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed. A hash that truly
    // equals 0 is therefore recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // For example, an unknown-fields hash of 0 and QuestionID 3 gives 0*37+3 = 3, then 3*37 plus
      // GameID's hash, and so on.
      result = result * 37 + QuestionID.hashCode();
      result = result * 37 + GameID.hashCode();
      result = result * 37 + CorrectChoiceID.hashCode();
      result = result * 37 + Choices.hashCode();
      // A null Index adds 0, keeping the hash consistent with equals.
      result = result * 37 + (Index != null ? Index.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", QuestionID=").append(QuestionID);
    builder.append(", GameID=").append(GameID);
    builder.append(", CorrectChoiceID=").append(CorrectChoiceID);
    if (!Choices.isEmpty()) builder.append(", Choices=").append(Choices);
    if (Index != null) builder.append(", Index=").append(Index);
    // Replaces the leading ", " with the class name. With QuestionID 4, GameID 9, CorrectChoiceID
    // 2, no choices and a null Index, the result is "QuestionStats{QuestionID=4, GameID=9,
    // CorrectChoiceID=2}".
    return builder.replace(0, 2, "QuestionStats{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<QuestionStats, Builder> {
    public Integer QuestionID;

    public Integer GameID;

    public Integer CorrectChoiceID;

    public List<QuestionChoiceStats> Choices;

    public Integer Index;

    public Builder() {
      // Begins with an empty mutable list so that decode can append one entry per tag 4.
      Choices = Internal.newMutableList();
    }

    public Builder QuestionID(Integer QuestionID) {
      this.QuestionID = QuestionID;
      return this;
    }

    public Builder GameID(Integer GameID) {
      this.GameID = GameID;
      return this;
    }

    /**
     * Identifier of the correct answer choice
     */
    public Builder CorrectChoiceID(Integer CorrectChoiceID) {
      this.CorrectChoiceID = CorrectChoiceID;
      return this;
    }

    public Builder Choices(List<QuestionChoiceStats> Choices) {
      // Rejects null elements but keeps the caller's list object, so later changes to that list
      // before build() appear in the message.
      Internal.checkElementsNotNull(Choices);
      this.Choices = Choices;
      return this;
    }

    public Builder Index(Integer Index) {
      this.Index = Index;
      return this;
    }

    @Override
    public QuestionStats build() {
      // Only these three fields are required. Choices may be empty and Index may be null.
      if (QuestionID == null
          || GameID == null
          || CorrectChoiceID == null) {
        throw Internal.missingRequiredFields(QuestionID, "QuestionID",
            GameID, "GameID",
            CorrectChoiceID, "CorrectChoiceID");
      }
      return new QuestionStats(QuestionID, GameID, CorrectChoiceID, Choices, Index, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_QuestionStats extends ProtoAdapter<QuestionStats> {
    public ProtoAdapter_QuestionStats() {
      super(FieldEncoding.LENGTH_DELIMITED, QuestionStats.class);
    }

    @Override
    public int encodedSize(QuestionStats value) {
      // Must match what encode writes. A null Index and an empty Choices list each add nothing.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.QuestionID)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.GameID)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.CorrectChoiceID)
          + QuestionChoiceStats.ADAPTER.asRepeated().encodedSizeWithTag(4, value.Choices)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.Index)
          + value.unknownFields().h();
    }

    @Override
    public void encode(ProtoWriter writer, QuestionStats value) throws IOException {
      // Written in tag order, followed by the stored unknown-field bytes.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.QuestionID);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.GameID);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.CorrectChoiceID);
      QuestionChoiceStats.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.Choices);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.Index);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public QuestionStats decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1. A repeated scalar tag keeps its last value, while each tag
      // 4 appends one entry.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.QuestionID(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.GameID(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.CorrectChoiceID(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.Choices.add(QuestionChoiceStats.ADAPTER.decode(reader)); break;
          case 5: builder.Index(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Tags with no case are read with the raw adapter for their wire type and kept, so
            // encode writes them back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if QuestionID, GameID or CorrectChoiceID never appeared in the input.
      return builder.build();
    }

    @Override
    public QuestionStats redact(QuestionStats value) {
      // Redacts each entry through its own adapter and drops unknown fields. The required integers
      // are kept, so build() succeeds.
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.Choices, QuestionChoiceStats.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
