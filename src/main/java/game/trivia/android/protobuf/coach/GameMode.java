/*
 * Lists the game modes and gives each one its protobuf number; the adapter turns numbers back into
 * constants through fromValue.
 */
package game.trivia.android.protobuf.coach;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum GameMode implements WireEnum {

  Normal(0),

  Jet(1),

  Marathon(2),

  GAME_MODE_3(3),

  GAME_MODE_4(4),

  GAME_MODE_5(5);

  public static final ProtoAdapter<GameMode> ADAPTER = new ProtoAdapter_GameMode();

  private final int value;

  GameMode(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Returns null for any number outside 0–5, e.g. 7. The Wire enum adapter then throws
   * EnumConstantNotFoundException, which GameInfo's decoder catches to keep the number as an
   * unknown field.
   */
  public static GameMode fromValue(int value) {
    switch (value) {
      case 0: return Normal;
      case 1: return Jet;
      case 2: return Marathon;
      case 3: return GAME_MODE_3;
      case 4: return GAME_MODE_4;
      case 5: return GAME_MODE_5;
      default: return null;
    }
  }

  private static final class ProtoAdapter_GameMode extends EnumAdapter<GameMode> {
    ProtoAdapter_GameMode() {
      super(GameMode.class);
    }

    @Override
    protected GameMode fromValue(int value) {
      return GameMode.fromValue(value);
    }
  }
}
