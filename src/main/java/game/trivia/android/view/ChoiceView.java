/*
 * A single answer row for a trivia question. It inflates its own layout into itself and shows the
 * choice text, a compact vote count and a progress bar. It can switch between a playing and a
 * watching colour style. A parent view drives it: it resets and clears the row before a question,
 * then sets the count, progress drawable and animateProgress when results arrive. Every
 * constructor runs initViews, so the child fields are set before any other method can be called.
 */
package game.trivia.android.view;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.oblaza.trivia.R;

import game.trivia.android.utils.AppUtils;

public class ChoiceView extends FrameLayout {

    private View root;
    private TextView choiceText;
    private TextView countText;
    private ProgressBar progressBar;

    /**
     * Starts true, so a first setPlaying(true) returns early and leaves the colours the inflated
     * layout gave; only a change of value restyles the row.
     */
    private boolean playing = true;

    public ChoiceView(Context context) {
        super(context);
        initViews();
    }

    public ChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ChoiceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        // Inflating with this as the parent attaches layout_choice as children of this view, which
        // is why the lookups below can search this view.
        FrameLayout.inflate(getContext(), R.layout.layout_choice, this);

        root = findViewById(R.id.choice_root);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar_choice);
        choiceText = (TextView) findViewById(R.id.text_view_choice);
        countText = (TextView) findViewById(R.id.text_view_count);
    }

    public void clearCount() {
        countText.setText("");
    }

    public void resetProgress() {
        progressBar.setProgress(0);
    }

    public void setCount(int count) {
        countText.setText(AppUtils.formatCompact(count));
    }

    public void setIndeterminateProgress(boolean indeterminate) {
        progressBar.setIndeterminate(indeterminate);
    }

    /**
     * Background and both text colours always change together, so the count and the choice text
     * never mix styles.
     */
    void setPlaying(boolean playing) {
        if (this.playing == playing) {
            return;
        }

        if (playing) {
            root.setBackgroundResource(R.drawable.background_choice_playing);
            choiceText.setTextColor(getResources().getColor(R.color.choice_text_playing));
            countText.setTextColor(getResources().getColor(R.color.choice_text_playing));

        } else {
            root.setBackgroundResource(R.drawable.background_choice_watching);
            choiceText.setTextColor(getResources().getColor(R.color.choice_text_watching));
            countText.setTextColor(getResources().getColor(R.color.choice_text_watching));
        }

        this.playing = playing;
    }

    public void setProgressDrawable(int resId) {
        progressBar.setProgressDrawable(getResources().getDrawable(resId));
    }

    public void setText(String text) {
        choiceText.setText(text);
    }


    /**
     * Always animates from 0 up to value, whatever the bar showed before, after delay ms and
     * slowing toward the end; value 40 with delay 250 and duration 500 starts a quarter second
     * later and reaches 40 at 750 ms.
     */
    public void animateProgress(int value, int delay, int duration) {
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", new int[]{0, value});
        animation.setStartDelay(delay);
        animation.setDuration(duration);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
    }
}
