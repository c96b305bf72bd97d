// Stand-in: the obfuscated name under which the code calls Room's
// androidx.room.util.CursorUtil.getColumnIndexOrThrow.
package f.a.a.b;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class a_2 {
    public static int a(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
