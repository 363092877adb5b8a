/*
 * Defines a message that pairs a question id with a chosen answer id, both required signed 32-bit
 * integers, and handles its Wire encoding and Android parcelling. Instances cannot be changed:
 * values go in through Builder, whose build() refuses a missing id, and newBuilder() turns a
 * message back into an editable copy. The nested adapter encodes tag 1, then tag 2, then any
 * unknown fields. It decodes by feeding each tag into a Builder before calling build().
 */
package game.trivia.android.protobuf.game.func;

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

public final class SetAnswer extends AndroidMessage<SetAnswer, SetAnswer.Builder> {
  public static final ProtoAdapter<SetAnswer> ADAPTER = new ProtoAdapter_SetAnswer();

  public static final Parcelable.Creator<SetAnswer> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_QUESTIONID = 0;

  public static final Integer DEFAULT_CHOICEID = 0;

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
  public final Integer ChoiceID;

  /**
   * Records no unknown fields; the values are not null-checked here, unlike in Builder.build().
   */
  public SetAnswer(Integer QuestionID, Integer ChoiceID) {
    this(QuestionID, ChoiceID, ByteString.EMPTY);
  }

  public SetAnswer(Integer QuestionID, Integer ChoiceID, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.QuestionID = QuestionID;
    this.ChoiceID = ChoiceID;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.QuestionID = QuestionID;
    builder.ChoiceID = ChoiceID;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetAnswer)) return false;
    SetAnswer o = (SetAnswer) other;
    // Both ids and the unknown bytes must match, and order matters: QuestionID 3 with ChoiceID 1
    // is not equal to QuestionID 1 with ChoiceID 3.
    return unknownFields().equals(o.unknownFields())
        && QuestionID.equals(o.QuestionID)
        && ChoiceID.equals(o.ChoiceID);
  }

  @Override
  public int hashCode() {
    // Caches into the inherited hashCode field; for QuestionID 3 and ChoiceID 1 the result is (h *
    // 37 + 3) * 37 + 1, where h is the unknown-field hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + QuestionID.hashCode();
      result = result * 37 + ChoiceID.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", QuestionID=").append(QuestionID);
    builder.append(", ChoiceID=").append(ChoiceID);
    return builder.replace(0, 2, "SetAnswer{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SetAnswer, Builder> {
    public Integer QuestionID;

    public Integer ChoiceID;

    public Builder() {
    }

    public Builder QuestionID(Integer QuestionID) {
      this.QuestionID = QuestionID;
      return this;
    }

    public Builder ChoiceID(Integer ChoiceID) {
      this.ChoiceID = ChoiceID;
      return this;
    }

    @Override
    public SetAnswer build() {
      // Input decoded without tag 2 throws here rather than taking DEFAULT_CHOICEID.
      if (QuestionID == null
          || ChoiceID == null) {
        throw Internal.missingRequiredFields(QuestionID, "QuestionID",
            ChoiceID, "ChoiceID");
      }
      return new SetAnswer(QuestionID, ChoiceID, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SetAnswer extends ProtoAdapter<SetAnswer> {
    public ProtoAdapter_SetAnswer() {
      super(FieldEncoding.LENGTH_DELIMITED, SetAnswer.class);
    }

    @Override
    public int encodedSize(SetAnswer value) {
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.QuestionID)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.ChoiceID)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetAnswer value) throws IOException {
      // encodedSize() must agree byte for byte with what is written here, since Wire uses it for
      // the length prefix when this message is nested in another.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.QuestionID);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.ChoiceID);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetAnswer decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.QuestionID(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.ChoiceID(ProtoAdapter.INT32.decode(reader)); break;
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
    public SetAnswer redact(SetAnswer value) {
      // The copy keeps both ids and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
