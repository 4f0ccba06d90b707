package com.ixrefen.v2.map.ui.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.constants.AppConstants;
import com.ixrefen.v2.map.constants.MarkerIconMapper;
import com.ixrefen.v2.map.data.db.model.SavedLocation;
import com.ixrefen.v2.map.data.network.model.MyMarker;
import com.ixrefen.v2.map.data.network.model.response.MarkerInfo;
import com.ixrefen.v2.map.utils.MapUtils;
import com.ixrefen.v2.map.utils.ViewBitmapUtil;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MapMarkerManager implements MarkerCallbacks {

    private Context context;
    MapboxMap map;

    private Gson gson = new Gson();

    private LayoutInflater inflater;

    private SparseArray<WeakReference<Icon>> trafficIconCache = new SparseArray<>();
    private HashMap<String, WeakReference<Icon>> discoveryIconCache = new HashMap<>();
    private SparseArray<WeakReference<Icon>> minIconCache = new SparseArray<>();
    private SparseArray<SoftReference<Icon>> savedIconCache = new SparseArray<>();


    private double pixelsPerMeter = 1d;

    private List<LatLng> pendingPoints = new ArrayList<>();
    private boolean showNearby = false;
    private boolean enabled = true;


    public MapMarkerManager(MapboxMap map, Context context) {
        this.map = map;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    // Screen pixels per metre, measured between two fixed reference points
    private void updateScale() {
        PointF p1 = map.getProjection().toScreenLocation(AppConstants.defaultLocation);
        PointF p2 = map.getProjection().toScreenLocation(AppConstants.secondaryLocation);
        pixelsPerMeter = Math.sqrt(Math.pow(p1.x - p2.x, 2) + Math.pow(p1.y - p2.y, 2)) / AppConstants.defaultLocation.distanceTo(AppConstants.secondaryLocation);
    }

    private void removeStaleMarkers() {
        List<Marker> toRemove = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            if (!MapUtils.isInVisibleRegion(map, marker.getPosition()) && !isSpecialMarker(marker)) {
                toRemove.add(marker);
            }
        }
        if (!toRemove.isEmpty()) map.removeAnnotations(toRemove);
    }


    private Disposable trafficDisposable;
    private Disposable refreshDisposable;





    public void removePoint(LatLng point) {
        int index = -1;
        boolean found = false;
        for (LatLng latlng : pendingPoints) {
            index++;
            if (latlng.getLatitude() == point.getLatitude() && latlng.getLongitude() == point.getLongitude()) {
                found = true;
                break;
            }
        }
        if (!found || index < 0 || index > pendingPoints.size()) return;

        pendingPoints.remove(index);
    }

    public synchronized void removeOverlappingMarkers() {
        if (!enabled) return;
        updateScale();
        List<Marker> markers = map.getMarkers();
        markers = new ArrayList<>(markers);
        List<Marker> remaining = new ArrayList<>(markers);
        List<Marker> toRemove = new ArrayList<>();
        for (Marker marker : markers) {
            if (isSpecialMarker(marker)) continue;
            boolean overlapping = false;
            for (int i = 0; i < remaining.size(); i++) {
                if (marker != remaining.get(i)
                        && scaledDistance(marker.getPosition(), remaining.get(i).getPosition()) < 150d) {
                    overlapping = true;
                    break;
                }
            }
            if (!overlapping) continue;
            remaining.remove(marker);
            toRemove.add(marker);
        }

        if (!toRemove.isEmpty()) map.removeAnnotations(toRemove);
    }

    public void addPoint(LatLng point) {
        pendingPoints.add(point);
    }

    public void setHideDuplicates(boolean enable) {
        this.showNearby = enable;
    }

    private boolean isSpecialMarker(Marker m) {
        return "pin_des_m".equals(m.getSnippet())
                || "saved_location".equals(m.getSnippet())
                || "realtime_location".equals(m.getSnippet())
                || "device_location".equals(m.getSnippet());
    }

    final MarkerOptions toMarkerOptions(SavedLocation location) {
        Icon icon = getSavedLocationIcon(location);
        MarkerOptions options = new MarkerOptions();
        options.title(new Gson().toJson(location));
        options.snippet("saved_location");
        options.setPosition(location.getLatLng());
        options.setIcon(icon);
        return options;
    }


    private Icon getSavedLocationIcon(SavedLocation location) {
        int addressType = location.getAddressType();
        SoftReference<Icon> iconRef = savedIconCache.get(addressType);

        if (iconRef != null && iconRef.get() != null) {
            return iconRef.get();
        }

        int icon = MarkerIconMapper.getAddressIcon(addressType);

        View view = LayoutInflater.from(context).inflate(R.layout.view_marker_saved_location, null);
        ((ImageView) view.findViewById(R.id.imageView)).setImageResource(icon);
        Bitmap bitmap = ViewBitmapUtil.toBitmap(view);
        Icon _icon = IconFactory.getInstance(context).fromBitmap(bitmap);
        savedIconCache.put(addressType, new SoftReference<>(_icon));
        return _icon;
    }

    // Expands visible min markers into full markers where there is room for them again
    public synchronized void refreshMarkers() {
        if (!enabled) return;
        if (refreshDisposable != null && !refreshDisposable.isDisposed())
            refreshDisposable.dispose();

        final LatLngBounds visibleBounds = map.getProjection().getVisibleRegion().latLngBounds;
        refreshDisposable = Observable.just(Integer.valueOf(1))
                .doOnNext(o -> {
                    removeStaleMarkers();
                    updateScale();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map(tick -> {
                    List<Marker> existingMarkers = new ArrayList<>(map.getMarkers());
                    List<LatLng> addedPoints = new ArrayList<>();
                    List<Marker> minMarkers = new ArrayList<>();
                    for (Marker marker : existingMarkers) {
                        if (!visibleBounds.contains(marker.getPosition())) continue;
                        if (!isMinMarker(marker)) {
                            addedPoints.add(marker.getPosition());
                            continue;
                        }
                        minMarkers.add(marker);
                    }
                    addedPoints.addAll(pendingPoints);

                    List<Marker> toExpand = new ArrayList<>();
                    for (Marker marker : minMarkers) {
                        if (!isNearAny(marker.getPosition(), addedPoints)) {
                            MarkerInfo mapMarker = MarkerInfo.fromJson(marker.getSnippet(), gson);
                            if (mapMarker != null && mapMarker.getMyMarker() != null) {
                                // builds and caches the icon off the main thread
                                getIconFor(mapMarker);
                                addedPoints.add(marker.getPosition());
                                toExpand.add(marker);
                            }
                        }
                    }
                    return toExpand;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(markers -> {
                    for (Marker marker : markers) {
                        MarkerInfo mapMarker = MarkerInfo.fromJson(marker.getSnippet(), gson);
                        Icon icon = getIconFor(mapMarker);
                        marker.setTitle(mapMarker.getMyMarker().id);
                        marker.setIcon(icon);
                    }
                })
                .subscribe();
    }

    private Icon getTrafficIcon(MyMarker marker) {
        int icon = MarkerIconMapper.getMarkerIcon(marker);
        if (trafficIconCache.get(icon) != null && trafficIconCache.get(icon).get() != null)
            return trafficIconCache.get(icon).get();

        View view = inflater.inflate(R.layout.view_marker_traffic, null);
        ((ImageView) view.findViewById(R.id.imageView)).setImageResource(icon);
        Bitmap bitmap = ViewBitmapUtil.toBitmap(view);
        Icon _icon = IconFactory.getInstance(context).fromBitmap(bitmap);
        trafficIconCache.put(icon, new WeakReference<>(_icon));
        return _icon;
    }

    private Icon getIconFor(MarkerInfo mapMarker) {
        // type 0: traffic markers
        if (mapMarker.getType() == 0) {
            return getTrafficIcon(mapMarker.getMyMarker());
        } else {
            return getDiscoveryIcon(mapMarker.getMyMarker());
        }
    }

    public synchronized void addTrafficMarkers(final List<MyMarker> trafficMarkers, final int mode) {
        if (trafficDisposable != null && !trafficDisposable.isDisposed())
            trafficDisposable.dispose();

        trafficDisposable = Observable.just(Integer.valueOf(1))
                .doOnNext(o -> {
                    removeStaleMarkers();
                    updateScale();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map(tick -> {
                    List<Marker> existingMarkers = map.getMarkers();
                    List<LatLng> addedPoints = new ArrayList<>();
                    for (Marker marker : existingMarkers) {
                        if (!isMinMarker(marker)) addedPoints.add(marker.getPosition());
                    }
                    addedPoints.addAll(pendingPoints);

                    int totalMarkers = existingMarkers.size();
                    List<MarkerOptions> toAdd = new ArrayList<>();

                    for (MyMarker myMarker : trafficMarkers) {
                        Marker found = findMarkerFor(myMarker, existingMarkers);
                        boolean isMin = isMinMarker(found);

                        if (found == null || isMin) {
                            if (!enabled || !isNearAny(myMarker.getLatLng(), addedPoints)) {
                                toAdd.add(buildMarkerOptions(myMarker, mode == 0 ? getTrafficIcon(myMarker) : getDiscoveryIcon(myMarker), mode));
                                totalMarkers++;
                                addedPoints.add(myMarker.getLatLng());
                                if (totalMarkers > 100) break;

                            } else {
                                if (showNearby) {
                                    toAdd.add(buildMinMarkerOptions(myMarker, mode));
                                    totalMarkers++;
                                }
                                continue;
                            }
                        }
                    }
                    return toAdd;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(options -> {
                    map.addMarkers(options);
                })
                .subscribe();

    }



    public void updateSavedLocationMarker(SavedLocation location) {
        for (Marker marker : map.getMarkers()) {
            if ("saved_location".equals(marker.getSnippet())) {
                SavedLocation existingLocation = new Gson().fromJson(marker.getTitle(), SavedLocation.class);
                if (existingLocation.getId().equals(location.getId())) {
                    marker.setTitle(new Gson().toJson(location));
                    marker.setPosition(location.getLatLng());
                    break;
                }
            }
        }
    }

    private Icon getDiscoveryIcon(MyMarker myMarker) {
        String cacheKey = myMarker.iconBgCorlor;
        if (myMarker.iconUrl != null) cacheKey += myMarker.iconUrl.hashCode();
        WeakReference<Icon> iconRef = discoveryIconCache.get(cacheKey);
        if (iconRef != null && iconRef.get() != null) return iconRef.get();
        View view = inflater.inflate(R.layout.view_custom_marker_discovery, null);
        final View viewColor = view.findViewById(R.id.viewColor);
        final ImageView imageView = view.findViewById(R.id.imageView);
        ((GradientDrawable) viewColor.getBackground()).setColor(myMarker.getColor());
        try {
            imageView.setImageBitmap(loadBitmap(myMarker.iconUrl));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bitmap bitmap = ViewBitmapUtil.toBitmap(view);
        Icon icon = IconFactory.getInstance(context).fromBitmap(bitmap);
        discoveryIconCache.put(cacheKey, new WeakReference<>(icon));
        return icon;

    }
    public void removeSavedLocationMarker(SavedLocation location) {
        for (Marker marker : map.getMarkers()) {
            if ("saved_location".equals(marker.getSnippet())) {
                SavedLocation existingLocation = new Gson().fromJson(marker.getTitle(), SavedLocation.class);
                if (existingLocation.getId().equals(location.getId())) {
                    marker.remove();
                    break;
                }
            }
        }
    }

    private boolean isMinMarker(Marker marker) {
        if (marker == null) return false;
        return marker.getTitle() != null && marker.getTitle().endsWith("min_marker");
    }

    private Marker findMarkerFor(MyMarker marker, List<Marker> markers) {
        for (Marker m : markers) {
            if (m.getTitle() != null && m.getTitle().startsWith(marker.id)) {
                return m;
            }
        }
        return null;
    }

    private boolean isNearAny(LatLng position, List<LatLng> points) {
        for (LatLng latLng : points) {
            if (scaledDistance(position, latLng) < 150d) return true;
        }

        return false;
    }

    private double scaledDistance(LatLng p1, LatLng p2) {
        return p1.distanceTo(p2) * pixelsPerMeter;
    }

    private MarkerOptions buildMarkerOptions(MyMarker myMarker, Icon icon, final int type) {
        MarkerInfo mapMarker = new MarkerInfo(type);
        mapMarker.setMyMarker(myMarker);
        MarkerOptions options = new MarkerOptions()
                .snippet(mapMarker.toJsonString(gson))
                .title(myMarker.id)
                .icon(icon)
                .position(myMarker.getLatLng());
        return options;
    }

    private MarkerOptions buildMinMarkerOptions(MyMarker myMarker, final int type) {
        MarkerOptions options = buildMarkerOptions(myMarker, getMinIcon(myMarker), type);
        options.title(myMarker.id + ";min_marker");
        return options;
    }



    private Icon getMinIcon(MyMarker myMarker) {
        int color = myMarker.getColor();

        if (minIconCache.get(color) != null && minIconCache.get(color).get() != null)
            return minIconCache.get(color).get();

        View view = inflater.inflate(R.layout.view_custom_marker_min, null);
        final View viewColor = view.findViewById(R.id.viewColor);
        ((GradientDrawable) viewColor.getBackground()).setColor(color);
        Bitmap bitmap = ViewBitmapUtil.toBitmap(view);
        Icon icon = IconFactory.getInstance(context).fromBitmap(bitmap);
        minIconCache.put(color, new WeakReference<>(icon));
        return icon;
    }

    private Bitmap loadBitmap(String url) throws IOException {
        if (url == null) return null;

        String fileName = "" + url.hashCode();

        Bitmap result;

        File existingFile = new File(context.getCacheDir(), fileName);

        if (!existingFile.exists()) {
            URL imageUrl = new URL(url);
            result = BitmapFactory.decodeStream(imageUrl.openConnection().getInputStream());

            saveBitmap(result, existingFile);
            return result;
        }

        result = BitmapFactory.decodeFile(existingFile.getAbsolutePath());
        return result;
    }

    private void saveBitmap(Bitmap bitmap, File file) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void loadSavedLocations() {
        IxrefenApplication.getInstance()
                .getDataManager()
                .observeSavedLocations()
                .observeOn(Schedulers.io())
                .map(new SavedLocationToMarkersFunction(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new AddMarkersConsumer(this))
                .subscribe();
    }

    public void addSavedLocationMarker(SavedLocation savedLocation) {
        map.addMarker(toMarkerOptions(savedLocation));
    }
}
