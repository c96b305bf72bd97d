/*
 * Caches the Java class name for each Kotlin class reference in a shared concurrent map, so the
 * name is read from the Java class only on a first miss.
 */
package app.cache;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TypeNameCache {
  public static final Map<KClass<?>, String> nameCache = new ConcurrentHashMap();

  public static final String getFullName(KClass<?> type) {
    // A null type fails the Kotlin null check.
    if (type == null) {
      Intrinsics.checkParameterIsNotNull(type, "$this$getFullName");
      throw null;
    }
    String str = nameCache.get(type);
    if (str == null) {
      str = JvmClassMappingKt.getJavaClass(type).getName();
      Intrinsics.checkExpressionValueIsNotNull(str, "name");
      nameCache.put(type, str);
    }
    return str;
  }
}
