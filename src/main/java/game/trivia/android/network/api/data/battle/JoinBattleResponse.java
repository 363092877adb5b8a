/*
 * Immutable result of joining or fetching an active battle, emitted by BattleApi.joinBattle and
 * getActiveBattle.
 */
package game.trivia.android.network.api.data.battle;

import java.util.List;

public class JoinBattleResponse {

    /**
     * Only battleId has a getter; battleState, the game and round lists and maxNumberOfRounds are
     * read solely by toString.
     */
    private final long battleId;
    private final int battleState;
    private final List<BattleGameItem> availableBattleGames;
    private final List<BattleRoundItem> battleRoundItems;
    private final int maxNumberOfRounds;

    /**
     * Takes the same first five fields as BattleDetailResponse, without finalResult or rematched,
     * and stores them unchecked.
     */
    public JoinBattleResponse(long battleId, int battleState, List<BattleGameItem>
            availableBattleGames, List<BattleRoundItem> battleRoundItems, int maxNumberOfRounds) {
        this.battleId = battleId;
        this.battleState = battleState;
        this.availableBattleGames = availableBattleGames;
        this.battleRoundItems = battleRoundItems;
        this.maxNumberOfRounds = maxNumberOfRounds;
    }

    public long getBattleId() {
        return battleId;
    }

    @Override
    public String toString() {
        return "JoinBattleResponse{" + "id=" + battleId + ", battleState=" + battleState + ", " +
                "availableBattleGames=" + availableBattleGames + ", battleRoundItems=" +
                battleRoundItems + ", maxNumberOfRounds=" + maxNumberOfRounds + '}';
    }
}
