/*
 * Wraps one repeated list of ConfigItem entries as an immutable Wire protobuf message that can
 * also travel in an Android Parcel. Decoding appends one ConfigItem per tag-1 entry to the
 * builder's list and keeps unrecognised tags as unknown bytes. build has no required fields, so
 * decoding any input, even an empty one, yields a message. The constructor stores an unmodifiable
 * copy of the list, and newBuilder hands back a mutable copy, which redact edits in place before
 * rebuilding.
 */
package game.trivia.android.protobuf.coach;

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
import java.util.List;

import okio.ByteString;

public final class SystemConfigs extends AndroidMessage<SystemConfigs, SystemConfigs.Builder> {
    /**
     * Shared codec; CREATOR is built from it, so parceling goes through the same protobuf
     * encoding.
     */
    public static final ProtoAdapter<SystemConfigs> ADAPTER = new ProtoAdapter_SystemConfigs();
    public static final Parcelable.Creator<SystemConfigs> CREATOR = AndroidMessage.newCreator(ADAPTER);
    private static final long serialVersionUID = 0;
    /**
     * Never null after construction; empty when no tag-1 entries were read.
     */
    @WireField(
            adapter = "game.trivia.android.protobuf.coach.ConfigItem#ADAPTER",
            label = WireField.Label.REPEATED,
            tag = 1
    )
    public final List<ConfigItem> ClientConfigs;

    public SystemConfigs(final List<ConfigItem> ClientConfigs) {
        this(ClientConfigs, ByteString.EMPTY);
    }

    /**
     * Equal only when the unknown bytes match and the lists match element by element in the same
     * order.
     */
    public boolean equals(final Object other) {
        boolean result = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof  SystemConfigs)) {
            return false;
        }
        final SystemConfigs other2 = (SystemConfigs) other;
        boolean fieldsMatch;
        if (!this.unknownFields().equals(other2.unknownFields())) {
            fieldsMatch = false;
        } else {
            fieldsMatch = this.ClientConfigs.equals(other2.ClientConfigs);
        }
        if (!fieldsMatch) {
            result = false;
        }
        return result;
    }

    /**
     * Cached in the inherited hashCode field as the unknown-field hash times 37 plus the list
     * hash; if that comes out as 0 it is recomputed on every call.
     */
    public int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            i = this.unknownFields().hashCode() * 37 + this.ClientConfigs.hashCode();
            this.hashCode = i;
        }
        return i;
    }

    /**
     * With an empty list nothing is appended, and replace(0, 2, ...) on the empty builder still
     * inserts the prefix, giving SystemConfigs{}. With items, the leading ", " is swapped out,
     * giving SystemConfigs{ClientConfigs=[...]}.
     */
    public String toString() {
        final StringBuilder localStringBuilder = new StringBuilder();
        if (!this.ClientConfigs.isEmpty()) {
            localStringBuilder.append(", ClientConfigs=");
            localStringBuilder.append(this.ClientConfigs);
        }
        return localStringBuilder.replace(0, 2, "SystemConfigs{").append('}').toString();
    }

    public SystemConfigs(final List<ConfigItem> list, final ByteString unknownFields) {
        super( ADAPTER, unknownFields );

        // Unmodifiable copy, so the caller's or builder's list can change later without affecting
        // this message.
        this.ClientConfigs = Internal.immutableCopyOf("ClientConfigs", list);
    }

    public Builder newBuilder() {
        final Builder builder = new Builder();
        // Mutable copy for the builder, so redaction and other edits leave this instance
        // unchanged.
        builder.ClientConfigs = Internal.copyOf("ClientConfigs", this.ClientConfigs);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<SystemConfigs, Builder> {
        /**
         * Starts as an empty mutable list so decode can append each entry directly.
         */
        public List<ConfigItem> ClientConfigs = Internal.newMutableList();

        public Builder() {
        }

        /**
         * Rejects a list containing null elements, then keeps the list object itself until build
         * copies it.
         */
        public Builder ClientConfigs(final List<ConfigItem> ClientConfigs) {
            Internal.checkElementsNotNull(ClientConfigs);
            this.ClientConfigs = ClientConfigs;
            return this;
        }

        /**
         * No required fields, so this never fails for missing data.
         */
        public SystemConfigs build() {
            return new SystemConfigs(this.ClientConfigs, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SystemConfigs extends ProtoAdapter<SystemConfigs> {
        public ProtoAdapter_SystemConfigs() {
            super(FieldEncoding.LENGTH_DELIMITED, SystemConfigs.class);
        }

        @Override
        public SystemConfigs decode(ProtoReader reader) throws IOException {
            SystemConfigs.Builder builder = new SystemConfigs.Builder();

            // beginMessage and endMessage bracket the loop so reading stops at this message's end.
            long token = reader.beginMessage();
            int tag;
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1:
                        builder.ClientConfigs.add(ConfigItem.ADAPTER.decode(reader));
                        break;
                    default:
                        // Tags other than 1 are decoded raw and kept as unknown fields for
                        // re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }

            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter writer, SystemConfigs value) throws IOException {
            // Writes one tag-1 entry per element; an empty list writes nothing, so a message with
            // no items and no unknown fields encodes to zero bytes.
            ConfigItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.ClientConfigs);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(SystemConfigs value ) {
            // Must match encode term for term, or the length prefix written for a nested message
            // would be wrong.
            return ConfigItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.ClientConfigs) + value.unknownFields().size();
        }

        @Override
        public SystemConfigs redact(SystemConfigs value) {
            SystemConfigs.Builder builder = value.newBuilder();
            // Redacts each ConfigItem in place in the builder's mutable copy, then drops the
            // unknown fields.
            Internal.redactElements(builder.ClientConfigs, ConfigItem.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
