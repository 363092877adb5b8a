/*
 * Holds a list of QuestionFull entries and a required Total count, and converts them to and from
 * protobuf bytes through the nested adapter. The adapter's decode fills a Builder tag by tag and
 * then calls build, so a message without Total is rejected while an empty question list is
 * accepted. Messages never change after construction: newBuilder copies the state out, and build
 * copies the list back in. The same ADAPTER backs Android parceling through CREATOR, and redact
 * uses it to redact each question and drop unknown fields.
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
import java.util.List;

public final class QuestionsFullMany extends AndroidMessage<QuestionsFullMany, QuestionsFullMany.Builder> {
  public static final ProtoAdapter<QuestionsFullMany> ADAPTER = new ProtoAdapter_QuestionsFullMany();

  /**
   * CREATOR reads ADAPTER while the class initializes, so ADAPTER must stay declared above it;
   * otherwise the creator would receive null.
   */
  public static final Parcelable.Creator<QuestionsFullMany> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_TOTAL = Integer.valueOf(0);

  /**
   * Questions
   */
  @WireField(
      tag = 1,
      adapter = "trivia.protobuf.core.messages.QuestionFull#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<QuestionFull> Questions;

  /**
   * Total
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer Total;

  public QuestionsFullMany(List<QuestionFull> Questions, Integer Total) {
    this(Questions, Total, ByteString.EMPTY);
  }

  public QuestionsFullMany(List<QuestionFull> Questions, Integer Total, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The message keeps an immutable copy, so later edits to the caller's list, such as a
    // Builder's list, do not reach it.
    this.Questions = Internal.immutableCopyOf("Questions", Questions);
    this.Total = Total;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.Questions = Internal.copyOf("Questions", Questions);
    builder.Total = Total;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof QuestionsFullMany)) return false;
    QuestionsFullMany o = (QuestionsFullMany) other;
    return unknownFields().equals(o.unknownFields())
        && Questions.equals(o.Questions)
        && Total.equals(o.Total);
  }

  @Override
  public int hashCode() {
    // hashCode is an inherited cache in which zero means not yet computed. A result that happens
    // to be zero is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + Questions.hashCode();
      result = result * 37 + Total.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each part begins with ", ", and the first two characters are then replaced by the class
    // prefix. Total is always appended, so there is always something to replace. For example, no
    // questions and Total=3 give "QuestionsFullMany{Total=3}".
    if (!Questions.isEmpty()) builder.append(", Questions=").append(Questions);
    builder.append(", Total=").append(Total);
    return builder.replace(0, 2, "QuestionsFullMany{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<QuestionsFullMany, Builder> {
    public List<QuestionFull> Questions;

    public Integer Total;

    public Builder() {
      // Starting with an empty list lets decode append each tag-1 element directly, with no null
      // check.
      Questions = Internal.newMutableList();
    }

    /**
     * Questions
     */
    public Builder Questions(List<QuestionFull> Questions) {
      // The caller's list is kept by reference here, not copied; the copy happens only when build
      // passes it to the constructor.
      Internal.checkElementsNotNull(Questions);
      this.Questions = Questions;
      return this;
    }

    /**
     * Total
     */
    public Builder Total(Integer Total) {
      this.Total = Total;
      return this;
    }

    @Override
    public QuestionsFullMany build() {
      // Only Total is required, so an empty Questions list still builds.
      if (Total == null) {
        throw Internal.missingRequiredFields(Total, "Total");
      }
      return new QuestionsFullMany(Questions, Total, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_QuestionsFullMany extends ProtoAdapter<QuestionsFullMany> {
    public ProtoAdapter_QuestionsFullMany() {
      super(FieldEncoding.LENGTH_DELIMITED, QuestionsFullMany.class);
    }

    @Override
    public int encodedSize(QuestionsFullMany value) {
      // Sums the same three parts that encode writes, so the two must change together whenever a
      // field is added.
      return QuestionFull.ADAPTER.asRepeated().encodedSizeWithTag(1, value.Questions)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.Total)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, QuestionsFullMany value) throws IOException {
      QuestionFull.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Questions);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.Total);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public QuestionsFullMany decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record appends one question, so repeated records accumulate in wire order.
          // A second tag 2 goes through the setter instead and overwrites, so the last value wins.
          case 1: builder.Questions.add(QuestionFull.ADAPTER.decode(reader)); break;
          case 2: builder.Total(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Tags not listed above are read by their wire encoding and kept as unknown fields, so
            // encoding the message again carries them through.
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
    public QuestionsFullMany redact(QuestionsFullMany value) {
      Builder builder = value.newBuilder();
      // Works on the builder's separate copy of the list, so the questions of the original message
      // are left as they were.
      Internal.redactElements(builder.Questions, QuestionFull.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
