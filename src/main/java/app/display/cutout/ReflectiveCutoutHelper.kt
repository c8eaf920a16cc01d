/*
 * Reports a cutout when a class loaded by a decoded name returns true, through a method that takes
 * an int, for either of two flag values. A missing class or method is printed and treated as
 * false. IllegalAccessException and InvocationTargetException from the call reach the caller.
 */
package app.display.cutout

import android.annotation.SuppressLint
import android.content.Context
import app.strings.decode.StringDecoder
import java.lang.reflect.InvocationTargetException

/**
 * Checks cutout flags through a vendor utility class looked up by reflection.
 */
class ReflectiveCutoutHelper: CutoutProviderBase() {

    @SuppressLint("PrivateApi")
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun isReflectedFlagSet(value: Int): Boolean {
        var flag = false
        try {
            val utilClass = Class.forName(StringDecoder.decode(byteArrayOf(), 88)           )
            val hasCutout = utilClass.getMethod(StringDecoder.decode(byteArrayOf(), 13), Int::class.javaPrimitiveType)
            // The Class object is passed as the receiver, which works only if the method is
            // static; the cast throws ClassCastException if the method does not return a Boolean.
            flag = hasCutout.invoke(utilClass, value) as Boolean
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }
        return flag
    }

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun hasCutoutFeature(context: Context): Boolean {
        // The non-short-circuit or queries both flags even when the first one is set.
        return isReflectedFlagSet(0x00000020) or isReflectedFlagSet(0x00000008)
    }
}
