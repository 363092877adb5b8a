/*
 * Wire protobuf message for one trivia question: a required numeric ID and text, a repeated list
 * of QuestionChoice answers and an optional index. The immutable message is made through its
 * Builder, whose build() refuses a missing ID or text, and ADAPTER converts it to and from the
 * wire form and backs CREATOR for Android parceling. Decoding runs tag by tag into a Builder and
 * finishes with build(), so every decoded question carries both required fields. Each tag-3 record
 * becomes one QuestionChoice through that class's own adapter. Unknown tags survive a decode and
 * re-encode as raw bytes.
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

public final class Question extends AndroidMessage<Question, Question.Builder> {
    public static final ProtoAdapter<Question> ADAPTER = new ProtoAdapter_Question();
    public static final Parcelable.Creator<Question> CREATOR = AndroidMessage.newCreator(ADAPTER);
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_TEXT = "";
    public static final Integer DEFAULT_QUESTIONID = 0;
    /**
     * Both defaults are the same boxed 0.
     */
    public static final Integer DEFAULT_INDEX = DEFAULT_QUESTIONID;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REQUIRED, tag = 1)
    public final Integer QuestionID;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 2)
    public final String Text;
    @WireField(adapter = "game.trivia.android.protobuf.game.QuestionChoice#ADAPTER", label = WireField.Label.REPEATED, tag = 3)
    public final List<QuestionChoice> Choices;
    /**
     * This field has no label, so it is optional: Index may be null, and equals, hashCode,
     * toString and the adapter each handle that case.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 4)
    public final Integer Index;

    public Question(Integer questionId, String text, List<QuestionChoice> choices, Integer index) {
        this(questionId, text, choices, index, ByteString.EMPTY);
    }

    public Question(Integer questionId, String text, List<QuestionChoice> choices, Integer index, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.QuestionID = questionId;
        this.Text = text;
        // Only the list is copied into an immutable list; the scalar fields are stored as given.
        this.Choices = Internal.immutableCopyOf("Choices", choices);
        this.Index = index;
    }

    @Override
    public Question.Builder newBuilder() {
        Question.Builder builder = new Question.Builder();
        builder.QuestionID = this.QuestionID;
        builder.Text = this.Text;
        builder.Choices = Internal.copyOf("Choices", this.Choices);
        builder.Index = this.Index;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Question)) {
            return false;
        } else {
            Question other = (Question) o;
            // Index goes through Internal.equals because it may be null, whereas QuestionID and
            // Text are dereferenced directly.
            return !this.unknownFields().equals(other.unknownFields()) || !this.QuestionID.equals(other.QuestionID) || !this.Text.equals(other.Text) || !this.Choices.equals(other.Choices) || !Internal.equals(this.Index, other.Index) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Unknown fields, ID, text, choices and index are folded in that order with multiplier
            // 37, and a null Index adds 0.
            int hash = ((((this.unknownFields().hashCode() * 37 + this.QuestionID.hashCode()) * 37 + this.Text.hashCode()) * 37 + this.Choices.hashCode()) * 37 + (Index != null ? Index.hashCode() : 0));

            this.hashCode = hash;
            result = hash;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // QuestionID is always appended first, so the leading ", " that replace strips is always
        // there. For example, ID 7, text "Q", no choices and no index give "Question{QuestionID=7,
        // Text=Q}".
        builder.append(", QuestionID=");
        builder.append(this.QuestionID);
        builder.append(", Text=");
        builder.append(this.Text);
        if (!this.Choices.isEmpty()) {
            builder.append(", Choices=");
            builder.append(this.Choices);
        }

        // A null Index is left out of the text instead of being printed as null.
        if (Index != null) {
            builder.append(", Index=");
            builder.append(this.Index);
        }

        return builder.replace(0, 2, "Question{").append('}').toString();
    }

    private static final class ProtoAdapter_Question extends ProtoAdapter<Question> {
        public ProtoAdapter_Question() {
            super(FieldEncoding.LENGTH_DELIMITED, Question.class);
        }

        @Override
        public int encodedSize(game.trivia.android.protobuf.game.Question value) {
            // A null Index adds 0 bytes here, which matches encode, where no tag 4 is written for
            // it.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.QuestionID) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.Text) + QuestionChoice.ADAPTER.asRepeated().encodedSizeWithTag(3, value.Choices) + ProtoAdapter.INT32.encodedSizeWithTag(4, value.Index) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, game.trivia.android.protobuf.game.Question value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.QuestionID);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Text);
            QuestionChoice.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.Choices);
            // Wire's encodeWithTag skips a null value, so an absent Index leaves no bytes on the
            // wire.
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.Index);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Question decode(ProtoReader reader) throws IOException {
            Question.Builder builder = new Question.Builder();
            long token = reader.beginMessage();

            while (true) {
                int tag;
                while ((tag = reader.nextTag()) != -1) {
                    switch (tag) {
                        case 1:
                            builder.QuestionID(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 2:
                            builder.Text(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            // Each tag-3 record is decoded by QuestionChoice's adapter, whose
                            // build() throws if the choice lacks any of its three required fields,
                            // and that fails the whole question.
                            builder.Choices.add(QuestionChoice.ADAPTER.decode(reader));
                            break;
                        case 4:
                            // Index stays null when tag 4 never appears.
                            builder.Index(ProtoAdapter.INT32.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }

                reader.endMessage(token);
                // build throws here if tag 1 or tag 2 was absent from the input.
                return builder.build();
            }
        }

        @Override
        public Question redact(Question value) {
            Question.Builder builder = value.newBuilder();
            // Only the choices have a nested redaction, so ID, text and index are kept unchanged.
            Internal.redactElements(builder.Choices, QuestionChoice.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<Question, Question.Builder> {
        public Integer QuestionID;
        public String Text;
        public List<QuestionChoice> Choices = Internal.newMutableList();
        public Integer Index;

        public Builder() {
        }

        public Question.Builder QuestionID(Integer QuestionID) {
            this.QuestionID = QuestionID;
            return this;
        }

        public Question.Builder Text(String Text) {
            this.Text = Text;
            return this;
        }

        /**
         * After the null-element check, the setter keeps the caller's list itself; build copies it
         * into an immutable list.
         */
        public Question.Builder Choices(List<QuestionChoice> Choices) {
            Internal.checkElementsNotNull(Choices);
            this.Choices = Choices;
            return this;
        }

        public Question.Builder Index(Integer Index) {
            this.Index = Index;
            return this;
        }

        @Override
        public Question build() {
            // The non-short-circuit | evaluates both null checks, and missingRequiredFields then
            // names whichever of QuestionID and Text is null, one or both.
            if (null == this.QuestionID | null == this.Text) {
                throw Internal.missingRequiredFields(QuestionID, "QuestionID", Text, "Text");
            }
            return new Question(QuestionID, Text, Choices, Index, super.buildUnknownFields());
        }
    }
}
