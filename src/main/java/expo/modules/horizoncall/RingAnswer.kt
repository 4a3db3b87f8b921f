package expo.modules.horizoncall

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.WindowManager
import java.lang.ref.WeakReference

/**
 * Answers a call: the app's launch intent that carries the answer, the answer taken when that
 * intent reaches the app's activity, and the call handed to JavaScript.
 */
object RingAnswer {
  /** Marks a launch intent as an answer. */
  const val EXTRA_ANSWER = "horizoncall.answer"

  /** The answered call that JavaScript has not taken yet. */
  private var answered: String? = null

  /** The app's launch intent, marked as the answer of that call; null when the app has none. */
  fun launchIntent(context: Context, callId: String): Intent? =
    context.packageManager.getLaunchIntentForPackage(context.packageName)
      ?.putExtra(EXTRA_ANSWER, true)
      ?.putExtra(IncomingRing.EXTRA_CALL_ID, callId)

  /**
   * Takes the answer that the intent carries into the app's activity, which then shows over the
   * lock screen. False when the intent carries none.
   */
  fun handle(activity: Activity, intent: Intent?): Boolean {
    if (intent?.getBooleanExtra(EXTRA_ANSWER, false) != true) return false
    val callId = intent.getStringExtra(IncomingRing.EXTRA_CALL_ID) ?: return false
    LockScreen.hold(activity)
    accept(activity, callId)
    return true
  }

  /** Stops the call's ring, keeps the call for [take] and tells a live module. */
  fun accept(context: Context, callId: String) {
    CallChannels.dismissRinging(context, callId)
    synchronized(this) { answered = callId }
    HorizonCallModule.answered(callId)
  }

  /** The answered call, once; null after that and when there is none. */
  @Synchronized
  fun take(): String? = answered.also { answered = null }

  /** The activity held over the lock screen after an answer. */
  object LockScreen {
    private var held: WeakReference<Activity>? = null

    @Synchronized
    fun hold(activity: Activity) {
      held = WeakReference(activity)
      activity.runOnUiThread { show(activity, true) }
    }

    /** Lets the lock screen back over the held activity, and lets the activity go. */
    @Synchronized
    fun release() {
      val activity = held?.get() ?: return
      held = null
      activity.runOnUiThread { show(activity, false) }
    }

    /** Whether the activity shows over the lock screen and turns the screen on. */
    fun show(activity: Activity, on: Boolean) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
        activity.setShowWhenLocked(on)
        activity.setTurnScreenOn(on)
      } else {
        @Suppress("DEPRECATION")
        val flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        if (on) activity.window.addFlags(flags) else activity.window.clearFlags(flags)
      }
    }
  }
}
