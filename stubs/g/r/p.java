// Stand-in: the obfuscated name of androidx.room.SharedSQLiteStatement, whose subclasses write the
// query as c().
package g.r;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public abstract class p extends SharedSQLiteStatement {
    public p(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    @Override
    protected String createQuery() {
        return c();
    }
}
