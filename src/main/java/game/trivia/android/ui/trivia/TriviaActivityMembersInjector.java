/*
 * Casts the contract to TriviaPresenter before storing it, so any other implementation throws
 * ClassCastException.
 */
package game.trivia.android.ui.trivia;

public final class TriviaActivityMembersInjector {

    public static void injectPresenter(TriviaActivity instance, TriviaPresenterContract presenter2) {
        instance.presenter = (TriviaPresenter) presenter2;
    }

}
