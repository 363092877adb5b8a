/*
 * Declares a realtime client with setListener, start, stop and joinRoom, plus a listener that
 * receives player updates.
 */
package game.trivia.android.network.api;

public interface RealtimeClient {

    void setListener(RealtimeListener listener);

    void start();

    void stop();

    void joinRoom(String joinRoom);

    public interface RealtimeListener {

        void onPlayerUpdate(long playerId, String playerName, String eventType);
    }
}
