package expo.modules.horizoncall

import K1.m_2
import K1.r_2
import K1.u_2

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.media.RingtoneManager
import android.os.Build
import android.os.SystemClock

import androidx.core.graphics.drawable.IconCompat

/**
 * Posts and takes away the incoming-call ring notification.
 */
object IncomingRing {
  /**
   * Every ring posts with this id, and the call's tag keeps calls apart. MissedNotice posts under
   * the same tag and id so its notice replaces the ring.
   */
  const val NOTIFICATION_ID = 0

  /** The activity's contract. */
  const val EXTRA_CALL_ID = "horizoncall.callId"
  const val EXTRA_VIDEO = "horizoncall.video"
  const val EXTRA_CALLER = "horizoncall.caller"
  /** The elapsed-realtime moment the ring times out. */
  const val EXTRA_UNTIL = "horizoncall.until"
  /** The token the decline action carries. */
  const val EXTRA_TOKEN = "horizoncall.declineToken"

  private const val TAG = "HorizonCallRing"

  /** The request code of a call's pending intent, one per purpose. */
  fun requestCode(callId: String, purpose: Int): Int = callId.hashCode() * 31 + purpose

  fun tag(callId: String): String = "call-$callId"

  /**
   * The literal is a Long because it exceeds Int.MAX_VALUE. toInt keeps the same ARGB bits, with
   * alpha 0xFF.
   */
  private const val HORIZON_BLUE = 0xFF3C70D2.toInt()

  /**
   * The launcher's foreground artwork drawn on a white disc, cached once drawn. Null when the
   * drawing fails.
   */
  @Synchronized
  fun mark(context: Context): Bitmap? {
    // Only a drawn bitmap is cached, so after a failure the next call tries again.
    cachedMark?.let { return it }
    val mark = try {
      val bitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888)
      val canvas = Canvas(bitmap)
      val disc = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
      // The disc fills the 256-pixel square, so the centre and the radius are both 128.
      canvas.drawCircle(256 / 2f, 256 / 2f, 256 / 2f, disc)
      // With no drawable, the mark is the white disc alone.
      foreground(context)?.apply { setBounds(0, 0, 256, 256) }?.draw(canvas)
      bitmap
    } catch (error: Exception) {
      android.util.Log.w(TAG, "Could not draw the caller's mark", error)
      null
    }
    return mark.also { if (it != null) cachedMark = it }
  }

  /**
   * The ic_launcher_foreground mipmap, else the app icon's adaptive foreground, else the app icon.
   */
  fun foreground(context: Context): Drawable? {
    val named = context.resources.getIdentifier("ic_launcher_foreground", "mipmap", context.packageName)
    (if (named != 0) runCatching { androidx.core.content.b_2.e(context, named) }.getOrNull() else null)?.let {
      // mutate so the bounds set in mark do not reach other drawables sharing this resource's
      // state.
      return it.mutate()
    }
    val icon = runCatching { androidx.core.content.b_2.e(context, context.applicationInfo.icon) }.getOrNull()
    return when {
      // Only the adaptive foreground layer is used, without its background. Older versions take
      // the whole icon.
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && icon is AdaptiveIconDrawable -> icon.foreground?.mutate()
      else -> icon?.mutate()
    }
  }

  /**
   * Read and written only inside the synchronized mark.
   */
  private var cachedMark: Bitmap? = null

  fun smallIcon(context: Context): Int {
    val named = context.resources.getIdentifier("notification_icon", "drawable", context.packageName)
    return if (named != 0) named else context.applicationInfo.icon
  }

  private fun screenIntent(context: Context, request: RingRequest, caller: String, until: Long): PendingIntent {
    val screen = Intent(context, IncomingCallActivity::class.java)
      .setAction("expo.modules.horizoncall.action.RING")
      .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_USER_ACTION)
      .putExtra(EXTRA_CALL_ID, request.callId)
      .putExtra(EXTRA_VIDEO, request.video)
      .putExtra(EXTRA_CALLER, caller)
      .putExtra(EXTRA_TOKEN, request.declineToken)
      .putExtra(EXTRA_UNTIL, until)
    // UPDATE_CURRENT lets a later ring for the same call replace the extras, such as the until
    // time.
    return PendingIntent.getActivity(
      context,
      requestCode(request.callId, 1),
      screen,
      PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
  }

  private fun answerIntent(context: Context, callId: String): PendingIntent? {
    // No launch intent gives null, and build then answers through the ring screen.
    val answer = RingAnswer.launchIntent(context, callId) ?: return null
    return PendingIntent.getActivity(
      context,
      requestCode(callId, 2),
      answer,
      PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
  }

  private fun build(context: Context, request: RingRequest, until: Long): Notification {
    val caller = request.caller ?: RingerStore.label(context, "caller")
    val detail = RingerStore.label(context, if (request.video) "incomingVideo" else "incomingVoice")
    val screen = screenIntent(context, request, caller, until)
    val answer = answerIntent(context, request.callId) ?: screen
    val decline = RingDeclineReceiver.pendingIntent(context, request.callId, request.declineToken)
    // The heads-up form returns here, so the call style below is built only when headsUp is false.
    if (request.headsUp) return headsUp(context, request, caller, detail, screen, answer, decline)

    val person = u_2.b_2()
      .d(caller)
      .c(true)
      .apply { mark(context)?.let { b(IconCompat.b(it)) } }
      .a()

    val notification = m_2.e_2(context, "calls")
      .C(smallIcon(context))
      .m(caller)
      .l(detail)
      .h(Notification.CATEGORY_CALL)
      .z(Notification.PRIORITY_MAX)
      .L(Notification.VISIBILITY_PUBLIC)
      .x(true)
      .g(false)
      .v(true)
      .j(HORIZON_BLUE)
      .s(screen, true)
      .k(screen)
      .I(request.durationMs)
      .F(m_2.f_2.h(person, decline, answer).o(request.video))

    // Before Oreo the sound and vibration come from the notification itself.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      notification.E(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE), AudioManager.STREAM_RING)
      // No delay, then 1 s on and 1 s off.
      notification.K(longArrayOf(0, 1000, 1000))
    }

    // INSISTENT repeats the sound until the notification is cancelled or the shade is opened.
    return notification.d().apply { flags = flags or Notification.FLAG_INSISTENT }
  }

  /**
   * Makes the calls channel when it is missing. A failure is only logged, so the ring still posts.
   */
  private fun ensureChannel(context: Context, manager: NotificationManager) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
    // An existing channel is left as it is, and the labels are read only when one must be made.
    if (manager.getNotificationChannel("calls") != null) return
    try {
      CallChannels.prepare(
        context,
        RingerStore.label(context, "channel"),
        RingerStore.label(context, "ongoingChannel")
      )
    } catch (error: Exception) {
      android.util.Log.w(TAG, "Could not make the calls channel", error)
    }
  }

  private fun headsUp(
    context: Context,
    request: RingRequest,
    caller: String,
    detail: String,
    screen: PendingIntent,
    answer: PendingIntent,
    decline: PendingIntent
  ): Notification {
    val notification = m_2.e_2(context, "calls")
      .C(smallIcon(context))
      .m(caller)
      .l(request.text ?: detail)
      .h(Notification.CATEGORY_CALL)
      .z(Notification.PRIORITY_MAX)
      .L(Notification.VISIBILITY_PUBLIC)
      .x(true)
      .g(false)
      .v(true)
      .j(HORIZON_BLUE)
      .k(screen)
      .I(request.durationMs)
      .a(0, RingerStore.label(context, "decline"), decline)
      .a(0, RingerStore.label(context, "answer"), answer)

    mark(context)?.let { notification.t(it) }
    // Before Oreo the sound and vibration come from the notification itself.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      notification.E(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE), AudioManager.STREAM_RING)
      notification.K(longArrayOf(0, 1000, 1000))
    }
    return notification.d().apply { flags = flags or Notification.FLAG_INSISTENT }
  }

  /**
   * Puts the ring on, or keeps it if it is already going. False when notifications are off or
   * the notification service is missing.
   */
  fun post(context: Context, request: RingRequest): Boolean {
    if (!r_2.h(context).a()) return false
    val manager = context.getSystemService(NotificationManager::class.java) ?: return false

    // A second fire for the call keeps the ring that is already going, so it plays once.
    if (CallChannels.ringingShown(context, request.callId)) return true

    ensureChannel(context, manager)

    // Elapsed realtime ignores wall-clock changes. A start at 5,000 ms with 30,000 ms of ring
    // gives 35,000.
    val until = SystemClock.elapsedRealtime() + request.durationMs
    manager.notify(tag(request.callId), NOTIFICATION_ID, build(context, request, until))
    return true
  }

  /**
   * Takes the ring off: the call's tagged notifications on the calls channel, or before Oreo the
   * notification with the call's tag.
   */
  fun dismiss(context: Context, callId: String) {
    val manager = context.getSystemService(NotificationManager::class.java) ?: return
    val tag = tag(callId)
    try {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        // Before Oreo there are no channels, so the tag and id find the ring directly.
        manager.cancel(tag, NOTIFICATION_ID)
        return
      }

      // The channel check leaves alone a missed notice posted under the same tag on another
      // channel.
      manager.activeNotifications
        .filter { it.tag == tag && it.notification.channelId == "calls" }
        .forEach { manager.cancel(it.tag, it.id) }
    } catch (error: Exception) {
      android.util.Log.w(TAG, "Could not take the ring away", error)
    }
  }
}
