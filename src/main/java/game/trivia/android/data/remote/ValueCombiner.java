/*
 * A stateless singleton RxJava combining function: it stores the Long interval on the TimedMessage
 * through ChatDispatcher and returns that same message.
 */
package game.trivia.android.data.remote;

import io.reactivex.functions.BiFunction;

import game.trivia.android.proto.chat.TimedMessage;

public final class ValueCombiner implements BiFunction {
    public static final ValueCombiner INSTANCE = new ValueCombiner();

    private ValueCombiner() {
        // no-op
    }

    @Override
    public final Object apply(Object value, Object interval) {
        // Casting fails with ClassCastException if the inputs are not a TimedMessage and a Long.
        TimedMessage message = (TimedMessage) value;
        ChatDispatcher.setIntervalMillis(message, (Long) interval);
        return message;
    }
}
