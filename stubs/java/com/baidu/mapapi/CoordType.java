// Stand-in for the Baidu map SDK: the coordinate type that SDKInitializer is given.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
