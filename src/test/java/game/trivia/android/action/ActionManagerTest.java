/*
 * Checks that an action dispatched through ActionManager reaches the listener set on
 * EventBusHolder's action bus. It also checks that, once the listener is cleared, a dispatch goes
 * nowhere and does not throw.
 */
package game.trivia.android.action;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ActionManagerTest {

    @Test
    public void dispatchedActionReachesTheSubscriber() {
        List<Action> received = new ArrayList<>();
        // RegistrationActivity subscribes through the holder; the home screens dispatch through ActionManager.
        EventBusHolder.getActionEventBus().setListener(action -> { received.add(action); return kotlin.Unit.INSTANCE; });
        ActionManager.EventBusHolder.INSTANCE.getInstance().dispatch(new Action(ActionType.BATTLE_HOME, null));
        EventBusHolder.getActionEventBus().setListener(null);
        // No listener is set now, so this action must not be added; the count of one below proves
        // it.
        ActionManager.Companion.getInstance().dispatch(new Action(ActionType.REFRESH, null));

        assertEquals(1, received.size());
        assertEquals(ActionType.BATTLE_HOME, received.get(0).getType());
    }
}
