/*
 * Immutable leaderboard result: a separate selfItem entry alongside the list of winner items.
 */
package game.trivia.android.network.api.data.battle;

import java.util.List;

public class BattleLeaderBoardResponse {

    private final BattleWinnerItem selfItem;
    private final List<BattleWinnerItem> winnerItems;

    /**
     * Either argument may be null; nothing checks them, and toString then prints null for it.
     */
    public BattleLeaderBoardResponse(BattleWinnerItem selfItem, List<BattleWinnerItem>
            winnerItems) {
        this.selfItem = selfItem;
        this.winnerItems = winnerItems;
    }

    public BattleWinnerItem getSelfItem() {
        return selfItem;
    }

    public List<BattleWinnerItem> getWinnerItems() {
        return winnerItems;
    }

    @Override
    public String toString() {
        return "BattleLeaderBoardResponse{" + "selfItem=" + selfItem + ", winnerItems=" +
                winnerItems + '}';
    }
}
