package app.handler;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AppHelperTest {

    /** Play counts: plain below 10000, then 万 and 亿 cut (not rounded) to one decimal, a ".0" dropped. */
    @Test
    public void formatCountUsesWanAndYi() {
        assertEquals("0", AppHelper.formatCount(null));
        assertEquals("9999", AppHelper.formatCount(9999L));
        assertEquals("1万", AppHelper.formatCount(10000L));
        assertEquals("1.9万", AppHelper.formatCount(19999L));
        assertEquals("1万", AppHelper.formatCount(10500L));
        assertEquals("1亿", AppHelper.formatCount(100000000L));
        assertEquals("1.5亿", AppHelper.formatCount(150000000L));
    }

    /** Milliseconds to mm:ss, seconds cut, minutes not capped. */
    @Test
    public void formatDurationPadsMinutesAndSeconds() {
        assertEquals("00:59", AppHelper.formatDuration(59999));
        assertEquals("02:05", AppHelper.formatDuration(125000));
        assertEquals("100:00", AppHelper.formatDuration(6000000));
    }

    /** Every occurrence goes; a null argument leaves the name as it is. */
    @Test
    public void removePrefixDropsEveryOccurrence() {
        assertEquals("a.png", AppHelper.removePrefix("a.png?x", "?x"));
        assertEquals("ab", AppHelper.removePrefix("?xa?xb", "?x"));
        assertEquals("a?x", AppHelper.removePrefix("a?x", null));
        assertEquals(null, AppHelper.removePrefix(null, "?x"));
    }
}
