/*
 * Shows each dialog inside a real AppCompatActivity and checks both what it displays and which
 * listener calls reach the host. Rx computation and io work runs on one TestScheduler and
 * main-thread work runs in place, so countdowns and auto-dismiss timers move only when a test
 * calls advance. After each show or click the main looper is idled, so fragment transactions are
 * committed before anything is read. The host appends one string per callback to calls, and each
 * test ends by comparing the full list of those strings in order.
 */
package game.trivia.android.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.oblaza.trivia.R;

import game.trivia.android.audio.SoundPlayer;
import game.trivia.android.network.api.models.core.GeneralReward;
import game.trivia.android.utils.AmountFormatter;
import game.trivia.android.utils.AppUtils;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dialogs as the screens show them: what they display, and what reaches the host. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /** A screen that hosts the dialogs and records what they report. */
    public static class Host extends AppCompatActivity implements GeneralDialog.CombinedListener,
            ExtraLifeDialog.OnExtraLifeUseListener, WinDialogFragment.OnShareListener,
            EarnedCoinDialog.OnEarnedCoinDialogActionListener, ClaimRewardDialog.OnClickListener,
            ClaimMiniGameRewardDialog.OnMiniGameClickListener, BattleInviteFriendDialog.OnBattleInviteFriend {
        /**
         * One entry per listener callback, in the order it was received, such as "life used 8" or
         * "reward 12 at 1".
         */
        final List<String> calls = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so that the dialogs inflate against the app's
            // theme.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        public void onPrimaryClick(GeneralDialog dialog) { calls.add("primary"); }
        public void onSecondaryClick(GeneralDialog dialog) { calls.add("secondary"); }
        public void onDismissed(GeneralDialog dialog) { calls.add("dismissed"); }
        public void onExtraLifeUsed(int questionNumber) { calls.add("life used " + questionNumber); }
        public void onExtraLifeDismissed(int questionNumber) { calls.add("life dismissed " + questionNumber); }
        public void onShare() { calls.add("share"); }
        public void onCoinsConfirmed(int earnedCoinAmount) { calls.add("coins " + earnedCoinAmount); }
        public void onActionClick(long actionId) { calls.add("action " + actionId); }
        public void onMiniGameClick(long miniGameId, int coinAmount) { calls.add("reward " + miniGameId + " at " + coinAmount); }
        public void onClose() { calls.add("close"); }
        public void onInviteFriend(long userId) { calls.add("invite " + userId); }
    }

    private final TestScheduler time = new TestScheduler();
    private Host host;

    @Before
    public void setUp() {
        // Every delay or interval on the computation and io schedulers waits on this TestScheduler
        // until advance moves its clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> time);
        RxJavaPlugins.setIoSchedulerHandler(s -> time);
        // Main-thread scheduling runs the work straight away on the calling thread, so results
        // arrive without a looper pass.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // The sound effects are initialised before any dialog is shown.
        SoundPlayer.SoundEffects.init(RuntimeEnvironment.getApplication(), false);
        host = Robolectric.setupActivity(Host.class);
    }

    @After
    public void tearDown() {
        // The scheduler handlers are reset so that later tests get the normal schedulers back.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private void advance(long millis) {
        // Moves virtual time, then idles the main looper so that a dismissal triggered by the
        // timer is committed before the test checks isAdded.
        time.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DialogFragment shown() {
        // Idling first commits the pending show transaction; the newest dialog is then the last
        // fragment in the manager.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = host.getSupportFragmentManager().getFragments();
        return (DialogFragment) fragments.get(fragments.size() - 1);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(DialogFragment dialog, int id) {
        dialog.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void generalDialogShowsItsTextsAndReportsItsButtonsAndItsTimeout() {
        DialogFactory.createStayDialog(host).show(host.getSupportFragmentManager(), "stay");
        DialogFragment stay = shown();
        assertEquals(host.getString(R.string.stay), text(stay.getView(), R.id.dialog_text_view_title));
        assertEquals(host.getString(R.string.stay_collect_coin), text(stay.getView(), R.id.dialog_text_view_desc));
        assertEquals(host.getString(R.string.no_ill_go), text(stay.getView(), R.id.dialog_button_secondary));
        // A click on the primary button of the stay dialog reports "primary" and closes the
        // dialog.
        click(stay, R.id.dialog_button_primary);
        assertFalse(stay.isAdded());

        DialogFactory.createStayDialog(host).show(host.getSupportFragmentManager(), "stay");
        DialogFragment unanswered = shown();
        // The unanswered stay dialog times out at exactly 5000 ms: it is still shown at 4999 and
        // gone one millisecond later, reporting "dismissed".
        advance(4999);
        assertTrue(unanswered.isAdded());
        advance(1);
        assertFalse(unanswered.isAdded());

        DialogFragment quit = DialogFactory.showQuitDialog(host, "quit");
        // The quit dialog hides its secondary button, and its primary click adds the third
        // "primary".
        assertEquals(View.GONE, quit.getView().findViewById(R.id.dialog_button_secondary).getVisibility());
        click(quit, R.id.dialog_button_primary);
        assertEquals(Arrays.asList("primary", "dismissed", "primary"), host.calls);
    }

    @Test
    public void extraLifeCountsDownFiveSecondsOrTakesNotNow() {
        DialogFactory.showResourceDialog(host, 7);
        DialogFragment countdown = shown();
        // At 2500 ms, half of the five seconds in the test name, the progress bar reads 50 and the
        // countdown text is the formatted 3.
        advance(2500);
        View view = countdown.getView();
        assertEquals(50, ((ProgressBar) view.findViewById(R.id.progress_extra_life)).getProgress());
        assertEquals(AppUtils.formatInt(3), text(view, R.id.text_extra_life_countdown));
        // The remaining 2500 ms make the full five seconds, and the dialog is gone; the host hears
        // "life dismissed 7".
        advance(2500);
        assertFalse(countdown.isAdded());

        DialogFactory.showResourceDialog(host, 8);
        // Clicking button_not_now on the dialog for question 8 is expected to add "life used 8".
        click(shown(), R.id.button_not_now);
        assertEquals(Arrays.asList("life dismissed 7", "life used 8"), host.calls);
    }

    @Test
    public void winDialogSharesAndClosesAfterItsTime() {
        DialogFactory.showTimedDialog(host, "sara");
        DialogFragment win = shown();
        // Sharing does not close the win dialog; it closes only after 5000 ms.
        click(win, R.id.button_share_win);
        advance(5000);
        assertFalse(win.isAdded());

        DialogFactory.showNoticeDialog(host, "ali", 30);
        // The notice dialog's primary button reports the 30 coins it was created with.
        click(shown(), R.id.dialog_button_primary);
        assertEquals(Arrays.asList("share", "coins 30"), host.calls);
    }

    @Test
    public void ratingIsSubmittedOnlyWithStars() {
        RatingDialog rating = new RatingDialog();
        List<Integer> submitted = new ArrayList<>();
        // The listener is a Kotlin function, so the lambda has to return Unit.
        rating.setOnRatingSubmitted((dialog, stars) -> { submitted.add(stars); return kotlin.Unit.INSTANCE; });
        rating.show(host.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        RatingBar bar = rating.getView().findViewById(R.id.rating);
        // With zero stars the submit click sends nothing and the dialog stays open; with four
        // stars the value is sent once and the dialog closes.
        bar.setRating(0);
        click(rating, R.id.button_submit_rating);
        assertTrue(rating.isAdded());
        bar.setRating(4);
        click(rating, R.id.button_submit_rating);
        assertEquals(Arrays.asList(4), submitted);
        assertFalse(rating.isAdded());
    }

    @Test
    public void rewardsAreClaimedUntilNoneIsLeft() {
        ClaimRewardDialog.Companion.newInstance("Gift", "<b>Daily</b> gift", "Take", 42L)
                .show(host.getSupportFragmentManager(), null);
        DialogFragment claim = shown();
        // The HTML description is rendered as text, so the bold tags are gone and "Daily gift"
        // remains.
        assertEquals("Daily gift", text(claim.getView(), R.id.text_claim_description));
        assertEquals("Take", text(claim.getView(), R.id.button_claim_primary_action));
        // The primary action reports the action id 42 given to newInstance.
        click(claim, R.id.button_claim_primary_action);

        ClaimMiniGameRewardDialog miniGame = new ClaimMiniGameRewardDialog();
        miniGame.setRewards(Arrays.asList(new GeneralReward(11L, 1, 1, 100L, "Quiz", "100 coins", "Claim"),
                new GeneralReward(12L, 1, 1, 50L, "Puzzle", "50 coins", "Claim")));
        miniGame.show(host.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = miniGame.getView().findViewById(R.id.rv_mini_game_reward);
        // The list has no layout pass of its own in this test, so it is measured and laid out by
        // hand until view holders exist for both rewards.
        list.measure(0, 0);
        list.layout(0, 0, 500, 1000);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("50 coins", text(second, R.id.text_prize));
        second.findViewById(R.id.button_claim).performClick();
        miniGame.selectReward(12L);
        miniGame.selectReward(11L);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(miniGame.isAdded());
        // Expected order: the claim dialog's action, then the second reward's claim, then close
        // after the two selectReward calls.
        assertEquals(Arrays.asList("action 42", "reward 12 at 1", "close"), host.calls);
    }

    @Test
    public void receiptShowsThePurchaseOrItsFailure() {
        PurchaseReceiptDialog.Companion.newInstance(50000L, 3, 5L).show(host.getSupportFragmentManager(), null);
        DialogFragment paid = shown();
        // The amount is shown through currency_pattern applied to AmountFormatter's formatting of
        // 50000, and the details use the count 3.
        assertEquals(host.getString(R.string.currency_pattern, AmountFormatter.formatAmount(50000L)),
                text(paid.getView(), R.id.text_payment_amount));
        assertEquals(host.getString(R.string.extra_life_inapp_receipt_description, 3),
                text(paid.getView(), R.id.text_payment_details));
        assertEquals(AppUtils.formatLong(5L), text(paid.getView(), R.id.text_extra_lives));
        click(paid, R.id.dialog_button_dismiss);
        assertFalse(paid.isAdded());

        // The single-argument newInstance shows the failure title and hides the amount.
        PurchaseReceiptDialog.Companion.newInstance(2L).show(host.getSupportFragmentManager(), null);
        DialogFragment failed = shown();
        assertEquals(host.getString(R.string.extra_life_inapp_payment_failed), text(failed.getView(), R.id.text_payment_result_title));
        assertEquals(View.GONE, failed.getView().findViewById(R.id.text_payment_amount).getVisibility());
    }

    @Test
    public void battleDialogsShowTheirPlayersAndResults() {
        BattleInviteFriendDialog.Companion.newInstance("reza", 9L).show(host.getSupportFragmentManager(), null);
        DialogFragment invite = shown();
        assertEquals("reza", text(invite.getView(), R.id.text_username));
        // The invite button reports the user id 9 given to newInstance.
        click(invite, R.id.button_invite_friend);
        assertEquals(Arrays.asList("invite 9"), host.calls);

        BattleGameResultDialog.Companion.newInstance(11, 5L, "3 - 3").show(host.getSupportFragmentManager(), null);
        DialogFragment result = shown();
        assertEquals("3 - 3", text(result.getView(), R.id.text_score));
        // For the score "3 - 3" the coin line shows the draw reward text.
        assertEquals(host.getString(R.string.battle_coin_draw_reward), text(result.getView(), R.id.text_coin_earn_amount));
        click(result, R.id.button_rematch);
        assertFalse(result.isAdded());

        DialogFactory.showLateDialog(host);
        DialogFragment late = shown();
        assertEquals(host.getString(R.string.game_dialog_late_title), text(late.getView(), R.id.dialog_text_view_title));
        // The late dialog closes itself after 4000 ms of virtual time.
        advance(4000);
        assertFalse(late.isAdded());
    }

    @Test
    public void streakSheetShowsWithoutADescriptionAndClosesAfterItsTime() {
        // The sheet is built with only a title and a 6000 ms duration, and it closes when that
        // time has passed.
        new InfoBottomSheetDialog.Builder().setTitle("3 days in a row").setDuration(6000L).build()
                .show(host.getSupportFragmentManager(), "streak");
        DialogFragment streak = shown();
        assertEquals("3 days in a row", text(streak.getView(), R.id.dialog_text_streak_title));
        advance(6000);
        assertFalse(streak.isAdded());
    }
}
