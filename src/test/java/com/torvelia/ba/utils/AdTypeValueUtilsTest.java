/*
 * Checks how AdTypeValueUtils.getTypeValue parses "kind:id" advert links: goods, shop and order
 * give types 1, 2 and 3 with the number as value. Every other shape tried gives type 0 and value
 * 0.
 */
package com.torvelia.ba.utils;

import com.torvelia.ba.bean.AdTypeValue;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The advert link format the splash, home and shop banners open their targets by.
 */
public class AdTypeValueUtilsTest {

    /**
     * The link is the assertion message, so a failure names its input.
     */
    private static void assertLink(String link, int type, int value) {
        AdTypeValue typeValue = AdTypeValueUtils.getTypeValue(link);
        assertEquals(link, type, typeValue.getType());
        assertEquals(link, value, typeValue.getValue());
    }

    @Test
    public void goodsShopAndOrderLinksGiveTheirTypeAndId() {
        assertLink("goods:12", 1, 12);
        assertLink("shop:3", 2, 3);
        assertLink("order:5", 3, 5);
    }

    @Test
    public void malformedLinksOpenNothing() {
        assertLink(null, 0, 0);
        assertLink("", 0, 0);
        assertLink("goods12", 0, 0);
        assertLink("goods:", 0, 0);
        assertLink("goods:abc", 0, 0);
        assertLink("news:7", 0, 0);
        assertLink("goods:1:2", 0, 0);
        assertLink("http://shop.example/goods/12", 0, 0);
    }
}
