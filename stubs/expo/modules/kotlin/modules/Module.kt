// Stand-in for the Expo modules host's Module: the base class of a native module, given its
// AppContext by the host (ModuleHost here), which hands on each event it sends.
package expo.modules.kotlin.modules

import expo.modules.kotlin.AppContext
import expo.modules.kotlin.ModuleHost

abstract class Module {
  lateinit var appContext: AppContext
  internal var host: ModuleHost? = null

  abstract fun definition(): ModuleDefinitionData

  /**
   * A function of one argument. It stands here, below the builder's own members, so that a lambda
   * with no parameters takes the builder's no-argument form.
   */
  @Suppress("FunctionName", "UNCHECKED_CAST")
  fun <P0, R> ModuleDefinitionBuilder.Function(name: String, body: (P0) -> R) =
    function(name) { args -> body(args[0] as P0) }

  fun sendEvent(name: String, body: Map<String, Any?>? = null) {
    host?.onEvent?.invoke(name, body)
  }
}
