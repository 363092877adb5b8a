/*
 * Exercises four home-screen features under Robolectric against the game server reached through
 * AppStart: the coin store, the leaderboard tab, cash-out opened from the income text and settings
 * opened from the avatar. setUp gives each test a fresh AppStart. Each test signs a player in,
 * launches the app and follows it to HomeActivity, then clicks views. Server replies arrive
 * asynchronously, so each check waits through AppStart.await. The shown and firstRow helpers wrap
 * such waits and return a fragment whose view exists, or a laid-out first list row.
 */
package game.trivia.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.oblaza.trivia.R;

import game.trivia.android.constants.SessionPreferences;
import game.trivia.android.constants.TriviaConfig;
import game.trivia.android.ui.dialog.GeneralDialog;
import game.trivia.android.ui.dialog.PurchaseReceiptDialog;
import game.trivia.android.ui.home.HomeActivity;
import game.trivia.android.ui.home.cashout.CashoutFragment;
import game.trivia.android.ui.home.purchase.ExtraLifeFragment;
import game.trivia.android.ui.home.quiz.SettingsFragment;
import game.trivia.android.upload.LogUploadJobService;
import game.trivia.android.utils.AmountFormatter;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The coin store, the leaderboard, cash-out and settings, each reached from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {
    private AppStart start;
    /**
     * The home screen the tests drive, assigned by openHome or directly by a test after following
     * the launched activity.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        start = new AppStart();
    }

    @After
    public void tearDown() throws Exception {
        start.stop();
    }

    private void openHome(String phone, String username) {
        // Signs the player in before launch, so following the launched activity lands on
        // HomeActivity, which the cast requires.
        start.signIn(phone, username);
        home = (HomeActivity) start.follow(start.launch());
    }

    /** The first fragment of the given kind, once its view is there. */
    private static <T extends Fragment> T shown(FragmentManager fm, Class<T> kind) {
        // A one-slot array lets the polling lambda hand back its match, since a captured local
        // cannot be reassigned.
        Object[] found = new Object[1];
        AppStart.await(() -> {
            // A fragment counts only once getView() is non-null, so callers can look up its views
            // straight away.
            for (Fragment f : fm.getFragments()) if (kind.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return kind.cast(found[0]);
    }

    /** The first row of a list, once it has one, laid out. */
    private static View firstRow(RecyclerView rows) {
        AppStart.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // An exact 1000 by 2000 measure and layout makes the RecyclerView create row views for its
        // adapter's items, so getChildAt(0) is the first row rather than null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        return rows.getChildAt(0);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void storeTellsAnUnpaidPackTakesAReferrerAndSharesTheUsername() throws Exception {
        start.signIn("+15550201", "buyer");
        start.register("+15550203", "fan", "buyer");    // buyer's referral reward: 50 coins
        start.register("+15550202", "friend2", null);
        home = (HomeActivity) start.follow(start.launch());
        AppStart.claimRewards(home.getSupportFragmentManager(), 2);   // the welcome prize and the referral's coins
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(0).select();
        // Tab 0 holds the store; shown waits for its view before the rows and buttons are read.
        View store = shown(home.getSupportFragmentManager(), ExtraLifeFragment.class).getView();

        // Buys the first pack. The receipt must report a failed payment, and the balance at index
        // 0 must stay at the 50 referral coins, so an unpaid pack adds nothing.
        firstRow(store.findViewById(R.id.recycler_purchase_items)).findViewById(R.id.button_purchase).performClick();
        View receipt = shown(home.getSupportFragmentManager(), PurchaseReceiptDialog.class).getView();
        assertEquals(home.getString(R.string.extra_life_inapp_payment_failed), text(receipt, R.id.text_payment_result_title));
        assertEquals(50, start.profile().getBalance().get(0).getValue());

        EditText code = store.findViewById(R.id.edit_text_set_referrer);
        code.setText("friend2");
        store.findViewById(R.id.button_set_referrer).performClick();
        // Setting the referrer counts as done once the code field is disabled and the set button
        // hidden; only then is the profile read.
        AppStart.await(() -> !code.isEnabled() && store.findViewById(R.id.button_set_referrer).getVisibility() == View.INVISIBLE);
        assertEquals("friend2", start.profile().getReferrer());
        // Back on the store after another tab, it shows the player's coins as the server has them.
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(2).select();
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(0).select();
        View back = shown(home.getSupportFragmentManager(), ExtraLifeFragment.class).getView();
        // The expected label is built as the app formats coins: vc_format in
        // TriviaConfig.APP_LOCALE with 50 as a long.
        assertEquals(String.format(TriviaConfig.APP_LOCALE, home.getString(R.string.vc_format), 50L), text(back, R.id.textLifeQuantity));
        assertEquals(50, start.profile().getBalance().get(0).getValue());

        back.findViewById(R.id.button_share_ref_code).performClick();
        // The started intent wraps the share intent under EXTRA_INTENT, as Intent.createChooser
        // does. Its text must contain the player's own username, buyer.
        Intent share = start.nextStarted(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("buyer"));
    }

    @Test
    public void leaderboardTabRanksAllTimeAndThisWeek() throws Exception {
        start.register("+15550302", "oldstar", null);
        start.register("+15550303", "newstar", null);
        long now = System.currentTimeMillis();
        // oldstar's 9000 points are dated 30 days back and newstar's 4000 are dated now. All-time,
        // oldstar leads 9000 to 4000, while only newstar's award is recent enough for the weekly
        // page.
        start.server.award("oldstar", 9000, now - TimeUnit.DAYS.toMillis(30));
        start.server.award("newstar", 4000, now);
        openHome("+15550301", "ranker");
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // The tag follows the android:switcher:<pager id>:<position> form that the support
        // FragmentPagerAdapter gives its pages. Position 2 is the leaderboard, whose child manager
        // holds the period pages.
        AppStart.await(() -> home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":2") != null);
        FragmentManager pages = home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":2").getChildFragmentManager();
        // Waits for both period pages and their views, since the loop reads a list from each.
        AppStart.await(() -> pages.getFragments().size() == 2 && pages.getFragments().stream().allMatch(f -> f.getView() != null));

        for (Fragment page : pages.getFragments()) {
            // Each page's period argument marks it weekly or all-time, and the expected leader is
            // picked per page, so the order of getFragments() does not matter.
            boolean weekly = page.getArguments().getBoolean("period");
            View top = firstRow(page.getView().findViewById(R.id.recycler_leader_board));
            assertEquals(weekly ? "newstar" : "oldstar", text(top, R.id.text_first_user_name));
        }
    }

    @Test
    public void cashOutFromTheToolbarUnderTheMinimumThenToAGoodIban() throws Exception {
        // earner starts with a 15000 award, which the cash-out screen reports as under the
        // minimum.
        openHome("+15550401", "earner");
        start.server.award("earner", 15000, System.currentTimeMillis());
        home.findViewById(R.id.txt_income).performClick();
        View cashout = shown(home.getSupportFragmentManager(), CashoutFragment.class).getView();
        AppStart.await(() -> text(cashout, R.id.text_cashout_description).equals(home.getString(R.string.cashout_min_amount_description)));
        // Leaves cash-out so the next tap on the income text opens it again after the second
        // award.
        home.onBackPressed();

        // With another 10000 awarded on top of the first 15000, the description must switch to the
        // IBAN prompt.
        start.server.award("earner", 10000, System.currentTimeMillis());
        home.findViewById(R.id.txt_income).performClick();
        View form = shown(home.getSupportFragmentManager(), CashoutFragment.class).getView();
        AppStart.await(() -> text(form, R.id.text_cashout_description).equals(home.getString(R.string.cashout_iban_description)));
        EditText iban = form.findViewById(R.id.edit_iban);
        // This IBAN must be rejected with an Invalid IBAN toast read from the decor view. The next
        // one must be accepted and echoed with an IR prefix, and a third tap on the same button
        // sends the request.
        iban.setText("000120000000003443890004");
        form.findViewById(R.id.button_share_referrer_code).performClick();
        AppStart.await(() -> "Invalid IBAN".equals(text(home.getWindow().getDecorView(), R.id.base_toast_text)));
        iban.setText("880120000000003443890004");
        form.findViewById(R.id.button_share_referrer_code).performClick();
        AppStart.await(() -> text(form, R.id.text_user_details).equals("IR880120000000003443890004"));
        form.findViewById(R.id.button_share_referrer_code).performClick();

        // The request ends in a general dialog. The balance at index 1 then reads 0, and the
        // toolbar income shows AmountFormatter's text for 0.
        shown(home.getSupportFragmentManager(), GeneralDialog.class);
        assertEquals(0, start.profile().getBalance().get(1).getValue());
        AppStart.await(() -> text(home.getWindow().getDecorView(), R.id.txt_income).equals(AmountFormatter.formatAmount(0)));
    }

    @Test
    public void settingsKeepTheSwitchesAndSendTheLogs() throws Exception {
        openHome("+15550501", "tuner");
        home.findViewById(R.id.img_avatar).performClick();
        View settings = shown(home.getSupportFragmentManager(), SettingsFragment.class).getView();
        // Reads the same preferences the switch writes, so each tap is checked against stored
        // state rather than the switch's look.
        SessionPreferences session = new SessionPreferences(start.app);
        settings.findViewById(R.id.switch_sound).performClick();
        assertFalse(session.isSoundEnabled());
        settings.findViewById(R.id.switch_sound).performClick();
        assertTrue(session.isSoundEnabled());

        File logs = new File(home.getCacheDir(), "game_logs");
        // mkdirs returns false if game_logs already exists, so the test needs a cache without it.
        assertTrue(logs.mkdirs());
        Files.write(new File(logs, "log1.txt").toPath(), "entry".getBytes());
        // Five taps on the version text open a dialog; its primary button leads to the upload
        // service start checked below.
        for (int i = 0; i < 5; i++) settings.findViewById(R.id.text_version).performClick();
        shown(home.getSupportFragmentManager(), GeneralDialog.class).getView().findViewById(R.id.dialog_button_primary).performClick();
        // The system starts the upload job's service.
        Intent job = shadowOf(start.app).getNextStartedService();
        assertEquals(LogUploadJobService.class.getName(), job.getComponent().getClassName());
        // Robolectric records started services without running them, so the service is built from
        // the recorded intent and its start command run by hand. The wait then polls until some
        // upload's third field contains the log text.
        Robolectric.buildService(LogUploadJobService.class, job).create().startCommand(0, 1);
        AppStart.await(() -> start.server.uploads().stream().anyMatch(u -> u[2].contains("entry")));
    }
}
