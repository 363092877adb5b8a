/*
 * Pairs a streak label with a long coin amount; both are final and set once, and Streak keeps a
 * list of these.
 */
package game.trivia.android.network.api.models.core;

public class StreakDetail {

    private final String streakLabel;
    /**
     * A long, stored as given, with no check that it is non-negative.
     */
    private final long coinAmount;

    public StreakDetail(String streakLabel, long coinAmount) {
        this.streakLabel = streakLabel;
        this.coinAmount = coinAmount;
    }

    public long getCoinAmount() {
        return coinAmount;
    }

    public String getStreakLabel() {
        return streakLabel;
    }

    @Override
    public String toString() {
        return "StreakDetail{" +
                "streakLabel='" + streakLabel + '\'' +
                ", coinAmount=" + coinAmount +
                '}';
    }
}
