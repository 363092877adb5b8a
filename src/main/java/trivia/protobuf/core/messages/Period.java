package trivia.protobuf.core.messages;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Leaderboard period of GetLeaderboard. Only AllTime, its default, is named anywhere; any other
 * number decodes as unknown and is kept by GetLeaderboard as an unknown field.
 */
public enum Period implements WireEnum {
  AllTime(0);

  public static final ProtoAdapter<Period> ADAPTER = new ProtoAdapter_Period();

  private final int value;

  Period(int value) {
    this.value = value;
  }

  /**
   * Returns null for any number other than 0.
   */
  public static Period fromValue(int value) {
    switch (value) {
      case 0: return AllTime;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_Period extends EnumAdapter<Period> {
    ProtoAdapter_Period() {
      super(Period.class);
    }

    @Override
    protected Period fromValue(int value) {
      return Period.fromValue(value);
    }
  }
}
