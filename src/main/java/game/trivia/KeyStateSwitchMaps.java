/*
 * Maps each KeyState constant to a case number through three ordinal-indexed int arrays, filled
 * once when the class initialises; unlisted constants read 0.
 */
package game.trivia;

public final class KeyStateSwitchMaps {
    public static final int[] keyStateOrdinals;
    public static final int[] keyStateOrdinals2;
    public static final int[] keyStateOrdinals3;

    static {
        keyStateOrdinals = new int[KeyState.values().length];
        KeyStateSwitchMaps.keyStateOrdinals[KeyState.Idle.ordinal()] = 1;
        KeyStateSwitchMaps.keyStateOrdinals[KeyState.Lucky.ordinal()] = 2;
        KeyStateSwitchMaps.keyStateOrdinals[KeyState.Hint.ordinal()] = 3;
        KeyStateSwitchMaps.keyStateOrdinals[KeyState.Correct.ordinal()] = 4;
        KeyStateSwitchMaps.keyStateOrdinals[KeyState.Wrong.ordinal()] = 5;
        KeyStateSwitchMaps.keyStateOrdinals[KeyState.Blocked.ordinal()] = 6;
        // Unlike the first table, this one includes Error, at 6, and numbers Correct first, so the
        // same constant gets different numbers in different tables: Idle is 1 in the first and 2
        // here.
        keyStateOrdinals2 = new int[KeyState.values().length];
        KeyStateSwitchMaps.keyStateOrdinals2[KeyState.Correct.ordinal()] = 1;
        KeyStateSwitchMaps.keyStateOrdinals2[KeyState.Idle.ordinal()] = 2;
        KeyStateSwitchMaps.keyStateOrdinals2[KeyState.Lucky.ordinal()] = 3;
        KeyStateSwitchMaps.keyStateOrdinals2[KeyState.Hint.ordinal()] = 4;
        KeyStateSwitchMaps.keyStateOrdinals2[KeyState.Wrong.ordinal()] = 5;
        KeyStateSwitchMaps.keyStateOrdinals2[KeyState.Error.ordinal()] = 6;
        KeyStateSwitchMaps.keyStateOrdinals2[KeyState.Blocked.ordinal()] = 7;
        // Only Idle is set, to 1; every other KeyState reads 0.
        keyStateOrdinals3 = new int[KeyState.values().length];
        KeyStateSwitchMaps.keyStateOrdinals3[KeyState.Idle.ordinal()] = 1;
    }
}
