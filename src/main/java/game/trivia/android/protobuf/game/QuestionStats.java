/*
 * Carries statistics for one question as a Wire protobuf message: three required integers, an
 * optional integer and a list of QuestionChoiceStats records under tag 4. Builder collects values,
 * and build() checks only the three required ones. Decode fills a fresh Builder, appends one list
 * element per tag-4 record and then builds. Encode writes tags 1 to 5 in order, then the preserved
 * unknown fields, and hands each list element to QuestionChoiceStats.ADAPTER. A message keeps an
 * unmodifiable list while a builder holds a mutable one, and the constructor and newBuilder copy
 * between the two.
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

import okio.ByteString;

import java.io.IOException;
import java.util.List;

public final class QuestionStats extends AndroidMessage<QuestionStats, QuestionStats.Builder> {
  public static final ProtoAdapter<QuestionStats> ADAPTER = new ProtoAdapter_QuestionStats();

  public static final Parcelable.Creator<QuestionStats> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_QUESTIONID = 0;

  public static final Integer DEFAULT_GAMEID = 0;

  public static final Integer DEFAULT_CORRECTCHOICEID = 0;

  public static final Integer DEFAULT_INDEX = 0;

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

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer CorrectChoiceID;

  @WireField(
      tag = 4,
      adapter = "game.trivia.android.protobuf.game.QuestionChoiceStats#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<QuestionChoiceStats> Choices;

  /**
   * Tag 5 has no REQUIRED label, so Index may be null. equals, hashCode, toString and the adapter
   * all accept a null here.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer Index;

  public QuestionStats(Integer QuestionID, Integer GameID, Integer CorrectChoiceID,
      List<QuestionChoiceStats> Choices, Integer Index) {
    this(QuestionID, GameID, CorrectChoiceID, Choices, Index, ByteString.EMPTY);
  }

  public QuestionStats(Integer QuestionID, Integer GameID, Integer CorrectChoiceID,
      List<QuestionChoiceStats> Choices, Integer Index, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.QuestionID = QuestionID;
    this.GameID = GameID;
    this.CorrectChoiceID = CorrectChoiceID;
    // Keeps an unmodifiable copy, so later edits to the caller's list or to a builder's list
    // cannot change this message.
    this.Choices = Internal.immutableCopyOf("Choices", Choices);
    this.Index = Index;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.QuestionID = QuestionID;
    builder.GameID = GameID;
    builder.CorrectChoiceID = CorrectChoiceID;
    // Gives the builder its own mutable copy, so adding to builder.Choices leaves this message's
    // list untouched.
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
    return unknownFields().equals(o.unknownFields())
        && QuestionID.equals(o.QuestionID)
        && GameID.equals(o.GameID)
        && CorrectChoiceID.equals(o.CorrectChoiceID)
        && Choices.equals(o.Choices)
        && Internal.equals(Index, o.Index);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + QuestionID.hashCode();
      result = result * 37 + GameID.hashCode();
      result = result * 37 + CorrectChoiceID.hashCode();
      result = result * 37 + Choices.hashCode();
      // A null Index contributes 0 before the result is cached.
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
    // An empty list and a null Index are left out, so a minimal message prints as
    // QuestionStats{QuestionID=1, GameID=2, CorrectChoiceID=3}.
    if (!Choices.isEmpty()) builder.append(", Choices=").append(Choices);
    if (Index != null) builder.append(", Index=").append(Index);
    return builder.replace(0, 2, "QuestionStats{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<QuestionStats, Builder> {
    public Integer QuestionID;

    public Integer GameID;

    public Integer CorrectChoiceID;

    public List<QuestionChoiceStats> Choices;

    public Integer Index;

    public Builder() {
      // Starts with an empty mutable list because decode appends to Choices directly instead of
      // going through the setter.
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

    public Builder CorrectChoiceID(Integer CorrectChoiceID) {
      this.CorrectChoiceID = CorrectChoiceID;
      return this;
    }

    public Builder Choices(List<QuestionChoiceStats> Choices) {
      // Rejects a list that contains a null element. The list itself is stored without copying, so
      // edits made to it before build() are picked up.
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
      // Choices and Index are not checked, so an empty list and a null Index both build
      // successfully.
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
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.QuestionID)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.GameID)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.CorrectChoiceID)
          + QuestionChoiceStats.ADAPTER.asRepeated().encodedSizeWithTag(4, value.Choices)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.Index)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, QuestionStats value) throws IOException {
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
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.QuestionID(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.GameID(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.CorrectChoiceID(ProtoAdapter.INT32.decode(reader)); break;
          // Each tag-4 record is decoded as a whole QuestionChoiceStats and appended, so list
          // order follows input order. A nested record that lacks its required fields makes this
          // whole decode fail.
          case 4: builder.Choices.add(QuestionChoiceStats.ADAPTER.decode(reader)); break;
          case 5: builder.Index(ProtoAdapter.INT32.decode(reader)); break;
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
    public QuestionStats redact(QuestionStats value) {
      Builder builder = value.newBuilder();
      // Replaces each choice with its redacted form, which also drops that choice's unknown
      // fields. The builder's list is a copy, so the original message is untouched.
      Internal.redactElements(builder.Choices, QuestionChoiceStats.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
