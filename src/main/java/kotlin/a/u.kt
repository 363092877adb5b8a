/*
 * Read-only map with no entries, shared through the single instance a because the constructor is
 * private.
 */
package kotlin.a

import java.io.Serializable

internal class u private constructor() : Map<Any?, Nothing>, Serializable {
    override val size: Int get() = 0
    override fun isEmpty(): Boolean = true
    override fun containsKey(key: Any?): Boolean = false
    override fun containsValue(value: Nothing): Boolean = false
    override fun get(key: Any?): Nothing? = null
    override val keys: Set<Any?> get() = v.a
    override val values: Collection<Nothing> get() = t.a

    override val entries: Set<Map.Entry<Any?, Nothing>> get() = v.a

    /**
     * Equal to any empty Map. A hashCode of 0 matches the Map rule that the hash is the sum of the
     * entry hashes.
     */
    override fun equals(other: Any?): Boolean = other is Map<*, *> && other.isEmpty()
    override fun hashCode(): Int = 0

    override fun toString(): String = "{}"

    companion object {
        @JvmField
        val a = u()
    }
}
