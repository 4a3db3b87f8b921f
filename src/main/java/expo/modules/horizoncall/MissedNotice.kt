package expo.modules.horizoncall

import K1.m_2
import K1.r_2

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import com.google.firebase.messaging.V_2

/**
 * Posts the missed-call notice from a push message.
 */
object MissedNotice {
  private const val TAG = "HorizonCallMissed"

  /** The notice's accent colour. */
  private const val HORIZON_BLUE = 0xFF3C70D2.toInt()

  // Firebase's fallback channel, made here when no other channel exists.
  private const val FALLBACK_CHANNEL = "fcm_fallback_notification_channel"

  /** The app's default channel. */
  private const val DEFAULT_CHANNEL = "horizon-care"

  /**
   * Shows the message's notification as a missed-call notice. False when the message has none,
   * notifications are off or the notification service is missing.
   */
  fun post(context: Context, message: V_2, callId: String): Boolean {
    // A message with no notification part returns false here, before anything else is read.
    val notice = message.g() ?: return false
    if (!r_2.h(context).a()) return false
    val manager = context.getSystemService(NotificationManager::class.java) ?: return false

    val channelId = channel(context, manager, notice.d())
    val notification = m_2.e_2(context, channelId)
      .C(IncomingRing.smallIcon(context))
      .j(HORIZON_BLUE)
      .m(notice.w())
      .l(notice.a())
      .F(m_2.c_2().h(notice.a())) // The whole line, where the one above wraps it at will.
      .h("missed_call")
      .L(Notification.VISIBILITY_PUBLIC)
      .g(true)
    // Without a launch activity, the notice has no tap action.
    tap(context, message, callId)?.let { notification.k(it) }

    // The message's tag, else the ring's tag, so the notice takes the ring's place.
    manager.notify(notice.u() ?: IncomingRing.tag(callId), IncomingRing.NOTIFICATION_ID, notification.d())
    return true
  }

  /**
   * The named channel if it exists, else the default one, else Firebase's fallback channel, made
   * when it is missing. Before Oreo, the named channel or the default one.
   */
  private fun channel(context: Context, manager: NotificationManager, named: String?): String {
    // Channels do not exist before Oreo, so the id is passed on without a lookup.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return named ?: DEFAULT_CHANNEL
    // The named channel wins over the default one, and a null name is skipped.
    for (id in listOfNotNull(named, DEFAULT_CHANNEL)) {
      if (manager.getNotificationChannel(id) != null) return id
    }
    if (manager.getNotificationChannel(FALLBACK_CHANNEL) == null) {
      try {
        val app = context.applicationInfo.loadLabel(context.packageManager).toString()
        manager.createNotificationChannel(
          NotificationChannel(FALLBACK_CHANNEL, app, NotificationManager.IMPORTANCE_DEFAULT)
        )
      } catch (error: Exception) {
        android.util.Log.w(TAG, "Could not make the fallback channel", error)
      }
    }
    // Returned even when making it failed, since the failure is only logged.
    return FALLBACK_CHANNEL
  }

  /** Opens the app's launch activity with the message's extras. */
  private fun tap(context: Context, message: V_2, callId: String): PendingIntent? {
    val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
      ?: return null
    // CLEAR_TOP closes the activities above a running launch activity instead of stacking another
    // copy.
    launch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    message.n().extras?.let { launch.putExtras(it) }
    return PendingIntent.getActivity(
      context,
      IncomingRing.requestCode(callId, 7),
      launch,
      PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
  }
}
