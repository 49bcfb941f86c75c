// Stand-in for the Baidu map SDK's map: keeps status and overlays in memory and calls the listeners set on it; draws nothing.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public final class BaiduMap {
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    private final MapView mView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Overlay> mOverlays = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    // The SDK opens on Beijing at level 12.
    private LatLng mTarget = new LatLng(39.914935, 116.403119);
    private float mZoom = 12f, mMinZoom = 3f, mMaxZoom = 21f;
    private MyLocationData mMyLocationData;
    private boolean mMyLocationEnabled;
    private OnMapLoadedCallback mLoadedCallback;
    private OnMarkerClickListener mMarkerClickListener;
    private OnMapClickListener mMapClickListener;
    private OnMapStatusChangeListener mStatusListener;
    private OnMapTouchListener mTouchListener;

    BaiduMap(MapView view) {
        mView = view;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlay.map = this;
        mOverlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        mOverlays.remove(overlay);
    }

    public void clear() {
        for (Overlay o : mOverlays) o.map = null;
        mOverlays.clear();
    }

    public MapStatus getMapStatus() {
        Projection p = getProjection();
        LatLngBounds bound = new LatLngBounds.Builder()
                .include(p.fromScreenLocation(new Point(0, 0)))
                .include(p.fromScreenLocation(new Point(mView.getWidth(), mView.getHeight())))
                .build();
        return new MapStatus(mTarget, mZoom, bound, new Point(mView.getWidth() / 2, mView.getHeight() / 2));
    }

    public Projection getProjection() {
        return new Projection(mTarget, mZoom, mView.getWidth(), mView.getHeight());
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    /**
     * Unlike the SDK, which animates the camera over time, this moves at once, exactly as
     * setMapStatus does.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    // Moves at once; a real change is then reported start, change, finish, like a finished gesture.
    private void apply(MapStatusUpdate update) {
        LatLng target = update.target != null ? update.target : mTarget;
        float zoom = Float.isNaN(update.zoom) ? mZoom : Math.max(mMinZoom, Math.min(mMaxZoom, update.zoom));
        if (target.equals(mTarget) && zoom == mZoom) return;
        mTarget = target;
        mZoom = zoom;
        // The status listener gets start, change and finish once each, in one main-thread post.
        // The SDK calls onMapStatusChange repeatedly while an animation or gesture runs.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener l = mStatusListener;
                if (l == null) return;
                MapStatus status = getMapStatus();
                l.onMapStatusChangeStart(status);
                l.onMapStatusChange(status);
                l.onMapStatusChangeFinish(status);
            }
        });
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        mMaxZoom = max;
        mMinZoom = min;
        mZoom = Math.max(min, Math.min(max, mZoom));
    }

    /**
     * The enabled flag and the data are only stored here. The SDK draws the user's position layer
     * from them, but this stub draws nothing.
     */
    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        mMyLocationData = data;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mLoadedCallback = callback;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mMapClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mStatusListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mTouchListener = listener;
    }

    void onLoaded() {
        if (mLoadedCallback != null) mLoadedCallback.onMapLoaded();
    }

    // A tap on a visible marker (within 24 px) goes to the marker listener, else it is a map click.
    void onTouch(MotionEvent event) {
        if (mTouchListener != null) mTouchListener.onTouch(event);
        if (event.getActionMasked() != MotionEvent.ACTION_UP || event.getEventTime() - event.getDownTime() > 500) return;
        Projection p = getProjection();
        int x = (int) event.getX(), y = (int) event.getY();
        LatLng point = p.fromScreenLocation(new Point(x, y)), corner = p.fromScreenLocation(new Point(x + 24, y + 24));
        double dLat = Math.abs(corner.latitude - point.latitude), dLng = Math.abs(corner.longitude - point.longitude);
        // Markers are hit-tested last-added first, ignoring zIndex. The hit area is a fixed box of
        // ±24 px around the tap, not the icon's bounds as in the SDK.
        for (int i = mOverlays.size() - 1; i >= 0 && mMarkerClickListener != null; i--) {
            Overlay o = mOverlays.get(i);
            LatLng pos = o instanceof Marker ? ((Marker) o).position : null;
            if (pos != null && o.visible && Math.abs(pos.latitude - point.latitude) <= dLat
                    && Math.abs(pos.longitude - point.longitude) <= dLng && mMarkerClickListener.onMarkerClick((Marker) o)) return;
        }
        if (mMapClickListener != null) mMapClickListener.onMapClick(point);
    }
}
