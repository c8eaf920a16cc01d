/*
 * Detects a display cutout by calling static no-argument methods on a class loaded by name through
 * the context's class loader. hasCutoutFeature simply delegates to isNotchByReflection, while
 * getResourceInsets reads a flag and a size array and passes the chosen height, or 0, to
 * getRotationInsets.
 */
package app.display.cutout

import android.content.Context
import android.graphics.Rect
import app.strings.decode.StringDecoder
import app.strings.decode.StringDecoder2
import java.lang.reflect.InvocationTargetException

/**
 * 通过反射调用获取刘海屏参数的CutoutProvider实现
 */
class ReflectiveNotchProvider : CutoutProviderBase() {

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun isNotchByReflection(context: Context): Boolean {
        // Stays false if the class or method is not found; IllegalAccessException and
        // InvocationTargetException are not caught and reach the caller.
        var result = false
        try {
            val cls = context.classLoader.loadClass(StringDecoder.decode(byteArrayOf(), 220))
            try {
                val get = cls.getMethod(StringDecoder2.decode(byteArrayOf(), 255))
                // The Class object is passed as the receiver, so this works only for a static
                // method.
                result = get.invoke(cls) as Boolean
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            }

        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }

        return result
    }

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun hasCutoutFeature(context: Context): Boolean {
        return isNotchByReflection(context)
    }

    override fun getResourceInsets(context: Context): Rect {
        var resultHeight = 0
        try {
            val cls = context.classLoader.loadClass(StringDecoder.decode(byteArrayOf(), 61))
            val ret: Boolean = cls.getMethod(StringDecoder2.decode(byteArrayOf(), 250)).invoke(cls)
                as Boolean
            // Both methods run before the flag is checked, so a failure in either leaves the
            // height at 0.
            val sizes: IntArray = cls.getMethod(StringDecoder.decode(byteArrayOf(), 222)).invoke(cls)
                as IntArray
            if (ret) {
                // Index 1 is taken as the height, e.g. {80, 120} gives 120; a shorter array throws
                // and is caught below.
                resultHeight = sizes[1].toString().toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return getRotationInsets(context, resultHeight)
    }
}
