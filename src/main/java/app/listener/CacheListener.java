/*
 * Callback for being told when a cache has become ready.
 */
package app.listener;

public interface CacheListener {
    void onCacheReady(Cache cache);
}
