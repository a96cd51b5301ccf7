/*
 * Checks that TimeUtil.getCurrentTime, in seconds, follows setServerTime given seconds or
 * milliseconds; the @After hook puts the local clock back for other tests.
 */
package com.obvatec.shoppingguide.util;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

/** Countdowns (rounds, coupons, posters) read TimeUtil's clock, which follows the server's server_time. */
public class TimeUtilTest {

    @After
    public void followLocalClock() {
        TimeUtil.setServerTime(System.currentTimeMillis());
    }

    @Test
    public void currentTimeFollowsServerTimeGivenInSecondsOrMillis() {
        long now = System.currentTimeMillis() / 1000;
        TimeUtil.setServerTime(now + 3600);
        assertEquals(now + 3600, TimeUtil.getCurrentTime(), 2);

        TimeUtil.setServerTime((now - 600) * 1000);
        assertEquals(now - 600, TimeUtil.getCurrentTime(), 2);

        // Zero is ignored: the reading stays at the last server time, now - 600.
        TimeUtil.setServerTime(0);
        assertEquals(now - 600, TimeUtil.getCurrentTime(), 2);
    }
}
