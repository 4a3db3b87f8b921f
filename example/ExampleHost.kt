package example

import android.app.Notification
import android.app.PendingIntent
import callapi.CallApiServer
import expo.modules.horizoncall.app
import expo.modules.horizoncall.deliver
import expo.modules.horizoncall.idle
import expo.modules.horizoncall.installLaunchActivity
import expo.modules.horizoncall.posted
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.HostActivity
import expo.modules.kotlin.ModuleHost
import expo.modules.kotlin.modules.Module
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Plays Expo's host for the module under Robolectric: loads it, configures it with the stub call
 * API, delivers the push file to the push service, then taps decline or answer on the ring.
 * Run it with `mvn -q -Pexample test [-Dpush=FILE] [-Daction=answer]`.
 */
@RunWith(RobolectricTestRunner::class)
class ExampleHost {
  @Test
  fun run() {
    val config = JSONObject(File("expo-module.config.json").readText())
    val module = Class.forName(config.getJSONObject("android").getJSONArray("modules").getString(0))
      .getDeclaredConstructor().newInstance() as Module
    val host = ModuleHost(module, AppContext(app))
    host.onEvent = { name, body -> println("event: $name $body") }
    host.create()
    println("loaded ${host.definition.name}, ringer ${host.constant("ringer")}")
    val action = System.getProperty("action", "decline")
    if (action == "answer") installLaunchActivity()

    CallApiServer().use { api ->
      host.call("configure", mapOf("apiUrl" to api.url, "language" to "en"))
      val push = JSONObject(File(System.getProperty("push", "example/push.json")).readText()).getJSONObject("data")
      val data = push.keys().asSequence().associateWith { push.getString(it) }
      deliver(data)

      val ring = posted(data.getValue("callId")).singleOrNull()?.notification
        ?: return println("no ring was posted for that push")
      val extras = ring.extras
      val actions = ring.actions?.associate { it.title.toString() to it.actionIntent }
        ?: mapOf(
          "decline" to extras.getParcelable(Notification.EXTRA_DECLINE_INTENT, PendingIntent::class.java),
          "answer" to extras.getParcelable(Notification.EXTRA_ANSWER_INTENT, PendingIntent::class.java),
        )
      println("ring: ${extras.getCharSequence(Notification.EXTRA_TITLE)} / ${extras.getCharSequence(Notification.EXTRA_TEXT)}, actions ${actions.keys}")

      val tap = actions.entries.first { it.key.equals(action, ignoreCase = true) }.value!!
      println("tapping $action")
      tap.send()
      idle()
      if (action == "answer") {
        Robolectric.buildActivity(HostActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        println("takeAnswer: ${host.call("takeAnswer").getNow(null)}")
      } else {
        println("call API received: ${api.nextDecline(5_000)}")
      }
      println("still ringing: ${host.call("ringingShown", data.getValue("callId")).getNow(null)}")
    }
    host.destroy()
  }
}
