/*
 * Holds an immutable protobuf message carrying a user id, a user name and a phone number, read and
 * written through the Wire runtime. The mutable Builder gathers values from its setters or from
 * decode, and build() passes them, together with any collected unknown fields, to the
 * four-argument constructor. The nested adapter decodes tags 1 to 3 into a Builder, encodes them
 * in the same order followed by the saved unknown bytes, and sizes them with matching arithmetic.
 * CREATOR uses the same adapter, so Android parceling goes through this encoding.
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

public final class ExtraLifePurchaseItemsRequest extends AndroidMessage<ExtraLifePurchaseItemsRequest, ExtraLifePurchaseItemsRequest.Builder> {
    /**
     * Must stay declared before CREATOR so that newCreator receives a non-null adapter during
     * static initialization.
     */
    public static final ProtoAdapter<ExtraLifePurchaseItemsRequest> ADAPTER = new ProtoAdapter_ExtraLifePurchaseItemsRequest();

    public static final Parcelable.Creator<ExtraLifePurchaseItemsRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * build() does not apply these defaults; an unset field stays null and is left out of the
     * encoding.
     */
    public static final Long DEFAULT_USERID = 0L;

    public static final String DEFAULT_USERNAME = "";

    public static final String DEFAULT_PHONENUMBER = "";

    /**
     * Sent as an unsigned 64-bit varint but held in a signed Long, so any id at or above 2^63
     * reads back as a negative number; the bits pass through unchanged.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    public final Long UserId;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String Username;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String PhoneNumber;

    public ExtraLifePurchaseItemsRequest(Long UserId, String Username, String PhoneNumber) {
        // no unknown fields
        this(UserId, Username, PhoneNumber, ByteString.EMPTY);
    }

    /**
     * Used by build(); the unknownFields bytes preserve undeclared tags across decode and encode.
     * Arguments are stored without null checks.
     */
    public ExtraLifePurchaseItemsRequest(Long UserId, String Username, String PhoneNumber, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.UserId = UserId;
        this.Username = Username;
        this.PhoneNumber = PhoneNumber;
    }

    /**
     * Copies all three fields plus the unknown fields, so newBuilder().build() gives an equal
     * message; redact builds on this.
     */
    @Override
    public ExtraLifePurchaseItemsRequest.Builder newBuilder() {
        ExtraLifePurchaseItemsRequest.Builder builder = new ExtraLifePurchaseItemsRequest.Builder();
        builder.UserId = this.UserId;
        builder.Username = this.Username;
        builder.PhoneNumber = this.PhoneNumber;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof ExtraLifePurchaseItemsRequest)) {
            return false;
        } else {
            ExtraLifePurchaseItemsRequest o = (ExtraLifePurchaseItemsRequest)other;
            // False as soon as the unknown fields or any of the three fields differ, with null
            // equal only to null; otherwise true.
            return !this.unknownFields().equals(o.unknownFields()) || !Internal.equals(this.UserId, o.UserId) || !Internal.equals(this.Username, o.Username) || !Internal.equals(this.PhoneNumber, o.PhoneNumber)?false:true;
        }
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, where 0 means "not computed"; the fields cannot
        // change, so the cache stays valid.
        int result = this.hashCode;
        if(result == 0) {
            result = this.unknownFields().hashCode();
            // Folds with factor 37, and a null field adds 0. For example, unknown-field hash 0
            // with UserId 5L gives 0*37+5 = 5 after this line (Long.hashCode of 5 is 5).
            result = result * 37 + (this.UserId != null?this.UserId.hashCode():0);
            result = result * 37 + (this.Username != null?this.Username.hashCode():0);
            result = result * 37 + (this.PhoneNumber != null?this.PhoneNumber.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if(this.UserId != null) {
            builder.append(", UserId=").append(this.UserId);
        }

        if(this.Username != null) {
            builder.append(", Username=").append(this.Username);
        }

        if(this.PhoneNumber != null) {
            builder.append(", PhoneNumber=").append(this.PhoneNumber);
        }

        // Each present field was appended with a leading ", "; replace(0, 2, ...) turns the first
        // one into the class name and a brace. UserId 7 alone gives
        // "ExtraLifePurchaseItemsRequest{UserId=7}", and no fields give
        // "ExtraLifePurchaseItemsRequest{}".
        return builder.replace(0, 2, "ExtraLifePurchaseItemsRequest{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ExtraLifePurchaseItemsRequest, ExtraLifePurchaseItemsRequest.Builder> {
        public String PhoneNumber;
        public Long UserId;
        public String Username;

        public Builder() {
        }

        public ExtraLifePurchaseItemsRequest.Builder PhoneNumber(String PhoneNumber) {
            this.PhoneNumber = PhoneNumber;
            return this;
        }

        public ExtraLifePurchaseItemsRequest.Builder UserId(Long UserId) {
            this.UserId = UserId;
            return this;
        }

        public ExtraLifePurchaseItemsRequest.Builder Username(String Username) {
            this.Username = Username;
            return this;
        }

        @Override
        public ExtraLifePurchaseItemsRequest build() {
            // Each call builds a new message from the builder's current values, including unknown
            // fields gathered by decode or newBuilder.
            return new ExtraLifePurchaseItemsRequest(this.UserId, this.Username, this.PhoneNumber, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ExtraLifePurchaseItemsRequest extends ProtoAdapter<ExtraLifePurchaseItemsRequest> {
        public ProtoAdapter_ExtraLifePurchaseItemsRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, ExtraLifePurchaseItemsRequest.class);
        }

        @Override
        public int encodedSize(ExtraLifePurchaseItemsRequest value) {
            // Has to mirror encode exactly: a null field contributes 0, and the unknown bytes are
            // counted at their raw size.
            return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.UserId) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.Username) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.PhoneNumber) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ExtraLifePurchaseItemsRequest value) throws IOException {
            // Fields are written in tag order, then the unknown bytes verbatim, so previously
            // unknown tags end up after the known ones.
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.UserId);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Username);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.PhoneNumber);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ExtraLifePurchaseItemsRequest decode(ProtoReader reader) throws IOException {
            ExtraLifePurchaseItemsRequest.Builder builder = new ExtraLifePurchaseItemsRequest.Builder();
            // The token ties this read to endMessage; nextTag returns -1 when the message's bytes
            // run out.
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if(tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                // Setters overwrite, so when a tag is repeated the last value wins.
                switch(tag) {
                    case 1:
                        builder.UserId(ProtoAdapter.UINT64.decode(reader));
                        break;
                    case 2:
                        builder.Username(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.PhoneNumber(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // A tag this class does not declare is decoded with the raw adapter for
                        // its wire type and kept for re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        @Override
        public ExtraLifePurchaseItemsRequest redact(ExtraLifePurchaseItemsRequest value) {
            // Clears only the unknown fields; UserId, Username and PhoneNumber are all kept, since
            // none is marked for redaction.
            ExtraLifePurchaseItemsRequest.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
