package game.trivia.android.network.api.models.core;

/**
 * One ranked entry of a mini-game instance: a rank, its score and the player's user id.
 */
public class PrizeRange {

    private final long rank;
    private final long score;
    private final long userId;

    public PrizeRange(long rank, long score, long userId) {
        this.rank = rank;
        this.score = score;
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "PrizeRange{" +
                "rank=" + rank +
                ", score=" + score +
                ", userId=" + userId +
                '}';
    }
}
