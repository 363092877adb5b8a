/*
 * Wire protobuf message carrying one required string, Phone at tag 1, plus unknown fields.
 * Builder.build() rejects a null Phone, so both decoded and hand-built instances always have one.
 * The adapter writes Phone with its tag and then the unknown fields, and decode sends tag 1 to
 * Builder and keeps every other tag as an unknown field, so re-encoding preserves them.
 */
package trivia.protobuf.api.coach.functions;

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

@SuppressWarnings("ALL")
public final class SendCode extends AndroidMessage<SendCode, SendCode.Builder> {
    @SuppressWarnings("unused")
    public static final ProtoAdapter<SendCode> ADAPTER;
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SendCode> CREATOR;
    @SuppressWarnings("unused")
    public static final String DEFAULT_PHONE = "";
    private static final long serialVersionUID = 0L;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final String Phone;

    static {
        ProtoAdapter<SendCode> adapter = new SendCode.ProtoAdapter_SendCode();
        ADAPTER = adapter;
        // ADAPTER is assigned first because the Parcelable creator reads and writes through it.
        CREATOR = AndroidMessage.newCreator(adapter);
    }

    public SendCode(String phone) {
        this(phone, f.b_4);
    }

    public SendCode(String phone, f unknownFields) {
        super(ADAPTER, unknownFields);
        this.Phone = phone;
    }

    public SendCode.Builder newBuilder() {
        SendCode.Builder builder = new SendCode.Builder();
        builder.Phone = this.Phone;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof SendCode)) {
            return false;
        } else {
            SendCode code = (SendCode)other;
            // Relies on Phone being non-null, which Builder.build() guarantees for built and
            // decoded instances.
            return this.unknownFields().equals(code.unknownFields()) && this.Phone.equals(code.Phone);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // With unknown-field hash U and Phone hash P the result is 37U + P, cached in the
            // inherited field; a result of 0 is recomputed on every call.
            result = this.unknownFields().hashCode() * 37 + this.Phone.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        // Phone "123" prints as "SendCode{Phone=123}" after the leading ", " is replaced by the
        // name.
        StringBuilder builder = (new StringBuilder()).append(", Phone=").append(this.Phone);
        return builder.replace(0, 2, "SendCode{").append('}').toString();
    }

    private static final class ProtoAdapter_SendCode extends ProtoAdapter<SendCode> {
        public ProtoAdapter_SendCode() {
            super(FieldEncoding.LENGTH_DELIMITED, SendCode.class);
        }

        public int encodedSize(SendCode code) {
            // A STRING field costs its tag byte, a varint length and the UTF-8 bytes: Phone "123"
            // takes 5 bytes.
            int phoneSize = ProtoAdapter.STRING.encodedSizeWithTag(1, code.Phone);
            return phoneSize + code.unknownFields().h();
        }

        public void encode(ProtoWriter writer, SendCode code) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, code.Phone);
            // Unknown fields follow the known field, so the size above must count both.
            writer.writeBytes(code.unknownFields());
        }

        public SendCode decode(ProtoReader reader) throws IOException {
            SendCode.Builder builder = new SendCode.Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                if (tag != 1) {
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                } else {
                    // A repeated tag 1 overwrites the earlier value, so the last Phone read wins.
                    builder.Phone(ProtoAdapter.STRING.decode(reader));
                }
            }
        }

        public SendCode redact(SendCode code) {
            SendCode.Builder builder = code.newBuilder();
            // Only unknown fields are cleared; Phone is kept, so build() still succeeds.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<SendCode, SendCode.Builder> {
        public String Phone;

        public SendCode.Builder Phone(String phone) {
            this.Phone = phone;
            return this;
        }

        public SendCode build() {
            if (this.Phone == null) {
                // A missing required Phone is an error: the exception from
                // Internal.missingRequiredFields names the field, and no instance is built.
                throw Internal.missingRequiredFields(this.Phone, "Phone");
            } else {
                return new SendCode(this.Phone, this.buildUnknownFields());
            }
        }
    }
}
