package expo.modules.horizoncall

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build

/**
 * The ring channel and the ongoing-call channel, and the ring of a call as the module sees it.
 */
object CallChannels {
  /** IncomingRing posts every ring on this channel. */
  const val CALLS = "calls"

  /** CallService posts its notification on this channel. */
  const val ONGOING = "ongoing-call"

  /**
   * Makes both channels, or renames them when they exist. Before Oreo there are no channels.
   */
  fun prepare(context: Context, name: String, ongoingName: String) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
    val manager = context.getSystemService(NotificationManager::class.java) ?: return
    val ring = NotificationChannel(CALLS, name, NotificationManager.IMPORTANCE_HIGH).apply {
      setSound(
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE),
        AudioAttributes.Builder()
          .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
          .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
          .build()
      )
      enableVibration(true)
      lockscreenVisibility = android.app.Notification.VISIBILITY_PUBLIC
    }
    val ongoing = NotificationChannel(ONGOING, ongoingName, NotificationManager.IMPORTANCE_LOW).apply {
      setSound(null, null)
      enableVibration(false)
    }
    manager.createNotificationChannels(listOf(ring, ongoing))
  }

  /** Whether that call's ring notification is posted now. */
  fun ringingShown(context: Context, callId: String): Boolean {
    val manager = context.getSystemService(NotificationManager::class.java) ?: return false
    val tag = IncomingRing.tag(callId)
    return manager.activeNotifications.any {
      it.tag == tag && it.id == IncomingRing.NOTIFICATION_ID &&
        (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || it.notification.channelId == CALLS)
    }
  }

  /** Stops that call's ring: its notification and its ring screen. */
  fun dismissRinging(context: Context, callId: String) {
    IncomingRing.dismiss(context, callId)
    IncomingCallActivity.close(callId)
  }
}
