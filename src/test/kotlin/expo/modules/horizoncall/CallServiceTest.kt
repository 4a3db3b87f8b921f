package expo.modules.horizoncall

import android.app.Notification
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CallServiceTest {
  private val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
  private val players = mutableListOf<MediaPlayer>()
  private val module = LoadedModule()

  init {
    ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
  }

  /** Runs the service that startService asked the system for, as the system would. */
  private fun start(ringtone: String, webRtcManaged: Boolean) =
    (module.call("startService", "call-1", "Sara", ringtone, webRtcManaged) as Boolean).let { started ->
      idle()
      started to Robolectric.buildService(CallService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
    }

  private fun audioModeEvents() = module.events.filter { it.first == "onAudioModeChange" }

  @Test
  fun startServiceRunsTheCallUntilStopService() {
    val tone = "file:///ringtones/calling.ogg"
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(tone)), ShadowMediaPlayer.MediaInfo(1_000, 0))
    val (started, service) = start(tone, webRtcManaged = false)

    assertTrue(started)
    val notification = shadowOf(service.get()).lastForegroundNotification
    assertEquals("Sara", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    assertEquals(CallChannels.ONGOING, notification.channelId)
    assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.mode)
    assertTrue(players.single().isPlaying && players.single().isLooping)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    assertEquals(listOf("onAudioModeChange" to mapOf("mode" to AudioManager.MODE_IN_COMMUNICATION)), audioModeEvents())

    module.call("stopService")
    assertEquals(CallService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    service.destroy()
    assertEquals(AudioManager.MODE_NORMAL, audio.mode)
    assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.single()).state)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    assertEquals(1, audioModeEvents().size)
  }

  @Test
  fun webRtcManagedLeavesTheModeAndABlankRingtonePlaysNothing() {
    val (started, service) = start("", webRtcManaged = true)
    assertTrue(started)
    assertEquals(AudioManager.MODE_NORMAL, audio.mode)
    assertTrue(players.isEmpty())
    service.destroy()
    assertEquals(AudioManager.MODE_NORMAL, audio.mode)
  }
}
