/*
 * Redraws the fragment's avatar image through the view model each time the avatarUrl field it is
 * registered on changes.
 */
package game.trivia.android.ui.battle.battlehomefragment

import android.databinding.Observable

class AvatarChangeCallback(private val fragment: BattleHomeFragment) :
    Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, id: Int) {
        fragment.createViewModel().loadAvatar(fragment.viewDataBinding.imageAvatar)
    }
}
