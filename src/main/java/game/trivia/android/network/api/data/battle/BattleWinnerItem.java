/*
 * Immutable leaderboard row with an int index, a long rank and a username.
 */
package game.trivia.android.network.api.data.battle;

public class BattleWinnerItem {

    /**
     * index and rank are stored as separate fields; nothing here ties one to the other.
     */
    private final int index;
    private final long rank;
    private final String username;

    public BattleWinnerItem(int index, long rank, String username) {
        this.index = index;
        this.rank = rank;
        this.username = username;
    }

    public int getIndex() {
        return index;
    }

    public long getRank() {
        return rank;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public String toString() {
        return "BattleWinnerItem{" + "index=" + index + ", rank=" + rank + ", username='" +
                username + '\'' + '}';
    }
}
