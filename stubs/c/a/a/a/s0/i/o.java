// Stand-in for a kotlin-reflect internal under its obfuscated name: a property of the renderer
// options (c.z.a_2) that knows its owner b, whose g() tells whether the options are locked. The
// real class is an internal of kotlin-reflect that no caller can reach.
package c.a.a.a.s0.i;

import c.z.a_2;

public class o<T> extends a_2<T> {
    public final Options b;

    public o(T initialValue, Options b) {
        super(initialValue);
        this.b = b;
    }

    /** The options that own the property; once locked they refuse every write. */
    public static class Options {
        public boolean locked;

        public boolean g() {
            return locked;
        }
    }
}
