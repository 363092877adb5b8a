/*
 * Checks that the leaderboard dialog shows an all-time page and a weekly page, and that each page
 * ranks only the scores from its own period. setUp signs the harness in as one player and tearDown
 * stops it. The test signs up two more players and awards them points with timestamps. It then
 * builds the board, wiring a presenter and tracker into the page fragments. Finally it polls each
 * page's list until its top row names the expected leader.
 */
package game.trivia.android.ui.home.dialogs;

import static game.trivia.android.ui.home.HomeScreens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.oblaza.trivia.R;

import game.trivia.android.ui.home.HomeScreens;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The leaderboard's all-time and weekly pages, their presenter joined by LeaderBoardModule and its factories. */
@RunWith(RobolectricTestRunner.class)
public class LeaderBoardTest {
    /**
     * Shared by setUp, the test and tearDown; start must run before any signUp or server call made
     * through it.
     */
    private final HomeScreens home = new HomeScreens();

    @Before
    public void setUp() throws Exception {
        home.start("+4915100000030", "hana");
    }

    @After
    public void tearDown() throws Exception {
        home.stop();
    }

    /**
     * Both pages are WeeklyLeaderBoardFragment instances, told apart only by their boolean
     * "period" argument. Returns null while the pager has not yet created the requested page,
     * which keeps the await conditions false.
     */
    private WeeklyLeaderBoardFragment page(LeaderBoardFragment board, boolean weekly) {
        for (Fragment f : board.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getBoolean("period") == weekly) return (WeeklyLeaderBoardFragment) f;
        }
        return null;
    }

    private static String first(WeeklyLeaderBoardFragment page) {
        RecyclerView rows = page.getView().findViewById(R.id.recycler_leader_board);
        // An empty list returns null here rather than reading row 0, which would not exist yet.
        if (rows.getAdapter().getItemCount() == 0) return null;
        // RecyclerView creates no child views until it is measured and laid out; an exact 1000 by
        // 2000 area gives the first row room to be bound.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        return ((TextView) rows.getChildAt(0).findViewById(R.id.text_first_user_name)).getText().toString();
    }

    @Test
    public void allTimeAndWeeklyPagesRankTheirOwnPeriod() throws Exception {
        long now = System.currentTimeMillis();
        home.signUp("+4915100000031", "ivan");
        home.signUp("+4915100000032", "jack");
        // 5000 points dated 30 days back count toward all time but not this week, so that player
        // tops all time. The session player's 3000 today beats 2000 on the weekly page.
        home.server.award("ivan", 5000, now - TimeUnit.DAYS.toMillis(30));
        home.server.award("hana", 3000, now);
        home.server.award("jack", 2000, now);

        LeaderBoardModule module = new LeaderBoardModule();
        LeaderBoardFragment board = LeaderBoardFragment.Companion.newInstance();
        // The callback casts the fragment to LeaderBoardPageFragment and injects a presenter built
        // through the module's two factories over a repository on the harness API, then the
        // session as tracker.
        HomeScreens.show(board, f -> {
            HomeDialogsMembersInjector.injectPresenter((LeaderBoardPageFragment) f, HomeDialogsFactory.provideDialog(module,
                    new LeaderBoardPresenter(HomeDialogsSecondFactory.provideDialogSecond(module, new LeaderboardRepository(home.api)))));
            HomeDialogsMembersInjector.injectTracker((LeaderBoardPageFragment) f, home.session);
        });
        // Idling the main looper for a second runs queued posts, such as the pager's setup, before
        // its views and titles are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewPager pager = board.getView().findViewById(R.id.pager_leader_board);
        assertEquals("All time", pager.getAdapter().getPageTitle(0));
        assertEquals("Weekly", pager.getAdapter().getPageTitle(1));

        // Each page loads asynchronously, so the test polls until the page exists and its first
        // row shows the expected leader.
        await(() -> page(board, false) != null && "ivan".equals(first(page(board, false))));
        await(() -> page(board, true) != null && "hana".equals(first(page(board, true))));
        RecyclerView weekly = page(board, true).getView().findViewById(R.id.recycler_leader_board);
        // The weekly leader's row also fills the own-user field, because that leader is the
        // signed-in player.
        assertEquals("hana", ((TextView) weekly.getChildAt(0).findViewById(R.id.text_user_name_self)).getText().toString());
    }
}
