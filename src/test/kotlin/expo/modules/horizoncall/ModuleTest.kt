package expo.modules.horizoncall

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.telephony.TelephonyManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class ModuleTest {
  private val module = LoadedModule()

  @Test
  fun loadsAsExpoSeesIt() {
    assertEquals("HorizonCall", module.host.definition.name)
    assertEquals("FULL_SCREEN", module.host.constant("ringer"))
    assertEquals(listOf("onAudioModeChange", "onAnswer"), module.host.definition.events)
  }

  @Test
  fun configureKeepsAcceptedValuesOnly() {
    module.call(
      "configure",
      mapOf("apiUrl" to "https://calls.example.test//", "rtl" to false, "language" to "en", "labels" to mapOf("answer" to "Pick up"))
    )
    module.call("configure", mapOf("apiUrl" to "ftp://calls.example.test", "language" to " "))

    assertEquals("https://calls.example.test", RingerStore.apiUrl(app))
    assertEquals("en", RingerStore.language(app))
    assertFalse(RingerStore.rtl(app))
    assertEquals("Pick up", RingerStore.label(app, "answer"))
    assertEquals("Decline", RingerStore.label(app, "decline"))
  }

  @Test
  fun unlockResolvesAtOnceWhenUnlockedElseWithTheDismissal() {
    assertEquals(true, module.call("unlock"))

    val keyguard = shadowOf(app.getSystemService(KeyguardManager::class.java))
    keyguard.setKeyguardLocked(true)
    module.appContext.currentActivity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val unlock = module.host.call("unlock")
    assertFalse(unlock.isDone)
    keyguard.setKeyguardLocked(false)
    assertEquals(true, unlock.getNow(null))
  }

  @Test
  fun hasCameraReadsTheFeature() {
    shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, false)
    assertEquals(false, module.call("hasCamera"))
    shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
    assertEquals(true, module.call("hasCamera"))
  }

  @Test
  fun networkInfoGivesTypeAndOperator() {
    val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    shadowOf(connectivity).setNetworkCapabilities(
      connectivity.activeNetwork,
      ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR) }
    )
    val telephony = shadowOf(app.getSystemService(TelephonyManager::class.java))
    telephony.setNetworkOperator("42001")
    telephony.setNetworkOperatorName("Zain")

    assertEquals(mapOf("type" to "cellular", "mcc" to "420", "mnc" to "01", "carrier" to "Zain"), module.call("networkInfo"))
  }

  @Test
  fun readinessReportsWhatIsAllowed() {
    assertEquals(true, (module.call("readiness") as Map<*, *>)["notifications"])
    shadowOf(notifications).setNotificationsEnabled(false)
    val readiness = module.call("readiness") as Map<*, *>
    assertEquals(false, readiness["notifications"])
    assertEquals(false, readiness["fullScreen"])
  }

  @Test
  fun openSettingStartsTheKeysScreen() {
    assertEquals(true, module.call("openSetting", "notifications"))
    val notificationSettings = shadowOf(app).nextStartedActivity
    assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notificationSettings.action)
    assertEquals(app.packageName, notificationSettings.getStringExtra(Settings.EXTRA_APP_PACKAGE))

    assertEquals(true, module.call("openSetting", "fullScreen"))
    val fullScreen = shadowOf(app).nextStartedActivity
    assertEquals(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT, fullScreen.action)
    assertEquals("package:${app.packageName}", fullScreen.dataString)

    assertEquals(false, module.call("openSetting", "battery"))
    assertNull(shadowOf(app).nextStartedActivity)
  }

  @Test
  fun hasBluetoothAudioLooksForABluetoothOutput() {
    val audio = shadowOf(app.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
    audio.setOutputDevices(listOf(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build()))
    assertEquals(false, module.call("hasBluetoothAudio"))
    audio.setOutputDevices(listOf(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP).build()))
    assertEquals(true, module.call("hasBluetoothAudio"))
  }
}
