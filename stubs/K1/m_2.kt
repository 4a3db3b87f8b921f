// Stand-in for the notification library's notification builder and styles, under the short names
// the module calls them by; each member hands on to android.app.Notification in the framework.
package K1

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

@Suppress("ClassName", "FunctionName", "DEPRECATION")
class m_2 {
  abstract class Style {
    internal abstract fun framework(): Notification.Style
  }

  /** The notification builder. */
  class e_2(context: Context, channel: String) {
    private val builder = Notification.Builder(context, channel)

    fun C(icon: Int) = apply { builder.setSmallIcon(icon) }
    fun m(title: CharSequence?) = apply { builder.setContentTitle(title) }
    fun l(text: CharSequence?) = apply { builder.setContentText(text) }
    fun h(category: String?) = apply { builder.setCategory(category) }
    fun z(priority: Int) = apply { builder.setPriority(priority) }
    fun L(visibility: Int) = apply { builder.setVisibility(visibility) }
    fun x(ongoing: Boolean) = apply { builder.setOngoing(ongoing) }
    fun g(autoCancel: Boolean) = apply { builder.setAutoCancel(autoCancel) }
    fun v(onlyAlertOnce: Boolean) = apply { builder.setOnlyAlertOnce(onlyAlertOnce) }
    fun j(color: Int) = apply { builder.setColor(color) }
    fun s(intent: PendingIntent?, highPriority: Boolean) = apply { builder.setFullScreenIntent(intent, highPriority) }
    fun k(intent: PendingIntent?) = apply { builder.setContentIntent(intent) }
    fun I(timeoutMs: Long) = apply { builder.setTimeoutAfter(timeoutMs) }
    fun F(style: Style) = apply { builder.setStyle(style.framework()) }
    fun a(icon: Int, title: CharSequence?, intent: PendingIntent?) = apply { builder.addAction(icon, title, intent) }
    fun t(icon: Bitmap?) = apply { builder.setLargeIcon(icon) }
    fun E(sound: Uri?, stream: Int) = apply { builder.setSound(sound, stream) }
    fun K(pattern: LongArray?) = apply { builder.setVibrate(pattern) }
    fun d(): Notification = builder.build()
  }

  /** The call style. */
  class f_2 private constructor(private val person: u_2, private val decline: PendingIntent, private val answer: PendingIntent) : Style() {
    private var video = false

    fun o(video: Boolean) = apply { this.video = video }

    override fun framework(): Notification.Style =
      Notification.CallStyle.forIncomingCall(person.person, decline, answer).setIsVideo(video)

    companion object {
      /** The incoming-call form: the caller, then the decline and answer intents. */
      fun h(person: u_2, decline: PendingIntent, answer: PendingIntent) = f_2(person, decline, answer)
    }
  }

  /** The big-text style. */
  class c_2 : Style() {
    private var text: CharSequence? = null

    fun h(text: CharSequence?) = apply { this.text = text }

    override fun framework(): Notification.Style = Notification.BigTextStyle().bigText(text)
  }
}
