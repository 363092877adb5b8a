/*
 * Assigns the given WordsPresenter to the activity's presenter field, with no null check.
 */
package game.trivia.android.ui.words;

public final class ViewModelMembersInjector {
    public static void injectPresenter(BaseWordsGameActivity instance, WordsPresenter presenter) {
        instance.presenter = presenter;
    }
}
