package androidx.navigation.fragment

import android.support.v4.app.Fragment
import androidx.navigation.NavController

/**
 * Stand-in for androidx.navigation's fragment-ktx findNavController(), over support fragments.
 */
fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
