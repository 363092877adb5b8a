package game.trivia.android.proto.messages;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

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
        return 0;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodtoinvoke, Object obj, Object obj1)
    {
        switch (methodtoinvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new EmptyMessage();
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case NEW_BUILDER: {
                return new EmptyMessageBuilder();
            }
            // With no fields, the runtime reads and merges nothing.
            case BUILD_MESSAGE_INFO: {
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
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
