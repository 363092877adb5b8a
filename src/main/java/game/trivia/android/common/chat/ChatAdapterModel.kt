/*
 * Holds one chat line's sender username and text, compared by value.
 */
package game.trivia.android.common.chat

data class ChatAdapterModel(val username: String,
                            val text: String)
