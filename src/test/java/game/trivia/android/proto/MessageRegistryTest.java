/*
 * Checks MessageRegistry's lookups between message classes, numeric ids and parsers, using
 * generated protobuf classes. For the dashboard pair, the reply id is the request id plus 10000
 * (10002 to 20002), and the parser for that id yields the registered class. An unregistered class
 * gets -1 and an unknown id a null parser. EmptyMessage and ItemList are pinned to 9910021 and
 * 9920027, which the network tests depend on.
 */
package game.trivia.android.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;

import game.trivia.android.proto.core.DashboardRequest;
import game.trivia.android.proto.core.DashboardResponse;
import game.trivia.android.proto.core.ProtoStreak;
import game.trivia.android.proto.messages.EmptyMessage;
import game.trivia.android.proto.messages.Header;
import game.trivia.android.proto.messages.ItemList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MessageRegistryTest {

    @Test
    public void requestClassHasItsIdAndTheReplyIdParsesTheReply() throws Exception {
        long id = MessageRegistry.getMessageId(DashboardRequest.class);
        assertEquals(10002L, id);

        DashboardResponse sent = DashboardResponse.newBuilder()
                .setUsername("ana").setScore(42L)
                .setStreak(ProtoStreak.newBuilder().setReward(3))
                .build();
        // The id 20002 selects the DashboardResponse parser, which reads straight from the
        // ByteString.
        MessageLite parsed = MessageRegistry.getParser(id + 10000).parseFrom(sent.toByteString());

        assertSame(DashboardResponse.class, MessageRegistry.getMessageClass(id + 10000));
        // equals compares every field, including the nested ProtoStreak.
        assertEquals(sent, parsed);
    }

    @Test
    public void unregisteredClassAndIdHaveNoEntry() {
        // Classes without an id give -1 rather than throwing.
        assertEquals(-1L, MessageRegistry.getMessageId(Header.class));
        assertNull(MessageRegistry.getParser(12345L));
    }

    @Test
    public void emptyMessageIsRequest9910021AndDropsWhatItReads() throws Exception {
        assertEquals(9910021L, MessageRegistry.getMessageId(EmptyMessage.class));

        // A field that EmptyMessage does not declare.
        byte[] unknownField = {8, 7};
        MessageLite parsed = MessageRegistry.getParser(9910021L).parseFrom(unknownField);

        assertSame(EmptyMessage.class, parsed.getClass());
        // Zero bytes on re-encoding shows the field read was not kept.
        assertEquals(0, parsed.toByteArray().length);
    }

    @Test
    public void itemListIsReply9920027AndWritesWhatItReads() throws Exception {
        Header first = Header.newBuilder().setUserId(1).setScore("10").build();
        Header second = Header.newBuilder().setUserId(2).setName(7L).build();
        Header own = Header.newBuilder().setUserId(3).build();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        // Two field-2 entries and one field-3 entry; the second Header sets name instead of score.
        out.writeMessage(2, first);
        out.writeMessage(2, second);
        out.writeMessage(3, own);
        out.flush();

        ItemList list = (ItemList) MessageRegistry.getParser(9920027L)
                .parseFrom(ByteString.copyFrom(bytes.toByteArray()));

        assertEquals(9920027L, MessageRegistry.getMessageId(ItemList.class));
        // Both field-2 entries become items in their written order.
        assertEquals(2, list.getItemsCount());
        assertEquals(second, list.getItemsList().get(1));
        assertEquals(own, list.getHeader());
        // Byte-for-byte equal output shows re-encoding keeps the order and values read.
        assertArrayEquals(bytes.toByteArray(), list.toByteArray());
    }
}
