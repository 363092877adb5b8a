/*
 * Ends the spin by hiding the touch interceptor, freezing all three slot RecyclerViews and playing
 * the same animator on each one.
 */
package game.trivia.android.ui.battle.battleselectgamefragment

import android.animation.AnimatorInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import com.oblaza.trivia.R

internal class SlotAnimationRunnable(private val completionAction: CompletionAction): Runnable {
    override fun run() {
        completionAction.fragment.viewDataBinding.viewTouchInterceptor.visibility = View.GONE
        // setLayoutFrozen(true) ignores further scrolling and defers layout, so each slot stays on
        // the item where it stopped.
        completionAction.fragment.viewDataBinding.rvSlot1.setLayoutFrozen(true)
        completionAction.fragment.viewDataBinding.rvSlot2.setLayoutFrozen(true)
        completionAction.fragment.viewDataBinding.rvSlot3.setLayoutFrozen(true)
        // A separate animator is loaded for each slot because an Animator has one target at a
        // time, so reusing one would move only the last slot. OvershootInterpolator lets the
        // motion pass its end value before settling back.
        val animator1 = AnimatorInflater.loadAnimator(completionAction.fragment.activity, R.animator.streak_in_animator)
        animator1.interpolator = OvershootInterpolator()
        animator1.setTarget(completionAction.fragment.viewDataBinding.rvSlot1)
        animator1.start()
        val animator2 = AnimatorInflater.loadAnimator(completionAction.fragment.activity, R.animator.streak_in_animator)
        animator2.interpolator = OvershootInterpolator()
        animator2.setTarget(completionAction.fragment.viewDataBinding.rvSlot2)
        animator2.start()
        val animator3 = AnimatorInflater.loadAnimator(completionAction.fragment.activity, R.animator.streak_in_animator)
        animator3.interpolator = OvershootInterpolator()
        animator3.setTarget(completionAction.fragment.viewDataBinding.rvSlot3)
        animator3.start()
    }
}
