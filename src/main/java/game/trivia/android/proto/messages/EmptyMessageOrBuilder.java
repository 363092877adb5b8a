/*
 * Marker interface with no members of its own, implemented by EmptyMessage and its builder.
 */
package game.trivia.android.proto.messages;

public interface EmptyMessageOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
