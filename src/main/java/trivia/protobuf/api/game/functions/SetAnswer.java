/*
 * Records one answer, a question ID and a choice ID, each a 32-bit integer, as an immutable
 * protobuf message that ADAPTER encodes and decodes. Decoding collects the two tags in a Builder
 * and calls build, which throws if either is missing. CREATOR wraps the same adapter for Android
 * parcels. Tags outside 1 and 2 are kept as unknown fields through copies, equality and
 * re-encoding, and redact clears them.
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

public final class SetAnswer extends AndroidMessage<SetAnswer, SetAnswer.Builder> {
  public static final ProtoAdapter<SetAnswer> ADAPTER = new ProtoAdapter_SetAnswer();

  public static final Parcelable.Creator<SetAnswer> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_QUESTIONID = 0;

  public static final Integer DEFAULT_CHOICEID = 0;

  /**
   * Tag 1 as a signed int32; build requires it.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer QuestionID;

  /**
   * Tag 2 as a signed int32; build requires it alongside QuestionID.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer ChoiceID;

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
    // Carrying the unknown fields into the builder means building from it again keeps every tag
    // that was decoded.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetAnswer)) return false;
    SetAnswer o = (SetAnswer) other;
    // Unknown bytes are compared first, then both IDs by value.
    return unknownFields().equals(o.unknownFields())
        && QuestionID.equals(o.QuestionID)
        && ChoiceID.equals(o.ChoiceID);
  }

  @Override
  public int hashCode() {
    // Zero in the inherited hashCode cache means not yet computed. For unknown hash u, QuestionID
    // 3 and ChoiceID 2, the result is (u*37+3)*37+2, which is u*1369+113.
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
    // For IDs 3 and 2, this gives "SetAnswer{QuestionID=3, ChoiceID=2}".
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
      // Either missing ID makes build throw with the missing names listed, so no SetAnswer exists
      // with a null field after build.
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
      // QuestionID 3 and ChoiceID 2 each take one key byte and one varint byte, 4 bytes in all; a
      // negative ID grows to 11 bytes.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.QuestionID)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.ChoiceID)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetAnswer value) throws IOException {
      // Tag order here matches encodedSize, and the unknown bytes follow last.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.QuestionID);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.ChoiceID);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetAnswer decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reading stops when nextTag returns -1, and the last value seen for a repeated tag wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.QuestionID(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.ChoiceID(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // An unrecognised tag is read by its wire type and stored, keeping the reader aligned
            // and the data intact.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the bounds opened by beginMessage with the same token before build validates the
      // two IDs.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public SetAnswer redact(SetAnswer value) {
      // Clears only the unknown fields and rebuilds, so both IDs stay unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
