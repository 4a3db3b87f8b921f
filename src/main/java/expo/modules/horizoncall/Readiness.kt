package expo.modules.horizoncall

import K1.r_2

import android.app.Activity
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/** Whether the app may ring, and the system settings that let it. */
object Readiness {
  fun read(context: Context): Map<String, Boolean> = mapOf(
    "notifications" to r_2.h(context).a(),
    "fullScreen" to (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE ||
      (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).canUseFullScreenIntent()),
  )

  /** Opens the settings screen for that key; false for an unknown key or when no screen opens. */
  fun open(host: Context, key: String): Boolean {
    val notifications = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
      .putExtra(Settings.EXTRA_APP_PACKAGE, host.packageName)
    val intent = when (key) {
      "notifications" -> notifications
      "fullScreen" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT, Uri.parse("package:${host.packageName}"))
      } else {
        notifications
      }
      else -> return false
    }
    if (host !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return try {
      host.startActivity(intent)
      true
    } catch (_: ActivityNotFoundException) {
      false
    }
  }
}
