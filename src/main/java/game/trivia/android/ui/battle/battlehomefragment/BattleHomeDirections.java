/*
 * Builds the three navigation actions that leave the battle home fragment. The actions to the
 * friendly and leaderboard fragments carry no arguments. The action to the battle detail fragment
 * carries battleScore and battleId as longs. The argument-free actions are plain
 * ActionOnlyNavDirections that hold only a resource id. The detail action keeps its values in a
 * raw HashMap and writes them into a Bundle under the same key names that
 * BattleDetailFragmentArgs.fromBundle requires.
 */
package game.trivia.android.ui.battle.battlehomefragment;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.oblaza.trivia.R;

import java.util.HashMap;

public class BattleHomeDirections {
    /**
     * This action takes no arguments, so an ActionOnlyNavDirections built from the action id is
     * all it needs.
     */
    public static NavDirections actionToBattleFriendlyFragment() {
        return new ActionOnlyNavDirections(R.id.action_battleHomeFragment_to_battleFriendlyFragment);
    }

    public static NavDirections actionToBattleLeaderBoardFragment() {
        return new ActionOnlyNavDirections(R.id.action_battleHomeFragment_to_battleLeaderBoardFragment);
    }

    /**
     * The arguments are score first, then id. Swapping the two longs still compiles, but it sends
     * each value under the other's key.
     */
    public static ActionBattleHomeFragmentToBattleDetailFragment actionToBattleDetailFragment(long battleScore, long battleId) {
        return new ActionBattleHomeFragmentToBattleDetailFragment(battleScore, battleId);
    }

    public static class ActionBattleHomeFragmentToBattleDetailFragment implements NavDirections {
        @SuppressWarnings("unused")
        private final HashMap arguments = new HashMap();

        /**
         * Both keys are always stored here, so getArguments always puts both into the Bundle,
         * which satisfies the required-argument checks on the receiving side.
         */
        private ActionBattleHomeFragmentToBattleDetailFragment(long battleScore, long battleId) {
            this.arguments.put("battleScore", battleScore);
            this.arguments.put("battleId", battleId);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Each key is copied only if present. After construction both are present, so the
            // Bundle gets two longs.
            if (arguments.containsKey("battleScore")) {
                long battleScore = (long) arguments.get("battleScore");
                __result.putLong("battleScore", battleScore);
            }
            if (arguments.containsKey("battleId")) {
                long battleId = (long) arguments.get("battleId");
                __result.putLong("battleId", battleId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_battleHomeFragment_to_battleDetailFragment;
        }

        @SuppressWarnings("unused")
        public long getBattleScore() {
            // Unboxes the stored Long. This would throw NullPointerException on a missing key,
            // which the constructor rules out.
            return (long) arguments.get("battleScore");
        }

        @SuppressWarnings("unused")
        public long getBattleId() {
            return (long) arguments.get("battleId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionBattleHomeFragmentToBattleDetailFragment that = (ActionBattleHomeFragmentToBattleDetailFragment) object;
            // Compares key presence and value for score, then for id, then the action id. Any
            // mismatch returns false at once.
            if (arguments.containsKey("battleScore") != that.arguments.containsKey("battleScore")) {
                return false;
            }
            if (getBattleScore() != that.getBattleScore()) {
                return false;
            }
            if (arguments.containsKey("battleId") != that.arguments.containsKey("battleId")) {
                return false;
            }
            if (getBattleId() != that.getBattleId()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Combines score, id and action id in that order. For example, score 10 and id 5 give
            // 41, then 1276, then 1276 * 31 + actionId = 39556 + actionId.
            result = 31 * result + (int)(getBattleScore() ^ (getBattleScore() >>> 32));
            result = 31 * result + (int)(getBattleId() ^ (getBattleId() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The action id comes first in the text, followed by both argument values.
            return "ActionBattleHomeFragmentToBattleDetailFragment(actionId=" + getActionId() + "){"
                + "battleScore=" + getBattleScore()
                + ", battleId=" + getBattleId()
                + "}";
        }
    }
}
