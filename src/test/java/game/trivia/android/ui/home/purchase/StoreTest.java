/*
 * Checks the coin store screen: a pack is credited only after the server has received its payment,
 * and the referrer code is kept only once the server accepts it. setUp signs the harness in,
 * builds ExtraLifeFragment with the session and a presenter injected through PurchaseModule's
 * factories, and keeps the hosting activity and the fragment's view. The helpers click the first
 * pack and read the title of any visible receipt dialog.
 */
package game.trivia.android.ui.home.purchase;

import static game.trivia.android.ui.home.HomeScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.oblaza.trivia.R;

import game.trivia.android.ui.dialog.PurchaseReceiptDialog;
import game.trivia.android.ui.home.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The coin store, its presenter joined by PurchaseModule and its factories, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    private final HomeScreens home = new HomeScreens();
    /**
     * Activity hosting the fragment, used for strings, its fragment manager, the custom toast view
     * and the activities it starts.
     */
    private HomeScreens.Host host;
    private View view;

    @Before
    public void setUp() throws Exception {
        home.start("+4915100000010", "erin");
        PurchaseModule module = new PurchaseModule();
        ExtraLifeFragment fragment = ExtraLifeFragment.Factory.create();
        host = HomeScreens.show(fragment, f -> {
            PurchaseMembersInjector.injectUserSessionConfig((AbstractExtraLifeFragment) f, home.session);
            PurchaseMembersInjector.injectExtraLifePresenter((AbstractExtraLifeFragment) f, HomeBindingsFactory.provideBinding(module,
                    new PurchasePresenter(home.session, HomeBindingsSecondFactory.provideBindingSecond(module, new PurchaseRepositoryImpl(home.api)))));
        });
        view = fragment.getView();
    }

    @After
    public void tearDown() throws Exception {
        home.stop();
    }

    /**
     * Returns the title of the first receipt dialog whose view exists, or null while none is
     * shown, so awaits on a title keep polling.
     */
    private String receiptTitle() {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof PurchaseReceiptDialog && f.getView() != null) {
                return ((TextView) f.getView().findViewById(R.id.text_payment_result_title)).getText().toString();
            }
        }
        return null;
    }

    /**
     * Called twice by the first test. Each call waits for the two-pack catalogue, lays out the
     * list so row 0 exists, and clicks that row's purchase button.
     */
    private void buyFirstPack() throws Exception {
        RecyclerView packs = view.findViewById(R.id.recycler_purchase_items);
        await(() -> packs.getAdapter().getItemCount() == 2);
        packs.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        packs.layout(0, 0, 1000, 2000);
        packs.getChildAt(0).findViewById(R.id.button_purchase).performClick();
    }

    @Test
    public void aPackIsCreditedOnlyOnceTheServerHasThePayment() throws Exception {
        buyFirstPack();
        String failed = host.getString(R.string.extra_life_inapp_payment_failed);
        await(() -> failed.equals(receiptTitle()));
        // The failed payment leaves the local coin balance at 0.
        assertEquals(0, home.session.getCoinBalance().getValue());

        // The market holds the unpaid purchase; the test has the server receive its payment.
        BillingClient market = BillingClient.newBuilder(host).setListener((code, purchases) -> { }).build();
        market.startConnection(new BillingClientStateListener() {
            @Override public void onBillingSetupFinished(int responseCode) { }
            @Override public void onBillingServiceDisconnected() { }
        });
        // The only in-app purchase the market holds is the unpaid one from the first attempt; its
        // token is marked paid on the server.
        home.server.markPaid(market.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList().get(0).getPurchaseToken());
        // Dismissing the failed receipt stops receiptTitle from returning its old title during the
        // next await. dismissAllowingStateLoss also works after the activity's state has been
        // saved.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof PurchaseReceiptDialog) ((PurchaseReceiptDialog) f).dismissAllowingStateLoss();
        }
        buyFirstPack();
        String paid = host.getString(R.string.extra_life_inapp_payment_successful);
        await(() -> paid.equals(receiptTitle()));
        // The pack adds 100 coins, and both the session and the server profile show it.
        assertEquals(100, home.session.getCoinBalance().getValue());
        assertEquals(100, home.api.getProfile().blockingGet().getBalance().get(0).getValue());
        // The market's purchase list empties once the credited purchase is consumed.
        await(() -> market.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList().isEmpty());
    }

    @Test
    public void referrerCodeIsKeptOnlyWhenTheServerTakesItAndTheUsernameIsShared() throws Exception {
        // A second player is signed up so that a valid referrer name exists.
        home.signUp("+4915100000011", "frank");
        EditText code = view.findViewById(R.id.edit_text_set_referrer);
        Button submit = view.findViewById(R.id.button_set_referrer);
        // This first input leaves the submit button disabled; the next one can be submitted.
        code.setText("ab1");
        assertFalse(submit.isEnabled());
        code.setText("nobody");
        submit.performClick();
        TextView toast = host.findViewById(R.id.base_toast_text);
        // The server rejects the unknown name, and its message appears in the host's custom toast
        // view while the code field stays editable.
        await(() -> "Unknown user nobody".equals(toast.getText().toString()));
        assertTrue(code.isEnabled());

        code.setText("frank");
        submit.performClick();
        // Once the server accepts the name, the field locks and the submit button becomes
        // invisible; the name is stored in the session and on the server.
        await(() -> !code.isEnabled() && submit.getVisibility() == View.INVISIBLE);
        assertEquals("frank", home.session.getUserReferrer());
        assertEquals("frank", home.api.getProfile().blockingGet().getReferrer());

        view.findViewById(R.id.view_share_ref_code).performClick();
        // The share click starts an activity whose EXTRA_INTENT holds the actual share intent; its
        // text carries the signed-in player's username.
        Intent share = shadowOf(host).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("erin"));
    }
}
