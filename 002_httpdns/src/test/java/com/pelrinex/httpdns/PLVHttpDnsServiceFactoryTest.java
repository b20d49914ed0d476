/*
 * Checks the services the factory builds from a Robolectric application Context. The first lookup
 * of a host starts a background resolve, and later calls return the cached address. A host that
 * cannot be resolved yields null and an empty array. Services for the same account share one
 * client, which the tests see through matching session ids.
 */
package com.pelrinex.httpdns;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PLVHttpDnsServiceFactoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Calls the getter until it gives an address, for at most five seconds. */
    private static String awaitIp(IPLVHttpDnsService service, String host) throws InterruptedException {
        // Each pass sleeps 50 ms, so 100 passes cap the wait. If no address comes in time, the
        // final call gives null and the assertion fails instead of hanging.
        for (int i = 0; i < 100 && service.getIpByHostAsync(host) == null; i++) {
            Thread.sleep(50);
        }
        return service.getIpByHostAsync(host);
    }

    @Test
    public void resolvesInBackgroundAndThenGivesCachedResult() throws InterruptedException {
        IPLVHttpDnsService service = PLVHttpDnsServiceFactory.create(context, "resolve");
        assertEquals("127.0.0.1", awaitIp(service, "localhost"));
        assertEquals("127.0.0.1", service.getIpsByHostAsync("localhost")[0]);
    }

    @Test
    public void unresolvableHostGivesNone() throws InterruptedException {
        IPLVHttpDnsService service = PLVHttpDnsServiceFactory.create(context, "unresolvable");
        service.getIpByHostAsync("nohost.invalid");
        // Waiting on localhost gives the earlier background lookup of the invalid host time to run
        // before its result is checked.
        awaitIp(service, "localhost");
        assertNull(service.getIpByHostAsync("nohost.invalid"));
        assertArrayEquals(new String[0], service.getIpsByHostAsync("nohost.invalid"));
    }

    @Test
    public void sameAccountSharesOneClient() {
        IPLVHttpDnsService service = PLVHttpDnsServiceFactory.create(context, "shared");
        assertEquals(service.getSessionId(), PLVHttpDnsServiceFactory.create(context, "shared").getSessionId());
        assertNotEquals(service.getSessionId(), PLVHttpDnsServiceFactory.create(context, "other").getSessionId());
    }
}
