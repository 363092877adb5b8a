/*
 * Maps a stream-type name to an a_3 protocol value.
 */
package game.trivia.android.ui.words

import com.renbera.xlsp.player.PlayerToolkit.Protocol as a_3

object StreamTypeParser {

    fun parse(streamType: String): a_3 {
        return parseStreamType(streamType)
    }

    private fun parseStreamType(streamType: String): a_3 {
        // Matching ignores case, so "DASH" gives DASH; any unrecognized name falls back to HLS.
        return when (streamType.lowercase()) {
            "rtmp" -> a_3.RTMP
            "dash" -> a_3.DASH
            "hls" -> a_3.HLS
            else -> a_3.HLS
        }
    }
}
