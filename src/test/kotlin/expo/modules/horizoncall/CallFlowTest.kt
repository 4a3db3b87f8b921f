package expo.modules.horizoncall

import android.app.Notification
import android.app.PendingIntent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import callapi.CallApiServer
import expo.modules.kotlin.HostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The ring screen, answer and decline, each started as the ring notification starts it. */
@RunWith(RobolectricTestRunner::class)
class CallFlowTest {
  private fun action(callId: String, key: String) =
    posted(callId).single().notification.extras.getParcelable(key, PendingIntent::class.java)!!

  private fun screen(callId: String) = Robolectric.buildActivity(
    IncomingCallActivity::class.java,
    shadowOf(posted(callId).single().notification.fullScreenIntent).savedIntent
  ).setup().get()

  private fun views(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

  private fun texts(screen: IncomingCallActivity) =
    views(screen.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }

  @Test
  fun theRingScreenShowsTheCallAndClosesWhenTheRingEnds() {
    deliver(ringingPush("s1", "kind" to "VIDEO"))
    deliver(ringingPush("s2"))
    val video = screen("s1")
    val voice = screen("s2")

    assertTrue(texts(video).containsAll(listOf("Sara", "مكالمة فيديو", RingerStore.label(app, "videoNote"), "رد", "رفض")))
    assertTrue(texts(voice).containsAll(listOf("Sara", "مكالمة صوتية", "رد", "رفض")))
    assertFalse(texts(voice).contains(RingerStore.label(app, "videoNote")))
    assertEquals(View.LAYOUT_DIRECTION_RTL, video.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).layoutDirection)

    LoadedModule().call("dismissRinging", "s2")
    assertTrue(voice.isFinishing)
    assertFalse(video.isFinishing)
    shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(46))
    assertTrue(video.isFinishing)
  }

  @Test
  fun declineOnTheRingScreenWithNoApiUrlStillStopsTheRingAndCloses() {
    deliver(ringingPush("s3"))
    val screen = screen("s3")
    views(screen.window.decorView).filterIsInstance<Button>().single { it.text == "رفض" }.performClick()
    idle()
    assertTrue(screen.isFinishing)
    assertTrue(posted("s3").isEmpty())
  }

  @Test
  fun answerOnTheRingScreenWithNoLaunchActivityIsTakenThere() {
    deliver(ringingPush("s4"))
    val screen = screen("s4")
    views(screen.window.decorView).filterIsInstance<Button>().single { it.text == "رد" }.performClick()
    assertTrue(screen.isFinishing)
    assertTrue(posted("s4").isEmpty())
    assertEquals("s4", LoadedModule().call("takeAnswer"))
  }

  @Test
  fun declineTellsTheCallApiWithTheToken() {
    CallApiServer().use { api ->
      LoadedModule().call("configure", mapOf("apiUrl" to api.url))
      deliver(ringingPush("d1"))
      action("d1", Notification.EXTRA_DECLINE_INTENT).send()
      idle()
      assertTrue(posted("d1").isEmpty())
      assertEquals(CallApiServer.Decline("d1", "token-d1"), api.nextDecline(5_000))
    }
  }

  @Test
  fun answerOpensTheAppAndGivesALiveModuleOnAnswer() {
    installLaunchActivity()
    val module = LoadedModule()
    deliver(ringingPush("a1"))
    action("a1", Notification.EXTRA_ANSWER_INTENT).send()
    val app = Robolectric.buildActivity(HostActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

    assertEquals("onAnswer" to mapOf("callId" to "a1"), module.events.last())
    assertTrue(posted("a1").isEmpty())
    assertTrue(shadowOf(app).showWhenLocked && shadowOf(app).turnScreenOn)
    module.call("releaseLockScreen")
    assertFalse(shadowOf(app).showWhenLocked || shadowOf(app).turnScreenOn)
  }

  @Test
  fun answerWithNoLiveModuleWaitsForTakeAnswer() {
    installLaunchActivity()
    LoadedModule().host.destroy()
    val running = Robolectric.buildActivity(HostActivity::class.java).setup()
    deliver(ringingPush("a2"))
    action("a2", Notification.EXTRA_ANSWER_INTENT).send()
    running.newIntent(shadowOf(app).nextStartedActivity)

    assertTrue(posted("a2").isEmpty())
    val module = LoadedModule()
    assertEquals("a2", module.call("takeAnswer"))
    assertNull(module.call("takeAnswer"))
  }
}
