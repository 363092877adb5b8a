/*
 * Wire protobuf message with no declared fields: an instance holds only the unknown-field bytes it
 * was built or decoded with, and equality, hashing, encoding and redaction all work on those
 * bytes. The nested adapter turns wire bytes into instances through Builder, and newBuilder copies
 * the bytes back into a builder, so decoding and re-encoding keeps every field byte for byte.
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

import java.io.IOException;

@SuppressWarnings("ALL")
public final class GetProfile extends AndroidMessage<GetProfile, GetProfile.Builder> {
    @SuppressWarnings("unused")
    public static final ProtoAdapter<GetProfile> ADAPTER;
    public static final Parcelable.Creator<GetProfile> CREATOR;
    private static final long serialVersionUID = 0L;

    static {
        // ADAPTER is set before CREATOR because the Parcelable creator reads and writes instances
        // through it.
        ProtoAdapter<GetProfile> adapter = new GetProfile.ProtoAdapter_GetProfile();
        ADAPTER = adapter;
        CREATOR = AndroidMessage.newCreator(adapter);
    }

    public GetProfile() {
        this(ByteString.EMPTY);
    }

    public GetProfile(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    public GetProfile.Builder newBuilder() {
        GetProfile.Builder builder = new GetProfile.Builder();
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        // Two instances are equal exactly when their unknown-field bytes match.
        return other instanceof GetProfile
            && this.unknownFields().equals(((GetProfile) other).unknownFields());
    }

    public int hashCode() {
        return this.unknownFields().hashCode();
    }

    public String toString() {
        // The builder starts empty, so the output is always "GetProfile{}" whatever unknown fields
        // are held.
        return (new StringBuilder()).replace(0, 2, "GetProfile{").append('}').toString();
    }

    private static final class ProtoAdapter_GetProfile extends ProtoAdapter<GetProfile> {
        public ProtoAdapter_GetProfile() {
            super(FieldEncoding.LENGTH_DELIMITED, GetProfile.class);
        }

        public int encodedSize(GetProfile profile) {
            return profile.unknownFields().size();
        }

        public void encode(ProtoWriter writer, GetProfile profile) throws IOException {
            writer.writeBytes(profile.unknownFields());
        }

        public GetProfile decode(ProtoReader reader) throws IOException {
            GetProfile.Builder builder = new GetProfile.Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                // nextTag gives -1 at the end of this message, and endMessage(token) must then
                // close the scope that beginMessage opened.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                FieldEncoding encoding = reader.peekFieldEncoding();
                // Every tag is unknown to this type, so each is stored with its peeked wire
                // encoding and raw value for encode to write back.
                builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            }
        }

        public GetProfile redact(GetProfile profile) {
            GetProfile.Builder builder = profile.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GetProfile, GetProfile.Builder> {
        public GetProfile build() {
            return new GetProfile(this.buildUnknownFields());
        }
    }
}
