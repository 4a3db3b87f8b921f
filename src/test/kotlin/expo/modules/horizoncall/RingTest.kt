package expo.modules.horizoncall

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import com.google.firebase.messaging.V_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class RingTest {
  private val sent = Instant.parse("2026-12-16T10:00:00Z").toEpochMilli()

  @Test
  fun aRingingPushPostsTheCallStyleRingOnce() {
    deliver(ringingPush("c1", "ringingUntil" to "2026-12-16T10:00:30Z"), sentTime = sent)
    deliver(ringingPush("c1", "ringingUntil" to "2026-12-16T10:00:30Z"), sentTime = sent)

    val ring = posted("c1").single()
    assertEquals(IncomingRing.NOTIFICATION_ID, ring.id)
    val notification = ring.notification
    assertEquals("calls", notification.channelId)
    assertEquals(Notification.CallStyle::class.java.name, notification.extras.getString(Notification.EXTRA_TEMPLATE))
    assertEquals("Sara", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    assertEquals("مكالمة صوتية واردة", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    assertNotNull(notification.fullScreenIntent)
    assertNotNull(notification.extras.getParcelable(Notification.EXTRA_ANSWER_INTENT, android.app.PendingIntent::class.java))
    assertNotNull(notification.extras.getParcelable(Notification.EXTRA_DECLINE_INTENT, android.app.PendingIntent::class.java))
    assertTrue(notification.flags and Notification.FLAG_INSISTENT != 0)
    assertEquals(30_000L, notification.timeoutAfter)
    assertTrue(CallChannels.ringingShown(app, "c1"))
    assertEquals(NotificationManager.IMPORTANCE_HIGH, notifications.getNotificationChannel("calls").importance)
  }

  @Test
  fun theHeadsUpFormShowsTheBodyWithTwoActions() {
    deliver(ringingPush("c2", "ringMode" to "HEADS_UP", "body" to "Your advisor is calling"))

    val notification = posted("c2").single().notification
    assertNull(notification.extras.getString(Notification.EXTRA_TEMPLATE))
    assertEquals("Your advisor is calling", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    assertEquals(listOf("رفض", "رد"), notification.actions.map { it.title.toString() })
  }

  @Test
  fun aLaterPushPutsTheNoticeInTheRingsPlace() {
    deliver(ringingPush("c3"))
    deliver(mapOf("type" to "call", "state" to "MISSED", "callId" to "c3"), V_2.Notification("Missed call", "Sara called you"))

    val notice = posted("c3").single().notification
    assertEquals("fcm_fallback_notification_channel", notice.channelId)
    assertEquals("Missed call", notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    assertFalse(CallChannels.ringingShown(app, "c3"))

    notifications.createNotificationChannel(NotificationChannel("horizon-care", "Care", NotificationManager.IMPORTANCE_DEFAULT))
    deliver(mapOf("type" to "call", "state" to "ENDED", "callId" to "c4"), V_2.Notification("Missed call", "Omar called you", "unknown"))
    assertEquals("horizon-care", posted("c4").single().notification.channelId)
  }

  @Test
  fun nothingRingsWhenNotificationsAreOffOrThePushIsNotACall() {
    shadowOf(notifications).setNotificationsEnabled(false)
    deliver(ringingPush("c5"))
    shadowOf(notifications).setNotificationsEnabled(true)
    deliver(mapOf("type" to "chat", "callId" to "c5"), V_2.Notification("Chat", "Hello"))
    assertTrue(notifications.activeNotifications.isEmpty())
  }

  @Test
  fun ringRequestRejectsIncompletePushesAndCapsTheRing() {
    val ringing = ringingPush("c6")
    assertNotNull(RingRequest.from(ringing, sent))
    assertNull(RingRequest.from(ringing + ("state" to "ENDED"), sent))
    assertNull(RingRequest.from(ringing + ("type" to "chat"), sent))
    assertNull(RingRequest.from(ringing + ("callId" to " "), sent))
    assertNull(RingRequest.from(ringing - "declineToken", sent))

    assertEquals(45_000L, RingRequest.ringLength("2026-12-16T10:01:00Z", sent))
    assertEquals(45_000L, RingRequest.ringLength("not a time", sent))
    assertEquals(45_000L, RingRequest.ringLength("2026-12-16T10:00:10Z", 0))
    assertEquals(10_000L, RingRequest.ringLength("2026-12-16T10:00:10Z", sent))
  }

  @Test
  fun theModuleMakesTheChannelsAndEndsRingsThatPushesMade() {
    val module = LoadedModule()
    module.call("prepareChannels", "Calls", "Ongoing call")
    assertEquals("Calls", notifications.getNotificationChannel(CallChannels.CALLS).name)
    assertEquals("Ongoing call", notifications.getNotificationChannel(CallChannels.ONGOING).name)
    assertEquals(NotificationManager.IMPORTANCE_LOW, notifications.getNotificationChannel(CallChannels.ONGOING).importance)

    deliver(ringingPush("c7"))
    assertEquals(true, module.call("ringingShown", "c7"))
    module.call("dismissRinging", "c7")
    assertEquals(false, module.call("ringingShown", "c7"))
    assertTrue(posted("c7").isEmpty())
  }
}
