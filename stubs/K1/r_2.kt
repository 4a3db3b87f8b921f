// Stand-in for the notification library's notification manager, under the short names the module
// calls it by; it hands on to android.app.NotificationManager.
package K1

import android.app.NotificationManager
import android.content.Context

@Suppress("ClassName")
class r_2 private constructor(private val manager: NotificationManager) {
  /** Whether the app may post notifications. */
  fun a(): Boolean = manager.areNotificationsEnabled()

  companion object {
    fun h(context: Context) = r_2(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
  }
}
