package game.trivia.android.network.api;

import io.reactivex.Single;

import game.trivia.android.network.api.data.common.GuessResponse;
import game.trivia.android.network.api.data.common.Promotion;
import game.trivia.android.network.api.data.common.Winner;
import game.trivia.android.network.api.data.question.Question;
import game.trivia.android.network.api.data.question.QuestionStats;

import java.util.List;

public interface BattleEventClient {

    void setListener(BattleEventListener listener);

    void start();

    void stop();

    Single<Integer> getPendingCount(long battleGameId);

    /**
     * questionIndex is an int here. BattleChannelClient.submitGuess takes a char in the same
     * position.
     */
    Single<GuessResponse> submitGuess(long battleId, int questionIndex, long answerId);

    public interface BattleEventListener {

        void onMessage(String id);

        void onConnectionChanged(boolean connected, final String reason);

        void onError(Throwable throwable);

        /**
         * userId is an int in this callback, but BattleApi ids are longs.
         */
        void onScoreUpdated(int userId, int newPoints);

        void onLeaderboardUpdate(QuestionStats questionStats);

        void onUserStatus(Question question);

        void onStateChanged(int battleState);

        /**
         * Winners arrive as a list plus one separate Winner value, so callers handle both.
         */
        void onRoundFinished(int round, List<Winner> winners, Winner value);

        void onPromotion(Promotion promotion);

        void onClosed();
    }
}
