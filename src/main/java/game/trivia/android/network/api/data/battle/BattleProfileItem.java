/*
 * Immutable per-battle entry of a BattleProfile. It holds the same fields as BattleDetailResponse
 * except the rematched flag, with the id kept under the name itemId.
 */
package game.trivia.android.network.api.data.battle;

import java.util.List;

public class BattleProfileItem {

    /**
     * itemId is printed as id by toString.
     */
    private final long itemId;
    private final int battleState;
    /**
     * availableBattleGames, battleRoundItems and maxNumberOfRounds have no getters; only toString
     * reads them.
     */
    private final List<BattleGameItem> availableBattleGames;
    private final List<BattleRoundItem> battleRoundItems;
    private final int maxNumberOfRounds;
    private final List<BattleFinalResult> finalResult;

    /**
     * Takes the six values in field order and stores them without checks.
     */
    public BattleProfileItem(long itemId, int battleState, List<BattleGameItem>
            availableBattleGames, List<BattleRoundItem> battleRoundItems, int maxNumberOfRounds,
                             List<BattleFinalResult> finalResult) {
        this.itemId = itemId;
        this.battleState = battleState;
        this.availableBattleGames = availableBattleGames;
        this.battleRoundItems = battleRoundItems;
        this.maxNumberOfRounds = maxNumberOfRounds;
        this.finalResult = finalResult;
    }

    public int getBattleState() {
        return battleState;
    }

    public List<BattleFinalResult> getFinalResult() {
        return finalResult;
    }

    public long getItemId() {
        return itemId;
    }

    @Override
    public String toString() {
        return "BattleProfileItem{" + "id=" + itemId + ", battleState=" + battleState + ", " +
                "availableBattleGames=" + availableBattleGames + ", battleRoundItems=" +
                battleRoundItems + ", maxNumberOfRounds=" + maxNumberOfRounds + ", finalResult="
                + finalResult +
                '}';
    }
}
