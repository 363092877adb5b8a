/*
 * Holds one answer option of a trivia question as an immutable Wire protobuf message with three
 * required fields: ChoiceID, Text and ImageUrl. Question carries these as its repeated tag-3 field
 * and reads and writes each one through this ADAPTER. Decoding fills a Builder tag by tag and then
 * calls build, which throws unless all three fields arrived. Encoding writes tags 1 to 3 in order,
 * followed by the preserved unknown fields, and encodedSize mirrors that sequence.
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

public final class QuestionChoice extends AndroidMessage<QuestionChoice, QuestionChoice.Builder> {
    /**
     * Must be initialised before CREATOR, which hands it to newCreator during static
     * initialisation.
     */
    public static final ProtoAdapter<QuestionChoice> ADAPTER = new ProtoAdapter_QuestionChoice();

    public static final Parcelable.Creator<QuestionChoice> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * build never falls back to these defaults, because every field is required and a missing one
     * throws instead.
     */
    public static final Integer DEFAULT_CHOICEID = 0;

    public static final String DEFAULT_TEXT = "";

    public static final String DEFAULT_IMAGEURL = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer ChoiceID;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String Text;

    /**
     * Required like the other two fields, so a choice cannot be built without it.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String ImageUrl;

    public QuestionChoice(Integer ChoiceID, String Text, String ImageUrl) {
        this(ChoiceID, Text, ImageUrl, f.b_4);
    }

    /**
     * The constructors do not check for null; only Builder.build enforces the required fields.
     */
    public QuestionChoice(Integer ChoiceID, String Text, String ImageUrl, f unknownFields) {
        super(ADAPTER, unknownFields);
        this.ChoiceID = ChoiceID;
        this.Text = Text;
        this.ImageUrl = ImageUrl;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.ChoiceID = ChoiceID;
        builder.Text = Text;
        builder.ImageUrl = ImageUrl;
        // Carries the unknown fields over, so that re-encoding a rebuilt message keeps them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QuestionChoice)) {
            return false;
        } else {
            QuestionChoice questionChoice = (QuestionChoice) obj;
            // Unknown fields take part in equality, so two choices with the same three values but
            // different unread extra data are not equal.
            return unknownFields().equals(questionChoice.unknownFields())
                    && ChoiceID.equals(questionChoice.ChoiceID) && Text.equals(questionChoice.Text)
                    && ImageUrl.equals(questionChoice.ImageUrl);
        }
    }

    @Override
    public int hashCode() {
        // Cached after the first computation in the inherited field; a result of 0 cannot be told
        // apart from "not computed", so such a hash is recomputed on each call.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int result = ((unknownFields().hashCode() * 37 + ChoiceID.hashCode()) * 37
                    + Text.hashCode()) * 37 + ImageUrl.hashCode();
            hashCode = result;
            this.hashCode = result;
        }
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The leading ", " is replaced below; for ChoiceID 2, Text Yes and ImageUrl img the result
        // is QuestionChoice{ChoiceID=2, Text=Yes, ImageUrl=img}.
        stringBuilder.append(", ChoiceID=");
        stringBuilder.append(ChoiceID);
        stringBuilder.append(", Text=");
        stringBuilder.append(Text);
        stringBuilder.append(", ImageUrl=");
        stringBuilder.append(ImageUrl);
        return stringBuilder.replace(0, 2, "QuestionChoice{").append('}')
                .toString();
    }


    private static final class ProtoAdapter_QuestionChoice extends ProtoAdapter<QuestionChoice> {
        public ProtoAdapter_QuestionChoice() {
            super(FieldEncoding.LENGTH_DELIMITED, QuestionChoice.class);
        }

        @Override
        public int encodedSize(QuestionChoice questionChoice) {
            // Must stay in step with encode field by field, because this sum is used as the
            // message's length prefix.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, questionChoice.ChoiceID)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, questionChoice.Text)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, questionChoice.ImageUrl)
                    + questionChoice.unknownFields().h();
        }

        @Override
        public void encode(ProtoWriter writer, QuestionChoice questionChoice) {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, questionChoice.ChoiceID);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, questionChoice.Text);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, questionChoice.ImageUrl);
            // Unknown fields are written last as raw bytes, after the known tags.
            writer.writeBytes(questionChoice.unknownFields());
        }

        @Override
        public QuestionChoice decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // -1 marks the end of this nested message, whose bounds beginMessage recorded;
                // build throws here if any required field is missing.
                if (nextTag == -1) {
                    reader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag == 1) {
                    builder.ChoiceID(ProtoAdapter.INT32.decode(reader));
                } else if (nextTag == 2) {
                    builder.Text(ProtoAdapter.STRING.decode(reader));
                } else if (nextTag != 3) {
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.ImageUrl(ProtoAdapter.STRING.decode(reader));
                }
            }
        }

        @Override
        public QuestionChoice redact(QuestionChoice questionChoice) {
            Builder builder = questionChoice.newBuilder();
            // No field here is marked for redaction, so redact only removes the unknown fields.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<QuestionChoice, Builder> {
        public Integer ChoiceID;
        public String ImageUrl;
        public String Text;

        public Builder ChoiceID(Integer ChoiceID) {
            this.ChoiceID = ChoiceID;
            return this;
        }

        public Builder Text(String Text) {
            this.Text = Text;
            return this;
        }

        public Builder ImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
            return this;
        }

        @Override
        public QuestionChoice build() {
            // All three fields are required; missingRequiredFields reports which of them are null.
            if (ChoiceID != null && Text != null && ImageUrl != null) {
                return new QuestionChoice(ChoiceID,
                        Text,
                        ImageUrl,
                        super.buildUnknownFields());
            }
            throw Internal.missingRequiredFields(ChoiceID, "ChoiceID",
                    Text, "Text",
                    ImageUrl, "ImageUrl");
        }
    }
}
