/*
 * Checks that state-name lookup is case-sensitive and stores its result in
 * AppUtils.stateAbbreviation, and that a date not matching its stated pattern is read as
 * day-month-year.
 */
package com.jallemex.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AppUtilsTest {
    @Test
    public void stateNameGivesCodeAndKeepsItForCheckout() {
        assertEquals("VIC", AppUtils.getStateCode("Victoria"));
        assertEquals("VIC", AppUtils.stateAbbreviation);
        assertEquals("", AppUtils.getStateCode("victoria"));
        assertEquals("", AppUtils.getStateCode(null));
        // Failed lookups overwrite the stored code with "".
        assertEquals("", AppUtils.stateAbbreviation);
    }

    @Test
    public void dateFallsBackToDayMonthYear() {
        assertEquals("12/31/2020", AppUtils.formatDate("31/12/2020", "dd/MM/yyyy", "MM/dd/yyyy"));
        assertEquals("25/12/20", AppUtils.formatDate("25-12-2020", "yyyy/MM/dd", "dd/MM/yy"));
    }
}
