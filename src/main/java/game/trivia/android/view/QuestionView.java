/*
 * Shows one trivia question with three ChoiceView rows, a countdown bar and a short coloured
 * toast, and later reuses the same rows as a vote breakdown. showQuestion fills the rows and
 * starts a 10 ms RxJava tick, computed on a computation thread and observed on the main thread.
 * When the count runs out, it shows a times-up toast and calls the TimesUpListener. showResult
 * colours the rows by correct and wrong answer, animates their vote shares and starts a ten-second
 * timer that ends in the same listener. Both timers live in one CompositeDisposable, which is
 * cleared before each new timer and on detach, so at most one runs at a time.
 */
package game.trivia.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.support.v7.widget.CardView;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.oblaza.trivia.R;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import game.trivia.android.audio.SoundPlayer;
import game.trivia.android.ui.trivia.QuestionStatsUIModel;
import game.trivia.android.ui.trivia.QuestionUIModel;

import i.a.a.a.d_2;

import java.util.concurrent.TimeUnit;

public class QuestionView extends FrameLayout {

    private ProgressBar timeProgress;
    private TextView timeText;
    private CardView toastCard;
    private TextView toastText;

    private TextView questionText;
    private TextView rewardText;
    private ChoiceView choiceView1;
    private ChoiceView choiceView2;
    private ChoiceView choiceView3;

    /**
     * Called by both timers on completion with no null check, so setTimesUpListener must run
     * before a question or result is shown.
     */
    private TimesUpListener timesUpListener;

    /**
     * Holds the single active timer; clear() disposes what it holds but keeps the container usable
     * for the next add, unlike dispose().
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public QuestionView(Context context) {
        super(context);
        initViews();
    }

    public QuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public QuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public QuestionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    public void initViews() {
        FrameLayout.inflate(getContext(), R.layout.layout_question, this);

        timeProgress = (ProgressBar) findViewById(R.id.progress_question_time);
        timeText = (TextView) findViewById(R.id.text_question_time);

        toastCard = (CardView) findViewById(R.id.card_game_toast);
        toastText = (TextView) findViewById(R.id.text_game_toast);

        questionText = (TextView) findViewById(R.id.text_view_question);
        rewardText = (TextView) findViewById(R.id.text_vc_reward);
        choiceView1 = (ChoiceView) findViewById(R.id.view_choice_1);
        choiceView2 = (ChoiceView) findViewById(R.id.view_choice_2);
        choiceView3 = (ChoiceView) findViewById(R.id.view_choice_3);
    }

    /**
     * Maps choice numbers 1 to 3 to their rows; any other number gives null.
     */
    public View getChoiceView(int choiceNumber) {
        switch (choiceNumber) {
            case 1:
                return choiceView1;
            case 2:
                return choiceView2;
            case 3:
                return choiceView3;
        }

        return null;
    }

    /**
     * Eliminated and guest notices share the error colour and a two-second toast.
     */
    public void showEliminated() {
        String text = getResources().getString(R.string.question_toast_eliminated);
        int color = android.support.v4.content.ContextCompat.getColor(getContext(), R.color.top_toast_error);
        showToast(text, color, DateUtils.SECOND_IN_MILLIS * 2);
    }

    public void showGuest() {
        String text = getResources().getString(R.string.question_toast_guest);
        int color = android.support.v4.content.ContextCompat.getColor(getContext(), R.color.top_toast_error);
        showToast(text, color, DateUtils.SECOND_IN_MILLIS * 2);
    }

    // The question model carries a coin prize only: reward type 1.
    private static final int REWARD_TYPE_COIN = 1;

    public void showQuestion(QuestionUIModel questionUI) {
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // The phone buzzes only when this player may answer and a vibrator service exists; the
        // same flag later gates the countdown buzzes.
        boolean vibrate = questionUI.getAllowedToAnswer() && vibrator != null;
        if (vibrate) {
            vibrator.vibrate(250);
        }

        rewardText.setVisibility(VISIBLE);
        if (REWARD_TYPE_COIN == 1) {
            rewardText.setTextColor(getResources().getColor(R.color.grey_500));

        } else {
            rewardText.setTextColor(getResources().getColor(R.color.pink_400));
        }

        rewardText.setText(questionUI.getCoinPrize());

        // Wipes the old texts and gives the rows the playing or watching style according to
        // whether this player may answer.
        resetChoices(true, questionUI.getAllowedToAnswer());
        questionText.setText(getResources().getString(R.string.question_text, questionUI.getIndex(), questionUI.getQuestion()));

        // Seconds are truncated by integer division, so 10900 ms shows 10.
        timeText.setText(getResources().getString(R.string.text_integer_number, questionUI.getGuessRemainingTimeMillis() / 1000));
        choiceView1.setText(questionUI.getChoice1());
        choiceView2.setText(questionUI.getChoice2());
        choiceView3.setText(questionUI.getChoice3());

        int intervalMillis = 10;
        // one progress step per 10 ms, i.e. 100 steps per second
        int max = ((int) questionUI.getGuessRemainingTimeMillis()) / 1000 * 100;
        // With 10500 ms remaining, max is 10 * 100 = 1000 steps; the half second is lost to
        // integer division, so the bar runs for 10 s.
        timeProgress.setProgress(0);
        timeProgress.setMax(max);

        boolean finalVibrate = vibrate;
        // Disposes any running question or result timer so its ticks and completion can no longer
        // reach these views.
        disposables.clear();
        // intervalRange emits 0 through max - 1, the first at once and then one every 10 ms, and
        // completes after the last value, which triggers showTimesUp on the main thread.
        disposables.add(Flowable.intervalRange(0, max, 0, intervalMillis, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete(this::showTimesUp)
            .subscribe((Consumer<Long>) time -> {
                timeProgress.setProgress(time.intValue());
                // Recomputed from the model value minus elapsed whole seconds: with 10 s and tick
                // 250, 10 - 2 = 8; the last tick, 999, gives 1, so 0 never appears before times up
                // clears the text.
                int remainingSeconds = (int) (questionUI.getGuessRemainingTimeMillis() / 1000L) - (int) (time / 100L);

                String remainingSecondsText = getResources().getString(R.string.text_integer_number, remainingSeconds);

                // Text and vibration change only when the second changes, about once per 100
                // ticks, so the short buzz fires once each on reaching 3, 2 and 1.
                if (!remainingSecondsText.equals(timeText.getText().toString())) {
                    timeText.setText(remainingSecondsText);

                    if (finalVibrate && (remainingSeconds == 1 ||
                                         remainingSeconds == 2 ||
                                         remainingSeconds == 3)) {
                        vibrator.vibrate(75);
                    }
                }

            }, error -> d_2.a().j(error.getMessage()))
        );

        // Rows are clickable for the question and are disabled again in showResult.
        setChoiceEnabled(true);
        showAnimated();
    }

    /**
     * Runs on the main thread after the last tick: it clears the countdown and bar first, then
     * hands control to the listener.
     */
    private void showTimesUp() {
        showToast(getResources().getString(R.string.question_toast_times_up),
                android.support.v4.content.ContextCompat.getColor(getContext(), R.color.top_toast_error), DateUtils.SECOND_IN_MILLIS * 2);

        timeText.setText("");
        timeProgress.setProgress(0);
        timesUpListener.onTimesUp();
    }

    /**
     * Each row reports itself and its fixed number 1, 2 or 3; calling this again replaces the
     * earlier click handlers.
     */
    public void setChoiceClickListener(ChoiceClickListener listener) {
        choiceView1.setOnClickListener(v -> listener.onChoiceClick(choiceView1, 1));
        choiceView2.setOnClickListener(v -> listener.onChoiceClick(choiceView2, 2));
        choiceView3.setOnClickListener(v -> listener.onChoiceClick(choiceView3, 3));
    }

    public void setChoiceEnabled(boolean enabled) {
        choiceView1.setEnabled(enabled);
        choiceView2.setEnabled(enabled);
        choiceView3.setEnabled(enabled);
    }

    public void setTimesUpListener(TimesUpListener listener) {
        this.timesUpListener = listener;
    }

    public void showResult(QuestionStatsUIModel stats, int resultShowTime) {
        // Keeps the texts but clears counts and bars and switches every row to the watching style
        // before the results are filled in.
        resetChoices(false, false);

        int total = stats.getChoice1().getCount() + stats.getChoice2().getCount() + stats.getChoice3().getCount();
        // A zero total becomes 1 so the percentage division in animateChoice cannot divide by
        // zero; every row then gets 0 percent.
        total = total == 0 ? 1 : total;

        // The reward line is hidden only when showQuestion left its text empty.
        if (rewardText.getText().toString().isEmpty()) {
            rewardText.setVisibility(GONE);
        }

        // True only when the player's choice equals the correct one; any other pairing counts as
        // wrong and plays the wrong-answer sound.
        Boolean result = stats.getUserChoice() == stats.getCorrectChoice();
        showAnswerResult(result, resultShowTime);

        choiceView1.setSelected(false);
        choiceView2.setSelected(false);
        choiceView3.setSelected(false);

        questionText.setText(getResources().getString(R.string.question_text, stats.getIndex(), stats.getQuestion()));
        choiceView1.setText(stats.getChoice1().getText());
        choiceView2.setText(stats.getChoice2().getText());
        choiceView3.setText(stats.getChoice3().getText());
        choiceView1.setCount(stats.getChoice1().getCount());
        choiceView2.setCount(stats.getChoice2().getCount());
        choiceView3.setCount(stats.getChoice3().getCount());

        // Order matters: all rows reset to default, the player's wrong pick is marked, and the
        // correct row is marked last; a user choice outside 1 to 3 marks no wrong row.
        choiceView1.setProgressDrawable(R.drawable.progress_drawable_choice_default);
        choiceView2.setProgressDrawable(R.drawable.progress_drawable_choice_default);
        choiceView3.setProgressDrawable(R.drawable.progress_drawable_choice_default);

        if (!result) {
            switch (stats.getUserChoice()) {
                case 1:
                    choiceView1.setProgressDrawable(R.drawable.progress_drawable_choice_wrong);
                    break;
                case 2:
                    choiceView2.setProgressDrawable(R.drawable.progress_drawable_choice_wrong);
                    break;
                case 3:
                    choiceView3.setProgressDrawable(R.drawable.progress_drawable_choice_wrong);
                    break;
            }
        }

        switch (stats.getCorrectChoice()) {
            case 1:
                choiceView1.setProgressDrawable(R.drawable.progress_drawable_choice_correct);
                break;
            case 2:
                choiceView2.setProgressDrawable(R.drawable.progress_drawable_choice_correct);
                break;
            case 3:
                choiceView3.setProgressDrawable(R.drawable.progress_drawable_choice_correct);
                break;
        }

        // Each bar grows to its row's share of all votes, starting after 250 ms and running 500
        // ms.
        animateChoice(choiceView1, stats.getChoice1().getCount(), total);
        animateChoice(choiceView2, stats.getChoice2().getCount(), total);
        animateChoice(choiceView3, stats.getChoice3().getCount(), total);

        setChoiceEnabled(false);
        showAnimated();

        // Replaces the question timer with a fixed 1000 ticks of 10 ms, about ten seconds, whose
        // ticks do nothing; only its completion matters, and resultShowTime sets only how long the
        // toast stays.
        disposables.clear();
        disposables.add(Flowable.intervalRange(0, 1000, 0, 10, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete(() -> timesUpListener.onTimesUp())
            .subscribe((Consumer<Long>) time -> {}, error -> d_2.a().j(error.getMessage()))
        );
    }

    /**
     * When true it uses the info colour and the correct sound; when false it uses the error colour
     * and the wrong-answer sound; the toast lasts resultShowTime ms.
     */
    private void showAnswerResult(Boolean result, int resultShowTime) {
        String resultText;
        int colorResId;

        if (result == null) {
            resultText = getResources().getString(R.string.question_result_none);
            colorResId = android.support.v4.content.ContextCompat.getColor(getContext(), R.color.top_toast_error);

        } else if (result) {
            SoundPlayer.Companion.getInstance().playSolvedCorrect();
            resultText = getResources().getString(R.string.question_result_correct);
            colorResId = android.support.v4.content.ContextCompat.getColor(getContext(), R.color.top_toast_info);

        } else {
            resultText = getResources().getString(R.string.question_result_wrong);
            SoundPlayer.Companion.getInstance().playWrongAnswer();
            colorResId = android.support.v4.content.ContextCompat.getColor(getContext(), R.color.top_toast_error);
        }

        showToast(resultText, colorResId, resultShowTime);
    }

    public interface ChoiceClickListener {
        void onChoiceClick(ChoiceView choiceView, int choiceNumber);
    }

    public interface TimesUpListener {
        void onTimesUp();
    }

    /**
     * Kept as one field so removeCallbacks can find and cancel the fade-out posted by an earlier
     * toast.
     */
    private final Runnable hideToast = () -> toastCard.animate().alpha(0).start();

    /**
     * Fades in over 350 ms from full transparency and schedules a fade-out after duration ms; a
     * second toast within that time replaces the text and colour and restarts the delay, because
     * the old hide is removed first.
     */
    private void showToast(String text, int color, long duration) {
        toastCard.setCardBackgroundColor(color);
        toastText.setText(text);

        toastCard.setAlpha(0);
        toastCard.setVisibility(VISIBLE);
        toastCard.animate()
                .alpha(1)
                .setDuration(350)
                .start();

        toastCard.removeCallbacks(hideToast);
        toastCard.postDelayed(hideToast, duration);
    }

    private void animateChoice(ChoiceView view, int value, int total) {
        // Integer percentage with a floor of 13: counts 30, 60 and 10 out of 100 give bars of 30,
        // 60 and 13.
        int percentage = 100 * value / total;
        view.animateProgress(Math.max(13, (int) (percentage * 1.0f)), 250, 500);
    }

    /**
     * A null playing leaves each row's style untouched; selection, counts, bars and indeterminate
     * mode are always reset.
     */
    private void resetChoices(boolean clearText, Boolean playing) {
        if (clearText) {
            questionText.setText("");
            choiceView1.setText("");
            choiceView2.setText("");
            choiceView3.setText("");
        }

        choiceView1.setSelected(false);
        choiceView2.setSelected(false);
        choiceView3.setSelected(false);

        choiceView1.clearCount();
        choiceView2.clearCount();
        choiceView3.clearCount();

        choiceView1.resetProgress();
        choiceView2.resetProgress();
        choiceView3.resetProgress();

        choiceView1.setIndeterminateProgress(false);
        choiceView2.setIndeterminateProgress(false);
        choiceView3.setIndeterminateProgress(false);

        if (playing != null) {
            choiceView1.setPlaying(playing);
            choiceView2.setPlaying(playing);
            choiceView3.setPlaying(playing);
        }
    }

    /**
     * Restarts from transparent on every call, so each new question or result fades the whole view
     * in over 250 ms.
     */
    private void showAnimated() {
        setAlpha(0);
        setVisibility(VISIBLE);
        animate().setDuration(250).alpha(1).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the active timer so ticks and listener calls do not arrive after the view has left
        // its window.
        disposables.clear();
        super.onDetachedFromWindow();
    }
}
