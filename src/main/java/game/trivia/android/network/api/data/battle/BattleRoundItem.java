/*
 * Immutable round record pairing the BattleGameItem played with a map of scores keyed by string.
 */
package game.trivia.android.network.api.data.battle;

import java.util.Map;

public class BattleRoundItem {

    private final BattleGameItem battleGameItem;
    /**
     * The values are boxed Integers, so get on a missing key returns null rather than zero.
     */
    private final Map<String, Integer> scores;

    public BattleRoundItem(BattleGameItem battleGameItem, Map<String, Integer> scores) {
        this.battleGameItem = battleGameItem;
        this.scores = scores;
    }

    public BattleGameItem getBattleGameItem() {
        return battleGameItem;
    }

    public Map<String, Integer> getScores() {
        return scores;
    }

    @Override
    public String toString() {
        return "BattleRoundItem{" + "battleGameItem=" + battleGameItem + ", scores=" + scores +
                '}';
    }
}
