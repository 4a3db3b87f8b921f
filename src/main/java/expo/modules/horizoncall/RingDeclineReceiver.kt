package expo.modules.horizoncall

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/**
 * Declines a call: stops its ring, then tells the call API with the call's decline token.
 */
class RingDeclineReceiver : BroadcastReceiver() {
  companion object {
    private const val TAG = "HorizonCallDecline"
    private const val TIMEOUT_MS = 10_000

    fun pendingIntent(context: Context, callId: String, token: String): PendingIntent {
      val decline = Intent(context, RingDeclineReceiver::class.java)
        .putExtra(IncomingRing.EXTRA_CALL_ID, callId)
        .putExtra(IncomingRing.EXTRA_TOKEN, token)
      return PendingIntent.getBroadcast(
        context,
        IncomingRing.requestCode(callId, 3),
        decline,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
      )
    }
  }

  override fun onReceive(context: Context, intent: Intent) {
    val callId = intent.getStringExtra(IncomingRing.EXTRA_CALL_ID) ?: return
    CallChannels.dismissRinging(context, callId)
    val apiUrl = RingerStore.apiUrl(context)
    if (apiUrl == null) {
      Log.w(TAG, "No apiUrl is configured, so the call API is not told of the decline")
      return
    }
    val token = intent.getStringExtra(IncomingRing.EXTRA_TOKEN).orEmpty()
    val result = goAsync()
    thread {
      try {
        decline(apiUrl, callId, token)
      } catch (error: Exception) {
        Log.w(TAG, "Could not tell the call API of the decline", error)
      } finally {
        result.finish()
      }
    }
  }

  /** POSTs {"token": token} to <apiUrl>/calls/<callId>/decline. */
  private fun decline(apiUrl: String, callId: String, token: String) {
    val connection = URL("$apiUrl/calls/${Uri.encode(callId)}/decline").openConnection() as HttpURLConnection
    try {
      connection.requestMethod = "POST"
      connection.connectTimeout = TIMEOUT_MS
      connection.readTimeout = TIMEOUT_MS
      connection.doOutput = true
      connection.setRequestProperty("Content-Type", "application/json")
      connection.outputStream.use { it.write(JSONObject().put("token", token).toString().toByteArray()) }
      val status = connection.responseCode
      if (status !in 200..299) Log.w(TAG, "The call API answered $status to the decline")
    } finally {
      connection.disconnect()
    }
  }
}
