package game.trivia.android.network.api;

import io.reactivex.Single;

import game.trivia.android.network.api.data.common.GuessResponse;
import game.trivia.android.network.api.data.common.Promotion;
import game.trivia.android.network.api.data.common.Winner;
import game.trivia.android.network.api.data.word.Word;
import game.trivia.android.network.api.data.word.WordFinalStats;

import java.util.List;

public interface BattleChannelClient {

    void setListener(BattleChannelListener listener);

    void start();

    void stop();

    Single<Integer> getPendingCount(long battleId);

    /**
     * questionIndex is a char here, not the int used by BattleEventClient. Passing an int variable
     * needs an explicit cast.
     */
    Single<GuessResponse> submitGuess(long battleId, char questionIndex, long answerId);

    /**
     * Callbacks for word battles. onWordChanged and onBattleEnd carry word models where
     * BattleEventClient carries question models.
     */
    public interface BattleChannelListener {

        void onMessage(String id);

        void onConnectionChanged(boolean connected, final String reason);

        void onError(Throwable throwable);

        void onScoreUpdated(int userId, int newPoints);

        void onWordChanged(Word markers);

        void onTimerTick(int h, int m, int s);

        void onPlayerScored(int playerId, int newLevel);

        void onStateChanged(int battleState);

        void onRoundFinished(int round, List<Winner> winners, Winner self);

        void onPromotion(Promotion promotion);

        void onBattleEnd(WordFinalStats stats);

        void onClosed();
    }
}
