/*
 * Checks the splash config fetch and its decision on whether to offer an update, the
 * UpdatePreferences rule behind that decision, recovery when the server is unreachable, and the
 * market button on the update screen. repository builds a SplashRepository from a fresh API client
 * pointed at a chosen URL, setting the URL property first. GameServer.publish changes the release
 * the server advertises between fetches. Each test starts its own server, and tearDown stops it.
 */
package game.trivia.android.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.oblaza.trivia.R;

import game.trivia.android.audio.SoundPlayer;
import game.trivia.android.component.ApiProvider;
import game.trivia.android.network.NetworkService;
import game.trivia.android.network.api.models.core.AppUpdate;
import game.trivia.android.server.GameServer;

import java.net.URI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The start's config fetch and update check, through the splash module and its factories against
 * the stand-in server, and the mandatory update screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private final GameServer server = new GameServer();

    @Before
    public void setUp() throws Exception {
        server.start(0);
    }

    @After
    public void tearDown() throws Exception {
        // Clears the URL property so that no later client is pointed at this server.
        System.clearProperty("trivia.server.url");
        server.stop();
    }

    private static SplashRepository repository(String url) {
        // Set before createApiClient so the new client targets url.
        System.setProperty("trivia.server.url", url);
        NetworkService service = new ApiProvider().createApiClient("");
        SplashModule module = new SplashModule();
        return SplashProvidesFactory.provideItem(module, new ConfigRepository(SplashApiFactory.provideApi(module, service),
                new UpdatePreferences(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void anUpdateIsOfferedOncePerReleaseAndRequiredBelowTheMinimum() {
        SplashRepository repository = repository(server.url());
        // The server starts out advertising a release that is offered as optional; the next fetch
        // of the same release offers nothing.
        UpdateModel offer = repository.getConfig().blockingGet();
        assertEquals(UpdateType.OPTIONAL, offer.getAction());
        assertEquals("Update to 1.410", offer.getTitle());
        // Within its display interval the same release is not offered again.
        assertEquals(UpdateType.NONE, repository.getConfig().blockingGet().getAction());
        // With the first number kept at 420, raising the second from 400 to 410 turns the offer
        // from optional into mandatory. Publishing 406 with 400 offers nothing.
        server.publish(420, 400);
        assertEquals(UpdateType.OPTIONAL, repository.getConfig().blockingGet().getAction());
        server.publish(420, 410);
        assertEquals(UpdateType.MANDATORY, repository.getConfig().blockingGet().getAction());
        server.publish(406, 400);
        assertEquals(UpdateType.NONE, repository.getConfig().blockingGet().getAction());
    }

    @Test
    public void anOptionalUpdateShownOnceWaitsOutALongDisplayInterval() {
        UpdatePreferences preferences = new UpdatePreferences(RuntimeEnvironment.getApplication());
        // 720 hours is 2,592,000,000 ms, past Int's range.
        AppUpdate release = new AppUpdate(true, false, 720, "420", "1.420", "", "Update", "", "");
        // Both calls pass the same release and current version 406. The first call shows the
        // offer; the second falls within the 720 h interval and returns NONE, which needs the
        // interval computed in Long.
        assertEquals(UpdateType.OPTIONAL, preferences.createUpdateModel(release, 406).getAction());
        assertEquals(UpdateType.NONE, preferences.createUpdateModel(release, 406).getAction());
    }

    @Test
    public void withoutTheServerTheConfigFailsAndARetryReachesItOnceItIsBack() throws Exception {
        // Starts and stops a server only to get a URL whose port has nothing listening on it.
        GameServer down = new GameServer();
        down.start(0);
        String url = down.url();
        down.stop();
        SplashRepository repository = repository(url);
        try {
            // blockingGet rethrows the fetch failure as a RuntimeException, which the catch
            // accepts as the expected outcome.
            repository.getConfig().blockingGet();
            fail("config without a server");
        } catch (RuntimeException expected) {
        }
        GameServer back = new GameServer();
        // A new server on the same port, so the repository built for the old URL reaches it
        // without being rebuilt.
        back.start(URI.create(url).getPort());
        try {
            // The same repository object now succeeds, so the earlier failure does not block a
            // later fetch.
            assertEquals(UpdateType.OPTIONAL, repository.getConfig().blockingGet().getAction());
        } finally {
            back.stop();
        }
    }

    @Test
    public void updateScreenOpensTheMarketOrSaysThereIsNone() {
        SoundPlayer.SoundEffects.init(RuntimeEnvironment.getApplication(), false);
        ActivityController<UpdateActivity> controller = Robolectric.buildActivity(UpdateActivity.class);
        // The theme is set on the activity before setup runs onCreate.
        controller.get().setTheme(R.style.AppTheme);
        UpdateActivity screen = controller.setup().get();
        // No app resolves the market intent yet, so the click only shows the no-market toast.
        screen.findViewById(R.id.button_update).performClick();
        assertEquals(screen.getString(R.string.update_toast_no_available_market), ShadowToast.getTextOfLatestToast());

        // Registers a single resolver for the market details intent of this package, so the next
        // click finds one.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + screen.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store.example";
        store.activityInfo.name = "store.example.Details";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(market, store);
        screen.findViewById(R.id.button_update).performClick();
        // The click starts a chooser that wraps the market intent, not the intent itself.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(market.getData(), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
    }
}
