/*
 * Supplies a page's weekly flag from its "period" argument, and defaults to weekly when there are
 * no arguments.
 */
package game.trivia.android.ui.home.dialogs

internal class WeeklyFlagProvider(private val fragment: LeaderBoardPageFragment) : () -> Boolean {
  override fun invoke() = isWeekly()

  private fun isWeekly(): Boolean {
    return fragment.arguments?.getBoolean("period") ?: true
  }
}
