package game.trivia.android.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import game.trivia.android.server.GameServer;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Pending logs go out as the settings screen sends them: PendingLogUploader schedules one
 * LogUploadJobService job per log, and each job uploads its file through FileUploader to the
 * stand-in server on loopback that trivia.server.url names.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingLogUploaderTest {

    private final GameServer server = new GameServer();

    @Before
    public void setUp() throws Exception {
        server.start(0);
        System.setProperty("trivia.server.url", server.url());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("trivia.server.url");
        server.stop();
    }

    @Test
    public void newestLogsAreUploadedWithTheirHashAndDeletedOnSuccess() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getCacheDir(), "game_logs");
        assertTrue(dir.mkdirs());
        for (int i = 0; i <= 12; i++) {
            File log = new File(dir, "log" + i + ".txt");
            Files.write(log.toPath(), ("entry " + i).getBytes(StandardCharsets.UTF_8));
            assertTrue(log.setLastModified(1_000_000L * (i + 1)));
        }

        PendingLogUploader.uploadPendingLogs(app);

        // Thirteen logs: the oldest is deleted unsent, the twelve newest are scheduled, newest first.
        assertFalse(new File(dir, "log0.txt").exists());
        for (int i = 12; i >= 2; i--) {
            runNextJob(app);
            int uploaded = 13 - i;
            await(() -> server.uploads().size() == uploaded);
            String[] upload = server.uploads().get(uploaded - 1);
            assertEquals("log" + i + ".txt", upload[0]);
            assertEquals("entry " + i, upload[2]);
            assertEquals(md5(upload[2]), upload[1]);
        }
        File log1 = new File(dir, "log1.txt");
        await(() -> dir.list().length == 1 && log1.exists());

        // The last upload fails (the server is gone): its log stays for a later pass.
        server.stop();
        i.a.a.a.d_2.a().a(game.trivia.android.log.LogLevel2.VERBOSE); // the app starts with logging off
        runNextJob(app);
        assertNull(shadowOf(app).getNextStartedService());
        await(() -> ShadowLog.getLogsForTag("Trivia").stream().anyMatch(l -> l.msg.startsWith("Log upload job failed")));
        assertArrayEquals(new String[]{"log1.txt"}, dir.list());
        assertEquals(11, server.uploads().size());
    }

    /** What the system does for a started job: create the service and deliver its start. */
    private static void runNextJob(Application app) {
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        Robolectric.buildService(LogUploadJobService.class, started).create().startCommand(0, 1);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline)
            Thread.sleep(20);
        assertTrue(condition.getAsBoolean());
    }

    private static String md5(String content) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
