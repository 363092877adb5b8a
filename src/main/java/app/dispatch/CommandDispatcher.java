package app.dispatch;

import android.os.Handler;
import android.os.Looper;

import app.CommandQueue;
import app.Config;
import com.renbera.xlsp.event.Event;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CommandDispatcher<T> implements CommandQueue<T> {

    private final Handler handler;
    private final Map<CommandKey, QueuedCommand<T>> pending;
    private final Set<CommandKey> served;
    private CommandQueue.CommandListener<T> listener;

    public CommandDispatcher() {
        this.handler = new Handler(Looper.getMainLooper());
        this.pending = new HashMap<>();
        this.served = new HashSet<>();
    }

    @Override
    public void submit(CommandKey.Command command, int param, T payload) {
        this.enqueue(new QueuedCommand<>(new CommandKey(command, param), payload));
    }

    public void enqueue(QueuedCommand<T> cmd) {

        final CommandKey key = cmd.getKey();

        // A key is accepted once until clear(). A pending duplicate or an already served key is
        // dropped with a warning.
        if (pending.containsKey(key)) {
            Config.logger().warn("Attempt to queue duplicate command: " + key);
            return;
        } else if (served.contains(key)) {
            Config.logger().warn("Attempt to queue already served command: " + key);
            return;
        }

        // The timeout is never cancelled. If the key is served first, the late call only logs.
        // After clear(), an old timer that fires for an equal key queued again is ignored.
        handler.postDelayed(() -> {
            if (!pending.containsKey(key) || pending.get(key) == cmd) {
                dispatch(key, true);
            }
        }, Config.commandTimeoutSeconds() * 1000);

        this.pending.put(key, cmd);
    }

    @Override
    public void dispatch(CommandKey key, boolean isTimeout) {
        if (this.served.contains(key)) {
            if (isTimeout) {
                Config.logger().verbose("Skip dispatch, timed-out command already served: " + key);
            } else {
                Config.logger().debug("Skip dispatch, command already served: " + key);
            }
            return;
        }

        // The command is removed before the listener check, so with no listener it is dropped
        // without being marked served and may be queued again.
        QueuedCommand<T> q = this.pending.remove(key);

        if (q == null) {
            Config.logger().warn("Skip dispatch, command has not been enqueued: " + key);
            return;
        }

        Config.logger().info("onDispatch command: " + key + " isTimeout " + isTimeout);
        if (this.listener != null) {
            final long now = System.nanoTime();
            final long elapsedNanos = now - q.getTimestamp();
            // E.g. 2,500,000,000 ns → 2.5 s.
            final double elapsedSecs = elapsedNanos / 1E9;

            // Commands are queued individually, so duplicates should never exist,
            // but adding a check for it just in case.
            if (!this.served.add(q.getKey())) {
                Config.logger().error("Added duplicate command to served commands!! " + key);
            }

            // RESET_STREAM clears all pending and served commands,
            // so a repeated RESET_STREAM can be processed again.
            if (q.getKey().getCommand() == CommandKey.Command.RESET_STREAM) {
                // This runs after the add above, so the RESET_STREAM key itself is forgotten too.
                this.clear();
            }

            // The call is posted to the main looper, so onDispatch runs there, and always after
            // dispatch returns. The listener field is read when the posted task runs.
            handler.post(() -> listener.onDispatch(q.getKey(), q.getPayload(), elapsedSecs, isTimeout));
        }
    }

    /**
     * The stream reached a command: it is dispatched now, unless it was already served or never
     * queued.
     */
    @Override
    public void forwardEvent(Event event, boolean waitForAcknowledgment) {
        dispatch(new CommandKey(CommandKey.Command.values()[event.getCommand()], event.getParam()), false);
    }

    /**
     * The media time goes to the player's ticker, not to the queue.
     */
    @Override
    public void setScaleMode(int mediaTimeSeconds) {
    }

    public void clear() {
        this.pending.clear();
        this.served.clear();
    }

    @Override
    public void setListener(CommandQueue.CommandListener<T> listener) {
        this.listener = listener;
    }
}
