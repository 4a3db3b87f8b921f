// Stand-in for the Expo modules host's ReactActivityLifecycleListener: the host's activity calls it
// from its own onCreate and onNewIntent.
package expo.modules.core.interfaces

import android.app.Activity
import android.content.Intent
import android.os.Bundle

interface ReactActivityLifecycleListener {
  fun onCreate(activity: Activity, savedInstanceState: Bundle?) {}

  /** True when the listener handled the intent. */
  fun onNewIntent(intent: Intent): Boolean = false
}
