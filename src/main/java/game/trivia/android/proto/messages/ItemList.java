package game.trivia.android.proto.messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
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
        int i = memoizedSerializedSize;
        if (i != -1) {
            return i;
        }

        i = 0;
        for (int l = 0; l < items.size(); l++) {
            // Each item costs one tag byte, a length varint and its body. For example, a 5-byte
            // Header adds 1 + 1 + 5 = 7 bytes.
            i += CodedOutputStream.computeMessageSize(2, items.get(l));
        }

        int j = i;
        if (header != null)
            j = i + CodedOutputStream.computeMessageSize(3, getHeader());

        memoizedSerializedSize = j;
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

            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;

            case MAKE_IMMUTABLE:
                items.makeImmutable();

                return null;

            case NEW_BUILDER:
                return new ItemListBuilder();

            case VISIT: {
                Visitor visitor = (Visitor) obj;
                ItemList other = (ItemList) obj1;
                items = visitor.visitList(items, other.items);
                header = visitor.visitMessage(header, other.header);
                if (visitor == MergeFromVisitor.INSTANCE)
                    bitField0 = bitField0 | other.bitField0;
                return this;
            }

            case MERGE_FROM_STREAM: {
                CodedInputStream codedinputstream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) obj1;
                boolean flag = false;
                while (!flag)
                    try {
                        int tag = codedinputstream.readTag();
                        // Tag 0 marks the end of input. Unknown tags are skipped, and skipField
                        // returning false (end-group) also stops the loop.
                        if (tag != 0) {
                            // 18 = field 2 << 3 | wire type 2 (length-delimited); 26 is field 3
                            // with the same wire type.
                            if (tag == 18) {
                                if (!items.isModifiable())
                                    items = mutableCopy(items);
                                items.add(codedinputstream.readMessage(Header.parser(), extensionRegistry));
                            } else if (tag == 26) {
                                // A repeated field 3 is merged into the header read earlier
                                // instead of replacing it.
                                Header.HeaderBuilder builder = null;
                                if (header != null)
                                    builder = header.toBuilder();
                                header = codedinputstream.readMessage(Header.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(header);
                                    header = builder.buildPartial();
                                }
                            } else if (!codedinputstream.skipField(tag))
                                flag = true;
                        } else {
                            flag = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly read message is attached to the exception through
                        // setUnfinishedMessage.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException ioexception) {
                        throw new RuntimeException((new InvalidProtocolBufferException(ioexception.getMessage())).setUnfinishedMessage(this));
                    }
                return DEFAULT_INSTANCE;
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
