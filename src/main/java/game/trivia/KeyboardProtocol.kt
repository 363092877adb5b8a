/*
 * Holds a key string, its delimiter and optional lucky and hint characters.
 */
package game.trivia

data class KeyboardProtocol(
        val keys: String,
        val breakDownDelimiter : Char,
        val luckyChars: CharArray?,
        val hintChars: CharArray?)
