/*
 * Builds lookup tables that turn a RevealMode or TileState constant into a small case number, by
 * indexing an int array with the constant's ordinal(). Each array is sized to values().length, so
 * every ordinal is a valid index. The numbers are filled in once, in the static initializer, when
 * the class is first used. Any constant left unassigned keeps Java's default 0, which sets it
 * apart from every listed constant, since those all get 1 or more.
 */
package game.trivia;

public final class EnumSwitchMaps {
    /**
     * Pop reads 1 and Flip reads 2; any other RevealMode constant reads 0.
     */
    public static final int[] revealModeOrdinals;
    public static final int[] tileStateOrdinals;
    public static final int[] tileStateOrdinals2;
    public static final int[] tileStateOrdinals3;
    public static final int[] tileStateOrdinals4;
    public static final int[] tileStateOrdinals5;
    public static final int[] tileStateOrdinals6;

    static {
        revealModeOrdinals = new int[RevealMode.values().length];
        EnumSwitchMaps.revealModeOrdinals[RevealMode.Pop.ordinal()] = 1;
        EnumSwitchMaps.revealModeOrdinals[RevealMode.Flip.ordinal()] = 2;
        tileStateOrdinals = new int[TileState.values().length];
        EnumSwitchMaps.tileStateOrdinals[TileState.Empty.ordinal()] = 1;
        EnumSwitchMaps.tileStateOrdinals[TileState.Lucky.ordinal()] = 2;
        EnumSwitchMaps.tileStateOrdinals[TileState.Correct.ordinal()] = 3;
        EnumSwitchMaps.tileStateOrdinals[TileState.Hint.ordinal()] = 4;
        EnumSwitchMaps.tileStateOrdinals[TileState.Missed.ordinal()] = 5;
        EnumSwitchMaps.tileStateOrdinals[TileState.Completed.ordinal()] = 6;
        // Tables 2 to 6 each rank a different subset of TileState. Tables 3 and 4 hold the same
        // pair, Hyphen 1 and Space 2, yet are separate arrays, so changing one leaves the other as
        // it is.
        tileStateOrdinals2 = new int[TileState.values().length];
        EnumSwitchMaps.tileStateOrdinals2[TileState.Hyphen.ordinal()] = 1;
        EnumSwitchMaps.tileStateOrdinals2[TileState.Space.ordinal()] = 2;
        EnumSwitchMaps.tileStateOrdinals2[TileState.Line.ordinal()] = 3;
        tileStateOrdinals3 = new int[TileState.values().length];
        EnumSwitchMaps.tileStateOrdinals3[TileState.Hyphen.ordinal()] = 1;
        EnumSwitchMaps.tileStateOrdinals3[TileState.Space.ordinal()] = 2;
        tileStateOrdinals4 = new int[TileState.values().length];
        EnumSwitchMaps.tileStateOrdinals4[TileState.Hyphen.ordinal()] = 1;
        EnumSwitchMaps.tileStateOrdinals4[TileState.Space.ordinal()] = 2;
        // Lists eight constants, so a lookup of Line, which is not assigned, returns 0, while Hint
        // returns 8.
        tileStateOrdinals5 = new int[TileState.values().length];
        EnumSwitchMaps.tileStateOrdinals5[TileState.Space.ordinal()] = 1;
        EnumSwitchMaps.tileStateOrdinals5[TileState.Empty.ordinal()] = 2;
        EnumSwitchMaps.tileStateOrdinals5[TileState.Lucky.ordinal()] = 3;
        EnumSwitchMaps.tileStateOrdinals5[TileState.Correct.ordinal()] = 4;
        EnumSwitchMaps.tileStateOrdinals5[TileState.Missed.ordinal()] = 5;
        EnumSwitchMaps.tileStateOrdinals5[TileState.Completed.ordinal()] = 6;
        EnumSwitchMaps.tileStateOrdinals5[TileState.Hyphen.ordinal()] = 7;
        EnumSwitchMaps.tileStateOrdinals5[TileState.Hint.ordinal()] = 8;
        tileStateOrdinals6 = new int[TileState.values().length];
        EnumSwitchMaps.tileStateOrdinals6[TileState.Hyphen.ordinal()] = 1;
        EnumSwitchMaps.tileStateOrdinals6[TileState.Line.ordinal()] = 2;
    }
}
