/*
 * No-argument lambda that returns its stored value, cast to i0, when its kind is 0 or 1.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import c.a.a.a.s0.b.i0;

public final class ValueSupplier extends Lambda implements Function0 {
    public final int kind;
    public final Object value;

    public ValueSupplier(int kind, Object value) {
        super(0);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Any kind other than 0 or 1 throws on invoke instead of returning a value.
            default: {
                throw null;
            }
            case 1: {
                return (i0)this.value;
            }
            case 0: 
        }
        return (i0)this.value;
    }
}
