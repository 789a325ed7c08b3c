// Stand-in for OkGo 3's cache modes (com.lzy.okgo.cache); this replacement keeps no cache.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE,
    REQUEST_FAILED_READ_CACHE
}
