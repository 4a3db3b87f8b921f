// Stand-in for the part of the Expo modules host that loads a module and stands between it and
// JavaScript: it reads the module's definition, runs its OnCreate and OnDestroy, calls its
// functions by name as JavaScript does, reads its constants and hands its events to onEvent.
package expo.modules.kotlin

import android.os.Handler
import android.os.Looper
import expo.modules.kotlin.functions.Queues
import expo.modules.kotlin.modules.Module
import java.util.concurrent.CompletableFuture

class ModuleHost(val module: Module, appContext: AppContext) {
  /** Each event the module sends: its name and body. */
  var onEvent: ((String, Map<String, Any?>?) -> Unit)? = null

  val definition = module.run {
    this.appContext = appContext
    host = this@ModuleHost
    definition()
  }

  fun create() = definition.onCreate.forEach { it() }

  fun destroy() = definition.onDestroy.forEach { it() }

  fun constant(name: String): Any? = definition.constants.getValue(name)()

  /** Calls a function, sync or async, with JavaScript's arguments; an async one's result comes
   *  through the returned future once its promise is settled. */
  fun call(name: String, vararg args: Any?): CompletableFuture<Any?> {
    val result = CompletableFuture<Any?>()
    definition.functions[name]?.let { return result.apply { complete(it(args.toList())) } }
    val async = definition.asyncFunctions[name] ?: throw IllegalArgumentException("No function $name")
    val promise = object : Promise {
      override fun resolve(value: Any?) {
        result.complete(value)
      }
    }
    val run = Runnable { async.body(args.toList(), promise) }
    val main = Looper.getMainLooper()
    if (async.queue == Queues.MAIN && Looper.myLooper() != main) Handler(main).post(run) else run.run()
    return result
  }
}
