package game.trivia.android.ui.battle.battlehomefragment

import e.a.c.g_2
import e.a.f_2
import i.b.b_2
import java.util.concurrent.TimeUnit

internal object TimeoutFunction : g_2<f_2<Any>, b_2<*>> {

    /**
     * Each input is passed to a with 30 and TimeUnit.SECONDS, so the amount and the unit are both
     * fixed here.
     */
    override fun apply(it: f_2<Any>): b_2<*> = it.a(30L, TimeUnit.SECONDS)
}
