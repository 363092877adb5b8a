/*
 * Checks that getBattleScore pulls the signed-in player's score and the opponent's out of a
 * final-result list in whatever order they come, and that an empty list gives zero to zero against
 * a fixed placeholder opponent name.
 */
package game.trivia.android.battle;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import game.trivia.android.battle.scores.BattlePlayerScores;
import game.trivia.android.battle.scores.BattleScoreUtilsKtKt;
import game.trivia.android.network.api.data.battle.BattleFinalResult;

import org.junit.Test;

public class BattleScoreTest {

    @Test
    public void scoreIsReadFromBothSides() {
        BattlePlayerScores scores = BattleScoreUtilsKtKt.getBattleScore(
                Arrays.asList(new BattleFinalResult("reza", 3), new BattleFinalResult("sara", 5)), "sara");
        // sara is second in the list but comes first in the result, whose order is own name,
        // opponent name, own score, opponent score.
        assertEquals(new BattlePlayerScores("sara", "reza", 5, 3), scores);

        BattlePlayerScores none = BattleScoreUtilsKtKt.getBattleScore(Collections.emptyList(), "sara");
        assertEquals(new BattlePlayerScores("sara", "\u062d\u0631\u06cc\u0641 \u0634\u0627\u0646\u0633\u06cc", 0, 0), none);
    }
}
