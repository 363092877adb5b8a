package game.trivia.android.proto.messages;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

/**
 * Message with a repeated Header at field 2 and a single Header at field 3.
 */
public final class ItemList
        extends GeneratedMessageLite<ItemList, ItemList.ItemListBuilder> implements ItemListOrBuilder
{

    private static volatile Parser<ItemList> PARSER;
    private static final ItemList DEFAULT_INSTANCE;
    public static Parser<ItemList> parser()
    {
        return DEFAULT_INSTANCE.getParserForType();
    }
    private int bitField0;
    private Header header;
    private Internal.ProtobufList<Header> items;

    private ItemList() {
        // Starts as the shared immutable empty list. Parsing copies it before the first add.
        items = emptyProtobufList();
    }

    @Override
    public void writeTo(CodedOutputStream codedoutputstream)
            throws IOException
    {
        // Items are written before the header, in field-number order, which matches
        // getSerializedSize.
        for (int i = 0; i < items.size(); i++) {
            codedoutputstream.writeMessage(2, items.get(i));
        }

        // A null header is omitted. getHeader() returns the default instance instead of null.
        if (header != null) {
            codedoutputstream.writeMessage(3, getHeader());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet. After the first call the result is cached
        // in memoizedSerializedSize.
        int i = 0;
        for (int l = 0; l < items.size(); l++) {
            // Each item costs one tag byte, a length varint and its body. For example, a 5-byte
            // Header adds 1 + 1 + 5 = 7 bytes.
            i += CodedOutputStream.computeMessageSize(2, items.get(l));
        }

        int j = i;
        if (header != null)
            j = i + CodedOutputStream.computeMessageSize(3, getHeader());

        return j;
    }

    public Header getHeader() {
        Header header1 = header;
        if (header1 == null) {
            header1 = Header.getDefaultInstance();
        }
        return header1;
    }

    public int getItemsCount() {
        return items.size();
    }

    public List<Header> getItemsList() {
        return items;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object obj, Object obj1) {
        switch (method)
        {
            default:
                throw new UnsupportedOperationException();

            case NEW_MUTABLE_INSTANCE:
                return new ItemList();

            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;

            case SET_MEMOIZED_IS_INITIALIZED:
                return null;

            case NEW_BUILDER:
                return new ItemListBuilder();

            // The runtime reads and merges the fields from this table: items (field 2, repeated
            // Header) and header (field 3, Header).
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"items", Header.class, "header"};
                String info = "\u0000\u0002\u0000\u0000\u0002\u0003\u0002\u0000\u0001\u0000\u0002\u001b\u0003\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }

            case GET_DEFAULT_INSTANCE:
                break;

            case GET_PARSER:
                // Double-checked locking. PARSER is volatile, so a parser built by one thread is
                // seen fully by other threads.
                if (PARSER == null) {
                    synchronized (ItemList.class) {
                        if (PARSER == null)
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
        }
        return DEFAULT_INSTANCE;
    }

    static {
        // This must run before parser() is used. MessageRegistry's call to ItemList.parser()
        // triggers this initializer.
        DEFAULT_INSTANCE = new ItemList();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class ItemListBuilder extends GeneratedMessageLite.Builder<ItemList, ItemList.ItemListBuilder> implements ItemListOrBuilder
    {

        private ItemListBuilder(){
            super(ItemList.DEFAULT_INSTANCE);
        }
    }
}
