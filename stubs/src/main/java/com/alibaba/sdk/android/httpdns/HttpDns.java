/*
 * Stand-in for Alibaba Cloud's HTTPDNS Android client, which no registry here serves: one
 * HttpDnsService per account, resolving through the system resolver. See HttpDnsService.
 */
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class HttpDns {
    private static final Map<String, HttpDnsService> SERVICES = new HashMap<>();

    public static synchronized HttpDnsService getService(Context context, String accountId) {
        HttpDnsService service = SERVICES.get(accountId);
        if (service == null) {
            service = new HttpDnsService(context, accountId);
            SERVICES.put(accountId, service);
        }
        return service;
    }
}
