package androidx.navigation;

import android.os.Bundle;

/**
 * Stand-in for androidx.navigation (2.3) ActionOnlyNavDirections: an action without arguments.
 */
public final class ActionOnlyNavDirections implements NavDirections {
    private final int actionId;

    /**
     * Unlike the library class, this one has no equals or hashCode, so two instances with one
     * action id compare unequal.
     */
    public ActionOnlyNavDirections(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        return new Bundle();
    }
}
