/*
 * Builds the navigation action that leads from the battle detail fragment to the BattleSelectGame
 * fragment, carrying a single long battleId. The nested action keeps the id in a raw HashMap. It
 * turns the id into a Bundle for the Navigation library and reports the action's resource id, so a
 * NavController can navigate with the object directly. Equality and hashing cover both the id and
 * the action id.
 */
package game.trivia.android.ui.battle.battledetailfragment;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.oblaza.trivia.R;

import java.util.HashMap;

public class BattleDetailDirections {
    /**
     * This is the only way to obtain the action, because its constructor is private.
     */
    public static ActionBattleDetailFragmentToBattleSelectGameFragment actionToBattleSelectGame(long battleId) {
        return new ActionBattleDetailFragmentToBattleSelectGameFragment(battleId);
    }

    public static class ActionBattleDetailFragmentToBattleSelectGameFragment implements NavDirections {
        @SuppressWarnings("unused")
        private final HashMap arguments = new HashMap();

        private ActionBattleDetailFragmentToBattleSelectGameFragment(long battleId) {
            // The long is autoboxed into the raw map, and the getters unbox it again with a cast.
            this.arguments.put("battleId", battleId);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor always stores the key, so the Bundle always receives battleId. The
            // check only guards the raw map lookup.
            if (arguments.containsKey("battleId")) {
                long battleId = (long) arguments.get("battleId");
                __result.putLong("battleId", battleId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_battleDetailFragment_to_battleSelectGameFragment;
        }

        @SuppressWarnings("unused")
        public long getBattleId() {
            // The unboxing cast would throw NullPointerException if the key were absent, but the
            // constructor always stores it.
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
            ActionBattleDetailFragmentToBattleSelectGameFragment that = (ActionBattleDetailFragmentToBattleSelectGameFragment) object;
            // Key presence is compared before the values, then the action id is compared. Two
            // actions are equal only when all three agree.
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
            // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves. For example,
            // battleId 5 gives 1 * 31 + 5 = 36, and the next line makes 36 * 31 + actionId = 1116
            // + actionId.
            result = 31 * result + (int)(getBattleId() ^ (getBattleId() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionBattleDetailFragmentToBattleSelectGameFragment(actionId=" + getActionId() + "){"
                + "battleId=" + getBattleId()
                + "}";
        }
    }
}
