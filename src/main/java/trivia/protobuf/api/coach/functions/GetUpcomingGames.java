/*
 * Empty Wire protobuf message: it declares no fields, so its whole content is the unknown-field
 * bytes kept from decoding or from Builder. Decoding reads every tag into Builder as an unknown
 * field, encoding writes those bytes back unchanged, and equals and hashCode compare and hash only
 * them. Redaction strips them, leaving an instance equal to new GetUpcomingGames().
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
public final class GetUpcomingGames extends AndroidMessage<GetUpcomingGames, GetUpcomingGames.Builder> {
    @SuppressWarnings("unused")
    public static final ProtoAdapter<GetUpcomingGames> ADAPTER;
    public static final Parcelable.Creator<GetUpcomingGames> CREATOR;
    private static final long serialVersionUID = 0L;

    static {
        // Creating the adapter first lets ADAPTER and the Parcelable CREATOR share one instance;
        // the constructors also pass ADAPTER to the superclass.
        ProtoAdapter<GetUpcomingGames> adapter = new GetUpcomingGames.ProtoAdapter_GetUpcomingGames();
        ADAPTER = adapter;
        CREATOR = AndroidMessage.newCreator(adapter);
    }

    public GetUpcomingGames() {
        this(ByteString.EMPTY);
    }

    public GetUpcomingGames(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    public GetUpcomingGames.Builder newBuilder() {
        GetUpcomingGames.Builder builder = new GetUpcomingGames.Builder();
        // Copying the unknown fields means build() on an untouched builder yields an equal
        // instance.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        return other instanceof GetUpcomingGames
            && this.unknownFields().equals(((GetUpcomingGames) other).unknownFields());
    }

    public int hashCode() {
        return this.unknownFields().hashCode();
    }

    public String toString() {
        // Nothing is appended, so replace(0, 2, ...) on the empty builder just inserts the name,
        // giving "GetUpcomingGames{}".
        return (new StringBuilder()).replace(0, 2, "GetUpcomingGames{").append('}').toString();
    }

    private static final class ProtoAdapter_GetUpcomingGames extends ProtoAdapter<GetUpcomingGames> {
        public ProtoAdapter_GetUpcomingGames() {
            super(FieldEncoding.LENGTH_DELIMITED, GetUpcomingGames.class);
        }

        public int encodedSize(GetUpcomingGames games) {
            // Must stay equal to the number of bytes encode writes, which is exactly the
            // unknown-field bytes.
            return games.unknownFields().size();
        }

        public void encode(ProtoWriter writer, GetUpcomingGames games) throws IOException {
            writer.writeBytes(games.unknownFields());
        }

        public GetUpcomingGames decode(ProtoReader reader) throws IOException {
            GetUpcomingGames.Builder builder = new GetUpcomingGames.Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                // A tag of -1 signals the end of the message; the loop exits only here.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                FieldEncoding encoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            }
        }

        public GetUpcomingGames redact(GetUpcomingGames games) {
            GetUpcomingGames.Builder builder = games.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GetUpcomingGames, GetUpcomingGames.Builder> {
        public GetUpcomingGames build() {
            return new GetUpcomingGames(this.buildUnknownFields());
        }
    }
}
