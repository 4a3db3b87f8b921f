package expo.modules.horizoncall

import K1.m_2

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.util.Log

/**
 * The ongoing call, kept in the foreground: its notification, its ringtone and, unless WebRTC
 * manages it, the audio mode.
 */
class CallService : Service() {
  companion object {
    private const val TAG = "HorizonCallService"
    private const val NOTIFICATION_ID = 1
    private const val EXTRA_CALLER_NAME = "horizoncall.callerName"
    private const val EXTRA_RINGTONE = "horizoncall.ringtone"
    private const val EXTRA_WEBRTC_MANAGED = "horizoncall.webRtcManaged"

    /** Starts the service in the foreground, or hands it new values; false when the system refuses. */
    fun start(context: Context, id: String, callerName: String, ringtone: String, webRtcManaged: Boolean): Boolean {
      val intent = Intent(context, CallService::class.java)
        .putExtra(IncomingRing.EXTRA_CALL_ID, id)
        .putExtra(EXTRA_CALLER_NAME, callerName)
        .putExtra(EXTRA_RINGTONE, ringtone)
        .putExtra(EXTRA_WEBRTC_MANAGED, webRtcManaged)
      return try {
        val started = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          context.startForegroundService(intent)
        } else {
          context.startService(intent)
        }
        started != null
      } catch (error: Exception) {
        Log.w(TAG, "The system refused the call service", error)
        false
      }
    }

    fun stop(context: Context) {
      context.stopService(Intent(context, CallService::class.java))
    }
  }

  private var player: MediaPlayer? = null
  private var managesAudioMode = false

  override fun onBind(intent: Intent?): IBinder? = null

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    val notification = notification(
      intent?.getStringExtra(IncomingRing.EXTRA_CALL_ID).orEmpty(),
      intent?.getStringExtra(EXTRA_CALLER_NAME).orEmpty()
    )
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL)
    } else {
      startForeground(NOTIFICATION_ID, notification)
    }
    ring(intent?.getStringExtra(EXTRA_RINGTONE).orEmpty())
    managesAudioMode = intent?.getBooleanExtra(EXTRA_WEBRTC_MANAGED, false) != true
    if (managesAudioMode) audio().mode = AudioManager.MODE_IN_COMMUNICATION
    return START_NOT_STICKY
  }

  override fun onDestroy() {
    ring("")
    if (managesAudioMode) audio().mode = AudioManager.MODE_NORMAL
    stopForeground(STOP_FOREGROUND_REMOVE)
    super.onDestroy()
  }

  private fun audio() = getSystemService(Context.AUDIO_SERVICE) as AudioManager

  private fun notification(callId: String, callerName: String): Notification {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
      getSystemService(NotificationManager::class.java)?.getNotificationChannel(CallChannels.ONGOING) == null
    ) {
      CallChannels.prepare(this, RingerStore.label(this, "channel"), RingerStore.label(this, "ongoingChannel"))
    }
    val builder = m_2.e_2(this, CallChannels.ONGOING)
      .C(IncomingRing.smallIcon(this))
      .m(callerName)
      .h(Notification.CATEGORY_CALL)
      .x(true)
    packageManager.getLaunchIntentForPackage(packageName)?.let { launch ->
      launch.putExtra(IncomingRing.EXTRA_CALL_ID, callId)
      builder.k(PendingIntent.getActivity(
        this,
        IncomingRing.requestCode(callId, 5),
        launch,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
      ))
    }
    return builder.d()
  }

  /** Plays the ringtone on loop in place of the one playing; a blank one plays nothing. */
  private fun ring(ringtone: String) {
    player?.release()
    player = null
    if (ringtone.isBlank()) return
    player = try {
      MediaPlayer().apply {
        setAudioAttributes(
          AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        )
        setDataSource(this@CallService, Uri.parse(ringtone))
        isLooping = true
        prepare()
        start()
      }
    } catch (error: Exception) {
      Log.w(TAG, "Could not play the ringtone", error)
      null
    }
  }
}
