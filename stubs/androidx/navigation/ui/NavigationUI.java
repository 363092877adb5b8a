package androidx.navigation.ui;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import androidx.navigation.NavController;

/**
 * Stand-in for androidx.navigation.ui (2.3) NavigationUI, over the support action bar: the title
 * follows the destination's label, and the Up button shows on all but the top-level destinations.
 */
public final class NavigationUI {
    private NavigationUI() {
    }

    public static void setupActionBarWithNavController(AppCompatActivity activity, NavController navController,
            AppBarConfiguration configuration) {
        navController.addOnDestinationChangedListener((controller, destinationId, label) -> {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar == null) return;
            if (label != null) actionBar.setTitle(label);
            actionBar.setDisplayHomeAsUpEnabled(!configuration.getTopLevelDestinations().contains(destinationId));
        });
    }
}
