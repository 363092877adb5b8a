/*
 * Lists the five game-state filter choices with their protobuf integers 0 to 4, and supplies
 * ADAPTER, a Wire enum adapter that turns wire integers back into constants through fromValue.
 */
package trivia.protobuf.core.messages;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum GameStateFilter implements WireEnum {
  AllGameStates(0),
  OnlyJustCreated(1),
  OnlyOnBoarding(2),
  OnlyRunning(3),
  OnlyFinished(4);

  public static final ProtoAdapter<GameStateFilter> ADAPTER = new ProtoAdapter_GameStateFilter();

  private final int value;

  GameStateFilter(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static GameStateFilter fromValue(int value) {
    switch (value) {
      case 0: return AllGameStates;
      case 1: return OnlyJustCreated;
      case 2: return OnlyOnBoarding;
      case 3: return OnlyRunning;
      case 4: return OnlyFinished;
      // Any other number, negative or above 4, gives null, which the enum adapter treats as an
      // unknown constant that message decoders can keep as an unknown field.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_GameStateFilter extends EnumAdapter<GameStateFilter> {
    ProtoAdapter_GameStateFilter() {
      super(GameStateFilter.class);
    }

    @Override
    protected GameStateFilter fromValue(int value) {
      return GameStateFilter.fromValue(value);
    }
  }
}
