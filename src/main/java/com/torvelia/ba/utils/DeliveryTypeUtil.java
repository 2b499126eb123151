package com.torvelia.ba.utils;

/**
 * Names of the delivery types a commodity bought by delivery schedule can have.
 */
public class DeliveryTypeUtil {

    public static String getTypeName(int deliveryType) {
        switch (deliveryType) {
            case 1:
                return "每天";
            case 2:
                return "奇数日";
            case 3:
                return "偶数日";
            case 4:
                return "日期为3的倍数";
            case 5:
                return "周一至周五";
            case 6:
                return "周末";
            default:
                return "";
        }
    }
}
