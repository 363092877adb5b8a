/*
 * Leaderboard screen that binds the injected view model to the fragment_battle_leader_board
 * layout. onCreate registers the fragment as the view model's navigator. When hosted by
 * BattleActivity, it also asks the activity to inject dependencies and to set the header text and
 * container color. onViewCreated attaches the injected adapter and observes winnersData through
 * BattleLeaderBoardObserver, which copies each posted list into the view model's winners. It then
 * starts the request.
 */
package game.trivia.android.ui.battle.battleleaderboardfragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.oblaza.trivia.R
import game.trivia.android.databinding.BattleLeaderBoardBaseBinding as FragmentBattleLeaderBoardBinding
import game.trivia.android.ui.battle.abstractbattle.AbstractBattleFragment
import game.trivia.android.ui.battle.battleactivity.BattleActivity
import game.trivia.android.ui.battle.battleleaderboardfragment.adapter.BattleLeaderBoardAdapter
import javax.inject.Inject

class BattleLeaderBoardFragment : AbstractBattleFragment<FragmentBattleLeaderBoardBinding, BattleLeaderBoardViewModel>(),
    BattleLeaderBoardView {

    @Inject
    lateinit var leaderBoardViewModel: BattleLeaderBoardViewModel

    @Inject
    lateinit var battleLeaderBoardAdapter: BattleLeaderBoardAdapter

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_battle_leader_board
    }

    override fun createViewModel(): BattleLeaderBoardViewModel {
        return leaderBoardViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createViewModel().setNavigator(this)
        if (activity is BattleActivity) {
            (activity as BattleActivity).injectDependencies()
            (activity as BattleActivity).setHeaderText(R.string.leader_board_table)
            (activity as BattleActivity).setContainerColor(R.color.white)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewDataBinding.recyclerLeaderBoard.adapter = battleLeaderBoardAdapter

        // get winners when view created
        createViewModel().winnersData.observe(this, BattleLeaderBoardObserver(this))
        // Starts the request only after the observer is attached; each successful load posts a new
        // list to winnersData.
        createViewModel().loadLeaderBoard()
    }

    /**
     * Screen name string handed to the base class.
     */
    override fun getScreenName(): String { return "F.BT.LB" }
}
