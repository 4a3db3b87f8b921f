// Stand-in for the notification library's person, under the short names the module calls it by;
// it hands on to android.app.Person.
package K1

import android.app.Person
import androidx.core.graphics.drawable.IconCompat

@Suppress("ClassName")
class u_2 private constructor(internal val person: Person) {
  /** The person builder. */
  class b_2 {
    private val builder = Person.Builder()

    fun d(name: CharSequence?) = apply { builder.setName(name) }
    fun c(important: Boolean) = apply { builder.setImportant(important) }
    fun b(icon: IconCompat?) = apply { builder.setIcon(icon?.icon) }
    fun a() = u_2(builder.build())
  }
}
