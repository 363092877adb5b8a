package game.trivia.android.constants

import android.content.Context
import i.a.a.b.a_2

class ShowCasePreferences(context: Context) : a_2(context) {

    override fun b(): String = "show_case_pref"

    override fun c(): Int = 1

    /**
     * Both version numbers are ignored and the body is empty.
     */
    override fun a(oldVersion: Int, newVersion: Int) {}

}
