/*
 * Exposes an Expo module that bridges JavaScript to Android call handling: ringer configuration,
 * notification channels, a foreground call service, keyguard dismissal and device checks. A weak
 * static reference to the live instance lets outside code push answer events through answered(). A
 * successful startService begins watching audio mode changes, and each change is emitted as an
 * event until stopService or destruction stops the watcher.
 */
package expo.modules.horizoncall

import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import expo.modules.kotlin.Promise
import expo.modules.kotlin.functions.Queues
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import java.lang.ref.WeakReference

class HorizonCallModule : Module() {
  companion object {
    private const val ANSWER_EVENT = "onAnswer"
    private const val AUDIO_MODE_EVENT = "onAudioModeChange"

    // Live module instance, used to deliver answer events from outside the module
    @Volatile
    private var current: WeakReference<HorizonCallModule>? = null

    /**
     * Drops the event silently when no instance is live or sending throws, so answers arriving
     * before OnCreate or after OnDestroy are lost.
     */
    fun answered(callId: String) {
      val emitter = current?.get() ?: return
      try {
        emitter.sendEvent(ANSWER_EVENT, mapOf("callId" to callId))
      } catch (_: Exception) {
      }
    }
  }

  private var watcher: AudioModeWatcher? = null

  private val context: Context?
    get() = appContext.reactContext?.applicationContext

  override fun definition() = ModuleDefinition {
    Name("HorizonCall")

    Events(AUDIO_MODE_EVENT, ANSWER_EVENT)

    Constant("ringer") { "FULL_SCREEN" }

    OnCreate {
      current = WeakReference(this@HorizonCallModule)
    }

    Function("configure") { ringer: Map<String, Any?> ->
      context?.let { RingerStore.configure(it, ringer) }
    }

    Function("takeAnswer") { RingAnswer.take() }
    Function("releaseLockScreen") { RingAnswer.LockScreen.release() }
    Function("readiness") { context?.let { Readiness.read(it) } ?: emptyMap() }
    Function("openSetting") { key: String ->
      val host = appContext.currentActivity ?: context ?: return@Function false
      Readiness.open(host, key)
    }

    // Runs on the main queue and only ever resolves with a boolean, never rejects; true means the
    // device ends up unlocked.
    AsyncFunction("unlock") { promise: Promise ->
      val activity = appContext.currentActivity
      val keyguard = context?.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager

      // Short-circuits: a missing keyguard or an unlocked one resolves true, while a missing
      // activity on a locked device resolves false.
      if (activity == null || keyguard == null || !keyguard.isKeyguardLocked) {
        promise.resolve(keyguard?.isKeyguardLocked?.not() ?: true)
        return@AsyncFunction
      }

      // requestDismissKeyguard exists only from API 26, so older devices report false.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        promise.resolve(false)
        return@AsyncFunction
      }

      try {
        keyguard.requestDismissKeyguard(activity, object : KeyguardManager.KeyguardDismissCallback() {
          override fun onDismissSucceeded() = promise.resolve(true)
          override fun onDismissCancelled() = promise.resolve(false)
          override fun onDismissError() = promise.resolve(false)
        })
      } catch (e: Exception) {
        promise.resolve(false)
      }
    }.runOnQueue(Queues.MAIN)

    Function("hasCamera") {
      // Assumes a camera exists when no context is available.
      context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) ?: true
    }

    Function("hasBluetoothAudio") {
      context?.let { BluetoothAudio.connected(it) } ?: false
    }

    Function("prepareChannels") { name: String, ongoingName: String ->
      context?.let { CallChannels.prepare(it, name, ongoingName) }
    }
    Function("dismissRinging") { callId: String ->
      context?.let { CallChannels.dismissRinging(it, callId) }
    }
    Function("ringingShown") { callId: String ->
      context?.let { CallChannels.ringingShown(it, callId) } ?: false
    }

    Function("startService") {
      id: String,
      callerName: String,
      ringtone: String,
      webRtcManaged: Boolean ->
      val ctx = context ?: return@Function false
      val started = CallService.start(ctx, id, callerName, ringtone, webRtcManaged)
      // The watcher starts only after the service starts, and repeat calls keep the single
      // existing watcher.
      if (started) watch(ctx)
      started
    }

    Function("stopService") {
      unwatch()
      context?.let { CallService.stop(it) }
    }

    Function("networkInfo") { context?.let { NetworkInfo.read(it) } ?: emptyMap() }

    OnDestroy {
      // Identity check keeps a newer instance registered if an older one is destroyed after it.
      if (current?.get() === this@HorizonCallModule) current = null
      RingAnswer.LockScreen.release()
      unwatch()
      context?.let { CallService.stop(it) }
    }
  }

  private fun watch(ctx: Context) {
    // Guard keeps a single watcher, so audio mode events are never sent twice.
    if (watcher != null) return
    watcher = AudioModeWatcher(ctx) { mode ->
      sendEvent(AUDIO_MODE_EVENT, mapOf("mode" to mode))
    }.also { it.start() }
  }

  private fun unwatch() {
    watcher?.stop()
    watcher = null
  }
}
