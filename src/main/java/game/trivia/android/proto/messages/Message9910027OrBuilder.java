/*
 * Marker interface adding no members beyond those of MessageLiteOrBuilder.
 */
package game.trivia.android.proto.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface Message9910027OrBuilder
			extends MessageLiteOrBuilder { }
