package game.trivia.android.ui.trivia;

import dagger.MembersInjector;

public final class TriviaActivityMembersInjector implements MembersInjector<TriviaActivity> {

    /**
     * A plain field write; null passes into presenter unchecked.
     */
    public static void injectPresenter(TriviaActivity instance, TriviaView2 presenter2) {
        instance.presenter = presenter2;
    }

}
