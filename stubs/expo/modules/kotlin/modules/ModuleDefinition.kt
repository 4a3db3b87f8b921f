// Stand-in for the Expo modules host's module definition DSL: it keeps what a module declares, its
// name, events, constants, lifecycle blocks and the functions JavaScript may call.
package expo.modules.kotlin.modules

import expo.modules.kotlin.Promise
import expo.modules.kotlin.functions.Queues

class AsyncFunctionComponent(val body: (List<Any?>, Promise) -> Unit) {
  var queue = Queues.DEFAULT
    private set

  fun runOnQueue(queue: Queues) = apply { this.queue = queue }
}

class ModuleDefinitionData(
  val name: String,
  val events: List<String>,
  val constants: Map<String, () -> Any?>,
  val functions: Map<String, (List<Any?>) -> Any?>,
  val asyncFunctions: Map<String, AsyncFunctionComponent>,
  val onCreate: List<() -> Unit>,
  val onDestroy: List<() -> Unit>,
)

@Suppress("FunctionName", "UNCHECKED_CAST")
class ModuleDefinitionBuilder {
  private var name = ""
  private val events = mutableListOf<String>()
  private val constants = mutableMapOf<String, () -> Any?>()
  private val functions = mutableMapOf<String, (List<Any?>) -> Any?>()
  private val asyncFunctions = mutableMapOf<String, AsyncFunctionComponent>()
  private val onCreate = mutableListOf<() -> Unit>()
  private val onDestroy = mutableListOf<() -> Unit>()

  fun Name(name: String) {
    this.name = name
  }

  fun Events(vararg names: String) {
    events += names
  }

  fun Constant(name: String, value: () -> Any?) {
    constants[name] = value
  }

  fun OnCreate(body: () -> Unit) {
    onCreate += body
  }

  fun OnDestroy(body: () -> Unit) {
    onDestroy += body
  }

  internal fun function(name: String, call: (List<Any?>) -> Any?) {
    functions[name] = call
  }

  fun <R> Function(name: String, body: () -> R) {
    functions[name] = { body() }
  }

  fun <P0, P1, R> Function(name: String, body: (P0, P1) -> R) {
    functions[name] = { args -> body(args[0] as P0, args[1] as P1) }
  }

  fun <P0, P1, P2, P3, R> Function(name: String, body: (P0, P1, P2, P3) -> R) {
    functions[name] = { args -> body(args[0] as P0, args[1] as P1, args[2] as P2, args[3] as P3) }
  }

  /** An async function whose only argument is the promise it settles. */
  fun AsyncFunction(name: String, body: (Promise) -> Unit) =
    AsyncFunctionComponent { _, promise -> body(promise) }.also { asyncFunctions[name] = it }

  fun build() = ModuleDefinitionData(name, events, constants, functions, asyncFunctions, onCreate, onDestroy)
}

fun ModuleDefinition(block: ModuleDefinitionBuilder.() -> Unit): ModuleDefinitionData =
  ModuleDefinitionBuilder().apply(block).build()
