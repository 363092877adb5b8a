/*
 * Immutable holder for one battle's detail: id, state, offered games, rounds played, round limit,
 * final results and a rematched flag, with getters and a debug toString. The lists are stored by
 * reference as passed, and no copy is made here, so changes made through the caller's list show
 * through the getters.
 */
package game.trivia.android.network.api.data.battle;

import java.util.List;

public class BattleDetailResponse {

    /**
     * battleId has no getter; only toString reads it.
     */
    private final long battleId;
    private final int battleState;
    private final List<BattleGameItem> availableBattleGames;
    private final List<BattleRoundItem> battleRoundItems;
    private final int maxNumberOfRounds;
    private final List<BattleFinalResult> finalResult;
    private final boolean rematched;

    /**
     * Assigns every argument to its field unchanged, with no null or range checks, so a null list
     * is returned as null by its getter.
     */
    public BattleDetailResponse(long battleId, int battleState, List<BattleGameItem> availableBattleGames, List<BattleRoundItem> battleRoundItems, int maxNumberOfRounds, List<BattleFinalResult> finalResult, boolean rematched) {
        this.battleId = battleId;
        this.battleState = battleState;
        this.availableBattleGames = availableBattleGames;
        this.battleRoundItems = battleRoundItems;
        this.maxNumberOfRounds = maxNumberOfRounds;
        this.finalResult = finalResult;
        this.rematched = rematched;
    }

    public List<BattleGameItem> getAvailableBattleGames() {
        return availableBattleGames;
    }

    public List<BattleRoundItem> getBattleRoundItems() {
        return battleRoundItems;
    }

    public int getBattleState() {
        return battleState;
    }

    public List<BattleFinalResult> getFinalResult() {
        return finalResult;
    }

    public int getMaxNumberOfRounds() {
        return maxNumberOfRounds;
    }

    public boolean isRematched() {
        return rematched;
    }

    @Override
    public String toString() {
        // Labels battleId as id and prints each list through its elements' own toString.
        return "BattleDetailResponse{" + "id=" + battleId + ", battleState=" + battleState + ", " +
                "availableBattleGames=" + availableBattleGames + ", battleRoundItems=" +
                battleRoundItems + ", maxNumberOfRounds=" + maxNumberOfRounds + ", finalResult="
                + finalResult + ", rematched=" + rematched + '}';
    }
}
