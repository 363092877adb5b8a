/*
 * Wire protobuf message carrying one required 32-bit integer, GameID at tag 1, plus unknown
 * fields. Builder.build() refuses a missing GameID, so decoding input without tag 1 fails instead
 * of yielding an instance. The adapter writes GameID as a varint after its tag and then the
 * unknown bytes, and decode routes tag 1 into Builder while keeping every other tag as an unknown
 * field. Equality and the cached hash cover GameID and the unknown fields.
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
public final class RegisterInGame extends AndroidMessage<RegisterInGame, RegisterInGame.Builder> {
    @SuppressWarnings("unused")
    public static final ProtoAdapter<RegisterInGame> ADAPTER;
    public static final Parcelable.Creator<RegisterInGame> CREATOR;
    @SuppressWarnings("unused")
    public static final Integer DEFAULT_GAMEID = 0;
    private static final long serialVersionUID = 0L;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Integer GameID;

    static {
        ProtoAdapter<RegisterInGame> adapter = new RegisterInGame.ProtoAdapter_RegisterInGame();
        ADAPTER = adapter;
        // The creator parcels through the adapter, so ADAPTER is assigned first.
        CREATOR = AndroidMessage.newCreator(adapter);
    }

    public RegisterInGame(Integer gameId) {
        this(gameId, ByteString.EMPTY);
    }

    public RegisterInGame(Integer gameId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.GameID = gameId;
    }

    public RegisterInGame.Builder newBuilder() {
        RegisterInGame.Builder builder = new RegisterInGame.Builder();
        builder.GameID = this.GameID;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof RegisterInGame)) {
            return false;
        } else {
            RegisterInGame game = (RegisterInGame)other;
            // Expects a non-null GameID, which Builder.build() guarantees for built and decoded
            // instances.
            return this.unknownFields().equals(game.unknownFields()) && this.GameID.equals(game.GameID);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // With unknown-field hash U and GameID 7 the result is 37U + 7; it is cached, and a
            // result of 0 is recomputed on the next call.
            result = this.unknownFields().hashCode() * 37 + this.GameID.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        // The leading ", " is replaced by the name, so GameID 5 gives "RegisterInGame{GameID=5}".
        StringBuilder builder = (new StringBuilder()).append(", GameID=").append(this.GameID);
        return builder.replace(0, 2, "RegisterInGame{").append('}').toString();
    }

    private static final class ProtoAdapter_RegisterInGame extends ProtoAdapter<RegisterInGame> {
        public ProtoAdapter_RegisterInGame() {
            super(FieldEncoding.LENGTH_DELIMITED, RegisterInGame.class);
        }

        public int encodedSize(RegisterInGame game) {
            // INT32 is a varint: GameID 5 takes 2 bytes, one tag byte and one value byte, while a
            // negative ID takes 11, since it is sign-extended to 10 value bytes.
            int gameIdSize = ProtoAdapter.INT32.encodedSizeWithTag(1, game.GameID);
            return gameIdSize + game.unknownFields().size();
        }

        public void encode(ProtoWriter writer, RegisterInGame game) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, game.GameID);
            writer.writeBytes(game.unknownFields());
        }

        public RegisterInGame decode(ProtoReader reader) throws IOException {
            RegisterInGame.Builder builder = new RegisterInGame.Builder();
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
                    // A repeated tag 1 overwrites the earlier value, so the last GameID read wins.
                    builder.GameID(ProtoAdapter.INT32.decode(reader));
                }
            }
        }

        public RegisterInGame redact(RegisterInGame game) {
            RegisterInGame.Builder builder = game.newBuilder();
            // Only unknown fields are cleared; GameID survives, and build() still needs it.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<RegisterInGame, RegisterInGame.Builder> {
        public Integer GameID;

        public RegisterInGame.Builder GameID(Integer gameId) {
            this.GameID = gameId;
            return this;
        }

        @SuppressWarnings("ConstantConditions")
        public RegisterInGame build() {
            if (this.GameID == null) {
                // Internal.missingRequiredFields builds the exception that names GameID, which is
                // thrown rather than building an instance without the required field.
                throw Internal.missingRequiredFields(this.GameID, "GameID");
            } else {
                return new RegisterInGame(this.GameID, this.buildUnknownFields());
            }
        }
    }
}
