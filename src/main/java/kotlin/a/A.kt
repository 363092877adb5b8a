/*
 * Builds maps: a shared empty map, or a LinkedHashMap filled from pairs in their order.
 */
package kotlin.a

internal open class A : z() {
    companion object {
        /**
         * Returns the read-only empty map.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <K, V> a(): Map<K, V> = u.a as Map<K, V>

        @JvmStatic
        fun <K, V> a(vararg pairs: Pair<K, V>): Map<K, V> = LinkedHashMap<K, V>(a(pairs.size))
            .apply { putAll(pairs) }

        @JvmStatic
        fun a(expectedSize: Int): Int {
            // Sizes the capacity at about 4/3 of the count to suit the default 0.75 load factor.
            // For example, 2 gives 3, 12 gives 16, and from 2^30 on the result is
            // Integer.MAX_VALUE.
            return when {
                expectedSize < 3 -> expectedSize + 1

                expectedSize < 1073741824 -> expectedSize + expectedSize / 3

                // any large value
                else -> Integer.MAX_VALUE
            }
        }

        @JvmStatic
        fun <K, V> MutableMap<in K, in V>.putAll(pairs: Array<out Pair<K, V>>) {
            // A repeated key keeps the last pair's value but its first insertion position.
            for ((key, value) in pairs) {
                put(key, value)
            }
        }
    }
}
