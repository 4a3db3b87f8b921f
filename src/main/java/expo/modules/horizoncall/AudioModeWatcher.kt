package expo.modules.horizoncall

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper

/**
 * Reports each change of the audio mode, from [start] to [stop]. Before API 31 AudioManager tells
 * nobody of a change, so the mode is read on the main thread every [INTERVAL_MS], on every version.
 */
class AudioModeWatcher(context: Context, private val onChange: (Int) -> Unit) {
  companion object {
    private const val INTERVAL_MS = 250L
  }

  private val audio = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
  private val handler = Handler(Looper.getMainLooper())
  private var mode = AudioManager.MODE_INVALID

  private val check = object : Runnable {
    override fun run() {
      val now = audio.mode
      if (now != mode) {
        mode = now
        onChange(now)
      }
      handler.postDelayed(this, INTERVAL_MS)
    }
  }

  fun start() {
    handler.post {
      mode = audio.mode
      handler.postDelayed(check, INTERVAL_MS)
    }
  }

  fun stop() {
    handler.removeCallbacksAndMessages(null)
  }
}
