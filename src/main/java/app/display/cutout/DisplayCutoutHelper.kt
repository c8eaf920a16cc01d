/*
 * Computes the part of an activity's window that is free of a display cutout, choosing the source
 * by API level. On API 28 and later it reads the platform DisplayCutout from the decor view's root
 * window insets. On API 26–27 it picks a CutoutProviderBase subclass by the upper-cased device
 * brand. Below API 26 it reports no cutout. getSafeInsets starts from the visible display frame
 * and shrinks it by the cutout insets.
 */
package app.display.cutout

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.view.DisplayCutout
import androidx.annotation.RequiresApi
import app.strings.decode.StringDecoder
import app.strings.decode.StringDecoder2
import java.lang.reflect.InvocationTargetException
import java.util.Locale

object DisplayCutoutHelper {

    @JvmStatic
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun getSafeInsets(activity: Activity): Rect {
        return getVisibleFrame(activity).apply {
            val cutout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                getCutoutInsets(activity)
            } else  {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    getCutoutInsetsApi26(activity)
                } else {
                    Rect(0, 0, 0, 0)
                }
            }
            // Moves each side inward; for example, frame (0,0,1080,2340) with a top cutout of 90
            // becomes (0,90,1080,2340).
            left += cutout.left
            top += cutout.top
            right -= cutout.right
            bottom -= cutout.bottom
        }
    }

    @JvmStatic
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun hasCutout(activity: Activity): Boolean {
        // Uses the same API split as getSafeInsets, so the two answers come from the same source.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getDisplayCutout(activity) != null
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createProvider().hasCutoutFeature(activity)
            } else {
                false
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun createProvider(): CutoutProviderBase {
        // Locale.ROOT keeps the match independent of the device locale; an unmatched brand gets
        // the base provider, which reports no cutout.
        return when (getBrand().toUpperCase(Locale.ROOT)) {
            StringDecoder.decode(byteArrayOf(), 230) -> ReflectiveCutoutHelper()
            StringDecoder2.decode(byteArrayOf(), 60)                          -> SystemFeatureCutoutHelper()
            StringDecoder2.decode(byteArrayOf(), 1)   -> ResourceNotchProvider()
            StringDecoder.decode(byteArrayOf(), 87)   -> ReflectiveNotchProvider()
            else                -> CutoutProviderBase()
        }
    }

    fun getBrand(): String {
        return Build.BRAND
    }

    @RequiresApi(28)
    fun getDisplayCutout(activity: Activity): DisplayCutout? {
        // Throws NullPointerException when the decor view has no root insets, such as before it is
        // attached; a null displayCutout means the display has none.
        return (activity.window.decorView.rootWindowInsets
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 65))).displayCutout
    }

    @RequiresApi(28)
    fun getCutoutInsets(activity: Activity): Rect {
        // A null cutout gives an all-zero Rect, so getSafeInsets leaves the frame unchanged.
        return getDisplayCutout(activity)?.run {
            Rect(safeInsetLeft, safeInsetTop, safeInsetRight, safeInsetBottom)
        } ?: Rect()
    }

    @RequiresApi(26)
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun getCutoutInsetsApi26(activity: Activity): Rect {
        return createProvider().run {
            // Resource insets are read only when the provider confirms a cutout.
            if (hasCutoutFeature(activity)) {
                getResourceInsets(activity)
            } else {
                Rect()
            }
        }
    }

    fun getVisibleFrame(activity: Activity): Rect {
        return Rect().apply {
            // Fills the new Rect in place and returns it.
            activity.window.decorView.getWindowVisibleDisplayFrame(this)
        }
    }
}
