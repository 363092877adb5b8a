/*
 * Shows a list of battle users, first the host activity's friends and then any search results, and
 * lets the player invite one of them. The fragment and BattleFriendlyViewModel share the view
 * model's searchResults list. The fragment fills it from the activity's friends when the view is
 * created, and again from the friendsResult LiveData after each search. A tap on a row calls
 * onInvite, which opens BattleInviteFriendDialog. The dialog's onInviteFriend then asks the view
 * model to join the battle, and the view model reports back through the BattleFriendlyView methods
 * implemented here.
 */
package game.trivia.android.ui.battle.battleinvitefriend

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.app.AppCompatDialogFragment
import android.view.View
import androidx.navigation.fragment.findNavController
import com.oblaza.trivia.R
import game.trivia.android.ui.dialog.BattleInviteFriendDialog
import game.trivia.android.databinding.BattleFriendlyBinding
import game.trivia.android.network.api.data.battle.BattleUser
import game.trivia.android.ui.battle.abstractbattle.AbstractBattleActivity
import game.trivia.android.ui.battle.abstractbattle.AbstractBattleFragment
import game.trivia.android.ui.battle.battleactivity.BattleActivity
import game.trivia.android.ui.battle.battleinvitefriend.adapter.BattleInviteFriendAdapter
import i.a.a.a.d_2
import javax.inject.Inject

class BattleFriendlyFragment : AbstractBattleFragment<BattleFriendlyBinding, BattleFriendlyViewModel>(), BattleFriendlyView, BattleInviteFriendDialog.OnBattleInviteFriend, BattleInviteFriendAdapter.InviteListener {

    /**
     * Handed to the base class by createViewModel, so the base class and this fragment work on the
     * same instance.
     */
    @Inject
    lateinit var battleFriendlyViewModel: BattleFriendlyViewModel
    /**
     * Holds the dialog from the latest onInvite so onInviteFriend can dismiss it; it stays null
     * until the first invite.
     */
    private var inviteDialog: BattleInviteFriendDialog? = null
    /**
     * Local copy of the activity's friends, cleared and refilled on every onViewCreated so a
     * recreated view does not duplicate entries.
     */
    private val friendsList = mutableListOf<BattleUser>()

    @Inject
    lateinit var searchResultAdapter: BattleInviteFriendAdapter


    override fun getBindingVariable(): Int = 1

    override fun getLayoutId(): Int = R.layout.fragment_battle_friendly

    override fun getScreenName(): String {
        return "F.BT.IF"
    }

    override fun createViewModel(): BattleFriendlyViewModel {
        return battleFriendlyViewModel
    }

    override fun showProgress() {
        (activity as? AbstractBattleActivity<*, *>)?.showProgressDialog()
    }

    override fun hideProgress() {
        (activity as? AbstractBattleActivity<*, *>)?.dismissProgressDialog()
    }

    override fun showInputError() {
        viewDataBinding.editSearch.error = getString(R.string.battle_please_enter_phone_username)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model reaches this fragment only through navigator.get(), and its callbacks are
        // skipped whenever that yields null, so this must run before any search or invite.
        battleFriendlyViewModel.setNavigator(this)
        // The type check lets other hosts skip the header styling without failing.
        if (activity is BattleActivity) {
            (activity as BattleActivity).setHeaderText(R.string.friends_list)
            (activity as BattleActivity).setContainerColor(R.color.grey_100)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchResultAdapter.listener = this
        viewDataBinding.recyclerFriends.adapter = searchResultAdapter
        friendsList.clear()
        // Unlike onCreate, this cast is unchecked, so when the view is created the host must be
        // BattleActivity.
        friendsList.addAll((activity as BattleActivity).getFriends())
        showFriendsList()
        // A value already held by friendsResult is delivered again to this new observer, so an
        // earlier search result can replace the friends list shown just above.
        battleFriendlyViewModel.friendsResult.observe(this, Observer {
            if (null != it) {
                viewDataBinding.textListTitle.visibility = View.VISIBLE
                viewDataBinding.textListTitle.text = activity?.getString(R.string.friends_result)
                viewDataBinding.textNoData.visibility = View.GONE
                battleFriendlyViewModel.searchResults.clear()
                battleFriendlyViewModel.searchResults.addAll(it)
                // An empty result leaves searchResults cleared and switches to the no-data state.
                if (it.isEmpty()) {
                    showNoResults()
                }

            }
        })
    }

    private fun showFriendsList() {
        // With no friends nothing is touched, so the title and no-data views keep their layout
        // state and searchResults keeps its earlier contents.
        if (friendsList.size > 0) {
            viewDataBinding.textListTitle.visibility = View.VISIBLE
            viewDataBinding.textListTitle.text = activity?.getString(R.string.friends_list)
            viewDataBinding.textNoData.visibility = View.GONE
            battleFriendlyViewModel.searchResults.clear()
            battleFriendlyViewModel.searchResults.addAll(friendsList)
        }
    }

    private fun showNoResults() {
        viewDataBinding.textListTitle.visibility = View.VISIBLE
        viewDataBinding.textListTitle.text = activity?.getString(R.string.friends_result)
        viewDataBinding.textNoData.visibility = View.VISIBLE
        viewDataBinding.imageEmpty.setImageResource(R.drawable.svg_ic_battle_find_friend_no_result)
    }

    override fun showError(e: Throwable) {
        showError2(e)
    }

    override fun onInvite(battleUser: BattleUser) {
        // Each tap builds a new dialog and replaces the earlier reference.
        inviteDialog = BattleInviteFriendDialog.newInstance(battleUser.username, battleUser.userId)
        inviteDialog?.listener = this
        try {
            // Dismiss a dialog already shown under the same tag before showing the new one
            (activity?.supportFragmentManager?.findFragmentByTag(inviteDialog?.dialogName) as? AppCompatDialogFragment)?.dismiss()
            inviteDialog?.show(activity?.supportFragmentManager, inviteDialog?.dialogName)
        } catch (e: IllegalStateException) {
            d_2.a().j(e.message)
        }

    }

    override fun navigateBack() {
        // Called by the view model after a successful invite.
        findNavController().navigateUp()
    }

    /**
     * The dialog is dismissed right after the request starts. Progress, errors and the move back
     * come later through the view model's callbacks.
     */
    override fun onInviteFriend(userId: Long) {
        battleFriendlyViewModel.invite(userId)
        inviteDialog?.dismiss()
    }
}
