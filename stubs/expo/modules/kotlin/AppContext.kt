// Stand-in for the Expo modules host's AppContext: the Android context and activity that the host
// hands its modules.
package expo.modules.kotlin

import android.app.Activity
import android.content.Context

class AppContext(val reactContext: Context?, var currentActivity: Activity? = null)
