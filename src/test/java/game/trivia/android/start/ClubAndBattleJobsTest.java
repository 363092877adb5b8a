/*
 * Runs the club, reward and battle flows through the app's real screens against AppStart's game
 * server. Each test builds a fresh AppStart, signs in this device's player, and signs up others,
 * whose RemoteApiService clients then act as the other side. Screens are reached by following
 * started intents: launch then follow reaches home, and battleFromHome clicks the battle card from
 * there. Every check waits with AppStart.await while the main looper runs, and server state is
 * read back through the players' clients. tearDown stops the server and puts the clock back.
 */
package game.trivia.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.oblaza.trivia.R;

import game.trivia.android.component.ApiProvider;
import game.trivia.android.constants.SessionPreferences;
import game.trivia.android.databinding.BattleLeaderBoardBaseBinding;
import game.trivia.android.databinding.BattleLeaderBoardItemBinding;
import game.trivia.android.data.remote.RemoteApiService;
import game.trivia.android.network.NetworkService;
import game.trivia.android.network.api.data.battle.BattleProfileItem;
import game.trivia.android.server.Players;
import game.trivia.android.ui.battle.battleactivity.BattleActivity;
import game.trivia.android.ui.battle.battledetailfragment.BattleDetailFragment;
import game.trivia.android.ui.battle.battlehomefragment.BattleHomeFragment;
import game.trivia.android.ui.battle.battleinvitefriend.BattleFriendlyFragment;
import game.trivia.android.ui.battle.battleleaderboardfragment.BattleLeaderBoardFragment;
import game.trivia.android.ui.battle.battleselectgamefragment.BattleSelectGameFragment;
import game.trivia.android.ui.home.gameclub.GameClubFragment;
import game.trivia.android.ui.home.webview.WebGameActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game club and its web games, the dashboard's pending rewards, and battles, from home as the
 * signed-in player reaches it from the splash.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubAndBattleJobsTest {
    /**
     * Assigned at the start of each test; tearDown calls stop on it.
     */
    private AppStart start;

    @After
    public void tearDown() throws Exception {
        start.stop();
    }

    /** Another player, signed up through the server (with an invite code when one is given). */
    private RemoteApiService player(String phone, String username, String inviteCode) {
        // A client with an empty session id; signUp leaves it carrying the new player's session,
        // so the returned RemoteApiService acts as that player.
        NetworkService service = new ApiProvider().createApiClient("");
        Players.signUp(start.server, service, phone, username, inviteCode);
        return new RemoteApiService(service);
    }

    /** The row a list shows for an adapter position, once laid out. */
    private static View row(RecyclerView list, int position) {
        // A null list, or a position not laid out yet, gives null, so await conditions can poll
        // until the row exists.
        RecyclerView.ViewHolder holder = list == null ? null : list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static int count(RecyclerView list) {
        // 0 when the list or its adapter is missing, so conditions can compare counts before the
        // list is set up.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The screen that the battle navigation host shows. */
    private static Fragment shown(FragmentActivity battle) {
        // The outer container holds a navigation host whose child manager uses the same container
        // id; this inner lookup gives the screen currently shown.
        return battle.getSupportFragmentManager().findFragmentById(R.id.battle_fragment_container)
                .getChildFragmentManager().findFragmentById(R.id.battle_fragment_container);
    }

    /** The battle home reached through the dashboard's battle banner. */
    private BattleActivity battleFromHome() {
        // launch starts the launcher screen, and follow builds the screen it starts next, home.
        Activity home = start.follow(start.launch());
        // Home loads asynchronously, so the card is waited for before it is clicked.
        AppStart.await(() -> home.findViewById(R.id.card_battle) != null);
        home.findViewById(R.id.card_battle).performClick();
        BattleActivity battle = (BattleActivity) start.follow(home);
        return battle;
    }

    @Test
    public void claimedRewardsOpenTheGameClubWhoseGameGetsTheSession() throws Exception {
        start = new AppStart();
        SessionPreferences session = start.signIn("+15550201", "clubber");
        player("+15550202", "clubmate", "clubber");   // joined with clubber's code: a reward of 50 coins
        FragmentActivity home = (FragmentActivity) start.follow(start.launch());
        FragmentManager fm = home.getSupportFragmentManager();

        // The welcome prize and the referral's coins wait in the dashboard's claim dialog.
        AppStart.claimRewards(fm, 2);
        // Waits for the session's coin balance to reach 50 once both claims are done.
        AppStart.await(() -> session.getCoinBalance().getValue() == 50L);

        // Back later, the dashboard lists the games that the coins unlock as upcoming, with "more".
        FragmentActivity later = (FragmentActivity) start.follow(start.launch());
        FragmentManager pages = later.getSupportFragmentManager();
        // The more link is waited for because the dashboard fills in asynchronously.
        AppStart.await(() -> later.findViewById(R.id.text_view_more_normal) != null);
        later.findViewById(R.id.text_view_more_normal).performClick();
        // Waits for both the fragment tagged F.GC and its first row, since the list fills after
        // the fragment is added.
        AppStart.await(() -> pages.findFragmentByTag("F.GC") != null && row(((GameClubFragment) pages.findFragmentByTag("F.GC")).rvGameClub, 0) != null);
        RecyclerView club = ((GameClubFragment) pages.findFragmentByTag("F.GC")).rvGameClub;
        // Two games are listed in the club.
        assertEquals(2, count(club));
        row(club, 0).findViewById(R.id.button_play).performClick();
        // nextStarted, not follow: the web game intent is only inspected, and WebGameActivity is
        // never built.
        Intent game = start.nextStarted(later);
        assertEquals(WebGameActivity.class.getName(), game.getComponent().getClassName());
        // The game's URL is the server base URL plus "club", and the device's session id travels
        // as an extra.
        assertEquals(start.server.url() + "club", game.getDataString());
        assertEquals(session.getSessionId(), game.getStringExtra(WebGameActivity.EXTRA_SESSION_TOKEN));
    }

    @Test
    public void requestsAreAnsweredAndARandomBattleOpens() throws Exception {
        start = new AppStart();
        start.signIn("+15550301", "alice");
        RemoteApiService bob = player("+15550302", "bob", null), carol = player("+15550303", "carol", null);
        // Bob searches for alice; the first match gives her user id.
        long alice = bob.searchUsers("alice").blockingGet().get(0).getUserId();
        // Each joinBattle with alice's id sends her a request; the battle ids are kept to check
        // their states on the server.
        long fromBob = bob.joinBattle(alice).blockingGet().getBattleId();
        long fromCarol = carol.joinBattle(alice).blockingGet().getBattleId();
        BattleActivity battle = battleFromHome();

        // Both requests wait among the player's turns; the first is accepted, the other declined.
        AppStart.await(() -> shown(battle) instanceof BattleHomeFragment
                && count(((BattleHomeFragment) shown(battle)).getBinding().recyclerHistory) == 2
                && row(((BattleHomeFragment) shown(battle)).getBinding().recyclerHistory, 0) != null);
        ((ViewGroup) row(((BattleHomeFragment) shown(battle)).getBinding().recyclerHistory, 0)).getChildAt(2).performClick();
        // Clicking child 2 of the first row answered bob's request; the wait ends when his battle
        // is in state 1 on the server and one row is left.
        AppStart.await(() -> state(bob, fromBob) == 1 && count(((BattleHomeFragment) shown(battle)).getBinding().recyclerHistory) == 1
                && row(((BattleHomeFragment) shown(battle)).getBinding().recyclerHistory, 0) != null);
        ((ViewGroup) row(((BattleHomeFragment) shown(battle)).getBinding().recyclerHistory, 0)).getChildAt(3).performClick();
        // Child 3 of the remaining row answers carol's request, which ends in state 4 with the
        // list empty.
        AppStart.await(() -> state(carol, fromCarol) == 4 && count(((BattleHomeFragment) shown(battle)).getBinding().recyclerHistory) == 0);

        ((BattleHomeFragment) shown(battle)).getBinding().buttonFindFriend.performClick();
        // Find friend leads to the detail screen, which is waited for before carol calls.
        AppStart.await(() -> shown(battle) instanceof BattleDetailFragment);
        // With 0 instead of a user id, carol asks for any opponent.
        long random = carol.joinBattle(0).blockingGet().getBattleId();
        assertEquals(1, state(carol, random));   // carol took alice's random call, and plays first
    }

    /** A battle's state as a player sees it on the server. */
    private static int state(RemoteApiService player, long battleId) {
        // Scans the player's battle profile for the item with this id.
        for (BattleProfileItem item : player.getBattleProfile().blockingGet().getBattleProfileItems())
            if (item.getItemId() == battleId) return item.getBattleState();
        // -1 while the battle is not listed, so await conditions stay false until it appears.
        return -1;
    }

    @Test
    public void aFriendIsChallengedByNameAndTheLeaderboardShows() throws Exception {
        start = new AppStart();
        start.signIn("+15550401", "dana");
        // Erin exists on the server only so that dana can find her by name.
        RemoteApiService erin = player("+15550402", "erin", null);
        BattleActivity battle = battleFromHome();
        // Waits until the home screen's turns data has loaded before pressing play.
        AppStart.await(() -> shown(battle) instanceof BattleHomeFragment
                && ((BattleHomeFragment) shown(battle)).createViewModel().getSelfTurnsLive().getValue() != null);

        ((BattleHomeFragment) shown(battle)).getBinding().buttonPlay.performClick();
        // Play opens the friendly screen with the search box.
        AppStart.await(() -> shown(battle) instanceof BattleFriendlyFragment);
        BattleFriendlyFragment friendly = (BattleFriendlyFragment) shown(battle);
        friendly.getBinding().editSearch.setText("erin");
        friendly.getBinding().buttonInvite.performClick();
        // The search result row appears once the server answers.
        AppStart.await(() -> row(friendly.getBinding().recyclerFriends, 0) != null);
        ((ViewGroup) row(friendly.getBinding().recyclerFriends, 0)).getChildAt(1).performClick();
        // The invite dialog tagged DF.BT.IF is waited for until its view exists, since the button
        // is looked up in that view.
        AppStart.await(() -> battle.getSupportFragmentManager().findFragmentByTag("DF.BT.IF") != null
                && battle.getSupportFragmentManager().findFragmentByTag("DF.BT.IF").getView() != null);
        battle.getSupportFragmentManager().findFragmentByTag("DF.BT.IF").getView().findViewById(R.id.button_invite_friend).performClick();
        AppStart.await(() -> shown(battle) instanceof BattleHomeFragment);
        // Erin's first battle item is in state 6 after dana's invite.
        assertEquals(6, erin.getBattleProfile().blockingGet().getBattleProfileItems().get(0).getBattleState());

        ((BattleHomeFragment) shown(battle)).getBinding().textRank.performClick();
        // The rank text opens the leaderboard; its winners data is waited for before it is read.
        AppStart.await(() -> shown(battle) instanceof BattleLeaderBoardFragment
                && ((BattleLeaderBoardFragment) shown(battle)).createViewModel().getWinnersData().getValue() != null);
        assertTrue(((BattleLeaderBoardFragment) shown(battle)).createViewModel().getWinnersData().getValue()
                .stream().anyMatch(w -> "dana".equals(w.getUsername())));

        // Her row's avatar is the one that her name picks, as on her own card.
        BattleLeaderBoardBaseBinding board = ((BattleLeaderBoardFragment) shown(battle)).getBinding();
        // Waits until rows are laid out, since only laid-out children are scanned.
        AppStart.await(() -> board.recyclerLeaderBoard.getChildCount() > 0);
        BattleLeaderBoardItemBinding dana = null;
        for (int i = 0; i < board.recyclerLeaderBoard.getChildCount(); i++) {
            // Each row's data binding gives its title, so dana's row is found by the name it
            // shows.
            BattleLeaderBoardItemBinding row = DataBindingUtil.getBinding(board.recyclerLeaderBoard.getChildAt(i));
            if ("dana".equals(row.titleView.getText().toString())) dana = row;
        }
        // Same circle color and same drawable constant state mean her row uses the same avatar as
        // the board's own card.
        assertEquals(board.avatar.getCircleBackgroundColor(), dana.avatar.getCircleBackgroundColor());
        assertSame(board.avatar.getDrawable().getConstantState(), dana.avatar.getDrawable().getConstantState());
    }

    @Test
    public void theTurnOpensFromTheBattleHomeAndPicksTheRoundsGame() throws Exception {
        start = new AppStart();
        SessionPreferences session = start.signIn("+15550501", "frank");
        // A client with frank's saved session, so the test can also act as him through the server.
        RemoteApiService frank = new RemoteApiService(new ApiProvider().createApiClient(session.getSessionId()));
        RemoteApiService gina = player("+15550502", "gina", null);
        // Frank challenges gina by the id his search finds.
        long id = frank.joinBattle(frank.searchUsers("gina").blockingGet().get(0).getUserId()).blockingGet().getBattleId();
        gina.setReady(id, true).blockingAwait();   // accepted: the challenger plays first
        BattleActivity battle = battleFromHome();

        // The first history row is the battle with gina; its child 0 opens it.
        AppStart.await(() -> shown(battle) instanceof BattleHomeFragment
                && row(((BattleHomeFragment) shown(battle)).getBinding().recyclerHistory, 0) != null);
        ((ViewGroup) row(((BattleHomeFragment) shown(battle)).getBinding().recyclerHistory, 0)).getChildAt(0).performClick();
        // The action button is pressed only once the detail's ready flag is true.
        AppStart.await(() -> shown(battle) instanceof BattleDetailFragment
                && ((BattleDetailFragment) shown(battle)).createViewModel().getReady().get());
        ((BattleDetailFragment) shown(battle)).getBinding().actionButton.performClick();

        // The slots spin, then the player picks the round's game.
        AppStart.await(() -> shown(battle) instanceof BattleSelectGameFragment);
        BattleSelectGameFragment select = (BattleSelectGameFragment) shown(battle);
        // The touch interceptor goes GONE when the spin ends, and the slot must have rows before
        // one is clicked.
        AppStart.await(() -> select.getViewDataBinding().viewTouchInterceptor.getVisibility() == View.GONE
                && select.getViewDataBinding().rvSlot1.getChildCount() > 0);
        ((ViewGroup) select.getViewDataBinding().rvSlot1.getChildAt(0)).getChildAt(0).performClick();
        // The battle screen starts WebGameActivity; only the intent is checked.
        Intent game = start.nextStarted(battle);
        assertEquals(WebGameActivity.class.getName(), game.getComponent().getClassName());
        // Seen from gina's side, the server holds one round for the battle after the pick.
        assertEquals(1, gina.getBattleDetail(id).blockingGet().getBattleRoundItems().size());
    }
}
