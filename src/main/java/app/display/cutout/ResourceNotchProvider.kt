/*
 * Detects a display cutout from a system property read through reflection, and takes its height
 * from a dimension resource looked up by name. getSystemProperty calls a static two-String getter
 * on the class named by targetClassName and falls back to the given default on failure.
 * hasCutoutFeature compares that value with a fixed string, and getResourceInsets defers to the
 * base class when no height is found.
 */
package app.display.cutout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import app.strings.decode.StringDecoder
import app.strings.decode.StringDecoder2

/**
 * 通过系统属性判断刘海屏、并从系统资源读取刘海高度的CutoutProvider实现
 */
class ResourceNotchProvider : CutoutProviderBase() {

    @JvmField
    val targetClassName = StringDecoder.decode(byteArrayOf(), 146)

    @SuppressLint("PrivateApi")
    fun getSystemProperty(propName: String, defaultValue: String): String {
        var ret: String
        try {
            val clsSystemProperties = Class.forName(targetClassName)
            val mSystemGet = clsSystemProperties.getMethod(
                StringDecoder.decode(byteArrayOf(), 66),
                String::class.java, String::class.java
            )
            ret =
                mSystemGet.invoke(clsSystemProperties, propName, defaultValue) as String
        } catch (e: Exception) {
            e.printStackTrace()
            // Both catch blocks return defaultValue, so a missing class or method or a failing
            // call never reaches the caller.
            ret = defaultValue
        } catch (e: Throwable) {
            ret = defaultValue
        }

        return ret
    }

    override fun hasCutoutFeature(context: Context): Boolean {
        // The decoded default also serves as the value used when the property is unset, so a
        // failed read counts as no cutout unless it equals the expected string.
        return getSystemProperty(
            StringDecoder2.decode(byteArrayOf(), 38),
            StringDecoder2.decode(byteArrayOf(), 171)
        ) == StringDecoder2.decode(byteArrayOf(), 72)
    }

    override fun getResourceInsets(context: Context): Rect {
        val resourceId =
            context.resources.getIdentifier(
                StringDecoder.decode(byteArrayOf(), 76),
                StringDecoder2.decode(byteArrayOf(), 224),
                StringDecoder.decode(byteArrayOf(), 201)
            )
        val resultHeight: Int
        // getIdentifier returns 0 when no resource matches, so only a positive id is read.
        if (resourceId > 0) {
            resultHeight = context.resources.getDimensionPixelSize(resourceId)
        } else {
            resultHeight = 0
        }
        // A missing resource and a zero-pixel dimension both fall back to the base implementation
        // rather than a zero-height inset.
        if (resultHeight == 0) {
            return super.getResourceInsets(context)
        }
        return getRotationInsets(context, resultHeight)
    }
}
