package game.trivia.android.network;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;

import game.trivia.android.proto.messages.EmptyMessage;
import game.trivia.android.proto.messages.Header;
import game.trivia.android.proto.messages.ItemList;

import java.io.IOException;

/**
 * The messages the network tests send and get back: EmptyMessage (request 9910021) and ItemList
 * (reply 9920027), whose text is its first item's score.
 */
final class Messages {
    static final Class<? extends MessageLite> REPLY = ItemList.class;

    static MessageLite request() {
        return EmptyMessage.newBuilder().build();
    }

    /** An ItemList payload with one item (field 2) holding text. */
    static ByteString reply(String text) throws IOException {
        ByteString.Output bytes = ByteString.newOutput();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeMessage(2, Header.newBuilder().setScore(text).build());
        out.flush();
        return bytes.toByteString();
    }

    static String text(MessageLite reply) {
        return ((ItemList) reply).getItemsList().get(0).getScore();
    }
}
