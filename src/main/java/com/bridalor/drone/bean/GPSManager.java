/*
 * Finds the phone's position through Android's LocationManager and shares it with the rest of the
 * app. openLocation tries sources in order: the GPS provider's cached fix, then the network
 * provider's, then the best provider for getCriteria, then the most accurate cached fix among
 * enabled providers. The first source that yields a fix is registered for updates. Every fix goes
 * through updateView, which writes coordinates into the app's lat-lon holder and preferences,
 * notifies drone events, and starts an asynchronous country-code lookup until one succeeds.
 * Satellite counts come from GnssStatus on API 29+ or GpsStatus below it. When no fix is possible,
 * getTelCodeInfo stores a region code instead. closeLocation undoes the registrations and re-arms
 * the country lookup for the next openLocation.
 */
package com.bridalor.drone.bean;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.alretra3.utils.Utils;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * 定位管理
 *
 */
public class GPSManager extends AlretraDroneVariable {

    private Geocoder geocoder;
    /**
     * The last fix seen. It is written by openLocation, updateView and setLocation, read by
     * getCountryCode and getAddress, and kept after closeLocation.
     */
    private Location location;
    /**
     * Set by openLocation and cleared by closeLocation. The listener and status callbacks return
     * early while it is null.
     */
    private LocationManager locationManager;

    /**
     * Receives the updates that openLocation registers with requestLocationUpdates; each new fix
     * is passed to updateView.
     */
    private LocationListener locationListener = new LocationListener() {
        /**
         * 位置信息变化时触发
         */
        public void onLocationChanged(Location location) {
            updateView(location);
        }

        /**
         * GPS状态变化时触发
         */
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        /**
         * GPS开启时触发
         */
        public void onProviderEnabled(String provider) {
            if (locationManager == null) {
                return;
            }
            if (TextUtils.isEmpty(provider)) {
                return;
            }
            // getLastKnownLocation needs fine or coarse location permission; either one is enough
            // here.
            if (ActivityCompat.checkSelfPermission(app, Manifest.permission
                    .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(app, Manifest.permission
                    .ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Takes the newly enabled provider's cached fix. It may be null, and updateView
            // ignores null.
            Location location = locationManager.getLastKnownLocation(provider);
            updateView(location);
        }

        /**
         * GPS禁用时触发
         */
        public void onProviderDisabled(String provider) {
            // Because updateView ignores null, the cached location is kept. Only the region code
            // is refreshed, through getTelCodeInfo.
            updateView(null);
            getTelCodeInfo(14);
        }

    };

    /**
     * Becomes true only after getCountryCode receives a non-empty code. While it is false, each
     * updateView attempts a lookup.
     */
    private boolean isGetCountryCode = false;
    /**
     * Holds the most recent country-code subscription so onError or onComplete can dispose it.
     */
    private Disposable mDisposable = null;

    /**
     * Sets the inherited myDrone and app fields directly; app is the application object cast to
     * AlretraDroneApplication.
     */
    public GPSManager(AlretraDrone myDrone) {
        this.myDrone = myDrone;
        this.app = (AlretraDroneApplication) AlretraApplication.getApplication();
    }


    public void openLocation() {
        // Without a location service, the region code comes from getTelCodeInfo instead of a fix.
        if (!hasGPSDevice()) {
            getTelCodeInfo(13);
            return;
        }
        try {
            // Runtime permissions apply from API 23. With neither fine nor coarse permission, the
            // cached fix is dropped and the region code is stored instead.
            if (Build.VERSION.SDK_INT >= 23) {
                if (ActivityCompat.checkSelfPermission(app.getApplicationContext(), Manifest
                        .permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED && ActivityCompat
                        .checkSelfPermission(app.getApplicationContext(),
                                Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    getTelCodeInfo(3);
                    location = null;
                    return;
                }
            }
            locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            // getProviders(true) returns only providers that are currently enabled.
            List<String> list = locationManager.getProviders(true);
            if (list.contains(LocationManager.GPS_PROVIDER)) {
                Location gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (gpsLocation != null) {
                    location = gpsLocation;
                    updateView(location);
                    // API 29 and later uses GnssStatus.Callback; older versions use the
                    // GpsStatus.Listener below.
                    if (Build.VERSION.SDK_INT >= 29) {
                        locationManager.registerGnssStatusCallback(locaCallback, null);
                    } else {
                        locationManager.addGpsStatusListener(gpsListener);
                    }
                    // Asks for updates at most every 1000 ms, with a 0 m minimum move. This
                    // overload delivers on the calling thread's Looper, so openLocation must run
                    // on a thread that has one.
                    locationManager.requestLocationUpdates(location.getProvider(), 1000, 0,
                            locationListener);
                    return;
                }
            }
            if (list.contains(LocationManager.NETWORK_PROVIDER)) {
                Location networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (networkLocation != null) {
                    location = networkLocation;
                    updateView(location);
                    if (Build.VERSION.SDK_INT >= 29) {
                        locationManager.registerGnssStatusCallback(locaCallback, null);
                    } else {
                        locationManager.addGpsStatusListener(gpsListener);
                    }
                    locationManager.requestLocationUpdates(location.getProvider(), 1000, 0,
                            locationListener);
                    return;
                }
            }
            // Reached only when neither cached fix exists. location can still be non-null from an
            // earlier call or from setLocation. In that case the status callback is registered and
            // the region code stored, but no location updates are requested.
            if (location != null) {
                getTelCodeInfo(4);
                if (Build.VERSION.SDK_INT >= 29) {
                    locationManager.registerGnssStatusCallback(locaCallback, null);
                } else {
                    locationManager.addGpsStatusListener(gpsListener);
                }
                return;
            }
            // 监视地理位置变化
            Criteria criteria = getCriteria();
            // With enabledOnly set to true, getBestProvider can return null. getLastKnownLocation
            // then throws, and the catch below handles it.
            String bestProvider = locationManager.getBestProvider(criteria, true);
            Location lastKnownLocation = locationManager.getLastKnownLocation(bestProvider);
            if (lastKnownLocation != null) {
                location = lastKnownLocation;
                updateView(location);
                if (Build.VERSION.SDK_INT >= 29) {
                    locationManager.registerGnssStatusCallback(locaCallback, null);
                } else {
                    locationManager.addGpsStatusListener(gpsListener);
                }
                locationManager.requestLocationUpdates(bestProvider, 1000, 0, locationListener);
                return;
            }
            String locationProvide = "";
            List<String> matchingProviders = locationManager.getProviders(true);
            for (String provider : matchingProviders) {
                if (TextUtils.isEmpty(provider)) {
                    continue;
                }
                Location loc = locationManager.getLastKnownLocation(provider);
                if (loc != null) {
                    // Accuracy is a radius in metres, so smaller is better. For example, a fix at
                    // 12 replaces one at 30, and locationProvide keeps that fix's provider for
                    // registration below.
                    if (location == null || loc.getAccuracy() < location.getAccuracy()) {
                        location = loc;
                        locationProvide = loc.getProvider();
                        updateView(location);
                    }
                }
            }
            // Updates are requested only when the scan found a provider with a cached fix.
            if (!TextUtils.isEmpty(locationProvide)) {
                locationManager.requestLocationUpdates(locationProvide, 1000, 0, locationListener);
                if (Build.VERSION.SDK_INT >= 29) {
                    locationManager.registerGnssStatusCallback(locaCallback, null);
                } else {
                    locationManager.addGpsStatusListener(gpsListener);
                }
            }
        } catch (Exception e) {
            // Any failure in the sequence, such as a SecurityException or
            // IllegalArgumentException, falls back to the region code.
            LogX.e("dev.tester log 获取定位信息异常：" + e);
            getTelCodeInfo(12);
        }
    }

    /**
     * 获取用户设置的区域标识
     */
    private void getTelCodeInfo(int i) {
        // Stores the code returned by Utils.getCnSecondCode. An empty result or "UnkownCode" is
        // stored as "". The argument i is only written to the log, marking which path called this
        // method.
        String cnCode = Utils.getCnSecondCode(app.getApplicationContext());
        if (!TextUtils.isEmpty(cnCode)) {
            if (cnCode.equals("UnkownCode")) {
                PreferencesUtils.getInstance().putString(Constants.ALRETRA_COUNTRY_NAME, "");
            } else {
                PreferencesUtils.getInstance().putString(Constants.ALRETRA_COUNTRY_NAME, cnCode);
            }
        } else {
            PreferencesUtils.getInstance().putString(Constants.ALRETRA_COUNTRY_NAME, "");
        }
        LogX.e("dev.tester log 当前区域Code：" + cnCode + "   type：" + i);
    }

    // 更新显示的经纬度数据
    private void updateView(Location location) {
        // Null input does nothing, so callers passing null leave the previous fix and the shared
        // holder unchanged.
        if (location != null) {
            try {
                this.location = location;
                double lat = location.getLatitude();
                double lng = location.getLongitude();
                float accuracy = location.getAccuracy();
                // Publishes accuracy, latitude, longitude and altitude into the application's
                // shared lat-lon holder, which other code reads.
                app.getLocalLatLon().setLocationAccuracy(accuracy);
                app.getLocalLatLon().setNotifyLat(lat);
                app.getLocalLatLon().setNotifyLon(lng);
                app.getLocalLatLon().setNotifyAltitude(location.getAltitude());
                // Coordinates are saved as float, keeping about 7 significant digits; 113.9452718,
                // for example, is stored as about 113.94527.
                PreferencesUtils.getInstance().putFloat("GET_LAT", (float) lat);
                PreferencesUtils.getInstance().putFloat("GET_LNG", (float) lng);
                // Retries a lookup on every fix until one succeeds; getCountryCode itself
                // throttles repeat calls.
                if (!isGetCountryCode) {
                    getCountryCode();
                }
                // Listeners learn that a new fix is in the holder.
                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType
                        .ALRETRA_GPS_MANAGER, CommonNotify.DEFAUL);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置获取经纬度范围内的区域标识
     */
    private void getCountryCode() {
        // Returns without a lookup when Utils.isFastClick reports true for this key within 1000
        // ms.
        if(Utils.isFastClick("getCountryCode", 1000L)) {
            return;
        }
        Observable
                .create((ObservableOnSubscribe<String>) emitter -> {
                    // In test mode, preference flags replace the real position with fixed
                    // coordinates. Otherwise the current location is used.
                    if (Utils.isTestMode()
                            && PreferencesUtils.getInstance().getBoolean
                            ("DEV_POSITIONING_ABROAD_FLAG", false)) {
                        Utils.getCountryCode(app.getApplicationContext(), 41.387036,
                                -105.992575, countryCode -> {
                                    emitter.onNext(countryCode);
                                    emitter.onComplete();
                                });
                    } else if (Utils.isTestMode()
                            && PreferencesUtils.getInstance().getBoolean
                            ("DEV_POSITIONING_MALAYSIA_FLAG", false)) {
                        Utils.getCountryCode(app.getApplicationContext(), 4.575728, 102.034665,
                                countryCode -> {
                                    emitter.onNext(countryCode);
                                    emitter.onComplete();
                                });
                    } else {
                        // Runs on the io scheduler and reads this.location, which updateView set
                        // just before starting the lookup.
                        Utils.getCountryCode(app.getApplicationContext(), location
                                        .getLatitude(),
                                location.getLongitude(), countryCode -> {
                                    emitter.onNext(countryCode);
                                    emitter.onComplete();
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so the terminal callbacks can dispose this subscription.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(String countryCode) {
                        LogX.e("dev.tester log 当前区域Code：" + countryCode);
                        // With an empty code or a cleared location, the region code falls back to
                        // getTelCodeInfo. isGetCountryCode stays false, so a later fix retries.
                        if (TextUtils.isEmpty(countryCode) || location == null) {
                            getTelCodeInfo(15);
                            return;
                        }
                        PreferencesUtils.getInstance().putString(Constants.ALRETRA_COUNTRY_NAME, countryCode);
                        // For example, "US" becomes "v2_explore_flag_us".
                        String currentCountry = "v2_explore_flag_" + countryCode.toLowerCase();
                        PreferencesUtils.getInstance().putString("CURRENTCOUNTRY", currentCountry);
                        // Only the code "CN" raises the ALRETRA_IN_CHINA event.
                        if (countryCode.equals("CN")) {
                            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces
                                    .DroneEventsType.ALRETRA_IN_CHINA, CommonNotify.DEFAUL);
                        }
                        // Stops further lookups until closeLocation resets the flag.
                        isGetCountryCode = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Disposes the subscription on failure. The country code then keeps its
                        // earlier stored value, and the flag stays false.
                        if (mDisposable != null && !mDisposable.isDisposed()) {
                            mDisposable.dispose();
                            mDisposable = null;
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Releases the subscription once the single code has been emitted.
                        if (mDisposable != null && !mDisposable.isDisposed()) {
                            mDisposable.dispose();
                            mDisposable = null;
                        }
                    }
                });
    }

    /**
     * Satellite listener for devices below API 29; only GPS_EVENT_SATELLITE_STATUS does any work.
     */
    private GpsStatus.Listener gpsListener = new GpsStatus.Listener() {
        @Override
        public void onGpsStatusChanged(int event) {
            switch (event) {
                // 第一次定位
                case GpsStatus.GPS_EVENT_FIRST_FIX:
                    break;
                case GpsStatus.GPS_EVENT_STARTED:
                    break;
                case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                    // closeLocation nulls the manager, so late events after closing are dropped.
                    if (locationManager == null) {
                        return;
                    }
                    if (ActivityCompat.checkSelfPermission(app, Manifest.permission
                            .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(app, Manifest.permission
                            .ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        LogX.e("dev.tester log ============定位未授权==========");
                        return;
                    }
                    // Passing null makes getGpsStatus return a new GpsStatus object, which is then
                    // read for satellites.
                    GpsStatus gpsStatus = locationManager.getGpsStatus(null);
                    // 获取最大的卫星个数
                    int maxSatellites = gpsStatus.getMaxSatellites();
                    Iterator<GpsSatellite> iterator = gpsStatus.getSatellites()
                            .iterator();
                    // 若搜索卫星，应该是搜索到的卫星数量
                    int count = 0;
                    // Counts the satellites the status reports, with the loop bounded by
                    // getMaxSatellites.
                    while (iterator.hasNext() && count <= maxSatellites) {
                        iterator.next();
                        count++;
                    }
                    // Publishes the count to the shared holder and notifies ALRETRA_LOCATION_GPS,
                    // the same path the API 29 callback uses.
                    app.getLocalLatLon().setLocalGPSNumber(count);
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType
                            .ALRETRA_LOCATION_GPS, CommonNotify.DEFAUL);
                    break;
                case GpsStatus.GPS_EVENT_STOPPED:
                    break;
            }
        }
    };

    /**
     * Status callback for API 29 and later; it is registered and unregistered in step with the
     * legacy listener.
     */
    public GnssStatus.Callback locaCallback = new GnssStatus.Callback() {
        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            super.onSatelliteStatusChanged(status);
            if (locationManager == null) {
                return;
            }
            if (ActivityCompat.checkSelfPermission(app, Manifest.permission
                    .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(app, Manifest.permission
                    .ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                LogX.e("dev.tester log ============定位未授权==========");
                return;
            }
            // getSatelliteCount covers every satellite in this report, including any not used in
            // the fix.
            int count = status.getSatelliteCount();
            makeGnssStatus(status, count);
            app.getLocalLatLon().setLocalGPSNumber(count);
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType
                    .ALRETRA_LOCATION_GPS, CommonNotify.DEFAUL);
        }

        /**
         * Called when the GNSS engine has started.
         */
        @Override
        public void onStarted() {
            super.onStarted();
        }

        /**
         * Called after stopping GPS.
         */
        @Override
        public void onStopped() {
            super.onStopped();
        }
    };

    /**
     * 遍历各卫星的星座类型
     *
     * @param status
     * @param count
     */
    private void makeGnssStatus(GnssStatus status, int count) {
        // Walks indices 0 to count-1, where the caller passes the same status's getSatelliteCount.
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                switch (status.getConstellationType(i)) {
                    case GnssStatus.CONSTELLATION_BEIDOU:      // 北斗卫星
                        break;
                    case GnssStatus.CONSTELLATION_GLONASS:     // 格洛纳斯卫星
                        break;
                    case GnssStatus.CONSTELLATION_GPS:         // GPS 卫星
                        break;
                    case GnssStatus.CONSTELLATION_UNKNOWN:
                        break;
                }
            }
        }
    }

    /**
     * 定位的一些必要条件
     *
     * @return
     */
    private Criteria getCriteria() {
        // Fine accuracy at low power, with no cost, speed, bearing or altitude requirements. It is
        // used only for getBestProvider among enabled providers.
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE); // 高精度
        criteria.setSpeedRequired(false);
        criteria.setCostAllowed(false);
        criteria.setBearingRequired(false);
        criteria.setAltitudeRequired(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW); // 低功耗
        return criteria;
    }

    /**
     * 判断是否具备 Gps 定位功能
     *
     * @return false(不具备GPS功能) | true (具备GPS功能)
     */
    private boolean hasGPSDevice() {
        final LocationManager mgr = (LocationManager) app.getSystemService(Context
                .LOCATION_SERVICE);
        // Returns true as soon as the location service exists and returns a provider list; the
        // list's contents are not inspected.
        if (mgr == null) {
            return false;
        }
        final List<String> providers = mgr.getAllProviders();
        if (providers == null) {
            return false;
        }
        return true;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void closeLocation() {
        // Acts only after a successful openLocation has set the manager, so calling it twice is
        // harmless.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
            // Exceptions from unregistering are ignored so the manager is still cleared.
            try {
                if (Build.VERSION.SDK_INT >= 29) {
                    locationManager.unregisterGnssStatusCallback(locaCallback);
                } else {
                    locationManager.removeGpsStatusListener(gpsListener);
                }
            } catch (Exception exception) {
                // ignore
            }
            // With the manager null, callbacks still in flight return early.
            locationManager = null;
            // Re-arms the country-code lookup for the next openLocation. location is kept, so
            // getLocation still returns the last fix.
            isGetCountryCode = false;
        }
    }

    /**
     * 获取具体地址信息
     *
     * @return
     */
    private String getAddress() {
        // Returns "" when there is no application or fix. On an IOException it returns whatever
        // was built so far.
        if (app == null || location == null) {
            return "";
        }
        Geocoder geocoder = new Geocoder(app.getApplicationContext());
        Geocoder.isPresent();
        StringBuilder mString = new StringBuilder();
        try {
            // 解析经度 纬度
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location
                    .getLongitude(), 1);
            // Reverse geocoding is asked for one result; the first is used if present.
            if (addresses.size() > 0) {
                Address address = addresses.get(0);
                // Appends address lines at indices below getMaxAddressLineIndex, each followed by
                // a newline.
                for (int i = 0; i < address.getMaxAddressLineIndex(); i++) {
                    mString.append(address.getAddressLine(i));
                    mString.append("\n");
                }
                // The country name falls back to "zh" when empty. The remaining fields are joined
                // with "_", and a null field appends as the text "null".
                mString.append(isNull(address.getCountryName(), "zh"));
                mString.append("_");
                mString.append(address.getFeatureName()).append("_");
                mString.append(address.getLocality()).append("_");
                mString.append(address.getPostalCode()).append("_");
                mString.append(address.getCountryCode()).append("_");
                mString.append(address.getAdminArea()).append("_");
                mString.append(address.getSubAdminArea()).append("_");
                mString.append(address.getThoroughfare()).append("_");
                mString.append(address.getSubLocality()).append("_");
                mString.append(address.getLatitude()).append("_");
                mString.append(address.getLongitude());
                LogX.e("dev.tester log 定位信息：" + mString.toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mString.toString();
    }

    //判断是否为空，采用默认值
    private String isNull(String str, String defStr) {
        // TextUtils.isEmpty treats null and "" alike, so both return defStr.
        if (TextUtils.isEmpty(str)) {
            return defStr;
        }
        return str;
    }
}
