/*
 * The root singleton-scoped Dagger component, built from BroadcasterModule and AppModule, injects
 * TriviaApplication. plus and injectWords each take a TriviaModule or GameModule and return the
 * binder or callback built with it. The builder needs a Context before build() can produce the
 * graph.
 */
package game.trivia.android.component

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import game.trivia.android.TriviaApplication
import game.trivia.android.ui.trivia.TriviaActivityBinder
import game.trivia.android.ui.trivia.TriviaModule
import game.trivia.android.ui.words.GameModule
import game.trivia.android.ui.words.WordsActivityCallback
import javax.inject.Singleton

@Singleton
@Component(modules = arrayOf(BroadcasterModule::class, AppModule::class))
interface AppComponent : AndroidInjector<TriviaApplication> {
    fun plus(module: TriviaModule): TriviaActivityBinder

    fun injectWords(module: GameModule): WordsActivityCallback

    @Component.Builder
    interface Builder {

        /**
         * This Context is the appContext that every AppModule provider takes.
         */
        @BindsInstance
        fun context(context: Context): AppComponent.Builder

        fun build(): AppComponent
    }
}
