/*
 * Walks a new player through registration, home, a battle and a live show on a 360 by 740 dp
 * screen with Robolectric's native graphics. Every step is a synthetic finger touch rather than
 * performClick. touch waits until a control is shown and laid out, asks its parents to scroll it
 * into view, and draws frames until it fits its window. It then asserts the control's size and
 * position and that a down event at its centre presses it, and finally lifts the finger. shown
 * waits for a resumed fragment of a given class that has a view, so each touch goes to a screen
 * already on display.
 */
package game.trivia.android.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblaza.trivia.R;

import game.trivia.android.ui.battle.battledetailfragment.BattleDetailFragment;
import game.trivia.android.ui.dialog.ClaimMiniGameRewardDialog;
import game.trivia.android.ui.dialog.ExtraLifeDialog;
import game.trivia.android.ui.dialog.GeneralDialog;
import game.trivia.android.ui.dialog.PurchaseReceiptDialog;
import game.trivia.android.ui.home.HomeActivity;
import game.trivia.android.ui.home.cashout.CashoutFragment;
import game.trivia.android.ui.home.purchase.ExtraLifeFragment;
import game.trivia.android.ui.home.quiz.SettingsFragment;
import game.trivia.android.ui.registration.ConfirmationFragment;
import game.trivia.android.ui.registration.RegistrationFragment;
import game.trivia.android.view.QuestionView;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The screens on a phone of 360 by 740 dp, walked from the start by touch: each control that the walk
 * touches has a size, lies inside its window, and gets the touch that lands on its centre.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {
    private AppStart start;

    @After
    public void tearDown() throws Exception {
        start.stop();
    }

    /**
     * Touches a control's centre as a finger does, once it is laid out, scrolled to where a list or page
     * scrolls it, and any page slide has settled (40 frames at most).
     */
    private static void touch(View control) {
        // Requiring no pending layout keeps the positions read below from coming from a stale
        // layout.
        AppStart.await(() -> control.isShown() && !control.isLayoutRequested());
        // With immediate set to true, scrolling parents are asked to bring the whole control into
        // view without animating.
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        View window = control.getRootView();
        int[] at = new int[2];
        // Allows up to 40 frames of 50 ms each, about 2 s, for a sliding page to carry the control
        // inside its window. The loop stops as soon as the control fits, and at then holds the
        // last measured position.
        for (int wait = 0; wait < 40 && !inside(control, window, at); wait++) frame(window);
        // Messages name the control by its resource entry name, or by its class name when it has
        // no id.
        String name = control.getId() == View.NO_ID ? control.getClass().getSimpleName() : control.getResources().getResourceEntryName(control.getId());
        assertTrue(name + " has a size", control.getWidth() > 0 && control.getHeight() > 0);
        assertTrue(name + " lies inside its window", inside(control, window, at));
        // The window itself is checked against 360 by 740, so a dialog window larger than the
        // screen fails here.
        assertTrue(name + "'s window fits the screen", window.getWidth() <= 360 && window.getHeight() <= 740);
        // The centre in window coordinates: for example, a control at (20, 100) sized 80 by 40 is
        // touched at (60, 120).
        float x = at[0] + control.getWidth() / 2f, y = at[1] + control.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // Dispatched at the root view, so the touch goes through every parent's normal hit
        // testing; a view lying on top would take it and leave the control unpressed.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idles 150 ms before the pressed check, which is longer than the tap delay that scrolling
        // containers apply before a child shows as pressed.
        AppStart.idle(150);
        assertTrue(name + " is reached by the touch", control.isPressed());
        // The up event uses the same down time and point, so the pair reads as a tap and fires the
        // click.
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        AppStart.idle(50);
    }

    /** Draws the window as the screen does each frame: a page's slide moves on as it is drawn. */
    private static void frame(View window) {
        // Draws into a throwaway bitmap of the window's size; a scroll that is computed during
        // drawing, such as a pager's slide, advances one step each time.
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        AppStart.idle(50);
    }

    private static boolean inside(View control, View window, int[] at) {
        control.getLocationInWindow(at);
        // True only when the whole control rectangle lies within the window, from its top-left
        // corner to its right and bottom edges.
        return at[0] >= 0 && at[1] >= 0 && at[0] + control.getWidth() <= window.getWidth() && at[1] + control.getHeight() <= window.getHeight();
    }

    /**
     * The field is touched first, so it is proven reachable before its text is set directly.
     */
    private static void type(Activity screen, int id, String text) {
        TextView field = screen.findViewById(id);
        touch(field);
        field.setText(text);
    }

    /**
     * Skips fragments that are not resumed or have no view, such as ones not yet created. When
     * several match, the last one in the manager's list is kept.
     */
    private static <T extends Fragment> T shown(FragmentManager fm, Class<T> kind) {
        Object[] found = new Object[1];
        AppStart.await(() -> {
            for (Fragment f : fm.getFragments()) if (kind.isInstance(f) && f.isResumed() && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return kind.cast(found[0]);
    }

    private static View tab(HomeActivity home, int index) {
        // A TabLayout's first child is the strip holding the tab views, so index picks the tab
        // view itself, which a touch can land on.
        return ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(index);
    }

    /**
     * The clock is placed at 9:00 so that the server's 13:00 trivia show is the first one on the
     * board when the dashboard is reached.
     */
    @Test
    public void aNewPlayerSignsUpAndTouchesThroughHomeABattleAndTheLiveShow() throws Exception {
        // The clock placed at 9:00, so the stand-in's 13:00 trivia show is the first on board.
        start = AppStart.withClockAt(9);
        FragmentActivity registration = (FragmentActivity) start.follow(start.launch());
        FragmentManager pages = registration.getSupportFragmentManager();
        type(registration, R.id.etPhoneNumber, "09121234567");
        touch(registration.findViewById(R.id.btnNext));
        shown(pages, ConfirmationFragment.class);
        // The number typed as 09121234567 is looked up on the server as 989121234567 to read its
        // login code, the form in which the app sends it.
        type(registration, R.id.etConfirmationCode, start.server.loginCode("989121234567"));
        touch(registration.findViewById(R.id.btnNext));
        shown(pages, RegistrationFragment.class);
        type(registration, R.id.etUsername, "walker");
        touch(registration.findViewById(R.id.btnSignUp));
        HomeActivity home = (HomeActivity) start.follow(registration);
        FragmentManager fm = home.getSupportFragmentManager();

        // The welcome prize waits in the reward dialog.
        RecyclerView rewards = shown(fm, ClaimMiniGameRewardDialog.class).rvMiniGameReward;
        // Exactly one reward row, the welcome prize, must be present before it is claimed.
        AppStart.await(() -> rewards.getChildCount() == 1);
        touch(rewards.getChildAt(0).findViewById(R.id.button_claim));
        AppStart.await(() -> fm.findFragmentByTag("DF.CMR") == null);

        // Tab 0 opens the extra-life store. Buying the first pack shows a receipt dialog, which
        // must be dismissed and gone as DF.PR before the other tabs are touched.
        touch(tab(home, 0));
        View store = shown(fm, ExtraLifeFragment.class).getView();
        RecyclerView packs = store.findViewById(R.id.recycler_purchase_items);
        AppStart.await(() -> packs.getChildCount() > 0);
        touch(packs.getChildAt(0).findViewById(R.id.button_purchase));
        touch(shown(fm, PurchaseReceiptDialog.class).getView().findViewById(R.id.dialog_button_dismiss));
        AppStart.await(() -> fm.findFragmentByTag("DF.PR") == null);
        // Tabs 2 and then 1 are touched, each waited on until the pager reaches that page, which
        // ends the walk back on the dashboard.
        touch(tab(home, 2));
        AppStart.await(() -> home.viewPager.getCurrentItem() == 2);
        touch(tab(home, 1));
        AppStart.await(() -> home.viewPager.getCurrentItem() == 1);

        touch(home.findViewById(R.id.txt_income));
        touch(shown(fm, CashoutFragment.class).getView().findViewById(R.id.image_back));
        AppStart.await(() -> fm.findFragmentByTag("F.CO") == null);
        touch(home.findViewById(R.id.img_avatar));
        touch(shown(fm, SettingsFragment.class).getView().findViewById(R.id.text_logout));
        GeneralDialog confirm = shown(fm, GeneralDialog.class);
        // The primary button closes the dialog while keeping the player signed in, so the walk can
        // go on at home; the back press then leaves settings.
        touch(confirm.getView().findViewById(R.id.dialog_button_primary));
        AppStart.await(() -> !confirm.isAdded());
        home.onBackPressed();

        // The dashboard's battle banner opens the battle home, whose random-opponent button opens a battle.
        touch(home.findViewById(R.id.card_battle));
        FragmentActivity battle = (FragmentActivity) start.follow(home);
        touch(battle.findViewById(R.id.button_battle_random));
        // The battle detail sits in the child fragment manager of the fragment in the same
        // container id, which is why the lookup is nested.
        AppStart.await(() -> battle.getSupportFragmentManager().findFragmentById(R.id.battle_fragment_container)
                .getChildFragmentManager().findFragmentById(R.id.battle_fragment_container) instanceof BattleDetailFragment);
        // The battle is finished by hand, and backTo returns the walk to home.
        battle.finish();
        start.backTo(home);

        // The live show from the dashboard: a wrong choice, the extra life used, and a chat message sent.
        touch(home.findViewById(R.id.button_home_live_view_play));
        FragmentActivity show = (FragmentActivity) start.follow(home);
        QuestionView question = show.findViewById(R.id.view_question);
        // Waits for the first question's text, so the choice touched next belongs to a question on
        // display.
        AppStart.await(() -> ((TextView) question.findViewById(R.id.text_view_question)).length() > 0);
        touch(question.getChoiceView(1));
        // The first question's right choice is 2, so choice 1 is wrong and brings up the
        // extra-life dialog, whose use button keeps the player in the show.
        touch(shown(show.getSupportFragmentManager(), ExtraLifeDialog.class).getView().findViewById(R.id.text_use_extra_life));
        // Messaging is opened first so that the message field is shown, which touch requires
        // before typing.
        touch(show.findViewById(R.id.img_start_messaging));
        type(show, R.id.et_message, "hello");
        touch(show.findViewById(R.id.img_send_message));
    }
}
