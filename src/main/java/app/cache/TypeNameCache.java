package app.cache;

import a.e.a.a.t.e;

import c.a.d_2;
import c.y.c.j;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TypeNameCache {
  public static final Map<d_2<?>, String> nameCache = new ConcurrentHashMap();

  public static final String getFullName(d_2<?> type) {
    // Null types fail here; ConcurrentHashMap would otherwise throw on a null key.
    if (type == null) {
      j.a("$this$getFullName");
      throw null;
    }
    String str = nameCache.get(type);
    // Concurrent misses may each compute and store the name.
    if (str == null) {
      str = e.a(type).getName();
      Map map = nameCache;
      j.a((Object) str, "name");
      map.put(type, str);
    }
    return str;
  }
}
