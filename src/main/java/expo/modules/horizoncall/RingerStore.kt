package expo.modules.horizoncall

import android.content.Context

/**
 * Persisted settings and labels for the native call UI.
 */
internal object RingerStore {
    /**
     * Renaming this file name or any key below loses settings already persisted on devices.
     */
    private const val PREFS = "expo.modules.horizoncall.ringer"
    private const val KEY_API_URL = "apiUrl"
    private const val KEY_RTL = "rtl"
    private const val KEY_LANGUAGE = "language"
    /**
     * Label overrides are stored as "label.<key>", for example "label.answer".
     */
    private const val LABEL_PREFIX = "label."

    /**
     * configure accepts overrides only for these keys, and any other keys in the supplied map are
     * dropped.
     */
    val LABELS = listOf(
        "caller", "voiceCall", "videoCall", "incomingVoice", "incomingVideo",
        "answer", "decline", "videoNote", "channel", "ongoingChannel",
    )

    private val ARABIC = mapOf(
        "caller" to "دعم أكمي",
        "voiceCall" to "مكالمة صوتية",
        "videoCall" to "مكالمة فيديو",
        "incomingVoice" to "مكالمة صوتية واردة",
        "incomingVideo" to "مكالمة فيديو واردة",
        "answer" to "رد",
        "decline" to "رفض",
        "videoNote" to "سيرى دعم أكمي ما تعرضه كاميرتك، ولن تراهم أنت.",
        "channel" to "المكالمات",
        "ongoingChannel" to "مكالمة جارية",
    )

    private val ENGLISH = mapOf(
        "caller" to "Acme Support",
        "voiceCall" to "Voice call",
        "videoCall" to "Video call",
        "incomingVoice" to "Incoming voice call",
        "incomingVideo" to "Incoming video call",
        "answer" to "Answer",
        "decline" to "Decline",
        "videoNote" to "Acme Support will see what your camera shows. You won't see them.",
        "channel" to "Calls",
        "ongoingChannel" to "Ongoing call",
    )

    private fun prefs(context: Context) = context.applicationContext
        .getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** The stored API base URL, or null if none was configured. */
    fun apiUrl(context: Context): String? = prefs(context).getString(KEY_API_URL, null)

    /**
     * Persists any supplied option; values of the wrong type, blank strings and non-http(s) URLs
     * are ignored.
     */
    fun configure(context: Context, options: Map<String, Any?>) {
        // Options that are absent or rejected leave their earlier stored values in place, so
        // nothing here clears a setting.
        val edit = prefs(context).edit()
        (options["apiUrl"] as? String)?.let {
            // Only http(s) URLs are stored, without trailing slashes.
            if (it.startsWith("https://") || it.startsWith("http://")) {
                // The prefix check is case-sensitive. trimEnd drops every trailing slash, so a
                // value ending in "//" is stored without either.
                edit.putString(KEY_API_URL, it.trimEnd('/'))
            }
        }
        (options["rtl"] as? Boolean)?.let { edit.putBoolean(KEY_RTL, it) }
        (options["language"] as? String)?.takeUnless { it.isNullOrBlank() }?.let {
            edit.putString(KEY_LANGUAGE, it)
        }
        (options["labels"] as? Map<*, *>)?.let { labels ->
            for (key in LABELS) {
                val value = labels[key] as? String
                if (!value.isNullOrBlank()) edit.putString("$LABEL_PREFIX$key", value)
            }
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // reads right after configure see the new values.
        edit.apply()
    }

    /** Persisted override first, then the store's own language, then bundled English, then an empty string. */
    fun label(context: Context, key: String): String {
        prefs(context).getString("$LABEL_PREFIX$key", null)?.takeIf { it.isNotBlank() }?.let { return it }
        val language = language(context)
        // Only "en" selects English, so any other stored language, for example "fr", uses the
        // Arabic table. A key in neither table returns an empty string.
        val table = if (language == "en") ENGLISH else ARABIC
        return table[key] ?: ENGLISH[key] ?: ""
    }

    /**
     * Arabic is the default until a non-blank language is configured. rtl derives its default from
     * this, so with no stored rtl flag, configuring "en" turns right-to-left off.
     */
    fun language(context: Context): String =
        prefs(context).getString(KEY_LANGUAGE, null) ?: "ar"

    /** Whether the UI is right-to-left; defaults to true when the language is Arabic. */
    fun rtl(context: Context): Boolean =
        prefs(context).getBoolean(KEY_RTL, language(context) == "ar")
}
