/*
 * Draws a wheel of letter segments with a pointer at the top, and animates it until a chosen
 * letter stops under that pointer. startSpin sets the target angle, builds four animators and
 * starts them. The spin animator drives wheelRotation and triggers each redraw, and each time the
 * wheel passes another segment it restarts the tick, bounce and scale animators that move the
 * pointer. onDraw reads that shared state on every frame: it rotates the wheel by wheelRotation
 * and lays segments out in order, or mirrored for right-to-left layouts. Once a spin has started,
 * the segment at selectedAngle gets the highlight paint, and the listener receives the letter when
 * the spin ends.
 */
package game.trivia

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.support.v4.content.ContextCompat
import com.oblaza.trivia.R

class FortuneWheelView : View {

    /**
     * Called from the spin animator's end callback with this view and the letter passed to
     * startSpin.
     */
    var onWheelSpinFinishedListener: ((FortuneWheelView, Char) -> Unit)? = null

    private val normalPaint = Paint()
    private val selectedPaint = Paint()
    private val textPaint = Paint()

    private val path = Path()
    private var spinAnimator: ValueAnimator? = null
    internal var tickAnimator: ValueAnimator? = null
    internal var bounceAnimator: ValueAnimator? = null
    private var scaleAnimator: ValueAnimator? = null

    private val textBounds = Rect()

    /**
     * Set to +1 for left-to-right and -1 for right-to-left; it multiplies every segment angle, so
     * right-to-left wheels place letters counter-clockwise.
     */
    private var direction = 1
    /**
     * Degrees the whole wheel is turned in onDraw; a spin leaves it at 360 or more, and the next
     * spin starts from this value modulo 360.
     */
    internal var wheelRotation = 0f
    /**
     * Pointer tilt in degrees, applied only once the wheel has turned at least half a segment.
     */
    private var arrowRotation = 0f
    /**
     * A segment is highlighted only when highlightEnabled is set and its accumulated draw angle
     * is within half a segment of this value.
     */
    private var selectedAngle = 0f
    internal var highlightEnabled = false

    /**
     * Pointer scale, applied only while wheelRotation is under half a segment.
     */
    internal var arrowScale = 1f
    /**
     * Scales only the pointer's oval and triangle, about a point just above the top centre; both
     * the bounce and scale animators write it.
     */
    internal var wheelScale = 1f

    /**
     * Assigning null stores null but keeps the paint's current typeface and skips the redraw.
     */
    var typeface: Typeface? = null
        set(value) {
            field = value
            field?.let {
                textPaint.typeface = field
                invalidate()
            }
        }

    private val arrowBounds: RectF = RectF()

    /**
     * Each character becomes one equal segment; a new value redraws but does not recompute the
     * corner radius fixed in the constructor.
     */
    var chars: CharArray = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray()
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Runs from the constructors, loadAttributes and every onDraw, so a layout direction change
     * shows on the next frame.
     */
    private fun updateDirection() {
        direction = if (layoutDirection == LAYOUT_DIRECTION_RTL) -1 else 1
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        normalPaint.color = ContextCompat.getColor(context, R.color.wheel_normal)
        val onePixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
        // The corner radius is computed before loadAttributes runs, so it uses the default 26
        // letters: 26 / 8 is 3 in integer division, giving 3 dp of rounding whatever letters the
        // XML supplies.
        val cornerEffect = CornerPathEffect(chars.size / 8 * onePixel)
        normalPaint.pathEffect = cornerEffect
        normalPaint.isAntiAlias = true

        selectedPaint.color = ContextCompat.getColor(context, R.color.wheel_selected)
        selectedPaint.isAntiAlias = true
        selectedPaint.pathEffect = cornerEffect

        textPaint.color = ContextCompat.getColor(context, R.color.wheel_text)
        textPaint.isAntiAlias = true
        textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        // Text is 15 dp; a typeface set later through the property replaces this bold default.
        textPaint.textSize = 15 * onePixel
        typeface?.let { textPaint.typeface = it }

        loadAttributes(attrs)
        updateDirection()
    }

    /**
     * Repeats the two-argument constructor's paint setup for callers that pass a default style
     * attribute.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        normalPaint.color = ContextCompat.getColor(context, R.color.wheel_normal)
        val onePixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
        val cornerEffect = CornerPathEffect(chars.size / 8 * onePixel)
        normalPaint.pathEffect = cornerEffect
        normalPaint.isAntiAlias = true

        selectedPaint.color = ContextCompat.getColor(context, R.color.wheel_selected)
        selectedPaint.isAntiAlias = true
        selectedPaint.pathEffect = cornerEffect

        textPaint.color = ContextCompat.getColor(context, R.color.wheel_text)
        textPaint.isAntiAlias = true
        textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        textPaint.textSize = 15 * onePixel
        typeface?.let { textPaint.typeface = it }

        loadAttributes(attrs)
        updateDirection()
    }

    /**
     * Repeats the same setup for callers that also pass a default style resource.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        normalPaint.color = ContextCompat.getColor(context, R.color.wheel_normal)
        val onePixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
        val cornerEffect = CornerPathEffect(chars.size / 8 * onePixel)
        normalPaint.pathEffect = cornerEffect
        normalPaint.isAntiAlias = true

        selectedPaint.color = ContextCompat.getColor(context, R.color.wheel_selected)
        selectedPaint.isAntiAlias = true
        selectedPaint.pathEffect = cornerEffect

        textPaint.color = ContextCompat.getColor(context, R.color.wheel_text)
        textPaint.isAntiAlias = true
        textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        textPaint.textSize = 15 * onePixel
        typeface?.let { textPaint.typeface = it }

        loadAttributes(attrs)
        updateDirection()
    }

    private fun loadAttributes(attrs: AttributeSet?) {
        // Without XML attributes the default alphabet stays.
        attrs ?: return
        val ta = context.obtainStyledAttributes(attrs, R.styleable.FortuneWheelView, 0, 0)
        val str = ta.getString(R.styleable.FortuneWheelView_chars)
        // A missing chars attribute keeps the current letters; the TypedArray is recycled after
        // this single read.
        str?.let { chars = it.toCharArray() }
        ta.recycle()
        updateDirection()
    }

    override fun onDraw(canvas: Canvas?) {
        val width = measuredWidth
        val height = measuredHeight
        updateDirection()
        canvas?.run {

            val time = System.nanoTime()

            // Every size below is given in dp and converted to pixels here, so the layout scales
            // with screen density.
            val onePixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
            val arcTopPadding = 8 * onePixel
            val arcBottomPadding = 48 * onePixel
            val innerTopPadding = 16 * onePixel
            val radius = (Math.min(width, height) / 2 - arcTopPadding).toInt()
            val innerRadius = (Math.min(width, height) / 2 - arcBottomPadding).toInt()
            // Half the arc length one segment takes at radius, minus 3 dp: with a 300 px square
            // view, 1 px per dp and 26 letters, radius is 150 − 8 = 142, and 2π·142 / 52 ≈ 17.2,
            // so the top edge spans about ±14.2 px.
            val outerCorner = (radius * Math.PI * 2).toFloat() / (chars.size * 2f) - 3 * onePixel
            // The same at innerRadius (150 − 48 = 102 in that example) gives about ±10.3 px, so
            // each segment narrows towards the centre.
            val innerCorner = (innerRadius * Math.PI * 2).toFloat() / (chars.size * 2f) - 2 * onePixel
            val angleStep = 360f / chars.size

            save()
            // Rotating the canvas once for the whole wheel lets every segment be built at the top
            // and turned only by its own offset.
            rotate(wheelRotation, width / 2f, height / 2f)

            // Accumulated rotation of the current segment, signed by layout direction
            var angle = 0f
            for (i in 0 until chars.size) {
                save()
                // Each segment path is built at twelve o'clock and turned by its accumulated
                // angle; the inner save and restore stop these offsets from stacking.
                rotate(angle, width / 2f, height / 2f)
                path.reset()
                path.moveTo(width / 2f - outerCorner, innerTopPadding)
                // The middle control point sits at 12 dp, above the 16 dp ends, so the top edge
                // bows outward towards the rim.
                path.cubicTo(
                        width / 2f - outerCorner, innerTopPadding,
                        width / 2f, 12 * onePixel,
                        width / 2f + outerCorner, innerTopPadding)
                path.lineTo(width / 2f + innerCorner, arcBottomPadding)
                path.lineTo(width / 2f - innerCorner, arcBottomPadding)
                path.close()
                // Segment i sits at i·angleStep·direction, the formula startSpin uses for
                // selectedAngle, so one segment matches; an unknown letter gives
                // −angleStep·direction, which no segment is within half a step of.
                canvas.drawPath(path, if (highlightEnabled && Math.abs(angle - selectedAngle) < angleStep / 2f) selectedPaint else normalPaint)

                val char = chars[i].toString()
                // Measured bounds centre the letter on the segment's axis, with its middle about
                // 30 dp below the top.
                textPaint.getTextBounds(char, 0, 1, textBounds)
                canvas.drawText(
                        char,
                        width / 2f - textBounds.width() / 2f,
                        30 * onePixel + textBounds.height() / 2f,
                        textPaint
                )
                restore()
                angle += direction * angleStep
            }
            restore()

            arrowBounds.set(width / 2f - 10.5f * onePixel, 0 * onePixel, 10.5f * onePixel + width / 2f, 20f * onePixel)
            save()
            // Until the wheel has passed half a segment the pointer pulses in size; after that it
            // tilts by the tick angle instead.
            if (wheelRotation < angleStep / 2f) {
                scale(arrowScale, arrowScale, width / 2f, 01f * onePixel)
            } else {
                rotate(arrowRotation, width / 2f, 0f * onePixel)
            }
            scale(wheelScale, wheelScale, width / 2f, -1f * onePixel)
            canvas.drawOval(arrowBounds, selectedPaint)
            path.reset()
            path.moveTo(width / 2f - 11f * onePixel, 12f * onePixel)
            path.lineTo(11f * onePixel + width / 2f, 12f * onePixel)
            path.lineTo(width / 2f, 30 * onePixel)
            path.close()
            canvas.drawPath(path, selectedPaint)

            val elapsed = System.nanoTime() - time
            // 16.6 ms is one frame at 60 Hz; slower draws are only logged.
            if (elapsed > 16600000) {
                Log.e("RenderCanvas", "Rendering takes too much time! $elapsed nanos")
            }

            // Pairs with the save before the pointer transforms.
            restore()
        }
    }

    fun startSpin(charToWin: Char) {
        // Counts segments to turn so the letter reaches the top: left-to-right with 26 letters,
        // index 3 gives 23, ending at 23 × 13.85 + 360 ≈ 678.5°, and the segment drawn at 41.5°
        // lands at 720°; right-to-left gives 29, and the segment at −41.5° also lands at 720°.
        val number = chars.size - (chars.indexOf(charToWin) * direction)

        val angleStep = 360f / chars.size

        var count = 0

        selectedAngle = chars.indexOf(charToWin) * angleStep * direction

        spinAnimator?.cancel()

        // The start is below 360 and the end is at least 360, so the wheel turns forward.
        spinAnimator = ObjectAnimator.ofFloat(wheelRotation % 360, number * angleStep + 360f)

        tickAnimator = ValueAnimator.ofFloat(0f, -17f)

        bounceAnimator = ValueAnimator.ofFloat(0f, 2f)

        scaleAnimator = ValueAnimator.ofFloat(1f, 2f)

        spinAnimator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            // The starting rotation measured in segments, so count tracks segments travelled in
            // this spin.
            var filledCorner = (wheelRotation % 360) / angleStep

            override fun onAnimationUpdate(animation: ValueAnimator) {
                val floatAnimatedValue = animation.animatedValue as Float
                wheelRotation = floatAnimatedValue

                // Ticks fire as travel passes 0.5, 1.5, 2.5 segments and so on; count rises by at
                // most one per frame, so ticks can trail a fast wheel and catch up later, and each
                // start() snaps a running animator back to its beginning.
                if (floatAnimatedValue / angleStep - filledCorner > count + 0.5f) {
                    count++
                    tickAnimator?.start()
                    bounceAnimator?.start()
                    scaleAnimator?.start()
                }

                // This is the spin's only invalidate; the pointer animators rely on these frames
                // to be drawn.
                invalidate()
            }
        })

        tickAnimator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // Tilts the pointer from 0 to −17 degrees over 75 ms.
                arrowRotation = animation.animatedValue as Float
            }
        })

        bounceAnimator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val floatAnimatedValue = animation.animatedValue as Float
                // Maps 0..2 to 0.95..1.0.
                wheelScale = 0.95f + floatAnimatedValue * 0.025f
            }
        })

        scaleAnimator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val floatAnimatedValue = animation.animatedValue as Float
                // Over 1..2, arrowScale falls from 1 to 0 and wheelScale from 1.0 to 0.975;
                // bounceAnimator writes wheelScale during the same 200 ms, so the drawn value is
                // whichever listener ran last.
                arrowScale = 2f - floatAnimatedValue
                wheelScale = 1.025f - (floatAnimatedValue * 0.025f)
            }
        })

        spinAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) {
                onWheelSpinFinishedListener?.invoke(this@FortuneWheelView, charToWin)
            }
            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {
                // Highlighting begins with the spin, and nothing in this class turns it off, so
                // the chosen segment stays lit after the wheel stops.
                highlightEnabled = true
            }

        })

        tickAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) {}
            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {
                arrowScale = 2f
            }
        })

        bounceAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) {}
            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {
                wheelScale = 0.95f
            }
        })

        scaleAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                // Returns the pointer upright after each tick cycle.
                arrowRotation = 0f
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })

        spinAnimator?.duration = 4500
        spinAnimator?.interpolator = AccelerateDecelerateInterpolator()
        spinAnimator?.start()

        tickAnimator?.duration = 75
        tickAnimator?.interpolator = LinearInterpolator()
        // Ticks once as the spin begins.
        tickAnimator?.start()

        bounceAnimator?.duration = 200
        bounceAnimator?.interpolator = AccelerateDecelerateInterpolator()
        bounceAnimator?.start()

        scaleAnimator?.duration = 200
        // Only configured here; its first run comes from the first segment crossing in the spin
        // update.
        scaleAnimator?.interpolator = AccelerateDecelerateInterpolator()
    }
}
