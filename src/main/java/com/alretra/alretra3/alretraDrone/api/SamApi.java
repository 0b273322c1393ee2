/*
 * Maps each server action to a fixed endpoint and a form built by params, then sends it through
 * OkHttpUtil so results reach the OnDataListener on the main thread. The one exception,
 * addFlightRoute, goes through FlightRouteHttpUtil with its own listener type. OQC and
 * sales-channel session calls take no token argument but read it from PreferencesUtils at call
 * time, sending whatever is stored or an empty string. OkHttpUtil.initOkHttp must have run before
 * any of these.
 */
package com.alretra.alretra3.alretraDrone.api;

import android.content.Context;

import com.alretra.alretra3.module.communication4G.model.RTCTokenBus;
import com.alretra.alretra3.utils.PreferencesUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 服务器接口：4G模块、付费模式、案例系统、OQC、销售渠道登记等；结果经 OnDataListener 在主线程回调
 */
public class SamApi {

    /**
     * Reads the arguments as alternating key/value pairs: params("imei", "123", "sn", "A1") gives
     * {imei=123, sn=A1}. An odd count throws ArrayIndexOutOfBoundsException on the missing value,
     * a repeated key keeps its last value, and no arguments give an empty map. Null values pass
     * through here and OkHttpUtil.post sends them as empty strings.
     */
    private static Map<String, String> params(String... kv) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }

    private static String oqcToken() {
        // Read fresh on every call, defaulting to "" when no OQC token is stored.
        return PreferencesUtils.getInstance().getString("OQC_Token", "");
    }

    private static String salesToken() {
        // Read fresh on every call, defaulting to "" when no sales-channel token is stored.
        return PreferencesUtils.getInstance().getString("SALES_CHANNEL_REGISTRATION_TOKEN", "");
    }

    // ---------------- 4G 模块 ----------------

    public static void get4GModule(Context context, OkHttpUtil.OnDataListener listener, String imei) {
        OkHttpUtil.post("https://4g.vendor-api.example/index/api/getModule.html", params("imei", imei), listener);
    }

    public static void get4GModule2Enable(Context context, OkHttpUtil.OnDataListener listener, String imei, String sn) {
        // Unlike get4GModule, this variant also sends sn and posts to a different endpoint.
        OkHttpUtil.post("https://4g.drone-vendor.example/index/api3/getModule.html", params("imei", imei, "sn", sn), listener);
    }

    public static void order4GForApp(Context context, OkHttpUtil.OnDataListener listener, String imei, String currencyType, String type, String sn) {
        OkHttpUtil.post("https://4g.vendor-api.example/index/api/orderForApp.html",
                params("imei", imei, "currency_type", currencyType, "type", type, "sn", sn), listener);
    }

    public static void order4GForApp2Enable(Context context, OkHttpUtil.OnDataListener listener, String imei, String currencyType, String sn) {
        // Differs from order4GForApp by leaving out the type field and using another endpoint.
        OkHttpUtil.post("https://4g.drone-vendor.example/index/api3/orderForApp.html",
                params("imei", imei, "currency_type", currencyType, "sn", sn), listener);
    }

    public static void updatePromotionModule(Context context, OkHttpUtil.OnDataListener listener, String imei, String sn) {
        OkHttpUtil.post("https://4g.drone-vendor.example/index/api3/updatePromotionModule.html", params("imei", imei, "sn", sn), listener);
    }

    public static void module4GActive(Context context, OkHttpUtil.OnDataListener listener, String key) {
        OkHttpUtil.post("https://activation.vendor-api.example/droneactive/license.php", params("key", key), listener);
    }

    public static void getRTMToken(Context context, OkHttpUtil.OnDataListener listener, String account) {
        OkHttpUtil.post("https://4g.vendor.example/index/api3/getRtmToken.html", params("account", account), listener);
    }

    public static void getRTCToken(Context context, String sn, OkHttpUtil.OnDataListener listener) {
        OkHttpUtil.post("https://4g.vendor.example/index/api3/getRtcToken.html", params("sn", sn), listener);
    }

    public static void getRTCToken(Context context, RTCTokenBus bus, OkHttpUtil.OnDataListener listener) {
        // Takes the serial from the bus and delegates; a null bus throws before any request is
        // made.
        getRTCToken(context, bus.getSn(), listener);
    }

    public static void getTestLicese(Context context, OkHttpUtil.OnDataListener listener, String phoneId) {
        OkHttpUtil.post("https://4g.vendor.example/index/api/getOqcLicese.html", params("phone_id", phoneId), listener);
    }

    // ---------------- 付费模式 ----------------

    public static void getPaidFunction(Context context, OkHttpUtil.OnDataListener listener, String sn) {
        OkHttpUtil.post("https://functions.vendor.example/index/api/getFunctions.html", params("sn", sn), listener);
    }

    public static void consumeModeFreeNum(Context context, OkHttpUtil.OnDataListener listener, String sn, String identificationCode) {
        OkHttpUtil.post("https://functions.vendor.example/index/api/tryNum.html",
                params("sn", sn, "identification_code", identificationCode), listener);
    }

    public static void getPreferentialPrice(Context context, OkHttpUtil.OnDataListener listener, String sn, String identificationCode, String email, String currencyType) {
        OkHttpUtil.post("https://functions.vendor.example/index/api/getDiscount.html",
                params("sn", sn, "identification_code", identificationCode, "email", email, "currency_type", currencyType), listener);
    }

    public static void createOrder(Context context, OkHttpUtil.OnDataListener listener, String sn, String identificationCode, String email, String currencyType) {
        OkHttpUtil.post("https://functions.vendor.example/index/api/orderForApp.html",
                params("sn", sn, "identification_code", identificationCode, "email", email, "currency_type", currencyType), listener);
    }

    /**
     * url 为下单接口返回的支付地址（已带参数）
     */
    public static void payOrder(Context context, OkHttpUtil.OnDataListener listener, String url) {
        // The empty map adds no query parameters, so OkHttpUtil.get keeps the query the URL
        // already carries; a malformed URL still throws through HttpUrl.parse.
        OkHttpUtil.get(url, new HashMap<>(), listener);
    }

    public static void canBuyCarefree(Context context, OkHttpUtil.OnDataListener listener, String sn) {
        OkHttpUtil.post("https://carefree.vendor.example/index/api/canBuyCarefree", params("sn", sn), listener);
    }

    public static void getAirCertificationState(Context context, OkHttpUtil.OnDataListener listener, String sn) {
        OkHttpUtil.post("https://activation.vendor-api.example/index/api/getCertification.html", params("sn", sn), listener);
    }

    public static void addFlightRoute(Context context, FlightRouteHttpUtil.OnDataListener listener, String json) {
        // Routes through FlightRouteHttpUtil.postFlightRoute with the JSON string as given, so the
        // listener is FlightRouteHttpUtil's type, not OkHttpUtil's.
        FlightRouteHttpUtil.postFlightRoute(context, "https://uom.vendor.example/api/flightRoute/add", json, listener);
    }

    public static void getUserInfoByPhone(Context context, OkHttpUtil.OnDataListener listener, String email) {
        OkHttpUtil.post("https://api.vendor.example/account/Home/login/logincheckmobile", params("mobile", email), listener);
    }

    // ---------------- 案例系统 ----------------

    public static void getProducts(Context context, OkHttpUtil.OnDataListener listener) {
        // Sends an empty form, since params() with no arguments returns an empty map.
        OkHttpUtil.post("https://after-sale.example/index/service/products.html", params(), listener);
    }

    public static void addCase(Context context, OkHttpUtil.OnDataListener listener, int productId, String email, String sn,
                               String problem, String phone, int isLost, int isLog, String log, String imgs) {
        // Integers are converted with String.valueOf, so productId 7 becomes "7". problem is sent
        // under the key content, and null log or imgs values become empty strings in
        // OkHttpUtil.post.
        OkHttpUtil.post("https://after-sale.example/index/cases/app.html",
                params("product_id", String.valueOf(productId), "email", email, "sn", sn, "content", problem, "phone", phone,
                        "is_lost", String.valueOf(isLost), "is_log", String.valueOf(isLog), "log", log, "imgs", imgs), listener);
    }

    public static void addCasePicture(OkHttpUtil.OnDataListener listener, File file) {
        // Passes an empty token, so uploadImageFile leaves out the token part and sends only the
        // image.
        OkHttpUtil.uploadImageFile("https://after-sale.example/index/cases/uploads.html", file, "", listener);
    }

    public static void caseInquiry(Context context, OkHttpUtil.OnDataListener listener, int page, String email) {
        // page goes out as text, so page 1 is sent as "1".
        OkHttpUtil.post("https://after-sale.vendor.example/index/cases/appList.html",
                params("page", String.valueOf(page), "email", email), listener);
    }

    public static void getCaseDetails(Context context, OkHttpUtil.OnDataListener listener, int id) {
        OkHttpUtil.post("https://after-sale.vendor.example/index/cases/appDetails.html", params("id", String.valueOf(id)), listener);
    }

    public static void deleteCase(Context context, OkHttpUtil.OnDataListener listener, int id, String email) {
        OkHttpUtil.post("https://after-sale.vendor.example/index/cases/appDelete.html",
                params("id", String.valueOf(id), "email", email), listener);
    }

    // ---------------- OQC ----------------

    public static void OQCLogin(Context context, OkHttpUtil.OnDataListener listener, String username, String password) {
        // Sends the credentials as form fields and stores nothing itself; the later OQC calls read
        // their token from the OQC_Token preference.
        OkHttpUtil.post("https://service.example/index/oqc_login/login.html", params("username", username, "password", password), listener);
    }

    public static void OQCIsLogin(Context context, OkHttpUtil.OnDataListener listener) {
        // Sends the stored token through oqcToken, or an empty token string when none is stored.
        OkHttpUtil.post("https://after-sale.vendor.example/index/oqc_login/isLogin.html", params("token", oqcToken()), listener);
    }

    public static void OQCLoginOut(Context context, OkHttpUtil.OnDataListener listener) {
        OkHttpUtil.post("https://service.example/index/oqc_login/logout.html", params("token", oqcToken()), listener);
    }

    public static void OQCDetectStatistics(Context context, OkHttpUtil.OnDataListener listener, String sn) {
        OkHttpUtil.post("https://after-sale.vendor.example/index/oqc/statistics.html", params("token", oqcToken(), "sn", sn), listener);
    }

    // ---------------- 销售渠道登记 ----------------

    public static void salesChannelRegistrationLogin(Context context, OkHttpUtil.OnDataListener listener, String username, String password) {
        // Sales-channel counterpart of OQCLogin; later calls read SALES_CHANNEL_REGISTRATION_TOKEN
        // through salesToken.
        OkHttpUtil.post("https://after-sale-distributor.example/index/login/login.html",
                params("username", username, "password", password), listener);
    }

    public static void salesChannelRegistrationIsLogin(Context context, OkHttpUtil.OnDataListener listener) {
        OkHttpUtil.post("https://after-sale-distributor.vendor.example/index/login/isLogin.html", params("token", salesToken()), listener);
    }

    public static void salesChannelRegistrationLogout(Context context, OkHttpUtil.OnDataListener listener) {
        OkHttpUtil.post("https://after-sale-distributor.vendor.example/index/login/logout.html", params("token", salesToken()), listener);
    }

    public static void dealerRegistration(Context context, OkHttpUtil.OnDataListener listener, String sn) {
        // Both registration calls send the stored sales token with the serial and differ only in
        // endpoint.
        OkHttpUtil.post("https://after-sale-distributor.vendor.example/index/sales_register/register.html",
                params("token", salesToken(), "sn", sn), listener);
    }

    public static void promotionRegistration(Context context, OkHttpUtil.OnDataListener listener, String sn) {
        OkHttpUtil.post("https://after-sale-distributor.vendor.example/index/excellent_register/register.html",
                params("token", salesToken(), "sn", sn), listener);
    }
}
