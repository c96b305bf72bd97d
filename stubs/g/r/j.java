// Stand-in: the obfuscated name under which the code extends androidx.room.RoomDatabase, with the
// transaction calls it makes under their obfuscated names, handed on to RoomDatabase.
package g.r;

import androidx.room.RoomDatabase;

public abstract class j extends RoomDatabase {
    /** beginTransaction. */
    public void c() {
        beginTransaction();
    }

    /** setTransactionSuccessful. */
    public void n() {
        setTransactionSuccessful();
    }

    /** endTransaction. */
    public void e() {
        endTransaction();
    }
}
