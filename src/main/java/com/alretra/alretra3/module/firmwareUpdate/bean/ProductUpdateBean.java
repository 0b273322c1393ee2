/*
 * Reads the firmware-version JSON cached in preferences under "FIRMWARE_VERSIONS" and exposes one
 * product's entry, found at firmware → productName. The constructor fills the scalar fields
 * through getString, getLong and getInt, and each of these parses jsonStr again.
 * getFirmwareVersion goes deeper, to firmware → productName → firmware → softwareName, and builds
 * a FirmwareBean whose path uses the version field. That field must be set first, as the
 * constructor does.
 */
package com.alretra.alretra3.module.firmwareUpdate.bean;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.alretra3.utils.PreferencesUtils;

public class ProductUpdateBean {
    /**
     * Stays "" for the no-arg constructor, so every lookup then returns its default and
     * getFirmwareVersion returns null.
     */
    private String jsonStr="";
    private String version="";
    private String en_update_info="";
    private String cn_update_info="";
    private long total_size;
    private int force;
    private String productName;
    private String minforcever="";//最小强制版本
    private String forceverVersions="";//强制升级版本
    private FirmwareBean firmware;
    public ProductUpdateBean() {
        productName="";
    }

    /**
     * Fills the fields one by one from the cached JSON for the given product. context is not read.
     */
    public ProductUpdateBean(Context context,String productName) {
        this.productName = productName;
        // 获取本地保存的固件版本升级的返回信息
        jsonStr = PreferencesUtils.getInstance().getString("FIRMWARE_VERSIONS","");
        LogX.e(jsonStr);
        // If a lookup throws, for example on malformed JSON or on a value that can't be turned
        // into a number, the setters after it are skipped and their fields keep their defaults.
        try {
            setVersion(getString("version"));
            setEn_update_info(getString("en_update_info"));
            setCn_update_info(getString("cn_update_info"));
            setTotal_size(getLong("total_size"));
            setForce(getInt("force"));
            setMinforcever(getString("minforcever"));
            // Fills forceverVersions from the JSON key "forbidver", not a key named after the
            // field.
            setForceverVersions(getString("forbidver"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 对应key的value是否存在，不存在返回""
     * @param key   对应的key
     * @return  String
     */
    public String getString(String key){
        // Returns "" at the first missing level: empty jsonStr, no "firmware", no product object,
        // or no key.
        if (!TextUtils.isEmpty(jsonStr)) {
            JSONObject object = JSONObject.parseObject(jsonStr);
            if (object != null) {
                JSONObject firmware = object.getJSONObject("firmware");
                if (firmware != null) {
                    JSONObject jsonObject = firmware.getJSONObject(productName);
                    if (jsonObject!=null){
                        if (jsonObject.containsKey(key)){
                            String value = jsonObject.getString(key);
                            // A key that is present but holds JSON null also gives "".
                            return value!=null?value:"";
                        }
                    }
                }
            }
        }
        return "";
    }
    /**
     * 对应key的value是否存在，不存在返回 0
     * @param key   对应的key
     * @return  long
     */
    public long getLong(String key){
        // Unlike getString and getInt, this does not check containsKey. fastjson's getLongValue
        // returns 0 for a missing key anyway.
        if (!TextUtils.isEmpty(jsonStr)) {
            JSONObject object = JSONObject.parseObject(jsonStr);
            if (object != null) {
                JSONObject firmware = object.getJSONObject("firmware");
                if (firmware != null) {
                    JSONObject jsonObject = firmware.getJSONObject(productName);
                    if (jsonObject!=null){
                        return jsonObject.getLongValue(key);
                    }
                }
            }
        }
        return 0;
    }
    /**
     * 对应key的value是否存在，不存在返回 0
     * @param key   对应的key
     * @return  int
     */
    public int getInt(String key){
        if (!TextUtils.isEmpty(jsonStr)) {
            JSONObject object = JSONObject.parseObject(jsonStr);
            if (object != null) {
                JSONObject firmware = object.getJSONObject("firmware");
                if (firmware != null) {
                    JSONObject jsonObject = firmware.getJSONObject(productName);
                    if (jsonObject!=null){
                        if (jsonObject.containsKey(key)){
                             // A present value that fastjson cannot turn into an int throws here,
                             // and the caller's catch handles it.
                             return jsonObject.getIntValue(key);
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * 读取指定软件的固件信息，并设置其本地路径；不存在时返回 null
     */
    public FirmwareBean getFirmwareVersion(String softwareName) {

        // Remains null unless every level down to softwareName exists.
        FirmwareBean firmwareBean =null;
        try {
            if (!TextUtils.isEmpty(jsonStr)) {
                JSONObject object = JSONObject.parseObject(jsonStr);
                if (object != null) {
                    JSONObject firmwareJsonObject = object.getJSONObject("firmware");
                    if (firmwareJsonObject != null) {
                        JSONObject model = firmwareJsonObject.getJSONObject(productName);
                        if (model != null) {
                            // This "firmware" is nested inside the product object and is separate
                            // from the top-level "firmware" map.
                            JSONObject firmware = model.getJSONObject("firmware");
                            if (firmware!=null){
                                JSONObject softwaresName = firmware.getJSONObject(softwareName);
                                if(softwaresName!=null){
                                    firmwareBean = new Gson().fromJson(softwaresName.toString(), FirmwareBean.class);
                                    // Concatenates productName and version with no separator. For
                                    // example, product "P", version "2.0", software "fc" and
                                    // firmware version "1.3" give "P2.0/fc/1.3". An empty version,
                                    // as after the no-arg constructor, gives "P/fc/1.3".
                                    String firmwarepath = productName + version + "/" + softwareName + "/" + firmwareBean.getVersion();
                                    firmwareBean.setFirmwarepath(firmwarepath);
                                    firmwareBean.setSoftwareName(softwareName);

                                }

                            }




                        }
                    }
                }
            }


        } catch (Exception e) {
            // An exception in Gson parsing leaves firmwareBean null. An exception after that point
            // returns the bean without its path or name.
            e.printStackTrace();
        }
        return firmwareBean;
    }

    /**
     * Same result as getFirmwareVersion; it does not touch the firmware field returned by
     * getFirmware().
     */
    public FirmwareBean getFirmware(String softwareName) {
        return getFirmwareVersion(softwareName);
    }

    public String getForceverVersions() {
        return forceverVersions;
    }

    public void setForceverVersions(String forceverVersions) {
        this.forceverVersions = forceverVersions;
    }

    public String getMinforcever() {
        return minforcever;
    }

    public void setMinforcever(String minforcever) {
        this.minforcever = minforcever;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getEn_update_info() {
        return en_update_info;
    }

    public void setEn_update_info(String en_update_info) {
        this.en_update_info = en_update_info;
    }

    public String getCn_update_info() {
        return cn_update_info;
    }

    public void setCn_update_info(String cn_update_info) {
        this.cn_update_info = cn_update_info;
    }

    public long getTotal_size() {
        return total_size;
    }

    public void setTotal_size(long total_size) {
        this.total_size = total_size;
    }

    public int getForce() {
        return force;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Returns only what setFirmware stored. Nothing here fills it from the JSON.
     */
    public FirmwareBean getFirmware() {
        return firmware;
    }

    public void setFirmware(FirmwareBean firmware) {
        this.firmware = firmware;
    }

    /**
     * Leaves out productName, minforcever and forceverVersions.
     */
    @Override
    public String toString() {
        return "ProductUpdateBean{" +
                ", version='" + version + '\'' +
                ", en_update_info='" + en_update_info + '\'' +
                ", cn_update_info='" + cn_update_info + '\'' +
                ", total_size=" + total_size +
                ", force=" + force +
                '}';
    }
}
