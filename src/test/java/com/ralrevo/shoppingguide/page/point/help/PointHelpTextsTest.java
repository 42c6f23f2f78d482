/*
 * Checks that shareRewardTip is a format string taking exactly one integer for the points, with no
 * % left after formatting.
 */
package com.ralrevo.shoppingguide.page.point.help;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PointHelpTextsTest {

    @Test
    public void shareRewardTipTakesOnePointsValue() {
        String tip = String.format(PointHelpTexts.shareRewardTip, 50);
        assertTrue(tip.contains("每成功分享一次，您可获得 50 积分"));
        assertTrue(!tip.contains("%"));
    }
}
