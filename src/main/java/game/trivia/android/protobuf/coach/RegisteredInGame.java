/*
 * Carries a game id, two server strings, a token, a list of ConfigItem entries, a highest score
 * and a guest flag as an immutable Wire protobuf message that can also be passed through an
 * Android Parcel. Decoding fills a Builder tag by tag and appends one ConfigItem for each tag-5
 * entry. build then requires the six scalar fields, while the list may be empty. Encoding writes
 * tags 1 to 7 in order, followed by unknown bytes kept from decoding. The constructor copies the
 * list into an unmodifiable one and newBuilder copies it back into a mutable one, which is the
 * copy redact edits before rebuilding.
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

public final class RegisteredInGame extends AndroidMessage<RegisteredInGame, RegisteredInGame.Builder> {
    /**
     * Shared codec; CREATOR is built from it, so a Parcel holds the same protobuf bytes that
     * encode produces.
     */
    public static final ProtoAdapter<RegisteredInGame> ADAPTER = new ProtoAdapter_RegisteredInGame();
    public static final Parcelable.Creator<RegisteredInGame> CREATOR = AndroidMessage.newCreator(ADAPTER);
    public static final Integer DEFAULT_GAMEID = 0;
    public static final String DEFAULT_GAMETOKEN = "";
    public static final Boolean DEFAULT_GUEST = false;
    public static final Integer DEFAULT_HIGHESTSCORE = 0;
    public static final String DEFAULT_PRIMARYGAMESERVER = "";
    public static final String DEFAULT_SECONDARYGAMESERVER = "";
    private static final long serialVersionUID = 0;
    /**
     * Fields are declared in a different order from their tags. Constructors, encode and decode
     * follow tag order: GameID 1, PrimaryGameServer 2, SecondaryGameServer 3, GameToken 4,
     * ClientConfigs 5, HighestScore 6, Guest 7. The wire format depends only on those numbers.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Integer GameID;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 4
    )
    public final String GameToken;
    /**
     * Repeated field: never null after construction, possibly empty, and an empty list writes
     * nothing on the wire.
     */
    @WireField(
            adapter = "game.trivia.android.protobuf.coach.ConfigItem#ADAPTER",
            label = WireField.Label.REPEATED,
            tag = 5
    )
    public final List<ConfigItem> ClientConfigs;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.REQUIRED,
            tag = 7
    )
    public final Boolean Guest;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED,
            tag = 6
    )
    public final Integer HighestScore;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final String PrimaryGameServer;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 3
    )
    public final String SecondaryGameServer;

    /**
     * Parameters follow tag order; unlike build, this does not check the scalar fields for null.
     */
    public RegisteredInGame(final Integer GameID, final String PrimaryGameServer, final String SecondaryGameServer, final String GameToken, final List<ConfigItem> ClientConfigs, final Integer HighestScore, final Boolean Guest) {
        this(GameID, PrimaryGameServer, SecondaryGameServer, GameToken, ClientConfigs, HighestScore, Guest, ByteString.EMPTY);
    }

    /**
     * Compares unknown fields, then GameID, the two server strings, GameToken, the config list,
     * HighestScore and finally Guest, returning false at the first difference. List equality is
     * element by element in order, so the same configs in another order make the messages unequal.
     * Relies on the non-null fields that build enforces.
     */
    public boolean equals(final Object o) {
        boolean result = true;
        if (o == this) {
            return true;
        }
        if (!(o instanceof  RegisteredInGame)) {
            return false;
        }
        final RegisteredInGame other = (RegisteredInGame)o;
        boolean gameIdMatches;
        if (!this.unknownFields().equals(other.unknownFields())) {
            gameIdMatches = false;
        } else {
            gameIdMatches = this.GameID.equals(other.GameID);
        }
        boolean scoreMatches;
        if (!gameIdMatches) {
            scoreMatches = false;
        } else if (!this.PrimaryGameServer.equals(other.PrimaryGameServer)) {
            scoreMatches = false;
        } else if (!this.SecondaryGameServer.equals(other.SecondaryGameServer)) {
            scoreMatches = false;
        } else if (!this.GameToken.equals(other.GameToken)) {
            scoreMatches = false;
        } else if (!this.ClientConfigs.equals(other.ClientConfigs)) {
            scoreMatches = false;
        } else if (!this.HighestScore.equals(other.HighestScore)) {
            scoreMatches = false;
        } else {
            scoreMatches = true;
        }
        boolean fieldsMatch;
        if (!scoreMatches) {
            fieldsMatch = false;
        } else if (!this.Guest.equals(other.Guest)) {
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
     * Folds the unknown-field hash and the seven fields in tag order, multiplying by 37 at each
     * step with int overflow wrapping. The result is cached in the inherited hashCode field, and a
     * result of 0 is recomputed on each call.
     */
    public int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            i = (((((this.unknownFields().hashCode() * 37 + this.GameID.hashCode()) * 37 + this.PrimaryGameServer.hashCode()) * 37 + this.SecondaryGameServer.hashCode()) * 37 + this.GameToken.hashCode()) * 37 + this.ClientConfigs.hashCode()) * 37 + this.HighestScore.hashCode();
            this.hashCode = i * 37 + this.Guest.hashCode();
        }
        return this.hashCode;
    }

    /**
     * Leaves ClientConfigs out when the list is empty, while the other six fields always appear.
     * GameID=3, servers a and b, token t, an empty list, HighestScore=0 and Guest=false print as
     * RegisteredInGame{GameID=3, PrimaryGameServer=a, SecondaryGameServer=b, GameToken=t,
     * HighestScore=0, Guest=false}, because the leading ", " is replaced by the class name.
     */
    public String toString() {
        final StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append(", GameID=");
        localStringBuilder.append(this.GameID);
        localStringBuilder.append(", PrimaryGameServer=");
        localStringBuilder.append(this.PrimaryGameServer);
        localStringBuilder.append(", SecondaryGameServer=");
        localStringBuilder.append(this.SecondaryGameServer);
        localStringBuilder.append(", GameToken=");
        localStringBuilder.append(this.GameToken);
        if (!this.ClientConfigs.isEmpty()) {
            localStringBuilder.append(", ClientConfigs=");
            localStringBuilder.append(this.ClientConfigs);
        }
        localStringBuilder.append(", HighestScore=");
        localStringBuilder.append(this.HighestScore);
        localStringBuilder.append(", Guest=");
        localStringBuilder.append(this.Guest);
        return localStringBuilder.replace(0, 2, "RegisteredInGame{").append('}').toString();
    }

    /**
     * Main constructor, used by build; the unknown bytes go to the base class so encode can append
     * them.
     */
    public RegisteredInGame(final Integer GameID, final String PrimaryGameServer, final String SecondaryGameServer, final String GameToken, final List<ConfigItem> list, final Integer HighestScore, final Boolean Guest, final ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.GameID = GameID;
        this.PrimaryGameServer = PrimaryGameServer;
        this.SecondaryGameServer = SecondaryGameServer;
        this.GameToken = GameToken;
        // Stores an unmodifiable copy, so later changes to the caller's or builder's list do not
        // reach this instance.
        this.ClientConfigs = Internal.immutableCopyOf("ClientConfigs", list);
        this.HighestScore = HighestScore;
        this.Guest = Guest;
    }

    public Builder newBuilder() {
        final Builder builder = new Builder();
        builder.GameID = this.GameID;
        builder.PrimaryGameServer = this.PrimaryGameServer;
        builder.SecondaryGameServer = this.SecondaryGameServer;
        builder.GameToken = this.GameToken;
        // Gives the builder its own mutable copy, so edits through the builder, including
        // redaction, never touch this instance's list.
        builder.ClientConfigs = Internal.copyOf("ClientConfigs", this.ClientConfigs);
        builder.HighestScore = this.HighestScore;
        builder.Guest = this.Guest;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * Mutable holder used by decode and by callers; scalar fields start null, and each setter
     * returns this for chaining.
     */
    public static final class Builder extends Message.Builder<RegisteredInGame, Builder> {
        public Integer GameID;
        public String GameToken;
        public Boolean Guest;
        public Integer HighestScore;
        public String PrimaryGameServer;
        public String SecondaryGameServer;
        /**
         * Starts as an empty mutable list so decode can append to it directly without calling the
         * setter.
         */
        public List<ConfigItem> ClientConfigs = Internal.newMutableList();

        public Builder() {
        }

        /**
         * Rejects a list that contains null elements, then keeps the list object it was given;
         * build makes the immutable copy later.
         */
        public Builder ClientConfigs(final List<ConfigItem> ClientConfigs) {
            Internal.checkElementsNotNull(ClientConfigs);
            this.ClientConfigs = ClientConfigs;
            return this;
        }

        public Builder GameID(final Integer GameID) {
            this.GameID = GameID;
            return this;
        }

        public Builder GameToken(final String GameToken) {
            this.GameToken = GameToken;
            return this;
        }

        public Builder Guest(final Boolean Guest) {
            this.Guest = Guest;
            return this;
        }

        public Builder HighestScore(final Integer HighestScore) {
            this.HighestScore = HighestScore;
            return this;
        }

        public Builder PrimaryGameServer(final String PrimaryGameServer) {
            this.PrimaryGameServer = PrimaryGameServer;
            return this;
        }

        public Builder SecondaryGameServer(final String SecondaryGameServer) {
            this.SecondaryGameServer = SecondaryGameServer;
            return this;
        }

        /**
         * Returns only if all six scalar fields are non-null; ClientConfigs is not checked and may
         * be empty. Otherwise missingRequiredFields throws and names every null field: for
         * example, a decode that saw only tags 1 to 5 would report HighestScore and Guest.
         */
        public RegisteredInGame build() {
            final Integer gameId = this.GameID;
            if (gameId != null) {
                final String primaryGameServer = this.PrimaryGameServer;
                if (primaryGameServer != null) {
                    final String secondaryGameServer = this.SecondaryGameServer;
                    if (secondaryGameServer != null) {
                        final String gameToken = this.GameToken;
                        if (gameToken != null) {
                            final Integer highestScore = this.HighestScore;
                            if (highestScore != null) {
                                final Boolean guest = this.Guest;
                                if (guest != null) {
                                    return new RegisteredInGame(gameId, primaryGameServer, secondaryGameServer, gameToken, this.ClientConfigs, highestScore, guest, super.buildUnknownFields());
                                }
                            }
                        }
                    }
                }
            }
            Internal.missingRequiredFields(this.GameID, "GameID", this.PrimaryGameServer, "PrimaryGameServer", this.SecondaryGameServer, "SecondaryGameServer", this.GameToken, "GameToken", this.HighestScore, "HighestScore", this.Guest, "Guest");
            throw null;
        }
    }

    /**
     * LENGTH_DELIMITED because an encoded message is length-prefixed when nested inside another
     * message.
     */
    private static final class ProtoAdapter_RegisteredInGame extends ProtoAdapter<RegisteredInGame> {
        public ProtoAdapter_RegisteredInGame() {
            super(FieldEncoding.LENGTH_DELIMITED, RegisteredInGame.class);
        }

        @Override
        public RegisteredInGame decode(ProtoReader reader) throws IOException {
            RegisteredInGame.Builder builder = new RegisteredInGame.Builder();

            // The token from beginMessage is checked by endMessage, so decoding stops exactly at
            // this message's end.
            long token = reader.beginMessage();
            int tag;
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1:
                        builder.GameID(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.PrimaryGameServer(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.SecondaryGameServer(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.GameToken(ProtoAdapter.STRING.decode(reader));
                        break;
                    // Each tag-5 entry is one ConfigItem, and entries collect in arrival order,
                    // whereas a repeated scalar tag such as 1 just overwrites the earlier value.
                    case 5:
                        builder.ClientConfigs.add(ConfigItem.ADAPTER.decode(reader));
                        break;
                    case 6:
                        builder.HighestScore(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 7:
                        builder.Guest(ProtoAdapter.BOOL.decode(reader));
                        break;
                    // Unrecognised tags are decoded raw and kept, so a later encode writes them
                    // back.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }

            reader.endMessage(token);
            // Throws if any required scalar tag was missing from the input.
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter writer, RegisteredInGame value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.GameID);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.PrimaryGameServer);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.SecondaryGameServer);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.GameToken);
            // Writes one tag-5 entry per element in list order, so decode rebuilds the same list.
            ConfigItem.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.ClientConfigs);
            ProtoAdapter.INT32.encodeWithTag(writer, 6, value.HighestScore);
            ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.Guest);
            // Kept unknown bytes go last, after all known tags.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(RegisteredInGame value) {
            // Must match encode term for term, or the length prefix written for a nested message
            // would be wrong.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.GameID) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.PrimaryGameServer) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.SecondaryGameServer) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.GameToken) + ConfigItem.ADAPTER.asRepeated().encodedSizeWithTag(5, value.ClientConfigs) + ProtoAdapter.INT32.encodedSizeWithTag(6, value.HighestScore) + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.Guest) + value.unknownFields().size();
        }

        @Override
        public RegisteredInGame redact(RegisteredInGame value) {
            RegisteredInGame.Builder builder = value.newBuilder();
            // Applies ConfigItem's own redaction to each list element in place, which works
            // because newBuilder handed over a mutable copy.
            Internal.redactElements(builder.ClientConfigs, ConfigItem.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
