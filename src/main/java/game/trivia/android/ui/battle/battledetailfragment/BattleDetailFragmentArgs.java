/*
 * Reads the arguments the battle detail fragment is opened with: two required longs, battleScore
 * and battleId. fromBundle checks each key in turn and throws as soon as one is missing. The
 * values are then held in a raw HashMap and read back through unboxing getters. equals, hashCode
 * and toString are all built from both values.
 */
package game.trivia.android.ui.battle.battledetailfragment;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BattleDetailFragmentArgs implements NavArgs {
    @SuppressWarnings("unused")
    private final HashMap arguments = new HashMap();

    /**
     * The constructor is private, so instances come only from fromBundle, which guarantees that
     * both keys are stored.
     */
    private BattleDetailFragmentArgs() {
    }

    @SuppressWarnings("unused")
    public static BattleDetailFragmentArgs fromBundle(Bundle bundle) {
        BattleDetailFragmentArgs __result = new BattleDetailFragmentArgs();
        // Points the bundle at this class's loader before any value is read out of it.
        bundle.setClassLoader(BattleDetailFragmentArgs.class.getClassLoader());
        // battleScore is checked first, so a bundle missing both keys reports battleScore as the
        // missing argument.
        if (bundle.containsKey("battleScore")) {
            long battleScore;
            battleScore = bundle.getLong("battleScore");
            __result.arguments.put("battleScore", battleScore);
        } else {
            // Both arguments are required and have no default, so an empty bundle fails at this
            // point.
            throw new IllegalArgumentException("Required argument \"battleScore\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("battleId")) {
            long battleId;
            battleId = bundle.getLong("battleId");
            __result.arguments.put("battleId", battleId);
        } else {
            throw new IllegalArgumentException("Required argument \"battleId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unused")
    public long getBattleId() {
        // Unboxes the stored Long. The key is always present for instances built by fromBundle.
        return (long) arguments.get("battleId");
    }

    @SuppressWarnings("unused")
    public long getBattleScore() {
        return (long) arguments.get("battleScore");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BattleDetailFragmentArgs that = (BattleDetailFragmentArgs) object;
        // Key presence is compared before each value. fromBundle always stores both keys, so in
        // practice only the values can differ.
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
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Hashes score, then id, by folding each long's halves with XOR. For example, score 10 and
        // id 5 give 31 + 10 = 41, then 41 * 31 + 5 = 1276.
        result = 31 * result + (int)(getBattleScore() ^ (getBattleScore() >>> 32));
        result = 31 * result + (int)(getBattleId() ^ (getBattleId() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "BattleDetailFragmentArgs{"
            + "battleScore=" + getBattleScore()
            + ", battleId=" + getBattleId()
            + "}";
    }
}
