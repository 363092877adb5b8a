package app.dispatch;

import java.util.Locale;

public class QueuedCommand<T> {

    private CommandKey key;
    private T payload;
    private long timestamp;

    public QueuedCommand(CommandKey key, T payload) {
        this.key = key;
        this.payload = payload;
        // nanoTime is only meaningful as a difference from another nanoTime in this process, which
        // is how dispatch computes elapsed seconds.
        this.timestamp = System.nanoTime();
    }

    public CommandKey getKey() { return this.key; }
    public T getPayload() { return this.payload; }
    public long getTimestamp() { return this.timestamp; }

    @Override
    public String toString() {
        return String.format(Locale.US, "{ CMD: %s, PARAM: %d, PLD: %s, TIME: %s }",
                this.key.getCommand(), this.key.getParam(), this.payload, this.timestamp);
    }
}
