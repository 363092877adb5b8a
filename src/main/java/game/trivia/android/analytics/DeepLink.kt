/*
 * Turns a URL-encoded string into a typed DeepLink when it uses the app's configured deep-link
 * scheme, the authority "view" and exactly one known path segment. parse decodes the text and
 * passes it to resolve, and any exception or empty input yields null. Equality, hashing and
 * parceling all cover action, payload and the original uri text, which toString returns.
 */
package game.trivia.android.analytics

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.oblaza.trivia.R
import i.a.a.a.d_2 as Logger
import java.net.URLDecoder

class DeepLink(
    val action: DeepLinkAction,
    private val payload: Any?,
    private val uri: String
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = DeepLinkCreator()

        @JvmStatic
        fun parse(stringUri: String?, context: Context) = when (TextUtils.isEmpty(stringUri)) {
            false -> try {
                // Decoding happens before parsing, so an encoded link such as one containing
                // "%3A%2F%2F" becomes "://" and its scheme can be read.
                resolve(Uri.parse(URLDecoder.decode(stringUri, "UTF-8")), context)
            } catch (e: Exception) {
                null
            }
            true -> null
        }

        fun resolve(uri: Uri, context: Context): DeepLink? {
            val scheme = uri.scheme
            if (scheme == null || scheme != context.getString(R.string.deep_link_scheme)) return null
            val authority = uri.authority
            if (authority != null) {
                val pathSegments = uri.pathSegments
                // Exactly one segment is required: "<scheme>://view/extra-life" matches, but
                // "<scheme>://view/extra-life/x" has two segments and gives null.
                if (pathSegments != null && pathSegments.size == 1) {
                    val path = pathSegments[0] ?: return null
                    val deepLink = when (authority) {
                        "view" -> when (path) {
                            "extra-life" -> DeepLink(DeepLinkAction.OPEN_EXTRA_LIFE, null, uri.toString())
                            "game-club" -> DeepLink(DeepLinkAction.OPEN_GAME_CLUB, null, uri.toString())
                            else -> null
                        }
                        else -> null
                    }
                    // Logger is called only for a matched link; unknown paths return null
                    // silently.
                    if (deepLink != null) Logger.get().i("DeepLink Found: $uri")
                    return deepLink
                }
            }
            return null
        }

    }

    enum class DeepLinkAction {
        OPEN_EXTRA_LIFE,
        OPEN_GAME_CLUB
    }

    override fun toString() = uri

    override fun describeContents() = 0

    /**
     * payload is compared with equals, so two links built from the same uri text with equal
     * payloads are equal.
     */
    override fun equals(other: Any?) = this === other || (other is DeepLink
            && action == other.action
            && payload == other.payload
            && uri == other.uri)

    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + (payload?.hashCode() ?: 0)
        result = 31 * result + uri.hashCode()
        return result
    }

    /**
     * Fields are written in the order action name, payload, uri, and createFromParcel must read
     * them in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(action.name)
        dest.writeValue(payload)
        dest.writeString(uri)
    }

    class DeepLinkCreator : Parcelable.Creator<DeepLink> {
        /**
         * valueOf throws for an unknown action name, and the !! throws if a string was written as
         * null.
         */
        override fun createFromParcel(source: Parcel) = DeepLink(
                DeepLinkAction.valueOf(source.readString()!!),
                source.readValue(Any::class.java.classLoader),
                source.readString()!!)

        override fun newArray(size: Int): Array<DeepLink?> {
            return arrayOfNulls(size)
        }

    }

}
