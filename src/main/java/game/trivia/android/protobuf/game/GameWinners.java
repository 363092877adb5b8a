/*
 * Wire protobuf message that carries the winners of a game: a repeated list of GameWinner records,
 * a repeated list of UserInfo records and a required winner count. Instances are immutable, and
 * the nested Builder collects the values; its build() rejects a missing count. ADAPTER writes and
 * reads the wire form field by field, and CREATOR also uses it to parcel the message on Android.
 * Decoding fills a fresh Builder tag by tag and calls build() at the end, so input without tag 3
 * fails to decode. Fields with unrecognized tags are kept as raw bytes and written back after the
 * known fields.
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

import game.trivia.android.protobuf.common.UserInfo;

import java.io.IOException;
import java.util.List;

public final class GameWinners extends AndroidMessage<GameWinners, GameWinners.Builder> {
    public static final ProtoAdapter<GameWinners> ADAPTER = new ProtoAdapter_GameWinners();
    /**
     * Parceling goes through ADAPTER, so a parceled message is its protobuf encoding and is
     * rebuilt by decoding those bytes.
     */
    public static final Parcelable.Creator<GameWinners> CREATOR = AndroidMessage.newCreator(ADAPTER);
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_TOTALWINNERS = 0;
    @WireField(adapter = "game.trivia.android.protobuf.game.GameWinner#ADAPTER", label = WireField.Label.REPEATED, tag = 1)
    public final List<GameWinner> Winners;
    @WireField(adapter = "game.trivia.android.protobuf.common.UserInfo#ADAPTER", label = WireField.Label.REPEATED, tag = 2)
    public final List<UserInfo> Users;
    /**
     * Required field: Builder.build() will not produce a message without it, though the public
     * constructors do not check it.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REQUIRED, tag = 3)
    public final Integer TotalWinners;

    public GameWinners(List<GameWinner> gameWinners, List<UserInfo> users, Integer totalWinners) {
        this(gameWinners, users, totalWinners, ByteString.EMPTY);
    }

    public GameWinners(List<GameWinner> gameWinners, List<UserInfo> users, Integer totalWinners, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Both lists are stored as immutable copies, so later changes the caller makes to the
        // passed lists do not reach this message.
        this.Winners = Internal.immutableCopyOf("Winners", gameWinners);
        this.Users = Internal.immutableCopyOf("Users", users);
        this.TotalWinners = totalWinners;
    }

    @Override
    public GameWinners.Builder newBuilder() {
        GameWinners.Builder builder = new GameWinners.Builder();
        // The builder gets mutable copies, so it can add or replace elements without touching this
        // immutable instance.
        builder.Winners = Internal.copyOf("Winners", this.Winners);
        builder.Users = Internal.copyOf("Users", this.Users);
        builder.TotalWinners = this.TotalWinners;
        // Unknown fields are carried over, so a message rebuilt from this builder re-encodes them
        // too.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof GameWinners)) {
            return false;
        } else {
            GameWinners other = (GameWinners) o;
            // Unknown fields count toward equality, so two messages with the same known values but
            // different unread tags are not equal.
            return !this.unknownFields().equals(other.unknownFields()) || !this.Winners.equals(other.Winners) || !this.Users.equals(other.Users) || !this.TotalWinners.equals(other.TotalWinners) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, and 0 means not yet computed, so a hash
        // that works out to exactly 0 is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            // The parts are folded in with multiplier 37, starting from the unknown-field bytes
            // and then following field order.
            result = (((this.unknownFields().hashCode() * 37 + this.Winners.hashCode()) * 37 + this.Users.hashCode()) * 37 + this.TotalWinners.hashCode());
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list is left out of the text rather than printed as [].
        if (!this.Winners.isEmpty()) {
            builder.append(", Winners=");
            builder.append(this.Winners);
        }

        if (!this.Users.isEmpty()) {
            builder.append(", Users=");
            builder.append(this.Users);
        }

        builder.append(", TotalWinners=");
        builder.append(this.TotalWinners);
        // Every appended part begins with ", ", and TotalWinners is always appended, so replacing
        // the first two characters always swaps a separator for the prefix. With empty lists and a
        // count of 5, ", TotalWinners=5" becomes "GameWinners{TotalWinners=5}".
        return builder.replace(0, 2, "GameWinners{").append('}').toString();
    }

    private static final class ProtoAdapter_GameWinners extends ProtoAdapter<GameWinners> {
        public ProtoAdapter_GameWinners() {
            super(FieldEncoding.LENGTH_DELIMITED, GameWinners.class);
        }

        @Override
        public int encodedSize(game.trivia.android.protobuf.game.GameWinners value) {
            // This must add up the same parts that encode writes. For a count of 5, tag 3 costs
            // one key byte plus one varint byte, so 2 bytes, while a negative int32 takes a
            // 10-byte varint.
            return GameWinner.ADAPTER.asRepeated().encodedSizeWithTag(1, value.Winners) + UserInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.Users) + ProtoAdapter.INT32.encodedSizeWithTag(3, value.TotalWinners) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, game.trivia.android.protobuf.game.GameWinners value) throws IOException {
            // Each list element is written as its own tag-1 or tag-2 record, and an empty list
            // writes nothing.
            GameWinner.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Winners);
            UserInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.Users);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.TotalWinners);
            // Unknown fields collected during decode are appended after the known ones.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GameWinners decode(ProtoReader reader) throws IOException {
            GameWinners.Builder builder = new GameWinners.Builder();
            long token = reader.beginMessage();

            while (true) {
                int tag;
                // nextTag returns -1 once the enclosing message ends.
                while ((tag = reader.nextTag()) != -1) {
                    switch (tag) {
                        case 1:
                            // Repeated tags append, so each occurrence adds one element, in wire
                            // order.
                            builder.Winners.add(GameWinner.ADAPTER.decode(reader));
                            break;
                        case 2:
                            builder.Users.add(UserInfo.ADAPTER.decode(reader));
                            break;
                        case 3:
                            // If tag 3 appears more than once, the last value read wins.
                            builder.TotalWinners(ProtoAdapter.INT32.decode(reader));
                            break;
                        default:
                            // An unrecognized tag is read with the raw adapter for its wire type
                            // and stored, so re-encoding keeps it.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }

                // This closes the message opened by beginMessage, and build then throws if tag 3
                // never arrived.
                reader.endMessage(token);
                return builder.build();
            }
        }

        @Override
        public game.trivia.android.protobuf.game.GameWinners redact(game.trivia.android.protobuf.game.GameWinners value) {
            GameWinners.Builder builder = value.newBuilder();
            // Each nested element is replaced by its own adapter's redacted form, while the count
            // is kept as is.
            Internal.redactElements(builder.Winners, GameWinner.ADAPTER);
            Internal.redactElements(builder.Users, UserInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GameWinners, Builder> {
        public List<GameWinner> Winners = Internal.newMutableList();
        public List<UserInfo> Users = Internal.newMutableList();
        public Integer TotalWinners;

        public Builder() {
        }

        /**
         * After rejecting null elements, the setter stores the caller's list itself rather than a
         * copy; build later makes the immutable copy.
         */
        public GameWinners.Builder Winners(List<GameWinner> Winners) {

            Internal.checkElementsNotNull(Winners);
            this.Winners = Winners;
            return this;
        }

        public GameWinners.Builder Users(List<UserInfo> useres) {

            Internal.checkElementsNotNull(useres);
            this.Users = useres;
            return this;
        }

        public GameWinners.Builder TotalWinners(Integer TotalWinners) {

            this.TotalWinners = TotalWinners;
            return this;
        }

        @Override
        public GameWinners build() {
            if (null == this.TotalWinners) {
                // The thrown exception names TotalWinners as the missing field.
                throw Internal.missingRequiredFields(TotalWinners, "TotalWinners");
            }
            return new GameWinners(this.Winners, this.Users, this.TotalWinners, super.buildUnknownFields());
        }
    }
}
