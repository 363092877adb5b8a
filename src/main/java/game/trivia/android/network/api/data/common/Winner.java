/*
 * Immutable winner row with an index, a username, a prize and a record. Lists of these are
 * delivered through the round-winner callbacks of both battle listeners.
 */
package game.trivia.android.network.api.data.common;

public class Winner {

    private final int index;
    private final String username;
    /**
     * prize and record are long while index is int, and none of them is validated.
     */
    private final long prize;
    private final long record;

    public Winner(int index, String username, long prize, long record) {
        this.index = index;
        this.username = username;
        this.prize = prize;
        this.record = record;
    }

    public int getIndex() {
        return index;
    }

    public long getPrize() {
        return prize;
    }

    public long getRecord() {
        return record;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public String toString() {
        return "Winner{" + "index=" + index + ", username='" + username + '\'' + ", prize=" +
                prize + ", record=" + record + '}';
    }
}
