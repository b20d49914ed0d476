/*
 * Answers host-to-IP queries through the platform resolver via InetAddress, on the calling thread.
 * Every configuration setter is empty and no fields exist, so no state carries between calls.
 * Lookup failures are printed and turned into empty results rather than thrown.
 */
package com.pelrinex.httpdns.inner;

import com.pelrinex.httpdns.IPLVHttpDnsService;

import java.net.InetAddress;
import java.util.ArrayList;

public class PLVHttpDnsService implements IPLVHttpDnsService {

    @Override
    public void setLogEnabled(boolean enabled) {

    }

    @Override
    public void setPreResolveHosts(ArrayList<String> hosts) {

    }

    @Override
    public String getIpByHostAsync(String hostName) {
        // Stays the empty string when the lookup throws, for example on an unknown host.
        String httpDnsIP = "";
        try {
            httpDnsIP = InetAddress.getByName(hostName).getHostAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return httpDnsIP;
    }

    @Override
    public String[] getIpsByHostAsync(String hostName) {
        String[] httpDnsIPs = null;
        try {
            final InetAddress[] addresses = InetAddress.getAllByName(hostName);
            httpDnsIPs = new String[addresses.length];
            for (int i = 0; i < addresses.length; i++) {
                // Keeps the resolver's order, so a host with one IPv4 and one IPv6 address yields
                // two text entries.
                httpDnsIPs[i] = addresses[i].getHostAddress();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Failure gives an empty array, never null, so callers can iterate the result
            // directly.
            httpDnsIPs = new String[0];
        }
        return httpDnsIPs;
    }

    @Override
    public void setExpiredIPEnabled(boolean enabled) {

    }

    @Override
    public void setCachedIPEnabled(boolean enabled) {
    }

    @Override
    public void setAuthCurrentTime(long currentTime) {
    }

    @Override
    public void setPreResolveAfterNetworkChanged(boolean preResolveEnabled) {
    }

    @Override
    public void setTimeoutInterval(int ms) {
    }

    @Override
    public void setHTTPSRequestEnabled(boolean httpsRequestEnabled) {
    }

    @Override
    public String getSessionId() {
        // No session is tracked, so the id is always empty.
        return "";
    }
}
