/*
 * Marker interface with no members of its own, implemented by ItemList and ItemListBuilder.
 */
package game.trivia.android.proto.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ItemListOrBuilder extends MessageLiteOrBuilder {
}
