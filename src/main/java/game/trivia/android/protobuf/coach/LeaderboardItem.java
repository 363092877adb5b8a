/*
 * Holds one leaderboard row as an immutable Wire protobuf message that can also be passed through
 * an Android Parcel: a 32-bit rank and three unsigned 64-bit counts, all required. The nested
 * adapter reads bytes into a Builder field by field and finishes with build, which rejects a row
 * missing any of the four values. Encode and encodedSize write the same fields back in tag order,
 * followed by any unknown fields kept from decoding. newBuilder copies an instance into a mutable
 * Builder, and redact uses that path to drop the unknown fields.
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

import okio.ByteString;

public final class LeaderboardItem extends AndroidMessage<LeaderboardItem, LeaderboardItem.Builder> {
    /**
     * Single shared codec; CREATOR below is built from it, so parceling and unparceling use the
     * same protobuf bytes as decoding from the network.
     */
    public static final ProtoAdapter<LeaderboardItem> ADAPTER = new ProtoAdapter_LeaderboardItem();
    public static final Parcelable.Creator<LeaderboardItem> CREATOR = AndroidMessage.newCreator(ADAPTER);
    public static final Integer DEFAULT_RANK = 0;
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_WINAMOUNT = 0L;
    public static final Long DEFAULT_WINGAMES = 0L;
    private static final long serialVersionUID = 0;
    /**
     * Tag 1 is INT32, so a negative rank is legal but takes ten bytes on the wire, as protobuf
     * varints do.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Integer Rank;
    /**
     * Tags 2 to 4 are UINT64: the Java long is written as its unsigned bit pattern, so a negative
     * Long round-trips unchanged but reads as a value above 2^63 to any reader that treats the
     * field as unsigned.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT64",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final Long UserID;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT64",
            label = WireField.Label.REQUIRED,
            tag = 3
    )
    public final Long WinAmount;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT64",
            label = WireField.Label.REQUIRED,
            tag = 4
    )
    public final Long WinGames;

    /**
     * Convenience form with no unknown fields; unlike Builder.build, it does not check for nulls.
     */
    public LeaderboardItem(final Integer Rank, final Long UserID, final Long WinAmount, final Long WinGames) {
        this(Rank, UserID, WinAmount, WinGames, ByteString.EMPTY);
    }

    /**
     * Checks unknown fields first, then Rank, UserID, WinAmount and WinGames in that order, and
     * stops at the first mismatch. Two rows with equal values but different kept unknown bytes are
     * not equal. The field equals calls assume non-null values, which build guarantees.
     */
    public boolean equals(final Object other) {
        boolean result = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof  LeaderboardItem)) {
            return false;
        }
        final LeaderboardItem other2 = (LeaderboardItem) other;
        boolean rankMatches;
        if (!this.unknownFields().equals(other2.unknownFields())) {
            rankMatches = false;
        } else {
            rankMatches = this.Rank.equals(other2.Rank);
        }
        boolean fieldsMatch;
        if (!rankMatches) {
            fieldsMatch = false;
        } else if (!this.UserID.equals(other2.UserID)) {
            fieldsMatch = false;
        } else if (!this.WinAmount.equals(other2.WinAmount)) {
            fieldsMatch = false;
        } else if (!this.WinGames.equals(other2.WinGames)) {
            fieldsMatch = false;
        } else {
            fieldsMatch = true;
        }
        if (!fieldsMatch) {
            result = false;
        }
        return result;
    }

    /**
     * Caches the result in the inherited hashCode field, so a computed value of 0 looks uncomputed
     * and is worked out again on every call. With unknown-field hash u and fields 1, 2, 3, 4
     * (small Integer and Long values hash to themselves), the result is
     * (((u*37+1)*37+2)*37+3)*37+4 in int arithmetic that wraps on overflow.
     */
    public int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            i = this.unknownFields().hashCode() * 37 + this.Rank.hashCode();
            i = (i * 37 + this.UserID.hashCode()) * 37 + this.WinAmount.hashCode();
            i = i * 37 + this.WinGames.hashCode();
            this.hashCode = i;
        }
        return i;
    }

    /**
     * Every part starts with ", " so that replace(0, 2, ...) can swap the first separator for the
     * class name. Rank=1, UserID=2, WinAmount=3, WinGames=4 gives LeaderboardItem{Rank=1,
     * UserID=2, WinAmount=3, WinGames=4}.
     */
    public String toString() {
        final StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append(", Rank=");
        localStringBuilder.append(this.Rank);
        localStringBuilder.append(", UserID=");
        localStringBuilder.append(this.UserID);
        localStringBuilder.append(", WinAmount=");
        localStringBuilder.append(this.WinAmount);
        localStringBuilder.append(", WinGames=");
        localStringBuilder.append(this.WinGames);
        return localStringBuilder.replace(0, 2, "LeaderboardItem{").append('}').toString();
    }

    /**
     * Main constructor, used by build; the unknown bytes go to the base class so encode can write
     * them back.
     */
    public LeaderboardItem(final Integer Rank, final Long UserID, final Long WinAmount, final Long WinGames, final ByteString unknownFields) {
        super( ADAPTER, unknownFields );
        this.Rank = Rank;
        this.UserID = UserID;
        this.WinAmount = WinAmount;
        this.WinGames = WinGames;
    }

    /**
     * Copies every field and the unknown bytes, so build on an unchanged builder gives an equal
     * message.
     */
    public Builder newBuilder() {
        final Builder builder = new Builder();
        builder.Rank = this.Rank;
        builder.UserID = this.UserID;
        builder.WinAmount = this.WinAmount;
        builder.WinGames = this.WinGames;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * Declared LENGTH_DELIMITED because the encoded row is a nested message with a length prefix
     * when it sits inside another message.
     */
    private static final class ProtoAdapter_LeaderboardItem extends ProtoAdapter<LeaderboardItem> {
        public ProtoAdapter_LeaderboardItem() {
            super(FieldEncoding.LENGTH_DELIMITED, LeaderboardItem.class);
        }

        @Override
        public LeaderboardItem decode(ProtoReader reader) throws IOException {
            LeaderboardItem.Builder builder = new LeaderboardItem.Builder();

            // The token from beginMessage is checked by endMessage, so the reader stops exactly at
            // this message's boundary, which matters when the row is nested.
            long token = reader.beginMessage();
            int tag;
            // nextTag returns -1 at the end of the message; a tag seen twice overwrites the
            // earlier value in the builder.
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1:
                        builder.Rank(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.UserID(ProtoAdapter.UINT64.decode(reader));
                        break;
                    case 3:
                        builder.WinAmount(ProtoAdapter.UINT64.decode(reader));
                        break;
                    case 4:
                        builder.WinGames(ProtoAdapter.UINT64.decode(reader));
                        break;
                    // Unknown tags are decoded raw and kept, so extra fields from a sender survive
                    // a decode and re-encode.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }

            reader.endMessage(token);
            // Throws if any of the four required tags was absent from the input.
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter writer, LeaderboardItem value) throws IOException {
            // Writes the fields in tag order, then the kept unknown bytes unchanged.
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.Rank);
            ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.UserID);
            ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.WinAmount);
            ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.WinGames);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(LeaderboardItem value ) {
            // Must match encode term for term; a mismatch would give a wrong length prefix when
            // this row is written inside another message.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.Rank) + ProtoAdapter.UINT64.encodedSizeWithTag(2, value.UserID) + ProtoAdapter.UINT64.encodedSizeWithTag(3, value.WinAmount) + ProtoAdapter.UINT64.encodedSizeWithTag(4, value.WinGames) + value.unknownFields().size();
        }

        @Override
        public LeaderboardItem redact(LeaderboardItem value) {
            // No field here is marked for redaction, so redaction only strips the unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder used by decode and by callers; every field starts null, and each setter
     * returns this for chaining.
     */
    public static final class Builder extends Message.Builder<LeaderboardItem, Builder> {
        public Integer Rank;
        public Long UserID;
        public Long WinAmount;
        public Long WinGames;

        public Builder() {
        }

        public LeaderboardItem.Builder Rank(final Integer Rank) {
            this.Rank = Rank;
            return this;
        }

        public LeaderboardItem.Builder UserID(final Long UserID) {
            this.UserID = UserID;
            return this;
        }

        public LeaderboardItem.Builder WinAmount(final Long WinAmount) {
            this.WinAmount = WinAmount;
            return this;
        }

        public LeaderboardItem.Builder WinGames(final Long WinGames) {
            this.WinGames = WinGames;
            return this;
        }

        /**
         * Returns only when all four fields are non-null. Otherwise missingRequiredFields throws
         * and lists the null ones: for example, a builder with only Rank set reports UserID,
         * WinAmount and WinGames.
         */
        public LeaderboardItem build() {
            final Integer rank = this.Rank;
            if (rank != null) {
                final Long userId = this.UserID;
                if (userId != null) {
                    final Long winAmount = this.WinAmount;
                    if (winAmount != null) {
                        final Long winGames = this.WinGames;
                        if (winGames != null) {
                            return new LeaderboardItem(rank, userId, winAmount, winGames, super.buildUnknownFields());
                        }
                    }
                }
            }
            Internal.missingRequiredFields(this.Rank, "Rank", this.UserID, "UserID", this.WinAmount, "WinAmount", this.WinGames, "WinGames");
            throw null;
        }
    }
}
