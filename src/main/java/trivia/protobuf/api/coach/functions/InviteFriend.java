/*
 * Wire protobuf message carrying two optional strings, Email at tag 1 and Phone at tag 2, plus any
 * unknown fields. Builder gathers values and builds the immutable message, and newBuilder copies
 * them back for editing. The nested adapter encodes the set fields in tag order followed by the
 * unknown-field bytes, and decodes by dispatching each tag into Builder, so unknown tags survive a
 * round trip. Equality and hashing cover all three parts.
 */
package trivia.protobuf.api.coach.functions;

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

@SuppressWarnings("ALL")
public final class InviteFriend extends AndroidMessage<InviteFriend, InviteFriend.Builder> {
    @SuppressWarnings("unused")
    public static final ProtoAdapter<InviteFriend> ADAPTER;
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<InviteFriend> CREATOR;
    @SuppressWarnings("unused")
    public static final String DEFAULT_EMAIL = "";
    @SuppressWarnings("unused")
    public static final String DEFAULT_PHONE = "";
    private static final long serialVersionUID = 0L;
    /**
     * Optional, with no REQUIRED label, so null is allowed and means the field is absent from the
     * wire form.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String Email;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String Phone;

    static {
        ProtoAdapter<InviteFriend> adapter = new InviteFriend.ProtoAdapter_InviteFriend();
        ADAPTER = adapter;
        // CREATOR parcels instances through the same adapter, so ADAPTER must be assigned first.
        CREATOR = AndroidMessage.newCreator(adapter);
    }

    public InviteFriend(String email, String phone) {
        this(email, phone, ByteString.EMPTY);
    }

    public InviteFriend(String email, String phone, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.Email = email;
        this.Phone = phone;
    }

    public InviteFriend.Builder newBuilder() {
        InviteFriend.Builder builder = new InviteFriend.Builder();
        builder.Email = this.Email;
        builder.Phone = this.Phone;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof InviteFriend)) {
            return false;
        } else {
            InviteFriend friend = (InviteFriend)other;
            // Internal.equals treats two nulls as equal, so instances missing the same fields
            // still compare equal.
            return this.unknownFields().equals(friend.unknownFields()) && Internal.equals(this.Email, friend.Email) && Internal.equals(this.Phone, friend.Phone);
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // hash that works out to 0 is recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            int fieldHash;
            if (this.Email != null) {
                fieldHash = this.Email.hashCode();
            } else {
                fieldHash = 0;
            }

            // With unknown-field hash U, Email hash E and Phone hash P, the result is (E + 37U) *
            // 37 + P; a null field contributes 0.
            result = (fieldHash + this.unknownFields().hashCode() * 37) * 37;
            if (this.Phone != null) {
                fieldHash = this.Phone.hashCode();
            } else {
                fieldHash = 0;
            }

            result += fieldHash;
            this.hashCode = result;
        }

        return result;
    }

    @SuppressWarnings("ConstantConditions")
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.Email != null) {
            builder.append(", Email=").append(this.Email);
        }

        if (this.Phone != null) {
            builder.append(", Phone=").append(this.Phone);
        }

        // Each part starts with ", " and replace(0, 2, ...) swaps the first one for the name:
        // Email "a" with Phone null gives "InviteFriend{Email=a}".
        return builder.replace(0, 2, "InviteFriend{").append('}').toString();
    }

    private static final class ProtoAdapter_InviteFriend extends ProtoAdapter<InviteFriend> {
        public ProtoAdapter_InviteFriend() {
            super(FieldEncoding.LENGTH_DELIMITED, InviteFriend.class);
        }

        public int encodedSize(InviteFriend friend) {
            // A null field sizes to 0 and is not written by encode; Email "ab" takes 4 bytes: one
            // tag byte, one length byte and two characters.
            int emailSize = ProtoAdapter.STRING.encodedSizeWithTag(1, friend.Email);
            int phoneSize = ProtoAdapter.STRING.encodedSizeWithTag(2, friend.Phone);
            return emailSize + phoneSize + friend.unknownFields().size();
        }

        public void encode(ProtoWriter writer, InviteFriend friend) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, friend.Email);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, friend.Phone);
            // Unknown fields are written last, verbatim.
            writer.writeBytes(friend.unknownFields());
        }

        public InviteFriend decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        // A repeated tag overwrites the earlier value, so the last Email on the
                        // wire wins.
                        builder.Email(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.Phone(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                }
            }
        }

        public InviteFriend redact(InviteFriend friend) {
            InviteFriend.Builder builder = friend.newBuilder();
            // Only unknown fields are dropped; Email and Phone are kept as they are.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<InviteFriend, InviteFriend.Builder> {
        public String Email;
        public String Phone;

        public InviteFriend.Builder Email(String email) {
            this.Email = email;
            return this;
        }

        public InviteFriend.Builder Phone(String phone) {
            this.Phone = phone;
            return this;
        }

        /**
         * build() checks nothing, since both fields are optional; unset fields stay null.
         */
        public InviteFriend build() {
            return new InviteFriend(this.Email, this.Phone, this.buildUnknownFields());
        }
    }
}
