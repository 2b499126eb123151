// Stand-in for the Baidu map SDK: keeps the map's state (centre, overlays, my-location data)
// without drawing it, and reports each status set to the status listener, as a map does once it
// has moved there.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<MarkerOptions> mOverlays = new ArrayList<>();
    private OnMapStatusChangeListener mStatusListener;
    private boolean mMyLocationEnabled;
    private MyLocationData mMyLocationData;

    BaiduMap() {
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    /**
     * Kept only while the my-location layer is on.
     */
    public void setMyLocationData(MyLocationData data) {
        mMyLocationData = mMyLocationEnabled ? data : null;
    }

    public void clear() {
        mOverlays.clear();
    }

    public void addOverlay(MarkerOptions options) {
        mOverlays.add(options);
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mStatusListener = listener;
    }

    /**
     * The map is at the new status at once. The listener hears of it on the main thread after the
     * caller has returned, with the status that was set.
     */
    public void setMapStatus(MapStatusUpdate update) {
        MapStatus status = update.status;
        mHandler.post(() -> {
            if (mStatusListener != null) {
                mStatusListener.onMapStatusChangeStart(status);
                mStatusListener.onMapStatusChange(status);
                mStatusListener.onMapStatusChangeFinish(status);
            }
        });
    }

    void release() {
        mHandler.removeCallbacksAndMessages(null);
        mStatusListener = null;
    }
}
