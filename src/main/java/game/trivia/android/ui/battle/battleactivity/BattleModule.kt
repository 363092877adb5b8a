/*
 * Dagger bindings for the battle screen. Each injection builds a fresh BattleViewModel and wraps
 * it in a SingleViewModelFactory for BattleActivity.
 */
package game.trivia.android.ui.battle.battleactivity

import android.arch.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import game.trivia.android.ui.battle.abstractbattle.SingleViewModelFactory

@Module
class BattleModule {



    @Provides
    fun provideBattleViewModelFactory(battleViewModel: BattleViewModel): ViewModelProvider.Factory = SingleViewModelFactory(battleViewModel)

    @Provides
    fun provideBattleViewModel(): BattleViewModel = BattleViewModel()
}
