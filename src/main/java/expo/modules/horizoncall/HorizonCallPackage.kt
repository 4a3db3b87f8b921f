package expo.modules.horizoncall

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import expo.modules.core.interfaces.Package
import expo.modules.core.interfaces.ReactActivityLifecycleListener

/**
 * Hooks the app's activity, through Expo's host, so that an answer's launch intent is taken when
 * it arrives, at the activity's start or as a new intent.
 */
class HorizonCallPackage : Package {
  override fun createReactActivityLifecycleListeners(activityContext: Context): List<ReactActivityLifecycleListener> =
    listOf(object : ReactActivityLifecycleListener {
      override fun onCreate(activity: Activity, savedInstanceState: Bundle?) {
        RingAnswer.handle(activity, activity.intent)
      }

      override fun onNewIntent(intent: Intent): Boolean =
        (activityContext as? Activity)?.let { RingAnswer.handle(it, intent) } ?: false
    })
}
