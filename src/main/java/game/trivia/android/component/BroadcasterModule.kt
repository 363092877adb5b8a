package game.trivia.android.component

import dagger.Module

/**
 * The component's binding module beside AppModule. It provides nothing itself: the activity and
 * fragment subcomponents it stands for (Subcomponents.kt) are built by hand in
 * DaggerTriviaComponent.
 */
@Module
abstract class BroadcasterModule
