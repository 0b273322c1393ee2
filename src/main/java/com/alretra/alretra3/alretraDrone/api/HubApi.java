/*
 * Builds afinal AjaxParams for firmware, web login and flight-log calls and hands them to
 * ApiHttpClient, with an AjaxCallBack or, for one upload, synchronously. The legacy log calls pass
 * relative paths that differ only by a flight_log or fall_log prefix. The newer calls all post to
 * the single FLIGHT_LOG_URL and pick the operation through the act field. Both new upload variants
 * take their parameters from the shared uploadParams builder.
 */
package com.alretra.alretra3.alretraDrone.api;

import com.alretra.alretra3.alretraDrone.bean.Common;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import java.io.File;

/**
 * 飞行日志、固件、网页登录接口，经 ApiHttpClient（afinal）发送
 */
public class HubApi {

    /**
     * Single endpoint for every new-style log action; the act parameter (caller-chosen for
     * listing, fixed to delete or upload elsewhere) selects the operation.
     */
    private static final String FLIGHT_LOG_URL = "https://log.vendor.example/new_flight_log/api.php";

    //获取固件更新信息
    public static void getFirmwareUpdate(String url, AjaxCallBack<?> callBack) {
        // Sends no parameters; the caller supplies the whole URL.
        ApiHttpClient.post(url, callBack);
    }

    //网页登录（商城/论坛/服务页），token 为 RSA 加密后的用户 token
    public static void webLogin(String username, String country, String token, String deviceId, AjaxCallBack<?> callBack) {
        AjaxParams params = new AjaxParams();
        params.put("username", username);
        params.put("country", country);
        params.put("token", token);
        params.put("deviceid", deviceId);
        ApiHttpClient.post("account/Home/app/appwebloginusetoken", params, callBack);
    }

    // ---------------- 旧版飞行日志接口 ----------------

    private static void uploadFlyLog(String url, String sign, String deviceID, String file, AjaxCallBack<?> callBack) {
        // Shared by the normal and fall-log upload wrappers, which differ only in path; the file
        // argument is a path string wrapped in a File here.
        AjaxParams params = new AjaxParams();
        params.put("sign", sign);
        params.put("deviceid", deviceID);
        params.put("file", new File(file));
        ApiHttpClient.post(url, params, callBack);
    }

    public static void uploadFile_flyLog(String sign, String deviceID, String file, AjaxCallBack<?> callBack) {
        uploadFlyLog("flight_log/upload.php", sign, deviceID, file, callBack);
    }

    public static void uploadFile_flyLog_FallLog(String sign, String deviceID, String file, AjaxCallBack<?> callBack) {
        uploadFlyLog("fall_log/upload.php", sign, deviceID, file, callBack);
    }

    private static void getLogList(String url, AjaxCallBack<?> callBack, int page, String key) {
        AjaxParams params = new AjaxParams();
        // page is sent as text, so page 2 goes out as "2"; the normal and fall-log list calls
        // share this builder.
        params.put("page", String.valueOf(page));
        params.put("key", key);
        ApiHttpClient.post(url, params, callBack);
    }

    public static void getRecordLogList(AjaxCallBack<?> callBack, int page, String key) {
        getLogList("flight_log/list.php", callBack, page, key);
    }

    public static void getRecordLogList_FallLog(AjaxCallBack<?> callBack, int page, String key) {
        getLogList("fall_log/list.php", callBack, page, key);
    }

    public static void getRecordLogClean(AjaxCallBack<?> callBack) {
        ApiHttpClient.post("flight_log/clean.php", callBack);
    }

    public static void getRecordLogClean_FallLog(AjaxCallBack<?> callBack) {
        ApiHttpClient.post("fall_log/clean.php", callBack);
    }

    // ---------------- 新版飞行日志接口 new_flight_log/api.php ----------------

    public static void getRecordLogList_new(AjaxCallBack<?> callBack, String act, String folderOpt, String user,
                                            String startTime, String endTime, String sign) {
        // Every argument is sent as given, folderOpt included as a string, unlike the delete call,
        // which takes an int and converts it.
        AjaxParams params = new AjaxParams();
        params.put("act", act);
        params.put("folderOpt", folderOpt);
        params.put("user", user);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("sign", sign);
        ApiHttpClient.post(FLIGHT_LOG_URL, params, callBack);
    }

    public static void getRecordLogClean_new(AjaxCallBack<?> callBack, String fileName, String sign, String user, int folderOpt) {
        // act is fixed to delete; an int folderOpt of 3 would go out as "3".
        AjaxParams params = new AjaxParams();
        params.put("act", "delete");
        params.put("folderOpt", String.valueOf(folderOpt));
        params.put("fileName", fileName);
        params.put("user", user);
        params.put("sign", sign);
        ApiHttpClient.post(FLIGHT_LOG_URL, params, callBack);
    }

    public static void getRecordLogClean_FallLog_new(AjaxCallBack<?> callBack, String fileName, String sign, String user) {
        // Reuses the delete call with the FLYLOG_SPECIAL value as folderOpt, so a fall-log delete
        // differs only in that folder option.
        getRecordLogClean_new(callBack, fileName, sign, user, Common.FlyLog_type.FLYLOG_SPECIAL.getValue());
    }

    private static AjaxParams uploadParams(String createTime, String fileName, String folderOpt, String sign, String user, File file, String postData) {
        AjaxParams params = new AjaxParams();
        params.put("act", "upload");
        params.put("createTime", createTime);
        params.put("fileName", fileName);
        params.put("folderOpt", folderOpt);
        params.put("sign", sign);
        params.put("user", user);
        // A null postData is left out of the form entirely rather than sent empty.
        if (postData != null) {
            params.put("postData", postData);
        }
        params.put("file", file);
        return params;
    }

    /**
     * 同步上传，返回服务器应答（String），失败时为 null；须在子线程调用
     */
    public static Object uploadFile_flyLog_new(String createTime, String fileName, String folderOpt, String sign,
                                               String user, File file, String postData) {
        // Uses the same builder as the async variant but forwards the caller's user value.
        return ApiHttpClient.postSync(FLIGHT_LOG_URL, uploadParams(createTime, fileName, folderOpt, sign, user, file, postData));
    }

    public static void uploadFile_flyLog_new_async(String folderOpt, String fileName, String createTime, String postData,
                                                   String sign, File file, AjaxCallBack<?> callBack) {
        // Argument order differs from the synchronous variant (folderOpt first, file just before
        // the callback), and user is always sent as an empty string.
        AjaxParams params = uploadParams(createTime, fileName, folderOpt, sign, "", file, postData);
        ApiHttpClient.post(FLIGHT_LOG_URL, params, callBack);
    }
}
