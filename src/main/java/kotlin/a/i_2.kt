package kotlin.a

internal open class i_2 {
    companion object {
        /**
         * Returns an immutable list containing only the given [element].
         */
        @JvmStatic
        fun <T> a(element: T): List<T> = java.util.Collections.singletonList(element)

        /** Returns the array itself if it was passed as varargs and already is an `Array<Any?>`, else a copy of that type. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T> Array<T>.copyToArrayOfAny(isVarargs: Boolean): Array<Any?> =
            if (isVarargs && this.javaClass == Array<Any?>::class.java)
                /**
                 * No copy is made here, so writes through the result change the caller's array.
                 */
                this as Array<Any?>
            else
                java.util.Arrays.copyOf(this, this.size, Array<Any?>::class.java)
    }
}
