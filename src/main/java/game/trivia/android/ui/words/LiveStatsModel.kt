/*
 * Keeps the latest passed, failed and solving counts.
 */
package game.trivia.android.ui.words

internal data class LiveStatsModel(var passed: Int = 0, var failed: Int = 0, var solving: Int = 0) {

    /**
     * Stores all three counts and returns true only if they equal the previous ones.
     */
    fun update(passed: Int, failed: Int, solving: Int): Boolean {
        val b = this.passed == passed && this.failed == failed && this.solving == solving
        this.passed = passed
        this.failed = failed
        this.solving = solving
        return b
    }
}
