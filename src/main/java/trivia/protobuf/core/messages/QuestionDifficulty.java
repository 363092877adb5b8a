/*
 * Lists four question difficulty levels, numbered 0 to 3 on the wire, and converts between those
 * numbers and the constants for Wire decoding.
 */
package trivia.protobuf.core.messages;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum QuestionDifficulty implements WireEnum {
    Normal(0),
    Moderate(1),
    Hard(2),
    Savage(3);

    /**
     * The adapter delegates to fromValue, so direct lookups and decoding accept the same numbers.
     */
    public static final ProtoAdapter<QuestionDifficulty> ADAPTER = new ProtoAdapter_QuestionDifficulty();

    private final int value;


    private static final class ProtoAdapter_QuestionDifficulty extends EnumAdapter<QuestionDifficulty> {
        ProtoAdapter_QuestionDifficulty() {
            super(QuestionDifficulty.class);
        }

        @Override
        protected QuestionDifficulty fromValue(int value) {
            return QuestionDifficulty.fromValue(value);
        }
    }

    QuestionDifficulty(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * Numbers outside 0 to 3 return null rather than throwing, so callers must handle null.
     */
    public static QuestionDifficulty fromValue(int value) {
        switch (value) {
            case 0:
                return Normal;
            case 1:
                return Moderate;
            case 2:
                return Hard;
            case 3:
                return Savage;
            default:
                return null;
        }
    }
}
