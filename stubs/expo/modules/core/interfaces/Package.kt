// Stand-in for the Expo modules host's Package: what a module hands the host's activity, here only
// its lifecycle listeners.
package expo.modules.core.interfaces

import android.content.Context

interface Package {
  fun createReactActivityLifecycleListeners(activityContext: Context): List<ReactActivityLifecycleListener> =
    emptyList()
}
