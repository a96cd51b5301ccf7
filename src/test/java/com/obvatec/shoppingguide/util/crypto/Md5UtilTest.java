/*
 * Checks Md5Util.md5 against a known digest and that eight threads hashing two inputs at once each
 * keep getting the digest of their own input.
 */
package com.obvatec.shoppingguide.util.crypto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class Md5UtilTest {

    /** Requests on the io threads derive their keys at the same time: each must get its own digest. */
    @Test
    public void concurrentDigestsStayApart() throws Exception {
        final String a = Md5Util.md5("1001guidec0ffee5ec2e7");
        final String b = Md5Util.md5("a different request body");
        // The well-known MD5 of abc fixes the format as 32 lowercase hex characters.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5("abc"));
        ExecutorService pool = Executors.newFixedThreadPool(8);
        List<Future<Boolean>> runs = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            // Even threads hash one input and odd threads the other, 2000 times each, against
            // digests taken before the pool starts.
            final boolean first = i % 2 == 0;
            runs.add(pool.submit(() -> {
                for (int n = 0; n < 2000; n++) {
                    if (!(first ? a : b).equals(Md5Util.md5(first ? "1001guidec0ffee5ec2e7" : "a different request body"))) {
                        return false;
                    }
                }
                return true;
            }));
        }
        for (Future<Boolean> run : runs) {
            // get() waits for each run and rethrows any exception from it, so a mismatch or error
            // in any thread fails here.
            assertEquals(true, run.get());
        }
        pool.shutdown();
    }
}
