/*
 * One test that checks three helpers in turn by their results. TypeNameCache.getFullName gives the
 * class name and prefers a value placed in nameCache. ValueSupplier returns the given object for
 * modes 0 and 1 and throws NullPointerException for mode 2. An o property takes writes until its
 * o.Options is locked, then throws IllegalStateException and keeps its value.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import c.a.a.a.s0.b.i0;
import c.a.a.a.s0.i.o;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.junit.Test;

import unnamed.ValueSupplier;

public class HelpersTest {
    @Test
    public void typeNamesAreCachedValuesSuppliedAndLockedOptionsRefuseWrites() {
        KClass<?> string = Reflection.getOrCreateKotlinClass(String.class);
        assertEquals("java.lang.String", TypeNameCache.getFullName(string));
        // Putting in a different value proves the lookup reads the cache before it builds the
        // name.
        TypeNameCache.nameCache.put(string, "from the cache");
        assertEquals("from the cache", TypeNameCache.getFullName(string));

        i0 descriptor = new i0() { };
        assertSame(descriptor, new ValueSupplier(0, descriptor).invoke());
        assertSame(descriptor, new ValueSupplier(1, descriptor).invoke());
        assertThrows(NullPointerException.class, () -> new ValueSupplier(2, descriptor).invoke());

        o.Options options = new o.Options();
        o<String> property = new o<>("old", options);
        property.a(null, null, "new");
        assertEquals("new", property.a);
        // Locking comes after a successful write, so the failure below is due to the lock alone.
        options.locked = true;
        assertThrows(IllegalStateException.class, () -> property.a(null, null, "refused"));
        assertEquals("new", property.a);
    }
}
