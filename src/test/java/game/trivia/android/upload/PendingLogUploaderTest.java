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

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Pending logs go out as the settings screen sends them: PendingLogUploader schedules one
 * LogUploadJobService job per log, and each job uploads its file through FileUploader to the
 * loopback server that trivia.server.url names.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingLogUploaderTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // The eighth upload (log5.txt, the jobs running newest first) fails; the others are accepted.
        server.setDispatcher(new Dispatcher() {
            private final AtomicInteger uploads = new AtomicInteger();

            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(uploads.incrementAndGet() == 8 ? 500 : 200);
            }
        });
        server.start();
        System.setProperty("trivia.server.url", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("trivia.server.url");
        server.shutdown();
    }

    @Test
    public void newestLogsAreUploadedWithTheirHashAndDeletedOnSuccess() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getCacheDir(), "game_logs");
        assertTrue(dir.mkdirs());
        List<String> hashes = new ArrayList<>();
        for (int i = 0; i <= 12; i++) {
            File log = new File(dir, "log" + i + ".txt");
            byte[] content = ("entry " + i).getBytes(StandardCharsets.UTF_8);
            Files.write(log.toPath(), content);
            assertTrue(log.setLastModified(1_000_000L * (i + 1)));
            hashes.add(String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(content))));
        }

        PendingLogUploader.uploadPendingLogs(app);

        // Thirteen logs: the oldest is deleted unsent, the twelve newest are scheduled.
        assertFalse(new File(dir, "log0.txt").exists());
        for (int i = 12; i >= 1; i--) {
            Intent started = shadowOf(app).getNextStartedService();
            assertNotNull(started);
            Robolectric.buildService(LogUploadJobService.class, started).create().startCommand(0, 1);

            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            assertNotNull(request);
            assertEquals("POST /v2/upload/snappq HTTP/1.1", request.getRequestLine());
            String body = request.getBody().readUtf8();
            assertTrue(body.contains("name=\"hash\""));
            assertTrue(body.contains(hashes.get(i)));
            assertTrue(body.contains("name=\"file\"; filename=\"log" + i + ".txt\""));
            assertTrue(body.contains("entry " + i));
        }
        assertNull(shadowOf(app).getNextStartedService());

        // Accepted logs are deleted; the failed one stays for a later pass.
        long deadline = System.currentTimeMillis() + 10_000;
        while (dir.list().length > 1 && System.currentTimeMillis() < deadline)
            Thread.sleep(20);
        assertArrayEquals(new String[]{"log5.txt"}, dir.list());
    }
}
