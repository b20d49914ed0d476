/*
 * Stand-in for Alibaba Cloud's HTTPDNS Android client, which no registry here serves. It resolves
 * through the system resolver on background threads in place of the HTTPDNS server, and caches
 * each host's addresses for a fixed lifetime; the getters never block.
 */
package com.alibaba.sdk.android.httpdns;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpDnsService {
    private static final String TAG = "HttpDns";
    /**
     * Every host gets the same fixed 60-second lifetime in this stub, whereas the real HTTPDNS
     * client takes each host's lifetime from the TTL the HTTPDNS server returns.
     */
    private static final long TTL_MS = 60_000;

    private final Map<String, String[]> ips = new ConcurrentHashMap<>();
    private final Map<String, Long> expiries = new ConcurrentHashMap<>();
    private final Set<String> resolving = ConcurrentHashMap.newKeySet();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final SharedPreferences prefs;
    private final String sessionId = UUID.randomUUID().toString();
    private volatile ArrayList<String> preResolveHosts = new ArrayList<>();
    private volatile boolean logEnabled;
    private volatile boolean expiredIPEnabled;
    private volatile boolean cachedIPEnabled;
    private volatile boolean preResolveAfterNetworkChanged;
    private volatile int timeoutMs = 2000;
    // Only shape requests to the HTTPDNS server, which this stand-in has none of.
    private volatile long authCurrentTime;
    private volatile boolean httpsRequestEnabled;

    HttpDnsService(Context context, String accountId) {
        prefs = context.getSharedPreferences("httpdns_" + accountId, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            put(entry.getKey(), ((String) entry.getValue()).split(","));
        }
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (preResolveAfterNetworkChanged) {
                    resolveAll(preResolveHosts);
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void setLogEnabled(boolean enable) {
        logEnabled = enable;
    }

    public void setPreResolveHosts(ArrayList<String> hosts) {
        preResolveHosts = new ArrayList<>(hosts);
        resolveAll(preResolveHosts);
    }

    public String getIpByHostAsync(String host) {
        String[] found = getIpsByHostAsync(host);
        return found.length > 0 ? found[0] : null;
    }

    public String[] getIpsByHostAsync(String host) {
        if (TextUtils.isEmpty(host)) {
            return new String[0];
        }
        Long expiry = expiries.get(host);
        boolean expired = expiry == null || SystemClock.elapsedRealtime() > expiry;
        if (expired) {
            resolve(host);
        }
        String[] found = ips.get(host);
        return found == null || expired && !expiredIPEnabled ? new String[0] : found;
    }

    public void setExpiredIPEnabled(boolean enable) {
        expiredIPEnabled = enable;
    }

    public void setCachedIPEnabled(boolean enable) {
        cachedIPEnabled = enable;
    }

    public void setAuthCurrentTime(long userCurrentTime) {
        authCurrentTime = userCurrentTime;
    }

    public void setPreResolveAfterNetworkChanged(boolean enable) {
        preResolveAfterNetworkChanged = enable;
    }

    public void setTimeoutInterval(int timeInterval) {
        timeoutMs = timeInterval;
    }

    public void setHTTPSRequestEnabled(boolean enable) {
        httpsRequestEnabled = enable;
    }

    public String getSessionId() {
        return sessionId;
    }

    private void resolveAll(ArrayList<String> hosts) {
        for (String host : hosts) {
            resolve(host);
        }
    }

    private void put(String host, String[] found) {
        ips.put(host, found);
        expiries.put(host, SystemClock.elapsedRealtime() + TTL_MS);
    }

    /** Starts one background resolve of the host, unless one is already running. */
    private void resolve(final String host) {
        if (!resolving.add(host)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                long start = SystemClock.elapsedRealtime();
                try {
                    InetAddress[] addresses = InetAddress.getAllByName(host);
                    String[] found = new String[addresses.length];
                    for (int i = 0; i < addresses.length; i++) {
                        found[i] = addresses[i].getHostAddress();
                    }
                    // The timeout is checked only after the system lookup returns, so a slow
                    // lookup is not cut short; its result is just dropped and not cached. The real
                    // client applies this timeout to the HTTPDNS request itself.
                    if (SystemClock.elapsedRealtime() - start > timeoutMs) {
                        log("resolve of " + host + " timed out, dropped");
                        return;
                    }
                    log("resolved " + host + ": " + Arrays.toString(found));
                    put(host, found);
                    if (cachedIPEnabled) {
                        prefs.edit().putString(host, TextUtils.join(",", found)).apply();
                    }
                } catch (Exception e) {
                    log("resolve of " + host + " failed: " + e);
                } finally {
                    resolving.remove(host);
                }
            }
        });
    }

    private void log(String message) {
        if (logEnabled) {
            Log.d(TAG, message);
        }
    }
}
