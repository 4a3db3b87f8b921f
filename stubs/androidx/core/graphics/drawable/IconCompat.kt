// Stand-in for the notification library's icon, under the short names the module calls it by; it
// hands on to android.graphics.drawable.Icon.
package androidx.core.graphics.drawable

import android.graphics.Bitmap
import android.graphics.drawable.Icon

class IconCompat private constructor(internal val icon: Icon) {
  companion object {
    /** An icon drawn from the bitmap. */
    fun b(bitmap: Bitmap) = IconCompat(Icon.createWithBitmap(bitmap))
  }
}
