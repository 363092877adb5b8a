package game.trivia.android.network.api;

import e.a.t;

import game.trivia.android.network.api.data.battle.BattleDetailResponse;
import game.trivia.android.network.api.data.battle.BattleLeaderBoardResponse;
import game.trivia.android.network.api.data.battle.BattleProfile;
import game.trivia.android.network.api.data.battle.BattleUser;
import game.trivia.android.network.api.data.battle.JoinBattleResponse;

import java.util.List;

/**
 * Lookups return a typed payload. cancelBattle, setReady and sendAnswer return e.a.b_2, which
 * takes no payload type.
 */
public interface BattleApi {

    t<BattleProfile> getBattleProfile();

    t<BattleDetailResponse> getBattleDetail(long battleId);

    t<List<BattleUser>> searchUsers(String phoneOrUsername);

    t<BattleLeaderBoardResponse> getLeaderboard();

    t<JoinBattleResponse> joinBattle(long battleGameId);

    e.a.b_2 cancelBattle(long battleGameId);

    e.a.b_2 setReady(long battleGameId, boolean ready);

    t<JoinBattleResponse> getActiveBattle();

    e.a.b_2 sendAnswer(long battleGameId, long answerId);
}
