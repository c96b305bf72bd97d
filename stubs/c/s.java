// Stand-in: the obfuscated name of kotlin.Unit; its field a is Unit.INSTANCE.
package c;

import kotlin.Unit;

public final class s {
    public static final Unit a = Unit.INSTANCE;
}
