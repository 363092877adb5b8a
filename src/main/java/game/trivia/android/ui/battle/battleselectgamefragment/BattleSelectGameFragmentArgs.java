/*
 * Reads the required battleId argument out of a navigation Bundle. fromBundle is the only way to
 * get an instance, and it throws IllegalArgumentException when the key is missing, so every
 * instance holds a battleId that was present; a bundle holding battleId 42 yields getBattleId() ==
 * 42.
 */
package game.trivia.android.ui.battle.battleselectgamefragment;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * The arguments of the pick-a-game destination: the battle whose round is being played.
 */
public class BattleSelectGameFragmentArgs implements NavArgs {
    private long battleId;

    private BattleSelectGameFragmentArgs() {
    }

    public static BattleSelectGameFragmentArgs fromBundle(Bundle bundle) {
        if (!bundle.containsKey("battleId")) {
            throw new IllegalArgumentException("Required argument \"battleId\" is missing and does not have an android:defaultValue");
        }
        BattleSelectGameFragmentArgs result = new BattleSelectGameFragmentArgs();
        result.battleId = bundle.getLong("battleId");
        return result;
    }

    public long getBattleId() {
        return battleId;
    }
}
