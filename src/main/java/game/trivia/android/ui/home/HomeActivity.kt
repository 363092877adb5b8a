/*
 * Home screen: a three-page pager of extra lives, dashboard and leaderboard with matching tabs,
 * plus a top bar showing avatar, username, cash and coins. setupViews must run before the other
 * overrides, since it assigns every lateinit view they use. The companion's static accessors let
 * the separate listener and task classes reach the private coin text and exit flag. Back presses
 * follow a fixed ladder: return to the home page, pop nested back stacks, then require a second
 * press within two seconds to leave.
 */
package game.trivia.android.ui.home

import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.os.Handler
import android.support.design.widget.TabLayout
import android.support.v4.app.FragmentManager
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.oblaza.trivia.R
import de.hdodenhof.circleimageview.CircleImageView
import game.trivia.android.audio.SoundPlayer
import game.trivia.android.utils.AmountFormatter
import game.trivia.android.utils.AppUtils
import game.trivia.android.view.SwipeControlViewPager

class HomeActivity : RoundUiModel() {

    companion object {
        @JvmStatic
        fun getVcTextView(homeActivity: HomeActivity) = homeActivity.textVc
        @JvmStatic
        fun setExitPending(homeActivity: HomeActivity, exitPending: Boolean) {
            homeActivity.exitPending = exitPending
        }
    }

    private lateinit var imageAvatar: CircleImageView
    private lateinit var textUsername: TextView
    private lateinit var imageIncome: ImageView
    private lateinit var textIncome: TextView
    private lateinit var imageVc: ImageView
    private lateinit var imagePlus: ImageView
    private lateinit var textVc: TextView
    lateinit var viewPager: SwipeControlViewPager

    /**
     * Set by the first qualifying back press and cleared by ExitPendingResetTask 2000 ms later;
     * while true, the next back press exits.
     */
    private var exitPending: Boolean = false

    override fun setPlusVisible(visibility: Boolean) {
        imagePlus.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    override fun animateCoins(addedValue: Int) {
        // Counts from addedValue up to the current coin balance over 2.3 s with deceleration; with
        // addedValue 50 and balance 200, the text runs from 50 to 200.
        val animator = ValueAnimator.ofInt(addedValue, getViewModel().coinBalance.value.toInt())
        animator.duration = 2300L
        animator.interpolator = DecelerateInterpolator()
        animator.start()
        animator.addUpdateListener(CoinAnimatorUpdateListener(this))

        val animation = AnimatorInflater.loadAnimator(this@HomeActivity, R.animator.collect_coin_animator)
        animation.setTarget(imageVc)
        animation.start()
    }

    override fun onBackPressed() {
        // Any page other than home is answered by switching back to page 1 first.
        if (viewPager.currentItem != 1) {
            viewPager.currentItem = 1
            return
        }

        if (handleBackStack(supportFragmentManager))
            return

        if (exitPending) {
            super.onBackPressed()
            return
        }

        this@HomeActivity.exitPending = true
        val hint = getString(R.string.exit_text)
        AppUtils.showToast(hint, this, true)
        // Two presses within 2000 ms on the home page with empty back stacks therefore leave the
        // activity.
        Handler().postDelayed(ExitPendingResetTask(this), 2000L)
    }


    override fun selectFirstTab() {
        viewPager.currentItem = 0
    }
    override fun setupViews() {
        val adapter = HomePagerAdapter(supportFragmentManager)
        viewPager = findViewById(R.id.view_pager)
        // With a limit of 2, all three pages stay alive whichever page is current.
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = adapter
        // Swiping is off, so pages change only through tabs, back presses and selectFirstTab.
        viewPager.setPagingEnabled(false)
        val tabLayout: TabLayout = findViewById(R.id.tab_layout)
        //top views
        imageAvatar = findViewById(R.id.img_avatar)
        textUsername = findViewById(R.id.txt_user_name)
        imageIncome = findViewById(R.id.image_income)
        textIncome = findViewById(R.id.txt_income)
        imageVc = findViewById(R.id.image_vc)
        imagePlus = findViewById(R.id.image_plus)
        textVc = findViewById(R.id.text_vc)

        imageAvatar.setOnClickListener(HomeClickListener)
        textUsername.setOnClickListener(HomeClickListener)
        imageIncome.setOnClickListener(HomeClickListener)
        textIncome.setOnClickListener(HomeClickListener)
        imageVc.setOnClickListener(HomeClickListener)
        textVc.setOnClickListener(HomeClickListener)

        tabLayout.setupWithViewPager(viewPager)
        tabLayout.getTabAt(0)?.setCustomView(R.layout.layout_home_tab_item )
        tabLayout.getTabAt(1)?.setCustomView(R.layout.layout_home_tab_item )
        tabLayout.getTabAt(2)?.setCustomView(R.layout.layout_home_tab_item )
        tabLayout.getTabAt(0)?.setIcon(R.drawable.svg_ic_tab_coin)
        // Page 1 is the starting page, so its tab starts with the selected icon while the others
        // show plain ones.
        tabLayout.getTabAt(1)?.setIcon(R.drawable.svg_ic_tab_home_selected)
        tabLayout.getTabAt(2)?.setIcon(R.drawable.svg_ic_tab_leader_board)
        viewPager.currentItem = 1
        // Registered after the switch to page 1, so that initial selection plays no tab sound and
        // logs no screen.
        tabLayout.addOnTabSelectedListener(HomeTabSelectedListener(this))
    }

    override fun bindUserInfo() {
        AppUtils.setDefaultAvatar(imageAvatar, getViewModel().username ?: "")
        textUsername.text = getViewModel().username
        textVc.text = AppUtils.formatLong(getViewModel().coinBalance.value)
        textIncome.text = AmountFormatter.formatAmount(getViewModel().cashBalance.value)
    }


    // pops the deepest back stack that has entries, searching added child fragments
    private fun handleBackStack(fm: FragmentManager?): Boolean {
        // The given manager's own back stack is checked first, then each added fragment's child
        // manager depth-first in list order. The first stack with entries is popped with a back
        // sound, and a null manager yields false.
        fm?.let {
            if (fm.backStackEntryCount > 0) {
                SoundPlayer.getInstance().playBackSound()
                fm.popBackStackImmediate()
                return true
            }
            val fragments = fm.fragments
            if (fragments.size > 0) {
                for (f in fragments) {
                    if (f != null && f.isAdded)
                        if (handleBackStack(f.childFragmentManager))
                            return true
                }
            }
        }
        return false
    }
}
