/*
 * Queries a content provider for a single identifier string. queryId picks a URI by type,
 * appending param for types 1 and 2. It returns one named column from the first row, or null when
 * the cursor is null or has no rows.
 */
package app.identity.store;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class ProviderReader {

    public Context appContext;

    public ProviderReader(Context context) {
        this.appContext = context;
    }

    /**
     * For types other than 0, 1, 2 and 4, uri stays null when it reaches the query call.
     */
    public String queryId(int type, String param) {
        String result = null;
        Uri uri = null;

        switch (type) {
            case 0:
                uri = Uri.parse(StringDecoder2.decode(new byte[]{}, 69));
                break;
            case 1:
                uri = Uri.parse(StringDecoder2.decode(new byte[]{}, 86) + param);
                break;
            case 2:
                uri = Uri.parse(StringDecoder2.decode(new byte[]{}, 205) + param);
                break;
            case 4:
                uri = Uri.parse(StringDecoder2.decode(new byte[]{}, 231));
                break;
            default:
                break;
        }
        Cursor cursor = appContext.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            // Only the first row is read; any further rows are ignored before the cursor is
            // closed.
            if (cursor.moveToNext()) {
                result = cursor.getString(cursor.getColumnIndex(StringDecoder2.decode(new byte[]{}, 97)));
            }
            cursor.close();
        } else {
            Log.d(StringDecoder.decode(new byte[]{}, 88), StringDecoder2.decode(new byte[]{}, 230));
        }
        return result;
    }
}
