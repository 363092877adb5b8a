/*
 * Shows one answer row, made of a choice label, a vote count and a progress bar, all inflated from
 * layout_choice into this FrameLayout. Every constructor calls initViews, and every other method
 * writes to the cached child views it stores. QuestionView drives the row: it fills the texts,
 * shows vote shares as animated bars with swapped drawables, and switches the row between a
 * playing and a watching colour style.
 */
package com.oblaza.trivia.android.view;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.oblaza.trivia.R;
import com.oblaza.trivia.android.util.AppUtils;

/**
 * Represents a {@code ChoiceView} that is used to display a question choice, and its answer progress.
 */
public class ChoiceView extends FrameLayout {

    private View rootView;
    private ProgressBar progressBar;
    private TextView choiceText;
    private TextView countText;

    /**
     * Starts true, so a first setPlaying(true) returns at once and changes nothing; only
     * setPlaying(false) restyles the row at first.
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

    public ChoiceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    @TargetApi(21)
    public ChoiceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * All setters dereference these fields, so each constructor must call this before any other
     * method is used.
     */
    private void initViews() {
        inflate(getContext(), R.layout.layout_choice, this);
        rootView = findViewById(R.id.choice_root);
        progressBar = findViewById(R.id.progress_bar_choice);
        choiceText = findViewById(R.id.text_view_choice);
        countText = findViewById(R.id.text_view_count);
    }

    public void setText(final String text) {
        choiceText.setText(text);
    }

    public void setCount(final int count) {
        countText.setText(AppUtils.formatCount(count));
    }

    /**
     * Empties the count label instead of showing zero.
     */
    public void clearCount() {
        countText.setText("");
    }

    /**
     * Sets the bar back to 0 but leaves its drawable in place; callers reset the drawable
     * separately.
     */
    public void resetProgress() {
        progressBar.setProgress(0);
    }

    public void setProgressDrawable(int drawableId) {
        progressBar.setProgressDrawable(getResources().getDrawable(drawableId));
    }

    public void setIndeterminateProgress(boolean indeterminate) {
        progressBar.setIndeterminate(indeterminate);
    }

    /**
     * The bar always runs from 0 up to progress, whatever it showed before, over duration ms after
     * delay ms, slowing toward the end.
     */
    public void animateProgress(int progress, int delay, int duration) {
        final ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", 0, progress);

        animation.setStartDelay(delay);
        animation.setDuration(duration);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
    }

    void setPlaying(boolean playing) {
        // Returns early when the style already matches, so repeated calls cost nothing. The label
        // and the count always get the same colour.
        if (this.playing == playing) return;

        if (playing) {
            rootView.setBackgroundResource(R.drawable.background_choice_playing);
            choiceText.setTextColor(getResources().getColor(R.color.choice_text_playing));
            countText.setTextColor(getResources().getColor(R.color.choice_text_playing));
        } else {
            rootView.setBackgroundResource(R.drawable.background_choice_watching);
            choiceText.setTextColor(getResources().getColor(R.color.choice_text_watching));
            countText.setTextColor(getResources().getColor(R.color.choice_text_watching));
        }

        this.playing = playing;
    }
}
