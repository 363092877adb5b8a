/*
 * Stateless Consumer that hands each throwable to d_2.a().c. The private constructor leaves the
 * companion's instance as the only object.
 */
package game.trivia.android.ui.registration

import i.a.a.a.d_2
import io.reactivex.functions.Consumer

class ThrowableLogger private constructor() : Consumer<Throwable> {
    companion object {
        val instance: ThrowableLogger = ThrowableLogger()
    }

    override fun accept(t: Throwable) {
        d_2.a().c(t)
    }
}
