package androidx.navigation;

import android.os.Bundle;

/**
 * Stand-in for androidx.navigation (2.3) NavDirections: an action id and its arguments.
 */
public interface NavDirections {
    int getActionId();

    Bundle getArguments();
}
