/*
 * Immutable result of a guess sent through submitGuess: a state code, a count of invalid attempts
 * and a list of indices.
 */
package game.trivia.android.network.api.data.common;

import java.util.List;

public class GuessResponse {

    private final int state;
    private final int invalidAttempts;
    /**
     * Holds boxed Integers, and the list is kept as passed. It may therefore be null or contain
     * nulls, and toString prints whatever it holds.
     */
    private final List<Integer> indices;

    public GuessResponse(int state, int invalidAttempts, List<Integer> indices) {
        this.state = state;
        this.invalidAttempts = invalidAttempts;
        this.indices = indices;
    }

    public List<Integer> getIndices() {
        return indices;
    }

    public int getInvalidAttempts() {
        return invalidAttempts;
    }

    public int getState() {
        return state;
    }

    @Override
    public String toString() {
        return "GuessResponse{" +
                "state=" + state +
                ", invalidAttempts=" + invalidAttempts +
                ", indices=" + indices +
                '}';
    }
}
