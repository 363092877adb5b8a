/*
 * Restyles a puzzle tile once its animation ends by handing the tile, as a TextView, and its cell
 * info to the puzzle view; start, cancel and repeat events do nothing here.
 */
package game.trivia

import android.animation.Animator
import android.view.View
import android.widget.TextView

internal class TileAnimationEndListener(private val puzzleView: PuzzleView, private val tileView: View, private val revealer: CellInfo) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        puzzleView.styleCell(tileView as TextView, revealer)
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
