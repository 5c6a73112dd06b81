package com.quarotro.customer.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ParkingBilingUtilTest {

    /**
     * Bills the small car type "xxc". Both times are "yyyy-MM-dd HH:mm:ss" strings.
     */
    private static double smallCar(String from, String to) {
        return ParkingBilingUtil.getPkBlMoney(from, to, "xxc");
    }

    @Test
    public void aStayWithinOneClockHourIsBilledOnce() {
        // Thirty minutes inside one clock hour cost 2.0, by day and in the evening alike.
        assertEquals(2.0, smallCar("2026-12-14 10:10:00", "2026-12-14 10:40:00"), 0);
        assertEquals(2.0, smallCar("2026-12-14 19:10:00", "2026-12-14 19:40:00"), 0);
    }

    @Test
    public void aStayBegunAfterEightBillsNoNight() {
        // day 08:30-10:00 = 3, night none
        assertEquals(3.0, smallCar("2026-12-14 08:30:00", "2026-12-14 10:00:00"), 0);
        // day 08:30-19:00 = 12 and 08:00-08:10 = 2, night 19:00-08:00 = 8
        assertEquals(22.0, smallCar("2026-12-14 08:30:00", "2026-12-15 08:10:00"), 0);
    }

    @Test
    public void anEveningToEveningStayBillsTheNightBetween() {
        // day 08:00-19:00 = 12, night 23:00-08:00 = 6 and 19:00-21:00 = 2
        assertEquals(20.0, smallCar("2026-12-14 23:00:00", "2026-12-15 21:00:00"), 0);
        // leaving within the hour it came in: day 08:00-19:00 = 12, night 19:30-08:00 = 8 and 19:00-19:10 = 2
        assertEquals(22.0, smallCar("2026-12-14 19:30:00", "2026-12-15 19:10:00"), 0);
    }

    @Test
    public void aLeftoverSpanPastMidnightBillsItsNight() {
        // day: one whole day 12, then 15:00-19:00 and 08:00-10:00 = 8; night: one whole day 8, then 19:00-08:00 = 8
        assertEquals(36.0, smallCar("2026-12-14 15:00:00", "2026-12-16 10:00:00"), 0);
    }
}
