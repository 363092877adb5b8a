/*
 * Wire protobuf message carrying one required string, Username at tag 1, alongside any unknown
 * fields. Builder collects the username and refuses to build without it, and newBuilder copies a
 * message back into a builder with its unknown fields. The adapter encodes Username and then the
 * unknown bytes, and decodes by sending tag 1 to Builder and keeping any other tag, so a round
 * trip loses nothing.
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
public final class SetReferrer extends AndroidMessage<SetReferrer, SetReferrer.Builder> {
    @SuppressWarnings("unused")
    public static final ProtoAdapter<SetReferrer> ADAPTER;
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SetReferrer> CREATOR;
    @SuppressWarnings("unused")
    public static final String DEFAULT_USERNAME = "";
    private static final long serialVersionUID = 0L;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final String Username;

    static {
        ProtoAdapter<SetReferrer> adapter = new SetReferrer.ProtoAdapter_SetReferrer();
        ADAPTER = adapter;
        // ADAPTER precedes CREATOR because the creator parcels instances through it, and every
        // constructor hands ADAPTER to the superclass.
        CREATOR = AndroidMessage.newCreator(adapter);
    }

    public SetReferrer(String username) {
        this(username, ByteString.EMPTY);
    }

    public SetReferrer(String username, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.Username = username;
    }

    public SetReferrer.Builder newBuilder() {
        SetReferrer.Builder builder = new SetReferrer.Builder();
        builder.Username = this.Username;
        builder.addUnknownFields(this.unknownFields());
        // The builder starts as a full copy, so build() without changes gives an equal instance.
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof SetReferrer)) {
            return false;
        } else {
            SetReferrer referrer = (SetReferrer)other;
            // Username is non-null for any instance made by Builder.build(), which rejects null,
            // and that includes decoded ones.
            return this.unknownFields().equals(referrer.unknownFields()) && this.Username.equals(referrer.Username);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Cached after first use; with unknown-field hash U and Username hash N the result is
            // 37U + N, and a result of 0 is recomputed on each call.
            result = this.unknownFields().hashCode() * 37 + this.Username.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = (new StringBuilder()).append(", Username=").append(this.Username);
        // Username "abc" gives "SetReferrer{Username=abc}"; the leading ", " is what replace(0, 2,
        // ...) swaps out.
        return builder.replace(0, 2, "SetReferrer{").append('}').toString();
    }

    private static final class ProtoAdapter_SetReferrer extends ProtoAdapter<SetReferrer> {
        public ProtoAdapter_SetReferrer() {
            super(FieldEncoding.LENGTH_DELIMITED, SetReferrer.class);
        }

        public int encodedSize(SetReferrer referrer) {
            // Username "abc" costs 5 bytes: tag byte 10, length byte 3 and the three characters.
            int usernameSize = ProtoAdapter.STRING.encodedSizeWithTag(1, referrer.Username);
            return usernameSize + referrer.unknownFields().size();
        }

        public void encode(ProtoWriter writer, SetReferrer referrer) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, referrer.Username);
            writer.writeBytes(referrer.unknownFields());
        }

        public SetReferrer decode(ProtoReader reader) throws IOException {
            SetReferrer.Builder builder = new SetReferrer.Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    // Reaching -1 ends the message; build() then throws if no tag 1 appeared.
                    return builder.build();
                }

                if (tag != 1) {
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                } else {
                    // A repeated tag 1 replaces the earlier value, so the last Username wins.
                    builder.Username(ProtoAdapter.STRING.decode(reader));
                }
            }
        }

        public SetReferrer redact(SetReferrer referrer) {
            SetReferrer.Builder builder = referrer.newBuilder();
            // Redaction keeps Username and removes only the unknown fields.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<SetReferrer, SetReferrer.Builder> {
        public String Username;

        public SetReferrer.Builder Username(String username) {
            this.Username = username;
            return this;
        }

        public SetReferrer build() {
            if (this.Username == null) {
                // The exception comes from Internal.missingRequiredFields and names Username; no
                // instance is built without it.
                throw Internal.missingRequiredFields(this.Username, "Username");
            } else {
                return new SetReferrer(this.Username, this.buildUnknownFields());
            }
        }
    }
}
