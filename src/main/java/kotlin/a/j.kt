/*
 * List helpers: a mutable ArrayList built from varargs, lastIndex computed as size minus one, and
 * a thrower for index overflow.
 */
package kotlin.a

internal open class j : i_2() {
    companion object {
        @JvmStatic
        fun <T> a(): List<T> = t.a

        @JvmStatic
        fun <T> b(vararg elements: T): MutableList<T> =
            if (elements.size == 0) ArrayList<T>() else ArrayList<T>(a_2(elements, true))

        @JvmStatic
        fun <T> a(vararg elements: T): List<T> = if (elements.size > 0) b_2.a(elements) else h_2.a()

        @JvmStatic
        fun <T> List<T>.optimizeReadOnlyList(): List<T> = when (size) {
            0 -> h_2.a()
            1 -> h_2.a(get(0))
            else -> this
        }

        /**
         * Returns the last index of the [List].
         */
        @JvmStatic
        val <T> List<T>.lastIndex: Int
            get() = this.size - 1

        @JvmStatic
        fun b() {
            throw ArithmeticException("Index overflow has happened.")
        }
    }
}
