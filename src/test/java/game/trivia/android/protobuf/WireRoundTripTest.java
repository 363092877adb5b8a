/*
 * Round-trips one message from each Wire-generated set through its ADAPTER and compares by equals.
 * One is the newer Question with a list of choices; the other is the older GameReport with bytes
 * fields, one of them empty.
 */
package game.trivia.android.protobuf;

import static org.junit.Assert.assertEquals;

import com.squareup.wire.ProtoAdapter;

import java.util.Arrays;

import game.trivia.android.protobuf.game.Question;
import game.trivia.android.protobuf.game.QuestionChoice;
import okio.ByteString;
import org.junit.Test;
import trivia.protobuf.core.messages.GameReport;

/** Each Wire set encodes and decodes its messages through their ADAPTER without loss. */
public class WireRoundTripTest {

    private static <T> T roundTrip(ProtoAdapter<T> adapter, T message) throws Exception {
        // Encodes to a byte array and decodes it with the same adapter; a failure surfaces through
        // throws Exception.
        return adapter.decode(adapter.encode(message));
    }

    @Test
    public void newerSetQuestionSurvivesEncodeAndDecode() throws Exception {
        Question question = new Question.Builder()
                .QuestionID(7)
                .Text("Capital of France?")
                .Choices(Arrays.asList(new QuestionChoice(1, "Paris", "p.png"), new QuestionChoice(2, "Rome", "r.png")))
                .Index(3)
                .build();

        // equals covers every field, including each choice in the list, so any field lost in the
        // round trip fails here.
        assertEquals(question, roundTrip(Question.ADAPTER, question));
    }

    @Test
    public void olderSetGameReportSurvivesEncodeAndDecode() throws Exception {
        // The empty ByteString in the last field checks that an empty bytes value also survives.
        GameReport report = new GameReport(12, 500, 4,
                ByteString.encodeUtf8("q,stats"), ByteString.of((byte) 1, (byte) 2), ByteString.EMPTY);

        assertEquals(report, roundTrip(GameReport.ADAPTER, report));
    }
}
