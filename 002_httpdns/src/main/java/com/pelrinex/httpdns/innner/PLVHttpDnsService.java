/*
 * Adapts the Alibaba HttpDns client to the IPLVHttpDnsService interface. The constructor obtains a
 * HttpDnsService for the given context and account id, and every interface method passes its
 * argument unchanged to that single held service and returns its result as is, so all behaviour
 * comes from the library.
 */
package com.pelrinex.httpdns.innner;

import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.pelrinex.httpdns.IPLVHttpDnsService;

import java.util.ArrayList;

public class PLVHttpDnsService implements IPLVHttpDnsService {
    /**
     * Set once in the constructor and used by every forwarding method.
     */
    private HttpDnsService httpdns;

    public PLVHttpDnsService(Context context, String accountId) {
        // Obtained through HttpDns.getService with the account id; no other setup is done here.
        httpdns = HttpDns.getService(context, accountId);
    }

    @Override
    public void setLogEnabled(boolean enable) {
        httpdns.setLogEnabled(enable);
    }

    @Override
    public void setPreResolveHosts(ArrayList<String> hosts) {
        httpdns.setPreResolveHosts(hosts);
    }

    @Override
    public String getIpByHostAsync(String host) {
        // Returns whatever the library yields, with no extra null or empty handling here.
        return httpdns.getIpByHostAsync(host);
    }

    @Override
    public String[] getIpsByHostAsync(String host) {
        return httpdns.getIpsByHostAsync(host);
    }

    @Override
    public void setExpiredIPEnabled(boolean enable) {
        httpdns.setExpiredIPEnabled(enable);
    }

    @Override
    public void setCachedIPEnabled(boolean enable) {
        httpdns.setCachedIPEnabled(enable);
    }

    @Override
    public void setAuthCurrentTime(long userCurrentTime) {
        httpdns.setAuthCurrentTime(userCurrentTime);
    }

    @Override
    public void setPreResolveAfterNetworkChanged(boolean enable) {
        httpdns.setPreResolveAfterNetworkChanged(enable);
    }

    @Override
    public void setTimeoutInterval(int timeInterval) {
        httpdns.setTimeoutInterval(timeInterval);
    }

    @Override
    public void setHTTPSRequestEnabled(boolean enable) {
        httpdns.setHTTPSRequestEnabled(enable);
    }

    @Override
    public String getSessionId() {
        return httpdns.getSessionId();
    }
}
