/*
 * Displays a list of CellInfo tiles as centred rows of letter views and keeps that list in step
 * with the views. setCells, or the android:text attribute read at construction, replaces the list
 * and calls rebuildLayout. rebuildLayout picks one tile size for the whole puzzle from the longest
 * word and tags each view with its list index as a string. setCell and completePuzzle find views
 * again by that tag and restyle them, either at once through styleCell or by starting an animator.
 * Indexes are those of the full list, so row-break cells count even though they get no view.
 */
package game.trivia

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Typeface
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.random.Random
import com.oblaza.trivia.R
import com.oblaza.trivia.R.color as ColorRes
import com.oblaza.trivia.R.styleable as StyleableRes

/**
 * Custom component that can represent the puzzle in this game. It can show words, hyphens, spaces and so on just
 * like in a word puzzle. Each cell additionally can be in a certain state such as being correctly guessed or a wrong
 * guess, in which cases the tile colors will be adjusted and sometimes it can even flip.
 */
class PuzzleView : FrameLayout {
    constructor(context : Context) : this(context, null)
    constructor(context : Context, attributeSet : AttributeSet?) : super(context, attributeSet) {
        readAttributes(attributeSet)
    }
    constructor(context : Context, attributeSet : AttributeSet?,  defStyleAttr : Int) : super(context, attributeSet, defStyleAttr) {
        readAttributes(attributeSet)
    }

    /**
     * Holds the tiles in display order, including Line cells that only mark row breaks. Its
     * initializer runs before any secondary constructor body, so readAttributes can already use
     * it.
     */
    private val cells = ArrayList<CellInfo>()

    /**
     * Use this method to set the contents of this view.
     */
    fun setCells(info : List<CellInfo>) {
        // The list is replaced before rebuildLayout because the layout is built entirely from it,
        // and all old views are discarded.
        this.cells.clear()
        this.cells.addAll(info)
        rebuildLayout()
    }

    /**
     * Use this to change an individual cell in the contents of this view. Unless [RevealMode.None] is passed,
     * the transition between the two different states is animated.
     */
    fun setCell(index: Int, cellInfo: CellInfo, delay: Long = 0L, preferredAnimation: RevealMode = RevealMode.Auto) {
        // The model is updated first, so index must lie within the current list or ArrayList
        // throws. The view is found through the string tag set in rebuildLayout.
        cells[index] = cellInfo
        val view = this.findViewWithTag<View>(index.toString())
        // Line cells have no view, and any index without a view yields null, so in those cases
        // only the list changes.
        if (view is AppCompatTextView) {
            if (preferredAnimation == RevealMode.None) {
                styleCell(view, cellInfo)   // Let's make things stupid, simple and silent
            } else {
                val shouldPop = when(preferredAnimation) {
                    RevealMode.Pop -> true
                    RevealMode.Flip -> false
                    // Auto picks by the parity of the letter's char code: 'B' (66) pops and 'A'
                    // (65) flips.
                    RevealMode.Auto -> cellInfo.letter.toInt() % 2 == 0
                    else -> true
                }
                val flipAnimator = AnimatorInflater.loadAnimator(context, if (shouldPop) R.animator.scale_fade_animator else R.animator.flip_animator) as AnimatorSet
                flipAnimator.setTarget(view)
                flipAnimator.startDelay = delay
                // Only the first child animation gets the listener, which receives this view, the
                // tile view and the new cell value.
                flipAnimator.childAnimations.get(0).addListener(TileAnimationEndListener(this, view, cellInfo))
                flipAnimator.start()
            }
        }
    }

    /**
     * Use this to declare to this widget that the puzzle has been successfully completed and as such all letter
     * tiles should go into the completed state. Nothing happens while any tile is still empty or missed.
     * Each tile starts its transition after a random delay between [interval] and [interval] plus 50 ms per cell.
     */
    fun completePuzzle(animated : Boolean = true, interval : Long) {
        // One Empty or Missed cell anywhere makes the call do nothing. An empty list passes the
        // guard but then loops zero times.
        if (cells.none { it.state == TileState.Empty || it.state == TileState.Missed }) {
            // Delays are drawn from [interval, interval + 50 * size). With interval 200 and 10
            // cells, each tile starts between 200 and 699 ms.
            val endOfSpreadDelay = interval + cells.size * 50
            for (i in 0 until cells.size) {
                // Space, Hyphen and Line cells keep their state. Every other cell, including
                // Correct, Hint and Lucky, becomes Completed.
                when (cells[i].state) {
                    TileState.Space -> continue
                    TileState.Hyphen -> continue
                    TileState.Line -> continue
                    else -> {
                        cells[i] = cells[i].copy(state = TileState.Completed)
                        // setCell writes the same copy into the list again. When animated is
                        // false, RevealMode.None restyles the tile at once and the random delay
                        // has no effect.
                        setCell(i, cells[i], Random.nextLong(interval, endOfSpreadDelay), if (animated) RevealMode.Pop else RevealMode.None)
                    }
                }
            }
        }
    }

    /**
     * Restyles an existing letter view in place. The text is set from the letter first, and Empty
     * then clears it. Space, Hyphen and Line reach only the logging branch, so for them just the
     * text changes.
     */
    internal fun styleCell(cellView: TextView, cell: CellInfo) {
        cellView.text = cell.letter.toString()
        when (cell.state) {
            TileState.Empty -> {
                cellView.text = ""
                cellView.setBackgroundResource(R.drawable.background_puzzle_idle)
            }
            TileState.Lucky -> cellView.setBackgroundResource(R.drawable.background_puzzle_preselect)
            TileState.Correct -> cellView.setBackgroundResource(R.drawable.background_puzzle_answered)
            TileState.Hint -> cellView.setBackgroundResource(R.drawable.background_puzzle_hint)
            TileState.Missed -> {
                cellView.setBackgroundResource(R.drawable.background_puzzle_missed)
                cellView.setTextColor(ContextCompat.getColor(cellView.context, ColorRes.puzzle_letter_missed))
            }
            TileState.Completed -> {
                cellView.setBackgroundResource(R.drawable.background_puzzle_completed)
                cellView.setTextColor(ContextCompat.getColor(cellView.context, ColorRes.puzzle_letter_completed))
            }
            else -> Log.e("PuzzleView", "Partial update to letter state ${cell.state} is not supported!")
        }
    }

    /**
     * Measures the longest word as rows will lay it out. Every cell becomes an 'A', a Line becomes
     * a separator, and a Hyphen becomes 'A' plus a separator because a hyphen ends its row. Space
     * cells count as letters, since rows only break at Line and Hyphen. For A, B, Hyphen, C, D the
     * string is "AAA AA", giving 3.
     */
    private fun longestWordLength(cells: List<CellInfo>) : Int {
        val s = StringBuilder()
        cells.forEach { s.append(
                when(it.state) {
                    TileState.Line -> ' '
                    TileState.Hyphen -> 'A' + " "
                    else -> 'A'
                }
        ) }
        val words = s.split(' ')
        val longestWord = words.maxBy{ it.length }
        // An empty list splits into one empty string, so the result is 0.
        return longestWord?.length ?: 0
    }

    private fun rebuildLayout() {
        removeAllViews()
        val metrics = resources.displayMetrics
        val numberPx =  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, metrics)
        val longestWordLength = longestWordLength(cells)
        // Longer words get smaller tiles. A longest word of 9 falls in 8..10, which is class 2,
        // giving 30 dp tiles and 16 dp text. A longest word of 15 or more gets 20 dp tiles and 12
        // dp text.
        val wordClass = when (longestWordLength) {
            in 0..7 -> 3
            in 8..10 -> 2
            in 11..14 -> 1
            else -> 0
        }
        val cellPixelSize : Int
        val fontSize : Float
        when (wordClass) {
            3 -> {
                cellPixelSize = (numberPx * 36).toInt()
                fontSize = 16.0f
            }
            2 -> {
                cellPixelSize = (numberPx * 30).toInt()
                fontSize = 16.0f
            }
            1 -> {
                cellPixelSize = (numberPx * 24).toInt()
                fontSize = 14.0f
            }
            else -> {
                cellPixelSize = (numberPx * 20).toInt()
                fontSize = 12.0f
            }
        }
        val wordsContainer = LinearLayout(context)
        wordsContainer.cameraDistance = 200 * numberPx
        addView(wordsContainer)
        val cellHorizontalMargin = (8 * numberPx).toInt()
        val cellVerticalMargin = (4 * numberPx).toInt()
        wordsContainer.orientation = LinearLayout.VERTICAL
        wordsContainer.gravity = Gravity.CENTER
        // FrameLayout gave the container default LayoutParams in addView, so this cast only works
        // after that call. The same holds for letterView below.
        val containerLayoutParams = wordsContainer.layoutParams as LayoutParams
        containerLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
        containerLayoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
        wordsContainer.layoutParams = containerLayoutParams
        var i = 0
        // The outer loop makes one horizontal row per pass, and the inner loop consumes cells
        // until a row break.
        while (i < cells.size) {
            val lineLayout = LinearLayout(wordsContainer.context)
            wordsContainer.addView(lineLayout)
            lineLayout.orientation = LinearLayout.HORIZONTAL
            lineLayout.setPadding(cellHorizontalMargin, cellVerticalMargin, cellHorizontalMargin, cellVerticalMargin)
            lineLayout.gravity = Gravity.CENTER
            while (i < cells.size) {
                // A Line cell is skipped without a view and ends the row. Two Lines in a row
                // therefore leave an empty padded row between them.
                if (cells[i].state == TileState.Line) {
                    i++
                    break
                }
                val cellContents = cells[i]
                val letterView = AppCompatTextView(lineLayout.context)
                // The tag is the cell's index as a string, matching the lookup in setCell.
                letterView.tag = i.toString()
                lineLayout.addView(letterView)
                letterView.text = cellContents.letter.toString()
                letterView.gravity = Gravity.CENTER
                val layoutParams = letterView.layoutParams as LinearLayout.LayoutParams
                // Hyphen and Space views wrap their text, while letter tiles use the square size
                // chosen from the class.
                val width = when (cells[i].state) {
                    TileState.Hyphen -> LinearLayout.LayoutParams.WRAP_CONTENT
                    TileState.Space -> LinearLayout.LayoutParams.WRAP_CONTENT
                    else -> cellPixelSize
                }
                layoutParams.width = width
                val height = when (cells[i].state) {
                    TileState.Hyphen -> LinearLayout.LayoutParams.WRAP_CONTENT
                    TileState.Space -> LinearLayout.LayoutParams.WRAP_CONTENT
                    else -> cellPixelSize
                }
                layoutParams.height = height
                val px = (2 * numberPx).toInt()
                layoutParams.setMargins(px, px, px, px)
                letterView.layoutParams = layoutParams
                letterView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize)
                letterView.typeface = Typeface.create(letterView.typeface, Typeface.BOLD)
                letterView.setTextColor(ContextCompat.getColor(letterView.context, ColorRes.puzzle_letter_normal))
                if (cellContents.state == TileState.Hyphen) {
                    letterView.setTextColor(ContextCompat.getColor(letterView.context, ColorRes.puzzle_letter_hyphen))
                }
                // Mirrors styleCell, and also sets the text of Space and Hyphen cells.
                when (cellContents.state) {
                    TileState.Space -> letterView.text = " "
                    TileState.Empty -> {
                        letterView.text = ""
                        letterView.setBackgroundResource(R.drawable.background_puzzle_idle)
                    }
                    TileState.Lucky -> letterView.setBackgroundResource(R.drawable.background_puzzle_preselect)
                    TileState.Correct -> letterView.setBackgroundResource(R.drawable.background_puzzle_answered)
                    TileState.Missed -> {
                        letterView.setBackgroundResource(R.drawable.background_puzzle_missed)
                        letterView.setTextColor(ContextCompat.getColor(letterView.context, ColorRes.puzzle_letter_missed))
                    }
                    TileState.Completed -> {
                        letterView.setBackgroundResource(R.drawable.background_puzzle_completed)
                        letterView.setTextColor(ContextCompat.getColor(letterView.context, ColorRes.puzzle_letter_completed))
                    }
                    TileState.Hyphen -> letterView.text = "-"
                    TileState.Hint -> letterView.setBackgroundResource(R.drawable.background_puzzle_hint)
                    TileState.Line -> {}
                }
                i++
                if (cells[i - 1].state == TileState.Line) {
                    break
                }
                // A hyphen is drawn and then ends its row, so a hyphenated word wraps right after
                // the hyphen.
                if (cells[i - 1].state == TileState.Hyphen) {
                    break
                }
            }
        }
    }

    /**
     * Fills cells from android:text with one tile per character. '#' becomes an Empty tile with a
     * blank letter, '-' a Hyphen, ' ' a Space, and any other character a Correct tile with that
     * letter. Without an attribute set, it returns before touching cells. Without text, the list
     * ends up empty and the layout is rebuilt anyway.
     */
    private fun readAttributes(attributes : AttributeSet?) {
        attributes ?: return
        val context = context
        val array = context.obtainStyledAttributes(attributes, StyleableRes.PuzzleView, 0, 0)
        val text = array.getString(StyleableRes.PuzzleView_android_text)
        cells.clear()
        if (text != null) {
            val transformed = ArrayList<CellInfo>(text.length)
            for (i in text.indices) {
                val charAt = text[i]
                val state = when(charAt) {
                    '#' -> TileState.Empty
                    '-' -> TileState.Hyphen
                    ' ' -> TileState.Space
                    else -> TileState.Correct
                }
                transformed.add(CellInfo(if (charAt == '#') ' ' else charAt, state))
            }
            cells.addAll(transformed)
        }
        array.recycle()
        rebuildLayout()
    }
}
