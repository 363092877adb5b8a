/*
 * Holds one trivia question as an immutable Wire protobuf message: a required QuestionID and Text,
 * a repeated list of QuestionChoice entries and an optional Index. Messages are made through
 * Builder, either by hand or by the nested adapter's decode, which reads tags into a Builder and
 * then calls build, where a missing required field throws. The adapter's encode writes tags 1 to 4
 * in order and then the preserved unknown fields, and encodedSize sums the same parts. newBuilder
 * copies a message back into a Builder, and redact uses that copy to drop unknown fields and
 * redact each choice.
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

public final class Question extends AndroidMessage<Question, Question.Builder> {
    /**
     * Must be initialised before CREATOR, which passes it to newCreator during static
     * initialisation; if the two were swapped, CREATOR would receive null.
     */
    public static final ProtoAdapter<Question> ADAPTER = new ProtoAdapter_Question();

    public static final Parcelable.Creator<Question> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Nothing in this class assigns these defaults: build requires QuestionID and Text, and leaves
     * a missing Index as null.
     */
    public static final Integer DEFAULT_QUESTIONID = 0;

    public static final String DEFAULT_TEXT = "";

    public static final Integer DEFAULT_INDEX = 0;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer QuestionID;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String Text;

    /**
     * Each tag-3 entry on the wire becomes one element, so decoding a message with no tag-3
     * entries yields an empty list.
     */
    @WireField(
            tag = 3,
            adapter = "trivia.protobuf.core.messages.QuestionChoice#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<QuestionChoice> Choices;

    /**
     * Optional, so it may be null; equals, hashCode and toString each handle null separately, and
     * a null Index is left out of the encoding.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer Index;

    public Question(Integer QuestionID, String Text, List<QuestionChoice> Choices, Integer Index) {
        this(QuestionID, Text, Choices, Index, f.b_4);
    }

    public Question(Integer QuestionID, String Text, List<QuestionChoice> Choices, Integer Index, f unknownFields1) {
        super(ADAPTER, unknownFields1);
        this.QuestionID = QuestionID;
        this.Text = Text;
        // Frozen copy, so later changes to the caller's list, such as a Builder's list, do not
        // alter this message.
        this.Choices = Internal.immutableCopyOf("Choices", Choices);
        this.Index = Index;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.QuestionID = QuestionID;
        builder.Text = Text;
        // A mutable copy, so that edits to the builder leave this message's frozen list untouched.
        builder.Choices = Internal.copyOf("Choices", Choices);
        builder.Index = Index;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Question)) {
            return false;
        } else {
            Question question = (Question) obj;
            // Two questions are equal only if their unknown fields also match; Index goes through
            // Internal.equals because it may be null, while the required fields are dereferenced
            // directly.
            return unknownFields().equals(question.unknownFields())
                    && QuestionID.equals(question.QuestionID) && Text.equals(question.Text)
                    && Choices.equals(question.Choices)
                    && Internal.equals(Index, question.Index);
        }
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
        // message whose hash really is 0 recomputes it on every call, which gives the same result
        // because the fields are final.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int result = (((unknownFields().hashCode() * 37
                    + QuestionID.hashCode()) * 37 + Text.hashCode()) * 37 + Choices.hashCode()) * 37
                    + (Index != null ? Index.hashCode() : 0);
            hashCode = result;
            this.hashCode = result;
        }
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Every part begins with ", " so that the first two characters can later be replaced by
        // the type name.
        stringBuilder.append(", QuestionID=");
        stringBuilder.append(QuestionID);
        stringBuilder.append(", Text=");
        stringBuilder.append(Text);
        if (!Choices.isEmpty()) {
            stringBuilder.append(", Choices=");
            stringBuilder.append(Choices);
        }
        if (Index != null) {
            stringBuilder.append(", Index=");
            stringBuilder.append(Index);
        }
        // Example: QuestionID 7, Text Hi, no choices and a null Index give Question{QuestionID=7,
        // Text=Hi}.
        return stringBuilder.replace(0, 2, "Question{")
                .append('}')
                .toString();
    }


    private static final class ProtoAdapter_Question extends ProtoAdapter<Question> {
        public ProtoAdapter_Question() {
            super(FieldEncoding.LENGTH_DELIMITED, Question.class);
        }

        @Override
        public int encodedSize(Question question) {
            // Must add up exactly the fields that encode writes, because the adapter is
            // length-delimited and this size becomes the length prefix; a null Index adds nothing.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, question.QuestionID)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, question.Text)
                    + QuestionChoice.ADAPTER.asRepeated().encodedSizeWithTag(3, question.Choices)
                    + ProtoAdapter.INT32.encodedSizeWithTag(4, question.Index)
                    + question.unknownFields().h();
        }

        @Override
        public void encode(ProtoWriter writer, Question question) throws IOException {
            // Fields are written in tag order, then the unknown fields are copied back as raw
            // bytes, so that data from unread tags survives a round trip.
            ProtoAdapter.INT32.encodeWithTag(writer, 1, question.QuestionID);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, question.Text);
            QuestionChoice.ADAPTER.asRepeated().encodeWithTag(writer, 3, question.Choices);
            ProtoAdapter.INT32.encodeWithTag(writer, 4, question.Index);
            writer.writeBytes(question.unknownFields());
        }

        @Override
        public Question decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // A tag of -1 marks the end of this message; endMessage closes it, and build then
                // throws if QuestionID or Text never arrived.
                if (nextTag == -1) {
                    reader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag == 1) {
                    // A repeated scalar tag overwrites the earlier value, so the last one read
                    // wins.
                    builder.QuestionID(ProtoAdapter.INT32.decode(reader));
                } else if (nextTag == 2) {
                    builder.Text(ProtoAdapter.STRING.decode(reader));
                } else if (nextTag == 3) {
                    // Each tag-3 occurrence appends one decoded choice, which keeps the choices in
                    // wire order.
                    builder.Choices.add(QuestionChoice.ADAPTER.decode(reader));
                } else if (nextTag != 4) {
                    // Any tag other than 1 to 4 is kept raw, together with its wire encoding,
                    // instead of being dropped.
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.Index(ProtoAdapter.INT32.decode(reader));
                }
            }
        }

        @Override
        public Question redact(Question question) {
            Builder builder = question.newBuilder();
            // Choices are redacted one element at a time through their own adapter before the
            // unknown fields are cleared.
            Internal.redactElements(builder.Choices, QuestionChoice.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<Question, Builder> {
        public Integer Index;
        public Integer QuestionID;
        public String Text;
        /**
         * Starts empty, so that build passes an empty list rather than null when no choices were
         * added.
         */
        public List<QuestionChoice> Choices = Internal.newMutableList();

        public Builder QuestionID(Integer QuestionID) {
            this.QuestionID = QuestionID;
            return this;
        }

        public Builder Text(String Text) {
            this.Text = Text;
            return this;
        }

        /**
         * Rejects null elements but stores the given list itself, so later changes to that list
         * show up in the builder until build copies it.
         */
        public Builder Choices(List<QuestionChoice> Choices) {
            Internal.checkElementsNotNull(Choices);
            this.Choices = Choices;
            return this;
        }

        public Builder Index(Integer Index) {
            this.Index = Index;
            return this;
        }

        @Override
        public Question build() {
            // QuestionID and Text are required; Index may stay null and Choices may be empty.
            if (QuestionID != null && Text != null) {
                return new Question(QuestionID,
                        Text,
                        Choices,
                        Index,
                        super.buildUnknownFields());
            }
            throw Internal.missingRequiredFields(QuestionID, "QuestionID",
                    Text, "Text");
        }
    }
}
