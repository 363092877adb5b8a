/*
 * Summarises one game for listing: its id, headline, timestamp, type, mode and state codes, a
 * banner, a question count and a callback address. All fields are final and fixed at construction.
 * The getters return the stored values directly.
 */
package game.trivia.android.network.api.models.core;

public class GameInfo {
    private final long gameId;
    private final GameHeadline headline;
    /**
     * A long value kept exactly as given, with no conversion to a date type here.
     */
    private final long timestamp;
    /**
     * type, mode and state are three independent int codes; nothing in this class checks them
     * against each other.
     */
    private final int type;
    private final int mode;
    private final int state;
    private final String banner;
    /**
     * Stored as given, with no check that it is positive.
     */
    private final int questionCount;
    private final String callbackUrl;

    /**
     * Positional, with three adjacent ints (type, mode, state) that swap silently if misordered.
     */
    public GameInfo(long gameId, GameHeadline headline, long timestamp, int type, int mode, int state, String banner, int questionCount, String callbackUrl) {
        this.gameId = gameId;
        this.headline = headline;
        this.timestamp = timestamp;
        this.type = type;
        this.mode = mode;
        this.state = state;
        this.banner = banner;
        this.questionCount = questionCount;
        this.callbackUrl = callbackUrl;
    }

    public String getBanner() {
        return banner;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public long getGameId() {
        return gameId;
    }

    public GameHeadline getHeadline() {
        return headline;
    }

    public int getMode() {
        return mode;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    /**
     * Prints the headline through GameHeadline's own toString.
     */
    @Override
    public String toString() {
        return "GameInfo{" +
                "gameId=" + gameId +
                ", headline=" + headline +
                ", timestamp=" + timestamp +
                ", type=" + type +
                ", mode=" + mode +
                ", state=" + state +
                ", banner='" + banner + '\'' +
                ", questionCount=" + questionCount +
                ", callbackUrl='" + callbackUrl + '\'' +
                '}';
    }
}
