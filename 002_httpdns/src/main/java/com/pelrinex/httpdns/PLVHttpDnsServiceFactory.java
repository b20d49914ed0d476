/*
 * Each synchronized call builds a new PLVHttpDnsService and returns it as IPLVHttpDnsService.
 */
package com.pelrinex.httpdns;

import android.content.Context;

import com.pelrinex.httpdns.innner.PLVHttpDnsService;

public class PLVHttpDnsServiceFactory {
    public synchronized static IPLVHttpDnsService create(Context context, String accountId) {
        return new PLVHttpDnsService(context, accountId);
    }
}
