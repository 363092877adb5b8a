/*
 * Maps six named detailed game states to fixed wire numbers 0 to 5 and converts numbers back to
 * constants for Wire's EnumAdapter.
 */
package trivia.protobuf.core.messages;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum GameStateDetail implements WireEnum {
  Shutdown(0),

  Registering(1),

  WaitForNextQuestion(2),

  TakeAnswers(3),

  CollectStats(4),

  Closing(5);

  public static final ProtoAdapter<GameStateDetail> ADAPTER = new ProtoAdapter_GameStateDetail();

  private final int value;

  GameStateDetail(int value) {
    this.value = value;
  }

  /**
   * Inverse of getValue, e.g. 3 gives TakeAnswers; any number outside 0 to 5 yields null rather
   * than throwing.
   */
  public static GameStateDetail fromValue(int value) {
    switch (value) {
      case 0: return Shutdown;
      case 1: return Registering;
      case 2: return WaitForNextQuestion;
      case 3: return TakeAnswers;
      case 4: return CollectStats;
      case 5: return Closing;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_GameStateDetail extends EnumAdapter<GameStateDetail> {
    ProtoAdapter_GameStateDetail() {
      super(GameStateDetail.class);
    }

    /**
     * Delegates to the public table above, so adding a constant there is enough for decoding as
     * well.
     */
    @Override
    protected GameStateDetail fromValue(int value) {
      return GameStateDetail.fromValue(value);
    }
  }
}
