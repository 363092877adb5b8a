package game.trivia.android.proto.messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Message with no fields. MessageRegistry maps id 9910021 to it.
 */
public final class EmptyMessage extends GeneratedMessageLite<
        EmptyMessage, EmptyMessage.EmptyMessageBuilder
        > implements EmptyMessageOrBuilder
{
    /**
     * Must stay above the static block. Static initializers run in textual order, so otherwise
     * makeImmutable would be called on null.
     */
    private static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage();

    private static volatile Parser<EmptyMessage> PARSER;

    /**
     * Nothing to write, so getSerializedSize always yields 0.
     */
    @Override
    public void writeTo(CodedOutputStream codedoutputstream)
    {
    }

    @Override
    public int getSerializedSize()
    {
        int i = memoizedSerializedSize;
        if (i != -1)
            return i;
        i = 0;
        memoizedSerializedSize = i;
        return i;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodtoinvoke, Object obj, Object obj1)
    {
        switch (methodtoinvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new EmptyMessage();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new EmptyMessageBuilder();
            }
            // With no fields, merging leaves this message unchanged.
            case VISIT: {
                Visitor visitor = (Visitor) obj;
                EmptyMessage emptymessage = (EmptyMessage) obj1;
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream codedinputstream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) obj1;
                boolean flag = false;
                // Unknown fields are discarded, so a parsed message serializes to 0 bytes whatever
                // the input carried.
                while (!flag) {
                    try {
                        int tag = codedinputstream.readTag();
                        // no fields are known, so every field is skipped
                        if (tag != 0 && codedinputstream.skipField(tag)) {
                            continue;
                        }
                        flag = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Falls through to return DEFAULT_INSTANCE, as GET_DEFAULT_INSTANCE does.
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                break;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (EmptyMessage.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<EmptyMessage>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
        return DEFAULT_INSTANCE;
    }

    private EmptyMessage() {
    }

    public static EmptyMessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<EmptyMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class EmptyMessageBuilder extends GeneratedMessageLite.Builder<EmptyMessage, EmptyMessageBuilder> implements EmptyMessageOrBuilder
    {
        private EmptyMessageBuilder() {
            super(EmptyMessage.DEFAULT_INSTANCE);
        }
    }
}
