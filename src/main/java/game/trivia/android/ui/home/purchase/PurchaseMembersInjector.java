/*
 * Two setters write session preferences and the ExtraLifePresenter into fields declared on
 * AbstractExtraLifeFragment, so any subclass instance can be passed; each is independent and
 * neither rejects null.
 */
package game.trivia.android.ui.home.purchase;

import game.trivia.android.constants.SessionPreferences;

public final class PurchaseMembersInjector {

    public static void injectUserSessionConfig(AbstractExtraLifeFragment instance, SessionPreferences userSessionConfig) {
        instance.userSessionConfig = userSessionConfig;
    }

    public static void injectExtraLifePresenter(AbstractExtraLifeFragment instance, ExtraLifePresenter extraLifePresenter) {
        instance.extraLifePresenter = extraLifePresenter;
    }

}
