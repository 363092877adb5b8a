/*
 * Lists five difficulty filter choices numbered 0 to 4, where AnyDifficulty takes 0 and each Only
 * constant sits one above the QuestionDifficulty level of the same name. For example, OnlyHard is
 * 3 while Hard is 2, so a number from one enum cannot be passed to the other's fromValue.
 */
package trivia.protobuf.core.messages;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum QuestionDifficultyFilter implements WireEnum {
    AnyDifficulty(0),
    OnlyNormal(1),
    OnlyModerate(2),
    OnlyHard(3),
    OnlySavage(4);

    /**
     * The adapter converts wire numbers through fromValue, so decoding accepts the same range as
     * direct lookups.
     */
    public static final ProtoAdapter<QuestionDifficultyFilter> ADAPTER = new ProtoAdapter_QuestionDifficultyFilter();

    private final int value;


    private static final class ProtoAdapter_QuestionDifficultyFilter extends EnumAdapter<QuestionDifficultyFilter> {
        ProtoAdapter_QuestionDifficultyFilter() {
            super(QuestionDifficultyFilter.class);
        }

        @Override
        protected QuestionDifficultyFilter fromValue(int value) {
            return QuestionDifficultyFilter.fromValue(value);
        }
    }

    QuestionDifficultyFilter(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * Numbers outside 0 to 4 give null; for example, 5 returns null rather than OnlySavage.
     */
    public static QuestionDifficultyFilter fromValue(int value) {
        switch (value) {
            case 0:
                return AnyDifficulty;
            case 1:
                return OnlyNormal;
            case 2:
                return OnlyModerate;
            case 3:
                return OnlyHard;
            case 4:
                return OnlySavage;
            default:
                return null;
        }
    }
}
