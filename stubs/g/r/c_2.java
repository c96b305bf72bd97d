// Stand-in: the obfuscated name of androidx.room.EntityDeletionOrUpdateAdapter. Its subclasses
// write the query as c() and the binding as a(statement, entity); both are handed on to the real
// adapter.
package g.r;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import g.t.a.f_2;

public abstract class c_2<T> extends EntityDeletionOrUpdateAdapter<T> {
    public c_2(RoomDatabase database) {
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

    /** handle: deletes or updates the entity's row, and returns how many rows changed. */
    public final int a(T entity) {
        return handle(entity);
    }
}
