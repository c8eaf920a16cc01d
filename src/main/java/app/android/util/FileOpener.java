/*
 * Starts an activity to handle a file, building the file URI in a form that depends on the Android
 * release; a null file does nothing.
 */
package app.android.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import app.strings.decode.StringDecoder;

import java.io.File;

public class FileOpener {

    public static void openFile(Context c, File f) {
        if (f != null) {
            Intent intent = null;
            Uri uri = null;
            String type = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent = new Intent(StringDecoder.decode(new byte[]{}, 98));
                // setFlags overwrites all flags, which is why it runs before the addFlags call
                // below that adds the new-task flag.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // From Nougat on, a content URI is built through FileProvider, with the package
                // name plus a decoded suffix as authority, and the receiver is granted read
                // access.
                uri = FileProvider.getUriForFile(c, c.getPackageName() + StringDecoder.decode(new byte[]{}, 9), f);
                type = StringDecoder.decode(new byte[]{}, 231);
            } else {
                intent = new Intent(StringDecoder.decode(new byte[]{}, 159));
                uri = Uri.fromFile(f);
                type = StringDecoder.decode(new byte[]{}, 116);
            }
            intent.setDataAndType(uri, type);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            c.startActivity(intent);
        }
    }
}
