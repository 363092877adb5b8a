package app;

import app.dispatch.CommandKey;
import com.renbera.xlsp.player.PlayerToolkit;

/**
 * The queue that keeps the video and the questions in step: a command waits here until the
 * stream reaches it (dispatch) or its timeout passes, then goes to the listener. The player hands
 * it the stream's events as their synchronization queue.
 */
public interface CommandQueue<T> extends PlayerToolkit.SynchronizationQueue {

    void submit(CommandKey.Command command, int param, T payload);

    void dispatch(CommandKey key, boolean isTimeout);

    void setListener(CommandListener<T> listener);

    interface CommandListener<T> {

        /**
         * @param elapsedSecs seconds the command waited in the queue
         */
        void onDispatch(CommandKey key, T payload, double elapsedSecs, boolean isTimeout);
    }
}
