/*
 * Shows a grid of letter keys built from a KeyboardProtocol string, with one row per
 * delimiter-separated segment, and tracks each key's KeyState in keyStates. Assigning
 * keyboardProtocol resets every state from the protocol and rebuilds the views. setKeyState
 * changes one key and records its new state, so later rebuilds, such as the one posted after a
 * width change, keep it. Key views are tagged with their Char, which is how a single key is found
 * again.
 */
package game.trivia

import android.content.Context
import android.graphics.Typeface
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.oblaza.trivia.R
import com.oblaza.trivia.R.color as ColorRes
import com.oblaza.trivia.R.styleable as StyleableRes

typealias KeyTapResult = (Char) -> KeyState

/**
 * A view that shows a keyboard and lets you add a listener to know when any of the keys is tapped. It also allows
 * you to set a particular key state, highlighting or deactivating a key based on a number of enumerated states.
 * See the properties of this view and the enums to learn more.
 */
class WordsKeyboardView : FrameLayout {
    constructor(context : Context) : this(context, null)
    constructor(context : Context, attributeSet : AttributeSet?) : super(context, attributeSet) {
        readAttributes(attributeSet)
    }
    constructor(context : Context, attributeSet : AttributeSet?,  defStyleAttr : Int) : super(context, attributeSet, defStyleAttr) {
        readAttributes(attributeSet)
    }

    /**
     * Insertion-ordered map. A key missing from it is drawn and handled as Idle by rebuildKeys.
     */
    private val keyStates = LinkedHashMap<Char, KeyState>()

    /**
     * Sets the listener that will be notified when the user taps one of the keys. The listener returns the
     * key state for the tapped key.
     */
    var onKeyTappedListener : KeyTapResult? = null

    /**
     * The initializer sets the field without running the setter, so keyStates starts empty. The
     * default lucky 'G' and hint 'I' take effect only once a protocol is assigned, as
     * readAttributes does when attributes are present.
     */
    var keyboardProtocol : KeyboardProtocol = KeyboardProtocol("QWERTYUIOP|ASDFGHJKL|ZXCVBNM", '|', charArrayOf('G'), charArrayOf('I'))
    set(value) {
        field = value
        keyStates.clear()
        // Order matters: every key starts Idle, hints then overwrite, and lucky chars overwrite
        // last, so a char in both lists ends Lucky. Listed chars that are not among the keys still
        // get an entry.
        value.keys.toCharArray().forEach {
            keyStates[it] = KeyState.Idle
        }
        value.hintChars?.forEach {
            keyStates[it] = KeyState.Hint
        }
        value.luckyChars?.forEach {
            keyStates[it] = KeyState.Lucky
        }
        rebuildKeys()
    }

    var typeface : Typeface? = null
    set(value) {
        field = value
        rebuildKeys()
    }

    private val keyClickListener = KeyTapListener(this)

    /**
     * Key widths depend on the view width, so keys are rebuilt whenever the width changes.
     * Height-only changes are ignored.
     */
    override fun onSizeChanged(w : Int, h : Int, oldw : Int, oldh : Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) {
            // Posting defers the rebuild, so children are not replaced from inside this size
            // callback.
            post { rebuildKeys() }
        }
    }

    private fun rebuildKeys() {
        removeAllViews()
        val metrics = resources.displayMetrics
        val px1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, metrics)
        val px2 = (2 * px1).toInt()
        val px4 = (4 * px1).toInt()
        // The default keys split on '|' into rows of 10, 9 and 7, so charCount is 10. On a 1080 px
        // wide view without padding, each key slot is 108 px, minus a 2 dp margin on each side.
        val keyLines = keyboardProtocol.keys.split(keyboardProtocol.breakDownDelimiter)
        var charCount = 0
        keyLines.forEach {
            // Finding the longest string to make sure all letter keys fit perfectly
            charCount = Math.max(charCount, it.length)
        }
        val buttonWidth = (width - paddingStart - paddingEnd) / charCount
        val container = LinearLayout(context)
        container.orientation = LinearLayout.VERTICAL
        keyLines.forEach { lineString ->
            val line = LinearLayout(container.context)
            container.addView(line)
            line.orientation = LinearLayout.HORIZONTAL
            line.gravity = Gravity.CENTER
            lineString.toCharArray().forEach { key ->
                val keyView = AppCompatTextView(line.context)
                line.addView(keyView)
                keyView.text = key.toString()
                // The tag is the Char itself, not a string, so setKeyState must look it up with a
                // Char.
                keyView.tag = key
                keyView.gravity = Gravity.CENTER
                val layoutParams = keyView.layoutParams as LinearLayout.LayoutParams
                layoutParams.width = buttonWidth - px2 * 2
                layoutParams.height = (40 * px1).toInt()
                layoutParams.setMargins(px2, px4, px2, px4)
                keyView.layoutParams = layoutParams
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f)
                typeface?.let { keyView.typeface = it }
                // Bold is applied on top of the custom typeface when one is set, and otherwise on
                // top of the view's current typeface.
                keyView.typeface = Typeface.create(keyView.typeface, Typeface.BOLD)
                keyView.setTextColor(ContextCompat.getColor(keyView.context, ColorRes.keyboard_letter_color))
                // Only Idle keys, Error keys and keys absent from the map get the click listener.
                // Lucky, Hint, Correct, Wrong and Blocked keys are disabled.
                val state = keyStates.get(key)
                if (state != null) {
                    when(state) {
                        KeyState.Idle -> {
                            keyView.setBackgroundResource(R.drawable.background_key_idle)
                            keyView.setOnClickListener(keyClickListener)
                        }
                        KeyState.Lucky -> {
                            keyView.setBackgroundResource(R.drawable.background_key_lucky)
                            keyView.isEnabled = false
                        }
                        KeyState.Hint -> {
                            keyView.setBackgroundResource(R.drawable.background_key_hint)
                            keyView.isEnabled = false
                        }
                        KeyState.Correct -> {
                            keyView.setBackgroundResource(R.drawable.background_key_correct)
                            keyView.isEnabled = false
                        }
                        KeyState.Wrong -> {
                            keyView.setBackgroundResource(R.drawable.background_key_wrong)
                            keyView.isEnabled = false
                        }
                        KeyState.Blocked -> {
                            keyView.setBackgroundResource(R.drawable.background_key_idle)
                            keyView.isEnabled = false
                        }
                        else -> {
                            keyView.setBackgroundResource(R.drawable.background_key_idle)
                            keyView.setOnClickListener(keyClickListener)
                        }
                    }
                } else {
                    keyView.setBackgroundResource(R.drawable.background_key_idle)
                    keyView.setOnClickListener(keyClickListener)
                }
                // Keys are marked clickable even when disabled, but a disabled view does not
                // deliver clicks.
                keyView.isFocusable = true
                keyView.isClickable = true
            }
        }
        addView(container)
    }

    /**
     * Use this method to change the state of an individual key on the keyboard.
     */
    fun setKeyState(key : Char, state : KeyState) {
        // A key that is not on the keyboard finds no view, so the call is ignored and keyStates is
        // not updated either.
        val keyView = this.findViewWithTag<View>(key)
        if (keyView is TextView) {
            styleKey(keyView, key, state)
        }
    }

    /**
     * Records the state before restyling, so the next rebuild draws the key the same way. Only
     * Idle keeps the click listener. Unlike rebuildKeys, this leaves isEnabled unchanged, and
     * Error and Blocked look idle here.
     */
    internal fun styleKey(keyView : TextView, key : Char, state : KeyState) {
        keyStates.set(key, state)
        when (state) {
            KeyState.Correct -> keyView.setBackgroundResource(R.drawable.background_key_correct)
            KeyState.Idle -> keyView.setBackgroundResource(R.drawable.background_key_idle)
            KeyState.Lucky -> keyView.setBackgroundResource(R.drawable.background_key_lucky)
            KeyState.Hint -> keyView.setBackgroundResource(R.drawable.background_key_hint)
            KeyState.Wrong -> keyView.setBackgroundResource(R.drawable.background_key_wrong)
            KeyState.Error -> keyView.setBackgroundResource(R.drawable.background_key_idle)
            KeyState.Blocked -> keyView.setBackgroundResource(R.drawable.background_key_idle)
        }
        keyView.setOnClickListener(if (state == KeyState.Idle) keyClickListener else null)
    }

    /**
     * Builds a protocol from XML attributes, falling back to the current protocol for each one
     * that is missing. The delimiter is the first character of its string. Assigning
     * keyboardProtocol at the end runs the setter, which fills keyStates and builds the keys.
     */
    private fun readAttributes(attributes : AttributeSet?) {
        attributes ?: return
        val context = context
        val array = context.obtainStyledAttributes(attributes, StyleableRes.WordsKeyboardView, 0, 0)
        var keyRows = array.getString(StyleableRes.WordsKeyboardView_keys)
        val breakDownDelimiterString = array.getString(StyleableRes.WordsKeyboardView_breakdownDelimiter)
        val luckyCharactersString = array.getString(StyleableRes.WordsKeyboardView_luckyChars)
        val hintCharactersString = array.getString(StyleableRes.WordsKeyboardView_hintChars)
        keyRows = keyRows ?: keyboardProtocol.keys
        val breakDownDelimiter = if (breakDownDelimiterString != null) breakDownDelimiterString[0] else keyboardProtocol.breakDownDelimiter
        var luckyChars = keyboardProtocol.luckyChars
        if (luckyCharactersString != null) {
            luckyChars = luckyCharactersString.toCharArray() ?: keyboardProtocol.luckyChars
        }
        var hintChars = keyboardProtocol.hintChars
        if (hintCharactersString != null) {
            hintChars = hintCharactersString.toCharArray() ?: keyboardProtocol.hintChars
        }
        keyboardProtocol = KeyboardProtocol(keyRows, breakDownDelimiter, luckyChars, hintChars)
        array.recycle()
    }
}
