/*
 * Hands out a new PLVHttpDnsService on every call; the context and appId arguments are ignored.
 */
package com.pelrinex.httpdns;

import android.content.Context;

import com.pelrinex.httpdns.inner.PLVHttpDnsService;

public class PLVHttpDnsServiceFactory {

    public synchronized static IPLVHttpDnsService create(Context context, String appId) {
        return new PLVHttpDnsService();
    }

}
