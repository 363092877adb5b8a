package app.navigation

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.Navigation

/**
 * Wrap in Kotlin function the ugly static method.
 */
fun Activity.findNavController(viewId: Int): NavController = Navigation.findNavController(this, viewId)
