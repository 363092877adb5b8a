/*
 * Connects the activity's action bar to a navigation controller so the bar's title and Up button
 * follow the controller's current destination.
 */
package app.navigation.actionbar

import android.support.v7.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

fun AppCompatActivity.setupActionBar(
        navController: NavController,
        configuration: AppBarConfiguration
) {
    // Shortcut to Android stuff NavigationUI
    NavigationUI.setupActionBarWithNavController(this, navController, configuration)
}
