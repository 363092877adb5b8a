/*
 * Declares a preference store named show_case_pref at version 1, whose upgrade step does nothing.
 */
package game.trivia.android.constants

import android.content.Context
import common.android.core.prefs.BasePreferences

class ShowCasePreferences(context: Context) : BasePreferences(context) {

    override fun getName(): String = "show_case_pref"

    override fun getVersion(): Int = 1

    override fun onUpgrade(oldVersion: Int, newVersion: Int) {}

}
