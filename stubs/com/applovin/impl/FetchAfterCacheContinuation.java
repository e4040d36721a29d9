package com.applovin.impl;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

import config.ConfigSnapshot;
import fetch.ConfigFetchBackend;

/**
 * Part of the Remote Config stand-in (the splash names the fetch step by this class): after the
 * cache is read, runs the fetch with the minimum interval and headers.
 */
public final class FetchAfterCacheContinuation implements Continuation<ConfigSnapshot, Task<ConfigSnapshot>> {
    private final ConfigFetchBackend backend;
    private final long minimumFetchIntervalSeconds;
    private final HashMap<String, String> headers;

    public FetchAfterCacheContinuation(ConfigFetchBackend backend, long minimumFetchIntervalSeconds, HashMap<String, String> headers) {
        this.backend = backend;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
        this.headers = headers;
    }

    @Override
    public Task<ConfigSnapshot> then(Task<ConfigSnapshot> cacheTask) {
        return backend.fetch(minimumFetchIntervalSeconds, headers);
    }
}
