/*
 * Checks the service the factory builds when given a null Context. Lookups answer at once through
 * the system resolver, and a host that cannot be resolved gives an empty string or an empty array.
 * Each call builds a new service whose setters change nothing and whose session id is empty.
 */
package com.pelrinex.httpdns;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

public class PLVHttpDnsServiceFactoryTest {

    @Test
    public void resolvesThroughSystemResolverAtOnce() {
        IPLVHttpDnsService service = PLVHttpDnsServiceFactory.create(null, "ignored");
        assertEquals("127.0.0.1", service.getIpByHostAsync("localhost"));
        assertEquals("127.0.0.1", service.getIpsByHostAsync("localhost")[0]);
    }

    @Test
    public void unresolvableHostGivesEmptyResults() {
        IPLVHttpDnsService service = PLVHttpDnsServiceFactory.create(null, "ignored");
        assertEquals("", service.getIpByHostAsync("nohost.invalid"));
        assertArrayEquals(new String[0], service.getIpsByHostAsync("nohost.invalid"));
    }

    @Test
    public void eachCreateGivesNewServiceWhoseSettersHaveNoEffect() {
        IPLVHttpDnsService service = PLVHttpDnsServiceFactory.create(null, "ignored");
        assertNotSame(service, PLVHttpDnsServiceFactory.create(null, "ignored"));
        // A zero timeout and an enabled cache do not change the result here: the next lookup still
        // answers at once.
        service.setTimeoutInterval(0);
        service.setCachedIPEnabled(true);
        assertEquals("127.0.0.1", service.getIpByHostAsync("localhost"));
        assertEquals("", service.getSessionId());
    }
}
