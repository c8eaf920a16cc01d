/*
 * Provides the default cutout provider, which reports no cutout, and turns a dimension resource
 * into insets on the display edge that matches the current rotation. Subclasses override
 * hasCutoutFeature. getResourceInsets looks the resource up by a decoded name, type and package,
 * then passes its pixel offset to getRotationInsets, which reads the default display's rotation.
 */
package app.display.cutout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.Surface
import android.view.WindowManager
import app.strings.decode.StringDecoder
import app.strings.decode.StringDecoder2
import java.lang.reflect.InvocationTargetException

open class CutoutProviderBase {

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    open fun hasCutoutFeature(context: Context): Boolean {
        return false
    }

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    open fun getResourceInsets(context: Context): Rect {
        val resourceID = context.resources.getIdentifier(
            StringDecoder2.decode(byteArrayOf(), 94)         ,
            StringDecoder2.decode(byteArrayOf(), 173)   ,
            StringDecoder.decode(byteArrayOf(), 116))
        // A missing resource gives identifier 0, so the offset falls back to 0 and every side of
        // the result is 0.
        val offset = if (resourceID > 0) {
            context.resources.getDimensionPixelOffset(resourceID)
        } else {
            0
        }
        return getRotationInsets(context, offset)
    }

    fun getRotationInsets(context: Context, cutout: Int): Rect {
        // Throws NullPointerException when the service or its default display is null, rather than
        // returning empty insets.
        val defaultDisplay = context.getSystemService(StringDecoder.decode(byteArrayOf(), 60))
            ?.let { it as WindowManager }
            ?.defaultDisplay
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 13))
        // For example, an offset of 80 at ROTATION_90 gives left 80; ROTATION_180 falls through to
        // else and gives all zeros.
        return when (defaultDisplay.rotation) {
            Surface.ROTATION_90 -> {
                Rect(cutout, 0, 0, 0)
            }
            Surface.ROTATION_270 -> {
                Rect(0, 0, cutout, 0)
            }
            Surface.ROTATION_0 -> {
                Rect(0, cutout, 0, 0)
            }
            else -> {
                Rect(0, 0, 0, 0)
            }
        }
    }
}
