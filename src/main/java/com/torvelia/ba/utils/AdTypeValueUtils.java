package com.torvelia.ba.utils;

import com.torvelia.ba.bean.AdTypeValue;

/**
 * Advert link format: "goods:<id>", "shop:<id>" or "order:<id>" (the keys LocationActivity takes),
 * for example "goods:12". They give type 1, 2 and 3 with the id as value; any other link gives
 * type 0, which opens nothing.
 */
public class AdTypeValueUtils {

    public static AdTypeValue getTypeValue(String link) {
        if (link != null) {
            String[] parts = link.trim().split(":");
            if (parts.length == 2) {
                int type = 0;
                switch (parts[0]) {
                    case "goods":
                        type = 1;
                        break;
                    case "shop":
                        type = 2;
                        break;
                    case "order":
                        type = 3;
                        break;
                }
                try {
                    int value = Integer.parseInt(parts[1]);
                    if (type > 0 && value > 0) {
                        return new AdTypeValue(type, value);
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return new AdTypeValue(0, 0);
    }
}
