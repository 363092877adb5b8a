/*
 * Holds an immutable two-field protobuf message, a client type string and an integer version, and
 * converts it to and from the protobuf wire format through the Wire runtime. Values reach it
 * either through the constructors or through the Builder, whose build() passes them with any
 * collected unknown fields to the three-argument constructor. The nested adapter's decode, encode
 * and encodedSize all handle tags 1 and 2 in order and then the unknown bytes, so the three must
 * be kept in step. CREATOR parcels through the same adapter.
 */
package game.trivia.android.protobuf.misc.func;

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

public final class UpdateRequest extends AndroidMessage<UpdateRequest, UpdateRequest.Builder> {
    /**
     * Kept ahead of CREATOR so it is initialized when newCreator(ADAPTER) runs.
     */
    public static final ProtoAdapter<UpdateRequest> ADAPTER = new ProtoAdapter_UpdateRequest();

    public static final Parcelable.Creator<UpdateRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * build() does not use these defaults; an unset field stays null and is not encoded.
     */
    public static final String DEFAULT_CLIENTTYPE = "";

    public static final Integer DEFAULT_VERSION = 0;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String clientType;

    /**
     * A signed varint: a small non-negative version such as 5 takes one byte after the tag, while
     * a negative one is sign-extended to ten bytes.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer version;

    public UpdateRequest(String clientType, Integer version) {
        // no unknown fields
        this(clientType, version, ByteString.EMPTY);
    }

    /**
     * Called by build(); unknownFields carries undeclared tags through a decode then encode round
     * trip. No null checks.
     */
    public UpdateRequest(String clientType, Integer version, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.clientType = clientType;
        this.version = version;
    }

    /**
     * Copies both fields and the unknown fields, so the copy rebuilds into an equal message;
     * redact depends on this.
     */
    @Override
    public UpdateRequest.Builder newBuilder() {
        UpdateRequest.Builder builder = new UpdateRequest.Builder();
        builder.clientType = this.clientType;
        builder.version = this.version;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof UpdateRequest)) {
            return false;
        } else {
            UpdateRequest o = (UpdateRequest)other;
            // Unknown fields count toward equality, so the same clientType and version with
            // different unrecognized bytes compare unequal.
            return !this.unknownFields().equals(o.unknownFields()) || !Internal.equals(this.clientType, o.clientType) || !Internal.equals(this.version, o.version)?false:true;
        }
    }

    @Override
    public int hashCode() {
        // 0 in the inherited cache means "not yet computed"; a message whose real hash is 0 is
        // recomputed on every call.
        int result = this.hashCode;
        if(result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.clientType != null?this.clientType.hashCode():0);
            result = result * 37 + (this.version != null?this.version.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if(this.clientType != null) {
            builder.append(", clientType=").append(this.clientType);
        }

        if(this.version != null) {
            builder.append(", version=").append(this.version);
        }

        // Turns the leading ", " into the class prefix. clientType "android" and version 3 give
        // "UpdateRequest{clientType=android, version=3}"; with both null the result is
        // "UpdateRequest{}".
        return builder.replace(0, 2, "UpdateRequest{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UpdateRequest, UpdateRequest.Builder> {
        public String clientType;
        public Integer version;

        public Builder() {
        }

        public UpdateRequest.Builder clientType(String clientType) {
            this.clientType = clientType;
            return this;
        }

        public UpdateRequest.Builder version(Integer version) {
            this.version = version;
            return this;
        }

        @Override
        public UpdateRequest build() {
            return new UpdateRequest(this.clientType, this.version, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UpdateRequest extends ProtoAdapter<UpdateRequest> {
        public ProtoAdapter_UpdateRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, UpdateRequest.class);
        }

        @Override
        public int encodedSize(UpdateRequest value) {
            // Must match encode byte for byte; null fields add 0 and unknown bytes add their raw
            // length.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.clientType) + ProtoAdapter.INT32.encodedSizeWithTag(2, value.version) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UpdateRequest value) throws IOException {
            // Tag order 1 then 2, then unknown bytes copied verbatim.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.clientType);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.version);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UpdateRequest decode(ProtoReader reader) throws IOException {
            UpdateRequest.Builder builder = new UpdateRequest.Builder();
            // endMessage needs this token; nextTag returns -1 at the end of the message.
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if(tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                // Setters overwrite, so a repeated tag keeps its last value.
                switch(tag) {
                    case 1:
                        builder.clientType(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.version(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // An unrecognized tag is read with the raw adapter for its wire type and
                        // stored so that encode can write it again.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        @Override
        public UpdateRequest redact(UpdateRequest value) {
            // Drops only the unknown fields; clientType and version are kept.
            UpdateRequest.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
