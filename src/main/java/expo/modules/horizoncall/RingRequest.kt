package expo.modules.horizoncall

import android.os.Build
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Locale
import java.util.TimeZone

/**
 * Parsed form of an incoming call push.
 */
data class RingRequest(
    val callId: String,
    val ticketId: String?,
    val video: Boolean,
    val caller: String?,
    val declineToken: String,
    /** Milliseconds left in the ring window, capped at [MAX_RING_MS]. */
    val durationMs: Long,
    val headsUp: Boolean = false,
    /** The message body for a heads-up ring. */
    val text: String? = null,
) {
    companion object {
        const val HEADS_UP = "HEADS_UP"
        const val MAX_RING_MS = 45_000L

        fun from(data: Map<String, String>, sentTime: Long): RingRequest? {
            // Pushes of any other type or state yield null, as do ones lacking a non-blank callId
            // or declineToken.
            if (data["type"] != "call" || data["state"] != "RINGING") return null
            val callId = data["callId"]?.takeUnless(String::isNullOrBlank) ?: return null
            val declineToken = data["declineToken"]?.takeUnless(String::isNullOrBlank) ?: return null
            return RingRequest(
                callId = callId,
                ticketId = data["ticketId"],
                video = data["kind"] == "VIDEO",
                caller = data["caller"]?.takeUnless(String::isNullOrBlank),
                declineToken = declineToken,
                durationMs = ringLength(data["ringingUntil"], sentTime),
                headsUp = data["ringMode"] == HEADS_UP,
                text = data["body"]?.takeUnless(String::isNullOrBlank),
            )
        }

        /**
         * The remaining ring window, measured from sentTime and capped at [MAX_RING_MS]; falls back
         * to [MAX_RING_MS] when either time is missing or unparseable.
         */
        fun ringLength(ringingUntil: String?, sentTime: Long): Long {
            val until = ringingUntil?.let { parseInstant(it) }
            // A sentTime of zero or below counts as missing, like an absent or unparseable
            // ringingUntil.
            if (until == null || sentTime <= 0) return MAX_RING_MS
            // The window is counted from the push's send time, not from receipt. For example,
            // ringingUntil 30 s after sentTime gives 30_000, and 60 s after gives 45_000.
            return (until - sentTime).coerceAtMost(MAX_RING_MS)
        }

        /** Parses an ISO-8601 timestamp to epoch milliseconds, or null if it cannot be parsed. */
        fun parseInstant(value: String): Long? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    Instant.parse(value).toEpochMilli()
                } catch (_: Exception) {
                    null
                }
            } else {
                // Patterns are tried in order, with milliseconds first. XXX accepts both a "Z"
                // suffix and a numeric offset such as +03:00.
                listOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX").firstNotNullOfOrNull {
                    try {
                        // Locale.US keeps parsing independent of the device locale. A new
                        // formatter per attempt avoids sharing SimpleDateFormat, which is not
                        // thread-safe.
                        SimpleDateFormat(it, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
                            .parse(value)?.time
                    } catch (_: Exception) {
                        null
                    }
                }
            }
    }
}
