/*
 * Names the four lifecycle states of a game with fixed wire numbers 0 to 3 and maps those numbers
 * back to constants for Wire's EnumAdapter.
 */
package trivia.protobuf.core.messages;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum GameState implements WireEnum {
  JustCreated(0),

  OnBorading(1),

  Running(2),

  Finished(3);

  public static final ProtoAdapter<GameState> ADAPTER = new ProtoAdapter_GameState();

  private final int value;

  GameState(int value) {
    this.value = value;
  }

  /**
   * Inverse of getValue, e.g. 2 gives Running; any number outside 0 to 3 yields null, and the
   * adapter below returns the same.
   */
  public static GameState fromValue(int value) {
    switch (value) {
      case 0: return JustCreated;
      case 1: return OnBorading;
      case 2: return Running;
      case 3: return Finished;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_GameState extends EnumAdapter<GameState> {
    ProtoAdapter_GameState() {
      super(GameState.class);
    }

    /**
     * Delegates so the adapter and direct callers share one number-to-constant table.
     */
    @Override
    protected GameState fromValue(int value) {
      return GameState.fromValue(value);
    }
  }
}
