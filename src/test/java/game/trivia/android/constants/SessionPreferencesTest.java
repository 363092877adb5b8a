/*
 * Exercises SessionPreferences on Robolectric's application context, where every new instance
 * reads the same preferences file. That lets each test write through one instance and check
 * through a fresh one, so only stored values can pass. The tests cover the login token and its
 * removal by clearSession, a whole Profile written by saveProfile and rebuilt by getProfile, and
 * the upgrade that runs when an instance opens a file stamped with an older version.
 */
package game.trivia.android.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import game.trivia.android.network.api.models.core.Invitation;
import game.trivia.android.network.api.models.core.MiniGame;
import game.trivia.android.network.api.models.core.PaymentMethod;
import game.trivia.android.network.api.models.core.Prize;
import game.trivia.android.network.api.models.core.Profile;
import game.trivia.android.network.api.models.core.Streak;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionPreferencesTest {

    /**
     * The tests count on this context's preferences starting empty, as the first assertFalse on a
     * new session shows.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sessionIsStoredOnLoginAndClearedOnLogout() {
        SessionPreferences session = new SessionPreferences(context);
        assertFalse(session.isLoggedIn());
        session.saveSessionId("token-1");
        session.setUserId(42L);
        session.saveUsername("sara");
        session.saveBalance(Arrays.asList(new Prize(1500L, 0, "cash"), new Prize(70L, 1, "coins")));

        // A second instance over the same context sees the token, so login state lives in the
        // preferences file and not in the object.
        SessionPreferences reopened = new SessionPreferences(context);
        assertTrue(reopened.isLoggedIn());
        assertEquals("token-1", reopened.getSessionId());
        // Cleared through the reopened instance; a third instance then proves the removals were
        // written to the file.
        reopened.clearSession();

        SessionPreferences afterLogout = new SessionPreferences(context);
        assertFalse(afterLogout.isLoggedIn());
        assertNull(afterLogout.getSessionId());
        assertNull(afterLogout.getUsername());
        // The balances are not among the names clearSession removes.
        assertEquals(1500L, afterLogout.getCashBalance().getValue());
    }

    @Test
    public void profileIsSavedIntoTheSessionAndReadBack() {
        SessionPreferences session = new SessionPreferences(context);
        // The balance list has prizes of types 0, 1 and 7, and only indexes 0 and 1 are read back;
        // the trailing arguments are left empty or zero and nothing checks them.
        session.saveProfile(new Profile("0912", "sara", "ali",
                Arrays.asList(new Prize(900L, 0, "toman"), new Prize(30L, 1, "coin"), new Prize(5L, 7, "other")),
                Collections.singletonList(new PaymentMethod(7L, 2, "IR0012", "Sara S", "bank", "img")),
                new MiniGame(true, "mini", "desc", "play", "https://g", "https://i"),
                new Invitation(true, "invite", "text", "go"),
                new Streak(true, "streak", "days", 3, 7, new ArrayList<>()),
                null, null, 0, "", 0L, null));

        // Read through a new instance, so every field below has been stored and parsed back.
        Profile read = new SessionPreferences(context).getProfile();
        assertEquals("0912", read.getPhone());
        assertEquals("sara", read.getUsername());
        assertEquals("ali", read.getReferrer());
        assertEquals(900L, read.getBalance().get(0).getValue());
        assertEquals(30L, read.getBalance().get(1).getValue());
        assertEquals("coin", read.getBalance().get(1).getLabel());
        assertEquals("IR0012", read.getPaymentMethods().get(0).getBankId());
        assertEquals("https://g", read.getMiniGames().getUrl());
        assertEquals("invite", read.getInvitation().getTitle());
        // Current 3 and maximum 7 are the two numbers passed into the Streak above.
        assertEquals(3, read.getStreak().getCurrent());
        assertEquals(7, read.getStreak().getMax());
    }

    @Test
    public void upgradingTheSessionFileDropsTheOldKeys() {
        // The same file name the session class uses, so the keys written here are the ones its
        // constructor finds.
        SharedPreferences file = context.getSharedPreferences("session_info_preferences", Context.MODE_PRIVATE);
        // A file written by the first version of the session.
        file.edit().putInt("__prefs_version", 1).putLong("user_balance", 10L).putString("user_avatar", "a.png")
                .putString("confirmation_code", "1234").putString("username", "sara").commit();

        // Only constructing the session is needed: it sees version 1, removes the three retired
        // keys and keeps username.
        SessionPreferences session = new SessionPreferences(context);

        assertFalse(file.contains("user_balance"));
        assertFalse(file.contains("user_avatar"));
        assertFalse(file.contains("confirmation_code"));
        assertEquals("sara", session.getUsername());
    }
}
