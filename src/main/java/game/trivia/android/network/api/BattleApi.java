/*
 * Declares the battle requests: reading the profile, a battle's detail and the leaderboard,
 * searching users, and joining, cancelling, readying and answering in a battle game. joinBattle
 * and getActiveBattle share JoinBattleResponse as their result type.
 */
package game.trivia.android.network.api;

import io.reactivex.Single;

import game.trivia.android.network.api.data.battle.BattleDetailResponse;
import game.trivia.android.network.api.data.battle.BattleLeaderBoardResponse;
import game.trivia.android.network.api.data.battle.BattleProfile;
import game.trivia.android.network.api.data.battle.BattleUser;
import game.trivia.android.network.api.data.battle.JoinBattleResponse;

import java.util.List;

/**
 * Lookups return a typed payload. cancelBattle, setReady and sendAnswer return Completable, which
 * takes no payload type.
 */
public interface BattleApi {

    Single<BattleProfile> getBattleProfile();

    Single<BattleDetailResponse> getBattleDetail(long battleId);

    Single<List<BattleUser>> searchUsers(String phoneOrUsername);

    Single<BattleLeaderBoardResponse> getLeaderboard();

    /**
     * Takes a battle game id; the JoinBattleResponse it emits exposes a battleId through
     * getBattleId.
     */
    Single<JoinBattleResponse> joinBattle(long battleGameId);

    io.reactivex.Completable cancelBattle(long battleGameId);

    /**
     * The ready flag is passed as a value, so the same call covers both true and false.
     */
    io.reactivex.Completable setReady(long battleGameId, boolean ready);

    Single<JoinBattleResponse> getActiveBattle();

    io.reactivex.Completable sendAnswer(long battleGameId, long answerId);
}
