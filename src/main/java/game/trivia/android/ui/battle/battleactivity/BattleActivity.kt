/*
 * Hosts the battle fragments under a navigation controller, with the toolbar acting as the action
 * bar. Fragments call back into it to recolour the toolbar, set the header text and show the help
 * link. They also share the friend and game lists it keeps in memory. onCreate stores the binding,
 * registers the activity as the view model's navigator and wires navigation. Toolbar helpers
 * called before onCreate do nothing, because of the safe calls on binding2. Navigating up can show
 * a tutorial dialog while the tutorial flag is set.
 */
package game.trivia.android.ui.battle.battleactivity

import android.support.v4.content.ContextCompat
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import androidx.navigation.ui.AppBarConfiguration
import app.navigation.actionbar.setupActionBar
import app.navigation.findNavController
import com.oblaza.trivia.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import game.trivia.android.ui.dialog.GeneralDialog
import game.trivia.android.databinding.BattleActivityBinding
import game.trivia.android.network.api.data.battle.BattleGameItem
import game.trivia.android.network.api.data.battle.BattleUser
import game.trivia.android.ui.battle.abstractbattle.AbstractBattleActivity
import game.trivia.android.ui.battle.battledetailfragment.BattleDetailFragment
import javax.inject.Inject

class BattleActivity : AbstractBattleActivity<BattleActivityBinding, BattleViewModel>(), BattleView, dagger.android.support.HasSupportFragmentInjector {
    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>
    @Inject
    lateinit var battleViewModelFactory: ViewModelProvider.Factory
    private var tutorialPending:Boolean = false
    private var binding2:BattleActivityBinding? = null
    private val friends: MutableList<BattleUser> = mutableListOf()
    private val battleGames: MutableList<BattleGameItem> = mutableListOf()

    /**
     * Each call goes through ViewModelProviders scoped to this activity, so repeated calls return
     * the same injected BattleViewModel.
     */
    override fun getViewModel(): BattleViewModel = ViewModelProviders.of(this, battleViewModelFactory).get(BattleViewModel::class.java)

    override fun getBindingVariable(): Int = 1

    override fun getLayoutId(): Int = R.layout.activity_battle

    /**
     * This only hides the toolbar's help text. showHelpButton reverses it.
     */
    fun injectDependencies() {
        binding2?.toolbar?.textFaq?.visibility=View.GONE
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentDispatchingAndroidInjector


    fun setContainerColor(color: Int) {
        binding2?.toolbar?.toolbar?.setBackgroundColor(ContextCompat.getColor(this, color))
    }

    fun showHelpButton() {
        binding2?.toolbar?.textFaq?.visibility=View.VISIBLE
    }

    fun setHeaderText(resId: Int) {
        // Clearing the activity title leaves the custom toolbar text view as the only visible
        // header.
        title=""
        binding2?.toolbar?.textPageTitle?.text=getString(resId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding2=viewDataBinding
        getViewModel().setNavigator(this)
        setupNavigation()
    }

    private fun setupNavigation(){
        // The toolbar must become the support action bar before setupActionBar links it to the
        // navigation controller.
        setSupportActionBar(binding2?.toolbar?.toolbar)
        val configuration = AppBarConfiguration.Builder().build()
        binding2?.toolbar?.textFaq?.setOnClickListener(HowToPlayClickListener(this))
        val navController = findNavController(R.id.battle_fragment_container)
        setupActionBar(navController, configuration)

    }

    /**
     * Returns the backing list itself, so a later setFriends changes what earlier callers hold.
     */
    fun getFriends(): List<BattleUser> {
        return friends
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.battle_fragment_container)
        val navigateUp=  navController.navigateUp()

        // If the controller has no destination to pop back to, the activity closes. The same
        // result is returned to the system.
        if (!navigateUp) {
            finish()
        }else if(tutorialPending){
            // The first fragment is taken as the navigation host, and its first child as the
            // current screen. Either index throws if that list is empty.
            val fragment = supportFragmentManager.fragments[0] as Fragment

            val fragment2=fragment.childFragmentManager.fragments[0]
            if(fragment2 is BattleDetailFragment){
            // tutorialPending is not reset here, so this dialog appears on every successful
            // up-navigation to a BattleDetailFragment until setTutorialPending(false) is called.
            GeneralDialog.Builder().apply {
                setDrawableRes(R.drawable.svg_ic_battle_remain_time_till_finish)
                setTitle(getString(R.string.battle_get_started_battle_title))
                setDescription(getString(R.string.battle_get_started_battle_description))
                setSecondaryTitle(getString(R.string.understood))
                setCancelableAndCloseButton(true, true)
            }.build().show(supportFragmentManager, "Sssss")
            }
        }
        return navigateUp
    }

    /**
     * Returns the live battleGames list filled by setBattleGames, not a copy.
     */
    fun bindViewDataBinding(): List<BattleGameItem> {
        return battleGames
    }

    fun setFriends(friends: List<BattleUser>) {
        // The items are copied into the activity-owned list, so later changes to the caller's list
        // do not show up here.
        this.friends.clear()
        this.friends.addAll(friends)
    }

    fun setTutorialPending(pending: Boolean) {
        tutorialPending=pending
    }

    fun setBattleGames(battleGames: List<BattleGameItem>) {
        this.battleGames.clear()
        this.battleGames.addAll(battleGames)
    }

}
