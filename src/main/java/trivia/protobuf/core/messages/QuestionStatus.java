/*
 * Maps three question states to the protobuf numbers 0 to 2 and supplies the adapter that turns a
 * decoded number back into a constant.
 */
package trivia.protobuf.core.messages;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum QuestionStatus implements WireEnum {
  Pending(0),

  Accepted(1),

  Rejected(2);

  public static final ProtoAdapter<QuestionStatus> ADAPTER = new ProtoAdapter_QuestionStatus();

  private final int value;

  QuestionStatus(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Any number other than 0 to 2 yields null. The adapter then throws
   * EnumConstantNotFoundException, which QuestionFull's decoder catches to keep the number as an
   * unknown field.
   */
  public static QuestionStatus fromValue(int value) {
    switch (value) {
      case 0: return Pending;
      case 1: return Accepted;
      case 2: return Rejected;
      default: return null;
    }
  }

  private static final class ProtoAdapter_QuestionStatus extends EnumAdapter<QuestionStatus> {
    ProtoAdapter_QuestionStatus() {
      super(QuestionStatus.class);
    }

    @Override
    protected QuestionStatus fromValue(int value) {
      return QuestionStatus.fromValue(value);
    }
  }
}
