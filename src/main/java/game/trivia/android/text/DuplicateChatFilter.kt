/*
 * A lazily created singleton that reports whether a chat message exactly matches one of up to five
 * recently accepted messages.
 */
package game.trivia.android.text

import java.util.ArrayList

class DuplicateChatFilter private constructor() {

    companion object {
        private val lazyInstance = lazy { DuplicateChatFilter() }
        @get:JvmName("instanceValue")
        val instance: DuplicateChatFilter by lazyInstance

        fun getInstance() = instance
        fun getInstanceLazy() = instance
    }

    /**
     * The 3 is only an initial capacity, and the list grows to five entries.
     */
    private val recentMessages: ArrayList<String> = ArrayList(3)

    /**
     * A duplicate is neither added again nor moved forward. Once five messages are held, a new one
     * evicts the oldest: after A to E are accepted, F drops A.
     */
    fun isDuplicate(message: String): Boolean {
        if (recentMessages.contains(message)) {
            return true;
        }
        if (recentMessages.size == 5) {
            recentMessages.removeAt(0)
        }
        recentMessages.add(message)
        return false;
    }
}
