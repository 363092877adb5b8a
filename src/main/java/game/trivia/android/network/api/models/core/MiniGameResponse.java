/*
 * Wraps the list of MiniGameInstance entries returned in one response.
 */
package game.trivia.android.network.api.models.core;

import java.util.List;

public class MiniGameResponse {
    /**
     * Final, but shared by reference: getMiniGameInstances hands back the very list given to the
     * constructor.
     */
    private final List<MiniGameInstance> miniGameInstances;

    public MiniGameResponse(List<MiniGameInstance> miniGameInstances) {
        this.miniGameInstances = miniGameInstances;
    }

    public List<MiniGameInstance> getMiniGameInstances() {
        return miniGameInstances;
    }

    @Override
    public String toString() {
        return "MiniGameResponse{" +
                "miniGameInstances=" + miniGameInstances +
                '}';
    }
}
