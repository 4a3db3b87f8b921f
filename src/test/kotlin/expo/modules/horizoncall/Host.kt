package expo.modules.horizoncall

import android.app.Application
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import com.google.firebase.messaging.V_2
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.HostActivity
import expo.modules.kotlin.ModuleHost
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Plays Expo's host, Firebase and the system around the module, as the tests need them. */
val app: Application get() = RuntimeEnvironment.getApplication()

val notifications: NotificationManager get() = app.getSystemService(NotificationManager::class.java)!!

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The module as Expo's host loads it, with the events it sent. */
class LoadedModule {
  val appContext = AppContext(app)
  val events = mutableListOf<Pair<String, Map<String, Any?>?>>()
  val host = ModuleHost(HorizonCallModule(), appContext).apply {
    onEvent = { name, body -> events += name to body }
    create()
  }

  fun call(name: String, vararg args: Any?): Any? = host.call(name, *args).getNow(null)
}

fun ringingPush(callId: String, vararg more: Pair<String, String>) = mapOf(
  "type" to "call", "state" to "RINGING", "callId" to callId, "declineToken" to "token-$callId", "caller" to "Sara",
) + more

/** Delivers a push to the service that the manifest declares for it, as Firebase does. */
@Suppress("UNCHECKED_CAST")
fun deliver(data: Map<String, String>, notification: V_2.Notification? = null, sentTime: Long = System.currentTimeMillis()) {
  val intent = V_2(data, sentTime, notification).n()
    .setAction("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
  val service = app.packageManager.queryIntentServices(intent, 0).single().serviceInfo.name
  Robolectric.buildService(Class.forName(service) as Class<Service>, intent).create().startCommand(0, 1)
  idle()
}

/** The notifications posted under that call's tag. */
fun posted(callId: String) = notifications.activeNotifications.filter { it.tag == IncomingRing.tag(callId) }

/** Makes HostActivity, with the module's Package, the app's launch activity. */
fun installLaunchActivity() {
  HostActivity.packages = listOf(HorizonCallPackage())
  val component = ComponentName(app, HostActivity::class.java)
  shadowOf(app.packageManager).addActivityIfNotPresent(component)
  shadowOf(app.packageManager).addIntentFilterForActivity(
    component,
    IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
  )
}
