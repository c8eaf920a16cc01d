/*
 * Reports a cutout when the package manager declares a system feature whose name is decoded from
 * an embedded string.
 */
package app.display.cutout

import android.content.Context
import app.strings.decode.StringDecoder

class SystemFeatureCutoutHelper: CutoutProviderBase() {

    override fun hasCutoutFeature(context: Context): Boolean {
        return context.packageManager.hasSystemFeature(StringDecoder.decode(byteArrayOf(), 236))
    }
}
