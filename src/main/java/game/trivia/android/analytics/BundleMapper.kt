/*
 * Copies each key of a Bundle into a new HashMap with its value unchanged, so Bundle parameters
 * can be passed to map-based APIs. A null Bundle gives an empty map.
 */
package game.trivia.android.analytics

import android.os.Bundle

object BundleMapper {
    fun toMap(bundle: Bundle?): Map<String, Any?> = bundleToMap(bundle)

    private fun bundleToMap(bundle: Bundle?): Map<String, Any?> {
        if (bundle == null) {
            return HashMap()
        }
        val result = HashMap<String, Any?>()
        val keys: Set<String> = bundle.keySet()
        for (key in keys) {
            val value: Any? = bundle.get(key)
            result[key] = value
        }

        return result
    }
}
