/*
 * Drives the signed-in home screen under Robolectric. Each test builds a fresh AppStart, signs a
 * player in, and follows the splash to HomeActivity. It then clicks views or dispatches actions
 * and checks the fragments, started intents, toasts and session state that result. The screen and
 * dashboard helpers poll through AppStart.await until a tagged fragment's view or a dashboard view
 * exists, so no assertion runs against a screen that is still being added. The AppStart field is
 * shared between each test and tearDown, which stops it after the test.
 */
package game.trivia.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.oblaza.trivia.R;

import game.trivia.android.action.Action;
import game.trivia.android.action.ActionManager;
import game.trivia.android.action.ActionType;
import game.trivia.android.constants.SessionPreferences;
import game.trivia.android.ui.dialog.GeneralDialog;
import game.trivia.android.ui.home.HomeActivity;
import game.trivia.android.ui.home.webview.WebViewActivity;
import game.trivia.android.ui.registration.RegistrationActivity;
import game.trivia.android.utils.AmountFormatter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home shell and its actions, from the home screen that the splash opens for a signed-in player. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Assigned at the start of every test so that tearDown can stop the instance that test
     * started.
     */
    private AppStart start;

    @After
    public void tearDown() throws Exception {
        start.stop();
    }

    /** The screen that a home action slid in, under its screen name, once shown. */
    private static View screen(HomeActivity home, String name) {
        // A one-element array, because the lambda can only capture effectively final locals; the
        // lambda stores the found fragment here and the caller reads it back out.
        Fragment[] shown = new Fragment[1];
        // Both the fragment and its view must exist, since a fragment can be registered under its
        // tag before its view has been created.
        AppStart.await(() -> (shown[0] = home.getSupportFragmentManager().findFragmentByTag(name)) != null
                && shown[0].getView() != null);
        return shown[0].getView();
    }

    /** A view of the dashboard, once its sections are laid out. */
    private static View dashboard(HomeActivity home, int id) {
        // The support library's pager adapter tags its pages as android:switcher:<pager
        // id>:<position>, so this fetches the page at position 1 of the view pager, which is the
        // dashboard.
        View root = home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":1").getView();
        View[] found = new View[1];
        AppStart.await(() -> {
            // Measured and laid out again on every poll, at exactly 1080 wide and at most 1920
            // high. Views that only come into being during layout, such as list rows, therefore
            // appear, and findViewById can reach them.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 1080, root.getMeasuredHeight());
            return (found[0] = root.findViewById(id)) != null;
        });
        return found[0];
    }

    /**
     * Awards 250000 so that the income label can be compared with AmountFormatter's rendering of
     * the same amount. Then, starting from tab 0, it checks the three-step back behaviour.
     */
    @Test
    public void shellShowsThePlayerSwitchesTabsAndExitsOnTheSecondBack() throws Exception {
        start = new AppStart();
        start.signIn("+15550101", "shelly");
        start.server.award("shelly", 250000, System.currentTimeMillis());
        HomeActivity home = (HomeActivity) start.follow(start.launch());
        assertEquals("shelly", ((TextView) home.findViewById(R.id.txt_user_name)).getText().toString());
        TextView income = home.findViewById(R.id.txt_income);
        // Polled rather than asserted once, because the label may only be filled after the
        // activity is shown.
        AppStart.await(() -> AmountFormatter.formatAmount(250000).equals(income.getText().toString()));

        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(0).select();
        assertEquals(0, home.viewPager.getCurrentItem());
        AppStart.await(() -> home.findViewById(R.id.image_plus).getVisibility() == View.GONE);
        // The first back press leaves tab 0 for the dashboard page 1. The second press only shows
        // the exit toast and keeps the activity. Only the third press finishes it.
        home.onBackPressed();
        assertEquals(1, home.viewPager.getCurrentItem());
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals(home.getString(R.string.exit_text), ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /**
     * Each home entry point opens its target. The income label opens F.CO and the leaderboard
     * action opens F.LB. The dashboard's invite, FAQ and Instagram views give a share chooser, a
     * WebViewActivity and a no-market toast. The avatar leads to settings, whose confirmed logout
     * ends at registration.
     */
    @Test
    public void eachHomeActionReachesItsScreenAndTheConfirmedLogOutEndsAtRegistration() throws Exception {
        start = new AppStart();
        start.signIn("+15550102", "actor");
        HomeActivity home = (HomeActivity) start.follow(start.launch());

        home.findViewById(R.id.txt_income).performClick();
        screen(home, "F.CO");
        home.onBackPressed();
        // Waits until F.CO has been removed, so the next click does not land while the pop is
        // still pending.
        AppStart.await(() -> home.getSupportFragmentManager().findFragmentByTag("F.CO") == null);
        home.findViewById(R.id.image_vc).performClick();
        assertEquals(0, home.viewPager.getCurrentItem());
        home.onBackPressed();
        // Dispatched straight through the ActionManager singleton rather than by a click, so the
        // action alone must bring up F.LB.
        ActionManager.Companion.getInstance().dispatch(new Action(ActionType.HOME_LEADER_BOARD, null));
        screen(home, "F.LB");
        home.onBackPressed();

        dashboard(home, R.id.btn_invite_friends).performClick();
        Intent share = start.nextStarted(home);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the actual share intent in EXTRA_INTENT; that inner intent's text must
        // carry the player's name.
        Intent invite = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", invite.getType());
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).contains("actor"));
        dashboard(home, R.id.text_footer_faq).performClick();
        Intent link = start.nextStarted(home);
        assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals(home.getString(R.string.url_faq), link.getDataString());
        dashboard(home, R.id.image_instagram).performClick();
        // The expected toast is the one the app shows when no market app handles the link.
        assertEquals(home.getString(R.string.update_toast_no_available_market), ShadowToast.getTextOfLatestToast());

        home.findViewById(R.id.img_avatar).performClick();
        screen(home, "F.ST").findViewById(R.id.text_logout).performClick();
        GeneralDialog[] confirm = new GeneralDialog[1];
        // Scans every fragment, because the confirmation dialog is found by its type and not by a
        // tag.
        AppStart.await(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments())
                if (f instanceof GeneralDialog && f.getView() != null) confirm[0] = (GeneralDialog) f;
            return confirm[0] != null;
        });
        // The secondary button is the one that confirms the logout; the primary one is used in
        // ScreenWalkTest to keep the player signed in.
        confirm[0].getView().findViewById(R.id.dialog_button_secondary).performClick();
        assertEquals(RegistrationActivity.class.getName(), start.nextStarted(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
        // The logout also clears the stored session, which is read back through a new
        // SessionPreferences on the same application.
        assertFalse(new SessionPreferences(start.app).isLoggedIn());
    }
}
