package game.trivia

/**
 * A data structure to represent a single cell in the puzzle view.
 */
data class CellInfo(val letter : Char, val state : TileState) {
    /**
     * The label reads "char" although the property is letter.
     */
    override fun toString(): String {
        return "CellInfo(char=$letter, state=$state)"
    }
}
