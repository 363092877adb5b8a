/*
 * Wire protobuf message for one answer choice of a question: a required numeric ID, required text
 * and a required image URL string. Values are set on the Builder, and build() yields the immutable
 * message only when all three are present. ADAPTER writes the three fields as tags 1 to 3,
 * followed by any unknown-field bytes, and reads them back into a Builder; it also backs CREATOR
 * for Android parceling. Question's adapter calls this one once per tag-3 record, so a choice
 * missing any field makes decoding of its whole question fail.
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

public final class QuestionChoice extends AndroidMessage<QuestionChoice, QuestionChoice.Builder> {
    public static final ProtoAdapter<QuestionChoice> ADAPTER = new ProtoAdapter_QuestionChoice();
    /**
     * Parcels are written and read through ADAPTER's protobuf encoding.
     */
    public static final Parcelable.Creator<QuestionChoice> CREATOR = AndroidMessage.newCreator(ADAPTER);
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_CHOICEID = 0;
    public static final String DEFAULT_TEXT = "";
    public static final String DEFAULT_IMAGEURL = "";
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REQUIRED, tag = 1)
    public final Integer ChoiceID;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 2)
    public final String Text;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 3)
    public final String ImageUrl;

    public QuestionChoice(Integer choiceId, String text, String imageUrl) {
        this(choiceId, text, imageUrl, ByteString.EMPTY);
    }

    /**
     * The constructor does no checks; null-checking happens in Builder.build(), which decode also
     * goes through.
     */
    public QuestionChoice(Integer choiceId, String text, String imageUrl, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ChoiceID = choiceId;
        this.Text = text;
        this.ImageUrl = imageUrl;
    }

    @Override
    public QuestionChoice.Builder newBuilder() {
        QuestionChoice.Builder builder = new QuestionChoice.Builder();
        builder.ChoiceID = this.ChoiceID;
        builder.Text = this.Text;
        builder.ImageUrl = this.ImageUrl;
        // Unknown fields are copied along, so a rebuilt choice re-encodes them.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof QuestionChoice)) {
            return false;
        } else {
            QuestionChoice other = (QuestionChoice) o;
            // All three fields are dereferenced directly, so equality relies on them being
            // non-null, which build() ensures.
            return !this.unknownFields().equals(other.unknownFields()) || !this.ChoiceID.equals(other.ChoiceID) || !this.Text.equals(other.Text) || !this.ImageUrl.equals(other.ImageUrl) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed.
        int result = this.hashCode;
        if (result == 0) {
            // Unknown fields, ID, text and image URL are folded in that order with multiplier 37.
            int hash = ((((this.unknownFields().hashCode() * 37 + this.ChoiceID.hashCode()) * 37 + this.Text.hashCode()) * 37 + this.ImageUrl.hashCode()));

            this.hashCode = hash;
            result = hash;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // ChoiceID comes first, with a leading ", " that replace turns into the class prefix. For
        // example, ID 2, text "Paris" and image "x" give "QuestionChoice{ChoiceID=2, Text=Paris,
        // ImageUrl=x}".
        builder.append(", ChoiceID=");
        builder.append(this.ChoiceID);
        builder.append(", Text=");
        builder.append(this.Text);
        builder.append(", ImageUrl=");
        builder.append(this.ImageUrl);
        return builder.replace(0, 2, "QuestionChoice{").append('}').toString();
    }

    private static final class ProtoAdapter_QuestionChoice extends ProtoAdapter<QuestionChoice> {
        public ProtoAdapter_QuestionChoice() {
            super(FieldEncoding.LENGTH_DELIMITED, game.trivia.android.protobuf.game.QuestionChoice.class);
        }

        @Override
        public int encodedSize(game.trivia.android.protobuf.game.QuestionChoice value) {
            // This must match encode byte for byte, since a parent such as Question uses this size
            // as the length prefix of each tag-3 record.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.ChoiceID) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.Text) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.ImageUrl) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, game.trivia.android.protobuf.game.QuestionChoice value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.ChoiceID);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Text);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ImageUrl);
            // Unknown fields read during decode follow the three known fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public game.trivia.android.protobuf.game.QuestionChoice decode(ProtoReader reader) throws IOException {
            QuestionChoice.Builder builder = new QuestionChoice.Builder();
            long token = reader.beginMessage();

            while (true) {
                int tag;
                // The loop ends when nextTag reports the end of this choice's bytes, which is -1.
                while ((tag = reader.nextTag()) != -1) {
                    switch (tag) {
                        case 1:
                            builder.ChoiceID(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 2:
                            builder.Text(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            // A repeated tag overwrites the field, so the last value read wins.
                            builder.ImageUrl(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // An unrecognized tag is kept as a raw value, so re-encoding does not
                            // lose it.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }

                reader.endMessage(token);
                // build throws if any of tags 1 to 3 never arrived.
                return builder.build();
            }
        }

        @Override
        public game.trivia.android.protobuf.game.QuestionChoice redact(game.trivia.android.protobuf.game.QuestionChoice value) {
            QuestionChoice.Builder builder = value.newBuilder();
            // There are no nested messages, so redaction only drops unknown fields; ID, text and
            // image URL pass through unchanged.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<game.trivia.android.protobuf.game.QuestionChoice, QuestionChoice.Builder> {
        public Integer ChoiceID;
        public String Text;
        public String ImageUrl;

        public Builder() {
        }

        public QuestionChoice.Builder ChoiceID(Integer ChoiceID) {
            this.ChoiceID = ChoiceID;
            return this;
        }

        public QuestionChoice.Builder Text(String Text) {
            this.Text = Text;
            return this;
        }

        public QuestionChoice.Builder ImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
            return this;
        }

        @Override
        public QuestionChoice build() {
            // The non-short-circuit & evaluates all three checks, and the message is built only
            // when none of the fields is null.
            if (null != this.ChoiceID & null != this.Text & null != this.ImageUrl) {
                return new QuestionChoice(ChoiceID, Text, ImageUrl, super.buildUnknownFields());
            }
            // The thrown exception names each missing field among the three.
            throw Internal.missingRequiredFields(ChoiceID, "ChoiceID", Text, "Text", ImageUrl, "ImageUrl");
        }
    }
}
