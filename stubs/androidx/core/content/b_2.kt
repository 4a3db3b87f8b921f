// Stand-in for the support library's context helpers, under the short names the module calls them
// by; it hands on to android.content.Context.
package androidx.core.content

import android.content.Context
import android.graphics.drawable.Drawable

@Suppress("ClassName")
object b_2 {
  /** The drawable with that resource id. */
  fun e(context: Context, id: Int): Drawable? = context.getDrawable(id)
}
