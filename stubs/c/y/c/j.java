// Stand-in: the obfuscated name under which the code calls kotlin.jvm.internal.Intrinsics. Each
// method hands on to the Intrinsics method it stands for.
package c.y.c;

import kotlin.jvm.internal.Intrinsics;

public final class j {
    /** checkExpressionValueIsNotNull: throws when a platform call gave null. */
    public static void a(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    /** throwParameterIsNullException, which Intrinsics keeps private: reached through its public check. */
    public static void a(String parameterName) {
        Intrinsics.checkParameterIsNotNull(null, parameterName);
    }

    /** throwUninitializedPropertyAccessException. */
    public static void b(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** throwNpe. */
    public static void a() {
        Intrinsics.throwNpe();
    }

    /** areEqual. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
