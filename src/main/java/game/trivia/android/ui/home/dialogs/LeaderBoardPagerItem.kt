/*
 * One pager page: whether it loads the weekly board, plus its tab title.
 */
package game.trivia.android.ui.home.dialogs

data class LeaderBoardPagerItem(val weekly: Boolean, val title: String)
