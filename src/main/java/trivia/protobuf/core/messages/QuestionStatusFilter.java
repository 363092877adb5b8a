/*
 * Lists four status filters numbered 0 to 3, with AnyStatus at 0, and supplies the adapter that
 * maps numbers back to constants. Each filter's number is one higher than its matching
 * QuestionStatus, for example OnlyAccepted 2 against Accepted 1, so the two enums cannot be
 * converted by number.
 */
package trivia.protobuf.core.messages;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum QuestionStatusFilter implements WireEnum {
  AnyStatus(0),

  OnlyPending(1),

  OnlyAccepted(2),

  OnlyRejected(3);

  public static final ProtoAdapter<QuestionStatusFilter> ADAPTER = new ProtoAdapter_QuestionStatusFilter();

  private final int value;

  QuestionStatusFilter(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Numbers outside 0 to 3 return null, which the adapter reports as an unknown constant rather
   * than picking a filter.
   */
  public static QuestionStatusFilter fromValue(int value) {
    switch (value) {
      case 0: return AnyStatus;
      case 1: return OnlyPending;
      case 2: return OnlyAccepted;
      case 3: return OnlyRejected;
      default: return null;
    }
  }

  private static final class ProtoAdapter_QuestionStatusFilter extends EnumAdapter<QuestionStatusFilter> {
    ProtoAdapter_QuestionStatusFilter() {
      super(QuestionStatusFilter.class);
    }

    @Override
    protected QuestionStatusFilter fromValue(int value) {
      return QuestionStatusFilter.fromValue(value);
    }
  }
}
