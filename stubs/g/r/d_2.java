// Stand-in: the obfuscated name of androidx.room.EntityInsertionAdapter. Its subclasses write the
// query as c() and the binding as a(statement, entity); both are handed on to the real adapter.
package g.r;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import g.t.a.f_2;

public abstract class d_2<T> extends EntityInsertionAdapter<T> {
    public d_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    public abstract void a(f_2 statement, T entity);

    @Override
    protected String createQuery() {
        return c();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) {
        a(new f_2(statement), entity);
    }

    /** insert. */
    public final void a(T entity) {
        insert(entity);
    }
}
