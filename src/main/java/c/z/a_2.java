/*
 * Stores a mutable value of type T; the setter throws IllegalStateException, leaving it unchanged,
 * whenever this object's b.g() returns true.
 */
package c.z;

import c.a.a.a.s0.i.o;
import kotlin.reflect.KProperty;

public abstract class a_2<T> implements b<Object, T> {
    public T a;
    public a_2(T initialValue) { this.a = initialValue; }
    public void a(Object thisRef, KProperty<?> property, T newValue) {
        if (((o)this).b.g()) { throw new IllegalStateException("Cannot modify readonly DescriptorRendererOptions"); }
        a = newValue;
    }
}
