// Stand-in for the Expo modules host's Promise (its runtime needs React Native, which this build
// can't have): the one an async function settles, read back by ModuleHost's caller.
package expo.modules.kotlin

interface Promise {
  fun resolve(value: Any?)
}
