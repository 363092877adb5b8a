/*
 * Declares the dagger-android injector for each screen that receives dependencies: eighteen
 * subcomponent interfaces, four for activities and fourteen for fragments. Each extends
 * AndroidInjector of its screen class, so inject(screen) fills that screen's fields, and each
 * nests an abstract Builder typed to the same class. The type argument has to be the exact screen
 * class, because a dispatcher looks a builder up by the runtime class of the instance being
 * injected.
 */
package game.trivia.android.component

import dagger.android.AndroidInjector
import game.trivia.android.ui.battle.battleactivity.BattleActivity
import game.trivia.android.ui.battle.battledetailfragment.BattleDetailFragment
import game.trivia.android.ui.battle.battlehomefragment.BattleHomeFragment
import game.trivia.android.ui.battle.battleinvitefriend.BattleFriendlyFragment
import game.trivia.android.ui.battle.battleleaderboardfragment.BattleLeaderBoardFragment
import game.trivia.android.ui.battle.battleselectgamefragment.BattleSelectGameFragment
import game.trivia.android.ui.home.HomeActivity
import game.trivia.android.ui.home.cashout.CashoutFragment
import game.trivia.android.ui.home.dashboard.HomeFragment
import game.trivia.android.ui.home.dialogs.WeeklyLeaderBoardFragment
import game.trivia.android.ui.home.gameclub.GameClubFragment
import game.trivia.android.ui.home.purchase.ExtraLifeFragment
import game.trivia.android.ui.home.quiz.SettingsFragment
import game.trivia.android.ui.registration.ConfirmationFragment
import game.trivia.android.ui.registration.PhoneRegistrationFragment
import game.trivia.android.ui.registration.RegistrationActivity
import game.trivia.android.ui.registration.RegistrationFragment
import game.trivia.android.ui.splash.SplashActivity

/*
 * The per-screen subcomponents of DaggerTriviaComponent: each injects one activity or fragment, and
 * its Builder (seeded with that screen) is what the activity and fragment dispatchers hand out.
 */

interface SplashActivitySubcomponent : AndroidInjector<SplashActivity> {
    /**
     * AndroidInjector.Builder.create(instance) calls seedInstance(instance) and then build(), so
     * the screen is bound inside the subcomponent before any of its dependencies are made; build
     * and seedInstance stay abstract here and are supplied by the component.
     */
    abstract class Builder : AndroidInjector.Builder<SplashActivity>()
}

/**
 * Covers only the activity; the registration fragments below each have their own subcomponent and
 * are injected on their own.
 */
interface RegistrationActivitySubcomponent : AndroidInjector<RegistrationActivity> {
    abstract class Builder : AndroidInjector.Builder<RegistrationActivity>()
}

interface HomeActivitySubcomponent : AndroidInjector<HomeActivity> {
    abstract class Builder : AndroidInjector.Builder<HomeActivity>()
}

interface BattleActivitySubcomponent : AndroidInjector<BattleActivity> {
    abstract class Builder : AndroidInjector.Builder<BattleActivity>()
}

/**
 * Fragment injectors start here; they follow the same create-then-inject path as the activities.
 */
interface PhoneRegistrationFragmentSubcomponent : AndroidInjector<PhoneRegistrationFragment> {
    abstract class Builder : AndroidInjector.Builder<PhoneRegistrationFragment>()
}

interface ConfirmationFragmentSubcomponent : AndroidInjector<ConfirmationFragment> {
    abstract class Builder : AndroidInjector.Builder<ConfirmationFragment>()
}

interface RegistrationFragmentSubcomponent : AndroidInjector<RegistrationFragment> {
    abstract class Builder : AndroidInjector.Builder<RegistrationFragment>()
}

interface HomeFragmentSubcomponent : AndroidInjector<HomeFragment> {
    abstract class Builder : AndroidInjector.Builder<HomeFragment>()
}

interface WeeklyLeaderBoardFragmentSubcomponent : AndroidInjector<WeeklyLeaderBoardFragment> {
    abstract class Builder : AndroidInjector.Builder<WeeklyLeaderBoardFragment>()
}

interface ExtraLifeFragmentSubcomponent : AndroidInjector<ExtraLifeFragment> {
    abstract class Builder : AndroidInjector.Builder<ExtraLifeFragment>()
}

interface CashoutFragmentSubcomponent : AndroidInjector<CashoutFragment> {
    abstract class Builder : AndroidInjector.Builder<CashoutFragment>()
}

interface SettingsFragmentSubcomponent : AndroidInjector<SettingsFragment> {
    abstract class Builder : AndroidInjector.Builder<SettingsFragment>()
}

interface GameClubFragmentSubcomponent : AndroidInjector<GameClubFragment> {
    abstract class Builder : AndroidInjector.Builder<GameClubFragment>()
}

/**
 * The battle fragments, like the rest, each need their own Builder type, since one Builder serves
 * only one exact class.
 */
interface BattleHomeFragmentSubcomponent : AndroidInjector<BattleHomeFragment> {
    abstract class Builder : AndroidInjector.Builder<BattleHomeFragment>()
}

interface BattleFriendlyFragmentSubcomponent : AndroidInjector<BattleFriendlyFragment> {
    abstract class Builder : AndroidInjector.Builder<BattleFriendlyFragment>()
}

interface BattleDetailFragmentSubcomponent : AndroidInjector<BattleDetailFragment> {
    abstract class Builder : AndroidInjector.Builder<BattleDetailFragment>()
}

interface BattleSelectGameFragmentSubcomponent : AndroidInjector<BattleSelectGameFragment> {
    abstract class Builder : AndroidInjector.Builder<BattleSelectGameFragment>()
}

interface BattleLeaderBoardFragmentSubcomponent : AndroidInjector<BattleLeaderBoardFragment> {
    abstract class Builder : AndroidInjector.Builder<BattleLeaderBoardFragment>()
}
