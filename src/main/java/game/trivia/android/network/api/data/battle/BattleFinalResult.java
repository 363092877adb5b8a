/*
 * Immutable pair of a username and a score, one entry of a battle's final result list.
 */
package game.trivia.android.network.api.data.battle;

public class BattleFinalResult {

    private final String username;
    /**
     * score is an int, unlike the long trophy and coin values in BattleProfile.
     */
    private final int score;

    public BattleFinalResult(String username, int score) {
        this.username = username;
        this.score = score;
    }

    public int getScore() {
        return score;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public String toString() {
        return "BattleFinalResult{" + "username='" + username + '\'' + ", score=" + score + '}';
    }
}
