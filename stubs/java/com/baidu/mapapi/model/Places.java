// Stand-in for the Baidu map SDK: the small place list that the location and search stand-ins
// answer from, in the cities and districts the app's server serves, with the distance between
// two points.
package com.baidu.mapapi.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Places {

    private static final List<Place> PLACES = Collections.unmodifiableList(Arrays.asList(
            new Place("江苏省", "徐州市", "鼓楼区", "鼓楼商务中心1号楼", "徐州市鼓楼区中山北路1号", 34.28860, 117.18560),
            new Place("江苏省", "徐州市", "鼓楼区", "北站科技园3栋", "徐州市鼓楼区中山北路18号", 34.28930, 117.18610),
            new Place("江苏省", "徐州市", "鼓楼区", "彭城物流有限公司", "徐州市鼓楼区建设路26号", 34.28800, 117.18640),
            new Place("江苏省", "徐州市", "云龙区", "云龙湖畔公寓5号楼", "徐州市云龙区湖东路8号", 34.25400, 117.25100),
            new Place("江苏省", "徐州市", "云龙区", "东区商贸城2栋", "徐州市云龙区和平路66号", 34.25470, 117.25150),
            new Place("江苏省", "徐州市", "云龙区", "云龙食品有限公司", "徐州市云龙区和平路80号", 34.25340, 117.25180),
            new Place("江苏省", "徐州市", "泉山区", "泉山大学城7号楼", "徐州市泉山区学院路3号", 34.24400, 117.19400),
            new Place("江苏省", "徐州市", "泉山区", "南湖小区12栋", "徐州市泉山区湖滨路21号", 34.24470, 117.19450),
            new Place("江苏省", "徐州市", "泉山区", "泉山建材有限公司", "徐州市泉山区湖滨路35号", 34.24340, 117.19480),
            new Place("江苏省", "南京市", "玄武区", "玄武湖科技大厦A座1号楼", "南京市玄武区北京东路9号", 32.04860, 118.79760),
            new Place("江苏省", "南京市", "玄武区", "钟山花园6栋", "南京市玄武区龙蟠路15号", 32.04930, 118.79810),
            new Place("江苏省", "南京市", "玄武区", "金陵软件有限公司", "南京市玄武区龙蟠路27号", 32.04800, 118.79840),
            new Place("江苏省", "南京市", "鼓楼区", "鼓楼广场写字楼", "南京市鼓楼区中央路2号", 32.06600, 118.77000),
            new Place("江苏省", "南京市", "鼓楼区", "湖南路小区9栋", "南京市鼓楼区湖南路40号", 32.06670, 118.77050),
            new Place("江苏省", "南京市", "鼓楼区", "宁北贸易有限公司", "南京市鼓楼区湖南路52号", 32.06540, 118.77080),
            new Place("江苏省", "南京市", "秦淮区", "夫子庙商厦2号楼", "南京市秦淮区贡院街5号", 32.03400, 118.79400),
            new Place("江苏省", "南京市", "秦淮区", "秦淮人家4栋", "南京市秦淮区长乐路33号", 32.03470, 118.79450),
            new Place("江苏省", "南京市", "秦淮区", "白鹭文化传媒有限公司", "南京市秦淮区长乐路47号", 32.03340, 118.79480),
            new Place("上海市", "上海市", "黄浦区", "外滩金融中心8号楼", "上海市黄浦区中山东一路12号", 31.23160, 121.48460),
            new Place("上海市", "上海市", "黄浦区", "南京东路公寓3栋", "上海市黄浦区南京东路200号", 31.23230, 121.48510),
            new Place("上海市", "上海市", "黄浦区", "黄浦江贸易有限公司", "上海市黄浦区四川中路61号", 31.23100, 121.48540),
            new Place("上海市", "上海市", "浦东新区", "陆家嘴商务广场5号楼", "上海市浦东新区世纪大道100号", 31.22150, 121.54400),
            new Place("上海市", "上海市", "浦东新区", "张江花园11栋", "上海市浦东新区松林路18号", 31.22220, 121.54450),
            new Place("上海市", "上海市", "浦东新区", "浦江电子科技有限公司", "上海市浦东新区松林路30号", 31.22090, 121.54480)
    ));

    public static List<Place> all() {
        return PLACES;
    }

    /**
     * The entry closest to the point, however far.
     */
    public static Place nearest(LatLng point) {
        // A tie keeps the earlier entry, since only a strictly smaller distance replaces it.
        Place nearest = null;
        double best = Double.MAX_VALUE;
        for (Place place : PLACES) {
            double d = distance(point, place.point);
            if (d < best) {
                best = d;
                nearest = place;
            }
        }
        return nearest;
    }

    /**
     * Great-circle distance in metres.
     */
    public static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Haversine on a 6371000 m sphere; the min keeps rounding from pushing asin past 1.
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /**
     * A city name with or without its trailing 市, so "徐州" and "徐州市" are the same city.
     */
    public static String cityName(String city) {
        if (city == null) {
            return "";
        }
        city = city.trim();
        // A lone "市" stays as it is, since stripping needs a longer name.
        return city.endsWith("市") && city.length() > 1 ? city.substring(0, city.length() - 1) : city;
    }
}
