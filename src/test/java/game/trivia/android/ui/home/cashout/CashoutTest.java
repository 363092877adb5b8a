/*
 * Opens the cash-out fragment with its presenter wired by hand through CashoutModule's factories
 * over the player's CoreApi, after the server has awarded that player a balance. The tests then
 * follow the screen from what the balance allows through IBAN entry and submission to the closing
 * of the activity.
 */
package game.trivia.android.ui.home.cashout;

import static game.trivia.android.ui.home.HomeScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.oblaza.trivia.R;

import game.trivia.android.ui.home.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cash-out, its presenter joined by CashoutModule and its factories, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CashoutTest {
    private final HomeScreens home = new HomeScreens();
    private HomeScreens.Host host;
    private View view;

    @Before
    public void setUp() throws Exception {
        // Each test signs up its own player on a new server and stops it afterwards.
        home.start("+4915100000020", "gina");
    }

    @After
    public void tearDown() throws Exception {
        home.stop();
    }

    private void open() {
        CashoutModule module = new CashoutModule();
        CashoutFragment fragment = CashoutFragment.Companion.newInstance();
        // The chain runs from repository to provideSecond to presenter to provideFirst, and the
        // presenter is injected into the fragment when it attaches.
        host = HomeScreens.show(fragment, f -> HomeMembersInjector.injectPresenter((CashoutFragment) f, HomeFirstProvidesFactory.provideFirst(module,
                new CashoutPresenterImpl(home.session, HomeSecondProvidesFactory.provideSecond(module, new CashoutRepositoryImpl(home.api))))));
        // The fragment has been committed by now, so its view is available.
        view = fragment.getView();
    }

    private String text(int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void underTheMinimumTheFormIsHidden() throws Exception {
        // An award of 19 999 shows the minimum-amount text and hides both the IBAN card and the
        // submit button.
        home.server.award("gina", 19_999, System.currentTimeMillis());
        open();
        await(() -> text(R.id.text_cashout_description).equals(host.getString(R.string.cashout_min_amount_description)));
        assertEquals(View.INVISIBLE, view.findViewById(R.id.card_ibhan).getVisibility());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.button_share_referrer_code).getVisibility());
    }

    @Test
    public void aBadIbanIsRefusedAndAGoodOneIsPaidOut() throws Exception {
        // With 25 000 awarded the screen asks for an IBAN.
        home.server.award("gina", 25_000, System.currentTimeMillis());
        open();
        await(() -> text(R.id.text_cashout_description).equals(host.getString(R.string.cashout_iban_description)));
        EditText iban = view.findViewById(R.id.edit_iban);
        Button submit = view.findViewById(R.id.button_share_referrer_code);
        iban.setText("1234");
        // The field formats what is typed: "1234" becomes "IR12-34", and the button stays disabled
        // for this short input.
        assertEquals("IR12-34", iban.getText().toString());
        assertFalse(submit.isEnabled());

        // 24 digits with a wrong check number: the form takes it, the server does not.
        iban.setText("000120000000003443890004");
        assertTrue(submit.isEnabled());
        submit.performClick();
        TextView toast = host.findViewById(R.id.base_toast_text);
        // The server's refusal shows up as a toast on the host, and no user details are filled in.
        await(() -> "Invalid IBAN".equals(toast.getText().toString()));
        assertEquals("", text(R.id.text_user_details));

        iban.setText("880120000000003443890004");
        // Digits are grouped in fours after the "IR" prefix, so 24 digits make seven groups, the
        // last one of two.
        assertEquals("IR88-0120-0000-0000-3443-8900-04", iban.getText().toString());
        submit.performClick();
        // Once accepted, the details show the IBAN without dashes and the field is locked.
        await(() -> text(R.id.text_user_details).equals("IR880120000000003443890004"));
        assertFalse(iban.isEnabled());
        submit.performClick();
        // A second click pays out and closes the activity; the second balance entry on the server
        // is then 0.
        await(() -> host.isFinishing());
        assertEquals(0, home.api.getProfile().blockingGet().getBalance().get(1).getValue());
    }
}
