/*
 * Runs NetworkServiceImpl's REST path against a MockWebServer whose dispatcher parses each posted
 * Request and answers with a Response envelope. The envelope's payload is either an ItemList
 * echoing the request's device id, session token and app version, or an ErrorMessage. Each test
 * sets replyOpCode and replyStatus before send(), and the dispatcher reads them when the request
 * arrives. The tests check how send() turns the envelope into a parsed reply or an error, and that
 * a payload with no registered op code is refused before any HTTP call.
 */
package game.trivia.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import game.trivia.android.log.LogLevel2;
import game.trivia.android.network.api.ServerException;
import game.trivia.android.proto.MessageRegistry;
import game.trivia.android.proto.messages.ErrorMessage;
import game.trivia.android.proto.messages.Request;
import game.trivia.android.proto.messages.Response;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * NetworkServiceImpl over REST (POST /), built as component/ApiProvider builds it, against a
 * loopback server that answers from what each request carries.
 */
@RunWith(RobolectricTestRunner.class)
public class RestNetworkServiceTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own server and port.
     */
    private final MockWebServer server = new MockWebServer();
    private NetworkService service;
    /** The reply the server gives: op code and status; the payload echoes the request. */
    private long replyOpCode;
    /**
     * Defaults to 200, which gives the echo payload; any other value makes the dispatcher send the
     * ErrorMessage payload with that same HTTP code.
     */
    private int replyStatus = 200;

    @Before
    public void setUp() throws Exception {
        // A dispatcher rather than enqueued responses, so each reply can be built from the
        // request's own id and fields.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest recorded) {
                try {
                    // The whole body is read as one Request envelope; a body that does not parse
                    // ends in the catch below.
                    Request request = Request.parseFrom(recorded.getBody().readByteArray());
                    // With the service built below, the echoed text is "Android/token-1/406"
                    // (device id, session token, app version), the string the first test expects.
                    ByteString payload = replyStatus == 200
                            ? Messages.reply(request.getDeviceId() + "/" + request.getSessionToken() + "/" + request.getAppVersion())
                            : ErrorMessage.newBuilder().setDescription("Session expired").setStatusCode("AUTH_EXPIRED").build().toByteString();
                    // Copying the request id back is what lets the client pair this response with
                    // its pending call.
                    Response response = Response.newBuilder().setRequestId(request.getId())
                            .setOpCode(replyOpCode).setStatus(replyStatus).setPayload(payload).build();
                    // The HTTP code mirrors the envelope status, so in the error case 403 appears
                    // at both levels.
                    return new MockResponse().setResponseCode(replyStatus)
                            .setBody(new Buffer().write(response.toByteArray()));
                } catch (Exception e) {
                    // Any parse or build failure becomes a bare 400 with no body.
                    return new MockResponse().setResponseCode(400);
                }
            }
        });
        server.start();

        // As component/ApiProvider builds it, with the URL pointed at the loopback server.
        ClientConfigImpl clientConfig = new ClientConfigImpl(
                server.url("/").toString(),
                RequestEndpoint.ConnectionType.rest,
                8, 8, 8, 8, 8, TimeUnit.SECONDS,
                Collections.emptyMap(),
                LogLevel2.DISABLE,
                true,
                new long[0]);
        RandomBackoffPolicy.RandomBackoffFactory backoffFactory
                = new RandomBackoffPolicy.RandomBackoffFactory(15000, 1000, 2500, TimeUnit.MILLISECONDS);
        // The 406, "Android" and "token-1" given here come back in every echoed reply, which is
        // how the first test sees that each request carries them.
        service = new NetworkServiceImpl(406, "Android", "token-1", backoffFactory, Collections.singletonList(clientConfig));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void restRequestComesBackAsTheParsedReplyOfItsOpCode() throws Exception {
        // The reply op code must be ItemList's registered id so the client finds a parser for it;
        // an unregistered code fails as in replyOpCodeWithoutParserFails.
        replyOpCode = MessageRegistry.getMessageId(Messages.REPLY);

        MessageLite reply = service.send(Messages.request()).blockingGet();

        assertEquals(Messages.REPLY, reply.getClass());
        assertEquals("Android/token-1/406", Messages.text(reply));
        // The request was already recorded when send() completed, so takeRequest returns at once.
        RecordedRequest recorded = server.takeRequest();
        assertEquals("POST /", recorded.getMethod() + " " + recorded.getPath());
        // startsWith allows parameters after the media type.
        assertTrue(recorded.getHeader("Content-Type").startsWith("application/x-protobuf"));
    }

    @Test
    public void replyWithErrorStatusBecomesServerException() {
        replyOpCode = MessageRegistry.getMessageId(Messages.REPLY);
        // With 403 the dispatcher sends an ErrorMessage payload and HTTP 403.
        replyStatus = 403;

        try {
            service.send(Messages.request()).blockingGet();
            fail();
        } catch (RuntimeException e) {
            // blockingGet wraps a checked exception in a RuntimeException, so the service's
            // ServerException is the cause.
            ServerException error = (ServerException) e.getCause();
            // The mapping checked here: the ErrorMessage description becomes the message, its
            // statusCode string becomes getDescription, and the 403 status becomes getStatusCode.
            assertEquals("Session expired", error.getMessage());
            assertEquals("AUTH_EXPIRED", error.getDescription());
            assertEquals(403, error.getStatusCode());
        }
    }

    @Test
    public void replyOpCodeWithoutParserFails() {
        // No parser is registered for this code, although the request itself is a valid
        // EmptyMessage.
        replyOpCode = 123456789L;
        long requestOpCode = MessageRegistry.getMessageId(Messages.request().getClass());

        try {
            service.send(Messages.request()).blockingGet();
            fail();
        } catch (IllegalStateException e) {
            // The message names both the unknown reply code and the op code of the request sent,
            // which is why the test looks that one up in the registry.
            assertEquals("Unknown result 123456789 for request " + requestOpCode, e.getMessage());
        }
    }

    @Test
    public void payloadWithoutOpCodeFailsBeforeAnyCall() {
        try {
            // Request is passed as a payload, and the service finds no op code for its class; this
            // runtime exception reaches the catch unwrapped.
            service.send(Request.getDefaultInstance()).blockingGet();
            fail();
        } catch (UnsupportedOperationException e) {
            assertEquals("No Operation Code Available For [Payload=Request]", e.getMessage());
        }
        // Zero recorded requests shows the check runs before anything reaches the network.
        assertEquals(0, server.getRequestCount());
    }
}
