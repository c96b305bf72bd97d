package app.listener;

/**
 * What CacheListener receives once it is ready; its listeners call no member of it.
 */
public interface Cache {
}
