// Stand-in: the obfuscated name of androidx.sqlite.db.SupportSQLiteStatement, as the adapters
// stand-ins hand it to the code's binding; each call goes on to the real statement.
package g.t.a;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class f_2 {
    public final SupportSQLiteStatement statement;

    public f_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    /** bindLong. */
    public void a(int index, long value) {
        statement.bindLong(index, value);
    }

    /** bindString. */
    public void a(int index, String value) {
        statement.bindString(index, value);
    }

    /** bindNull. */
    public void a(int index) {
        statement.bindNull(index);
    }
}
