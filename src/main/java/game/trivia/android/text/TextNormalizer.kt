package game.trivia.android.text

/**
 * Trims first. Each replacement swaps one character for one.
 */
object TextNormalizer {
    // Replaces Arabic yeh and kaf with their Persian forms.
    @JvmStatic
    fun normalizePersian(message: String) = message.trim().replace(Regex("\u064a"), "\u06cc").replace(Regex("\u0643"), "\u06a9")
}
