/*
 * Runs one trivia round in two phases. showQuestion fills the question and three ChoiceView rows,
 * enables clicks, and runs a countdown bar and label on the main thread. showAnswer redraws the
 * same rows with vote counts and correct or wrong bar colours, with clicks disabled. hideQuestion
 * fades the view out, and when another question follows it blanks the view while it is invisible;
 * fadeIn brings it back for either phase. An in-view toast card shows status messages and hides
 * itself through one shared Runnable. The countdown subscription lives in the disposables field
 * that showQuestion and hideQuestion both use.
 */
package com.oblaza.trivia.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Vibrator;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.oblaza.trivia.R;

import game.trivia.android.network.api.model.question.AnswerResult;
import game.trivia.android.network.api.model.question.QuestionData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.f_2;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.a.a.a.c;

/**
 * Represents a {@code QuestionView} that is used to display a question and its choices, and to display its answer as well.
 */
public class QuestionView extends FrameLayout {

    private TextView questionText;
    private TextView timeText;
    private ProgressBar timeProgress;
    /**
     * Rows are addressed by fixed indices: 1, 2 and 3 map to choice1View, choice2View and
     * choice3View for clicks, counts and correct or wrong highlighting alike.
     */
    private ChoiceView choice1View;
    private ChoiceView choice2View;
    private ChoiceView choice3View;
    /**
     * A banner inside this layout, separate from Android's Toast; showToast fades it in and
     * hideToastAction fades it out.
     */
    private CardView toastCard;
    private TextView toastText;

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * A single Runnable instance, so showToast's removeCallbacks can find and cancel a hide that
     * an earlier toast posted.
     */
    private final Runnable hideToastAction = () -> fadeOutToast();

    public QuestionView(Context context) {
        super(context);
        initViews();
    }

    public QuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public QuestionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    @TargetApi(21)
    public QuestionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Every other method uses these cached views, so it must run before them; each constructor
     * calls it.
     */
    public void initViews() {
        inflate(getContext(), R.layout.layout_question, this);

        timeProgress = findViewById(R.id.progress_question_time);
        timeText = findViewById(R.id.text_question_time);
        toastCard = findViewById(R.id.game_toast_card);
        toastText = findViewById(R.id.game_toast_text);
        questionText = findViewById(R.id.text_view_question);
        choice1View = findViewById(R.id.view_choice_1);
        choice2View = findViewById(R.id.view_choice_2);
        choice3View = findViewById(R.id.view_choice_3);
    }

    /**
     * Receives the tapped row and its index, 1 to 3.
     */
    public interface ChoiceClickListener {
        void onClick(ChoiceView view, int choiceId);
    }

    /**
     * Each call replaces all three click listeners. The listener gets the row view itself, not the
     * click source, along with its fixed index.
     */
    public void setChoiceClickListener(ChoiceClickListener listener) {
        choice1View.setOnClickListener((v -> onFirstChoiceClicked(listener, v)));
        choice2View.setOnClickListener((v) -> onSecondChoiceClicked(listener, v));
        choice3View.setOnClickListener((v) -> onThirdChoiceClicked(listener, v));
    }

    private void onFirstChoiceClicked(ChoiceClickListener listener, View source) { listener.onClick(choice1View, 1); }
    private void onSecondChoiceClicked(ChoiceClickListener listener, View source) { listener.onClick(choice2View, 2); }
    private void onThirdChoiceClicked(ChoiceClickListener listener, View source) { listener.onClick(choice3View, 3); }

    /**
     * A disabled row does not fire its click listener, which is how a choice is locked outside the
     * answering window.
     */
    public void setChoiceEnabled(boolean enabled) {
        this.choice1View.setEnabled(enabled);
        this.choice2View.setEnabled(enabled);
        this.choice3View.setEnabled(enabled);
    }

    /**
     * Choices are disabled first, so nothing can be picked during the 250 ms fade before onHidden
     * runs.
     */
    public void hideQuestion(final boolean isNextVisible) {
        setChoiceEnabled(false);
        disposables.c();

        animate().setDuration(250).alpha(0.0f).withEndAction(() -> {
            onHidden(isNextVisible);
        }).start();
    }

    /**
     * When isNextVisible is false the view stays invisible with the old question and choices still
     * set.
     */
    private void onHidden(final boolean isNextVisible) {
        setVisibility(View.INVISIBLE);
        if (isNextVisible) {
            // while hidden, clear the texts and reset the choices.
            resetChoices(true, null);
        }
    }

    /**
     * A null isActive leaves each row's playing or watching style alone, which is what onHidden
     * needs. A non-null value restyles all three rows.
     */
    private void resetChoices(boolean resetText, Boolean isActive) {
        // optionally clear texts, then reset choice views.
        if (resetText) {
            questionText.setText("");
            choice1View.setText("");
            choice2View.setText("");
            choice3View.setText("");
        }
        choice1View.setSelected(false);
        choice2View.setSelected(false);
        choice3View.setSelected(false);
        choice1View.clearCount();
        choice2View.clearCount();
        choice3View.clearCount();
        choice1View.resetProgress();
        choice2View.resetProgress();
        choice3View.resetProgress();
        choice1View.setIndeterminateProgress(false);
        choice2View.setIndeterminateProgress(false);
        choice3View.setIndeterminateProgress(false);
        if (isActive != null) {
            // tint theme
            choice1View.setPlaying(isActive);
            choice2View.setPlaying(isActive);
            choice3View.setPlaying(isActive);
        }
    }

    /**
     * Vibration happens only when the user is active and the vibrator service exists; isVibratable
     * carries that decision into every timer tick.
     */
    public void showQuestion(QuestionData question, boolean isActive, int questionTimeSec) {
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        boolean isVibratable = isActive && vibrator != null;
        if (isVibratable) {
            vibrator.vibrate(250);
        }
        // Passing isActive here gives the rows the playing or watching style before the texts are
        // filled.
        resetChoices(true, isActive);

        questionText.setText(getResources().getString(R.string.question_text, question.getNumber(), question.getText()));

        timeText.setText(getResources().getString(R.string.text_integer_number, questionTimeSec));

        choice1View.setText(question.getChoice1());
        choice2View.setText(question.getChoice2());
        choice3View.setText(question.getChoice3());

        // The bar counts hundredths of a second, so 15 seconds gives a maximum of 1500.
        int questionTime10Ms = questionTimeSec * 100;
        timeProgress.setProgress(0);
        timeProgress.setMax(questionTime10Ms);
        // tick every 10 ms until the question time is over
        disposables.a(f_2.a(0, questionTime10Ms, 0, 10, TimeUnit.MILLISECONDS)
                .b(Schedulers.c())
                .a(AndroidSchedulers.mainThread())
                .a(() -> showTimesUpToast())
                .a((tick) -> updateTimer(questionTimeSec, isVibratable, vibrator, tick),
                        QuestionView::logError));


        // Animate the question, and allow user to answer.
        setChoiceEnabled(true);
        fadeIn();
    }

    /**
     * A tick is read in hundredths of a second. With questionTimeSec 10 and tick 250, progress is
     * 250 and seconds is 10 - 250 / 100 = 8 by integer division.
     */
    private void updateTimer(int questionTimeSec, boolean isVibratable, Vibrator vibrator, Long tick) {
        timeProgress.setProgress(tick.intValue());
        int seconds = (questionTimeSec) - tick.intValue() / 100;
        final String timeChecker = getResources().getString(R.string.text_integer_number, seconds);
        // The label changes only when the whole second changes, so each of the 3, 2 and 1 second
        // marks gives one short buzz rather than one per tick.
        if (!timeChecker.equals(timeText.getText().toString())) {
            timeText.setText(timeChecker);
            if (isVibratable) {
                switch (seconds) {
                    case 3:
                    case 2:
                    case 1:
                        vibrator.vibrate(75);
                }
            }
        }
    }

    /**
     * Only the message text is passed on; the stack trace is dropped.
     */
    private static void logError(Throwable throwable) {
        c.a().b(throwable.getMessage());
    }

    /**
     * Rebuilds the rows from answer.getQuestion() rather than from what is on screen. Clicked
     * index null means the user picked nothing.
     */
    public void showAnswer(AnswerResult answer, Integer clickedIndex, boolean isActive, int questionTimeSec) {
        resetChoices(false, isActive);

        int totalCount = answer.getChoice1Count() + answer.getChoice2Count() + answer.getChoice3Count();
        // A round with no votes counts as 1 so that animateChoiceBar never divides by zero; every
        // bar then shows the minimum.
        if (totalCount == 0) totalCount = 1;

        // Tri-state: null means nothing was clicked, true means the click matches
        // getCorrectChoice, false means a wrong pick.
        Boolean isTrue = clickedIndex == null ? null : (clickedIndex == answer.getCorrectChoice());

        if (isActive) {
            showResultToast(isTrue, questionTimeSec);
        }

        choice1View.setSelected(false);
        choice2View.setSelected(false);
        choice3View.setSelected(false);

        final QuestionData question = answer.getQuestion();
        questionText.setText(getResources().getString(R.string.question_text, question.getNumber(), question.getText()));
        choice1View.setText(question.getChoice1());
        choice2View.setText(question.getChoice2());
        choice3View.setText(question.getChoice3());

        choice1View.setCount(answer.getChoice1Count());
        choice2View.setCount(answer.getChoice2Count());
        choice3View.setCount(answer.getChoice3Count());

        // Every row goes back to the default bar first, so colours from an earlier answer do not
        // carry over.
        choice1View.setProgressDrawable(R.drawable.progress_drawable_choice_default);
        choice2View.setProgressDrawable(R.drawable.progress_drawable_choice_default);
        choice3View.setProgressDrawable(R.drawable.progress_drawable_choice_default);

        // The wrong colour is set before the correct one. A wrong pick never equals the correct
        // index, so the two never land on the same row.
        if (isTrue != null && !isTrue) {
            switch (clickedIndex) {
                case 1:
                    choice1View.setProgressDrawable(R.drawable.progress_drawable_choice_wrong);
                    break;
                case 2:
                    choice2View.setProgressDrawable(R.drawable.progress_drawable_choice_wrong);
                    break;
                case 3:
                    choice3View.setProgressDrawable(R.drawable.progress_drawable_choice_wrong);
                    break;
            }
        }
        // A correct index outside 1 to 3 leaves all bars in the default colour.
        switch (answer.getCorrectChoice()) {
            case 1:
                choice1View.setProgressDrawable(R.drawable.progress_drawable_choice_correct);
                break;
            case 2:
                choice2View.setProgressDrawable(R.drawable.progress_drawable_choice_correct);
                break;
            case 3:
                choice3View.setProgressDrawable(R.drawable.progress_drawable_choice_correct);
                break;
        }

        animateChoiceBar(choice1View, answer.getChoice1Count(), totalCount);
        animateChoiceBar(choice2View, answer.getChoice2Count(), totalCount);
        animateChoiceBar(choice3View, answer.getChoice3Count(), totalCount);

        // Animate the answer in, with the choices disabled.
        setChoiceEnabled(false);
        fadeIn();
    }

    /**
     * Shown for 2000 ms with the error colour.
     */
    public void showGuestToast() {
        showToast(getResources().getString(R.string.question_toast_guest),
                ContextCompat.getColor(getContext(), R.color.top_toast_error), 2000L);
    }

    public void showEliminatedToast() {
        showToast(getResources().getString(R.string.question_toast_eliminated),
                ContextCompat.getColor(getContext(), R.color.top_toast_error), 2000L);
    }

    /**
     * After the toast it blanks the countdown label and empties the bar.
     */
    private void showTimesUpToast() {
        showToast(getResources().getString(R.string.question_toast_times_up),
                ContextCompat.getColor(getContext(), R.color.top_toast_error), 2000L);
        timeText.setText("");
        timeProgress.setProgress(0);
    }

    /**
     * null gives the no-answer text, and both null and false use the error colour. The toast lasts
     * the whole question time, for example 10 seconds gives 10000 ms.
     */
    private void showResultToast(Boolean isCorrect, int questionTimeSec) {
        final String text;
        final int color;
        if (isCorrect == null) {
            text = getResources().getString(R.string.question_result_none);
            color = ContextCompat.getColor(getContext(), R.color.top_toast_error);
        } else if (isCorrect) {
            text = getResources().getString(R.string.question_result_correct);
            color = ContextCompat.getColor(getContext(), R.color.top_toast_info);
        } else {
            text = getResources().getString(R.string.question_result_wrong);
            color = ContextCompat.getColor(getContext(), R.color.top_toast_error);
        }

        showToast(text, color, TimeUnit.SECONDS.toMillis(questionTimeSec));
    }

    /**
     * The card is made fully transparent before being made visible, so it fades in over 350 ms
     * instead of flashing at its old alpha.
     */
    private void showToast(String text, int color, long durationMs) {
        toastCard.setCardBackgroundColor(color);

        toastText.setText(text);

        toastCard.setAlpha(0.0f);
        toastCard.setVisibility(View.VISIBLE);

        toastCard.animate().alpha(1.0f).setDuration(350).start();

        // Cancelling the earlier hide means a new toast gets its full durationMs and is not cut
        // short by a previous toast's timer.
        toastCard.removeCallbacks(hideToastAction);
        toastCard.postDelayed(hideToastAction, durationMs);
    }

    /**
     * Integer division happens before the float multiply: 1 vote of 3 gives 100 / 3 = 33, and 0
     * votes give 0, raised to the floor of 13. Bars start after 250 ms and run for 500 ms.
     */
    private void animateChoiceBar(ChoiceView choiceView, int value, int totalCount) {
        choiceView.animateProgress(Math.max(13, (int) (value * 100 / totalCount * 1.0f)), 250, 500);
    }

    /**
     * Alpha is set to 0 before making the view visible, so both phases fade in from transparent
     * over 250 ms.
     */
    private void fadeIn() {
        this.setAlpha(0.0f);
        this.setVisibility(View.VISIBLE);
        animate().setDuration(250).alpha(1.0f).start();
    }

    /**
     * Only alpha is animated, so the card stays VISIBLE but transparent until the next showToast.
     */
    private void fadeOutToast() {
        this.toastCard.animate().alpha(0.0f).start();
    }
}
