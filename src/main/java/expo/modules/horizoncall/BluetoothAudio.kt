package expo.modules.horizoncall

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager

/** Whether a Bluetooth audio output is connected. */
object BluetoothAudio {
  private val KINDS = setOf(
    AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
    AudioDeviceInfo.TYPE_BLUETOOTH_A2DP,
    AudioDeviceInfo.TYPE_BLE_HEADSET,
    AudioDeviceInfo.TYPE_BLE_SPEAKER,
    AudioDeviceInfo.TYPE_HEARING_AID,
  )

  fun connected(context: Context): Boolean {
    val audio = context.getSystemService(AudioManager::class.java) ?: return false
    return audio.getDevices(AudioManager.GET_DEVICES_OUTPUTS).any { it.type in KINDS }
  }
}
