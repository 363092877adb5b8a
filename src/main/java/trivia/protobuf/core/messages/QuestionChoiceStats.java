/*
 * Pairs a ChoiceID with a Times value, both required int32 fields, as an immutable Wire protobuf
 * message. Decoding reads tags into a Builder and calls build, which throws if either field is
 * absent. Encoding writes tag 1, then tag 2, then any preserved unknown fields, and encodedSize
 * sums the same three parts. newBuilder copies a message back into a Builder, which redact uses to
 * drop the unknown fields, and CREATOR lets the message cross Android parcels through the same
 * adapter.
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

public final class QuestionChoiceStats extends AndroidMessage<QuestionChoiceStats, QuestionChoiceStats.Builder> {
    /**
     * Declared before CREATOR because newCreator receives it during static initialisation.
     */
    public static final ProtoAdapter<QuestionChoiceStats> ADAPTER = new ProtoAdapter_QuestionChoiceStats();

    public static final Parcelable.Creator<QuestionChoiceStats> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * build applies neither default; both fields must be set explicitly.
     */
    public static final Integer DEFAULT_CHOICEID = 0;

    public static final Integer DEFAULT_TIMES = 0;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer ChoiceID;

    /**
     * Required, so a decoded message that lacks tag 2 fails in build rather than defaulting to 0.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer Times;

    public QuestionChoiceStats(Integer ChoiceID, Integer Times) {
        this(ChoiceID, Times, f.b_4);
    }

    /**
     * Stores the values as given; null checks happen only in Builder.build.
     */
    public QuestionChoiceStats(Integer ChoiceID, Integer Times, f unknownFields) {
        super(ADAPTER, unknownFields);
        this.ChoiceID = ChoiceID;
        this.Times = Times;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.ChoiceID = ChoiceID;
        builder.Times = Times;
        // Unknown fields are copied too, so a rebuilt message encodes the same bytes.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QuestionChoiceStats)) {
            return false;
        } else {
            QuestionChoiceStats questionChoiceStats = (QuestionChoiceStats) obj;
            // Equality includes unknown fields, and both numbers are compared with equals rather
            // than == because they are boxed Integer objects.
            return unknownFields().equals(questionChoiceStats.unknownFields())
                    && ChoiceID.equals(questionChoiceStats.ChoiceID)
                    && Times.equals(questionChoiceStats.Times);
        }
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited field, with 0 meaning not yet computed.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // Example: with unknown-field hash U, ChoiceID 1 and Times 5 give (U*37+1)*37+5.
            int result = (unknownFields().hashCode() * 37
                    + ChoiceID.hashCode()) * 37 + Times.hashCode();
            hashCode = result;
            this.hashCode = result;
        }
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(", ChoiceID=");
        stringBuilder.append(ChoiceID);
        stringBuilder.append(", Times=");
        stringBuilder.append(Times);
        // For ChoiceID 1 and Times 5 this yields QuestionChoiceStats{ChoiceID=1, Times=5}.
        return stringBuilder.replace(0, 2, "QuestionChoiceStats{")
                .append('}')
                .toString();
    }


    private static final class ProtoAdapter_QuestionChoiceStats extends ProtoAdapter<QuestionChoiceStats> {
        public ProtoAdapter_QuestionChoiceStats() {
            super(FieldEncoding.LENGTH_DELIMITED, QuestionChoiceStats.class);
        }

        @Override
        public int encodedSize(QuestionChoiceStats questionChoiceStats) {
            // Must count exactly what encode writes, because the result becomes the length prefix
            // of the message.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, questionChoiceStats.ChoiceID)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, questionChoiceStats.Times)
                    + questionChoiceStats.unknownFields().h();
        }

        @Override
        public void encode(ProtoWriter writer, QuestionChoiceStats questionChoiceStats) {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, questionChoiceStats.ChoiceID);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, questionChoiceStats.Times);
            // Unknown fields follow the two known tags as raw bytes.
            writer.writeBytes(questionChoiceStats.unknownFields());
        }

        @Override
        public QuestionChoiceStats decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // -1 ends the message; build then throws if either required tag was never read.
                if (nextTag == -1) {
                    reader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag == 1) {
                    builder.ChoiceID(ProtoAdapter.INT32.decode(reader));
                } else if (nextTag != 2) {
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // A second tag-2 value replaces the first one.
                    builder.Times(ProtoAdapter.INT32.decode(reader));
                }
            }
        }

        @Override
        public QuestionChoiceStats redact(QuestionChoiceStats questionChoiceStats) {
            Builder builder = questionChoiceStats.newBuilder();
            // Neither field is marked for redaction, so only the unknown fields are removed.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<QuestionChoiceStats, Builder> {
        public Integer ChoiceID;
        public Integer Times;

        public Builder ChoiceID(Integer ChoiceID) {
            this.ChoiceID = ChoiceID;
            return this;
        }

        public Builder Times(Integer Times) {
            this.Times = Times;
            return this;
        }

        @Override
        public QuestionChoiceStats build() {
            // Both fields are required; missingRequiredFields names whichever of them is null.
            if (ChoiceID != null && Times != null) {
                return new QuestionChoiceStats(ChoiceID,
                        Times,
                        super.buildUnknownFields());
            }
            throw Internal.missingRequiredFields(ChoiceID, "ChoiceID",
                    Times, "Times");
        }
    }
}
