// Stand-in for an Expo app's main activity: as Expo's host does, it hands its lifecycle to the
// ReactActivityLifecycleListeners of each Package that autolinking would list in [packages].
package expo.modules.kotlin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import expo.modules.core.interfaces.Package
import expo.modules.core.interfaces.ReactActivityLifecycleListener

open class HostActivity : Activity() {
  companion object {
    var packages: List<Package> = emptyList()
  }

  private var listeners: List<ReactActivityLifecycleListener> = emptyList()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    listeners = packages.flatMap { it.createReactActivityLifecycleListeners(this) }
    listeners.forEach { it.onCreate(this, savedInstanceState) }
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    listeners.forEach { it.onNewIntent(intent) }
  }
}
