/*
 * Carries a set of configuration values, all held as nullable strings, and is reached through
 * ServiceConfigBean.getConfig(). Each field has a getter and setter that store and return the
 * value unchanged. The two exceptions are the getters for nofly_zone_test_account and
 * cannot_useapp_nofly_area, which turn null into an empty string. No method depends on another, so
 * fields can be set in any order and read at any time. toString joins most of the fields into one
 * line of text.
 */
package com.alretra.alretra3.alretraDrone.api.bean;

/**
 * Every field is package-private and starts as null, so code in the same package can read or write
 * it directly, bypassing the accessors and their null handling.
 */
public class ConfigData {
    /**
     * flyzone_set and the fields below are kept as raw strings; nothing here parses a value into a
     * number, flag or list, so each caller must interpret the text itself.
     */
    String flyzone_set;
    String alretra3andriodupgrate;
    String need_auto_upload;
    String test_mode_key;
    String factorytestid;
    String oqctestid;
    String AgentDevice;
    String livedevice;
    /**
     * The seven h117m_ fields are read and written one by one, with no check that their values fit
     * together.
     */
    String h117m_forbidver;
    String h117m_fcforcever;
    String h117m_fcvermsg_cn;
    String h117m_fcvermsg_en;
    String h117m_latestver;
    String h117m_latestverdes_cn;
    String h117m_latestverdes_en;

    /**
     * The _cn and _en fields are separate values with no fallback from one to the other, so a
     * missing one stays null even if its partner is set.
     */
    String apperr_autoup;
    String h717dr_fuc_openTime_cn;
    String h717dr_fuc_openTime_en;

    /**
     * FunctionSwitch, FrequencySwitch and AgentDevice above start with a capital letter, so their
     * setters assign without this. because the lower-case parameter names never shadow them.
     */
    String FunctionSwitch;
    String FrequencySwitch;
    String showFlyLog;
    String sole_agent;
    String need_contacted_user;
    String unlimit_active;

    /**
     * maintenance_time and the fields after it are plain strings too; only the last two have
     * getters that map null to an empty string.
     */
    String maintenance_time;
    String maintenance_equipment;
    String  temporary_nofly_zone;
    String andriodforcever_x3;
    String closezmpr;
    String fixsn;
    String hw_silicon_test;
    String cannot_useapp_nofly_area;
    String nofly_zone_test_account;

    /**
     * need_auto_upload has accessors but toString leaves it out, so printed output never shows its
     * value.
     */
    public String getNeed_auto_upload() {
        return need_auto_upload;
    }

    public void setNeed_auto_upload(String need_auto_upload) {
        this.need_auto_upload = need_auto_upload;
    }

    public String getHw_silicon_test() {
        return hw_silicon_test;
    }

    public void setHw_silicon_test(String hw_silicon_test) {
        this.hw_silicon_test = hw_silicon_test;
    }

    public String getFixsn() {
        return fixsn;
    }

    public void setFixsn(String fixsn) {
        this.fixsn = fixsn;
    }

    public String getFrequencySwitch() {
        return FrequencySwitch;
    }

    public void setFrequencySwitch(String frequencySwitch) {
        // Assigns the capitalised field directly; naming the parameter FrequencySwitch would
        // shadow the field and turn this line into a self-assignment that leaves the field null.
        FrequencySwitch = frequencySwitch;
    }

    public String getAgentDevice() {
        return AgentDevice;
    }

    public String getNofly_zone_test_account() {
        // Returns an empty string instead of null so callers can use string methods without a null
        // check; a field that was never set and one set to an empty string both give "" here,
        // while the raw field still holds null in the first case.
        return nofly_zone_test_account==null?"":nofly_zone_test_account;
    }

    public void setNofly_zone_test_account(String nofly_zone_test_account) {
        this.nofly_zone_test_account = nofly_zone_test_account;
    }

    public String getCannot_useapp_nofly_area() {
        // Same null-to-empty rule as the getter above, so this value is never null through the
        // accessor, though the field itself can be.
        return cannot_useapp_nofly_area==null?"":cannot_useapp_nofly_area;
    }

    public void setCannot_useapp_nofly_area(String cannot_useapp_nofly_area) {
        this.cannot_useapp_nofly_area = cannot_useapp_nofly_area;
    }

    public void setAgentDevice(String agentDevice) {
        // Same pattern as the other capitalised fields: the parameter agentDevice differs in case,
        // so the plain assignment reaches the field.
        AgentDevice = agentDevice;
    }

    public String getMaintenance_equipment() {
        return maintenance_equipment;
    }

    public void setMaintenance_equipment(String maintenance_equipment) {
        this.maintenance_equipment = maintenance_equipment;
    }

    public String getFunctionSwitch() {
        return FunctionSwitch;
    }

    public void setFunctionSwitch(String functionSwitch) {
        // Writes the capitalised field without this., which works only while the parameter name
        // keeps its lower-case first letter.
        FunctionSwitch = functionSwitch;
    }

    public String getH717dr_fuc_openTime_cn() {
        return h717dr_fuc_openTime_cn;
    }

    public void setH717dr_fuc_openTime_cn(String h717dr_fuc_openTime_cn) {
        this.h717dr_fuc_openTime_cn = h717dr_fuc_openTime_cn;
    }

    public String getH717dr_fuc_openTime_en() {
        return h717dr_fuc_openTime_en;
    }

    public void setH717dr_fuc_openTime_en(String h717dr_fuc_openTime_en) {
        this.h717dr_fuc_openTime_en = h717dr_fuc_openTime_en;
    }

    public String getApperr_autoup() {
        return apperr_autoup;
    }

    public void setApperr_autoup(String apperr_autoup) {
        this.apperr_autoup = apperr_autoup;
    }

    public String getH117m_latestver() {
        return h117m_latestver;
    }

    public void setH117m_latestver(String h117m_latestver) {
        this.h117m_latestver = h117m_latestver;
    }

    public String getH117m_latestverdes_cn() {
        return h117m_latestverdes_cn;
    }

    public void setH117m_latestverdes_cn(String h117m_latestverdes_cn) {
        this.h117m_latestverdes_cn = h117m_latestverdes_cn;
    }

    public String getH117m_latestverdes_en() {
        return h117m_latestverdes_en;
    }

    public void setH117m_latestverdes_en(String h117m_latestverdes_en) {
        this.h117m_latestverdes_en = h117m_latestverdes_en;
    }

    public String getH117m_forbidver() {
        return h117m_forbidver;
    }

    public void setH117m_forbidver(String h117m_forbidver) {
        this.h117m_forbidver = h117m_forbidver;
    }

    public String getH117m_fcforcever() {
        return h117m_fcforcever;
    }

    public void setH117m_fcforcever(String h117m_fcforcever) {
        this.h117m_fcforcever = h117m_fcforcever;
    }

    public String getH117m_fcvermsg_cn() {
        return h117m_fcvermsg_cn;
    }

    public void setH117m_fcvermsg_cn(String h117m_fcvermsg_cn) {
        this.h117m_fcvermsg_cn = h117m_fcvermsg_cn;
    }

    public String getH117m_fcvermsg_en() {
        return h117m_fcvermsg_en;
    }

    public void setH117m_fcvermsg_en(String h117m_fcvermsg_en) {
        this.h117m_fcvermsg_en = h117m_fcvermsg_en;
    }

    public String getFactorytestid() {
        return factorytestid;
    }

    public void setFactorytestid(String factorytestid) {
        this.factorytestid = factorytestid;
    }

    public String getOqctestid() {
        return oqctestid;
    }

    public void setOqctestid(String oqctestid) {
        this.oqctestid = oqctestid;
    }

    public String getTest_mode_key() {
        return test_mode_key;
    }

    public void setTest_mode_key(String test_mode_key) {
        this.test_mode_key = test_mode_key;
    }

    public String getFlyzone_set() {
        return flyzone_set;
    }

    public void setFlyzone_set(String flyzone_set) {
        this.flyzone_set = flyzone_set;
    }

    public String getAlretra3andriodupgrate() {
        return alretra3andriodupgrate;
    }

    public void setAlretra3andriodupgrate(String alretra3andriodupgrate) {
        this.alretra3andriodupgrate = alretra3andriodupgrate;
    }


    public String getNeed_contacted_user() {
        return need_contacted_user;
    }

    public void setNeed_contacted_user(String need_contacted_user) {
        this.need_contacted_user = need_contacted_user;
    }

    public String getShowFlyLog() {
        return showFlyLog;
    }

    public void setShowFlyLog(String showFlyLog) {
        this.showFlyLog = showFlyLog;
    }

    public String getSole_agent() {
        return sole_agent;
    }

    public void setSole_agent(String sole_agent) {
        this.sole_agent = sole_agent;
    }

    public String getUnlimit_active() {
        return unlimit_active;
    }

    public void setUnlimit_active(String unlimit_active) {
        this.unlimit_active = unlimit_active;
    }

    public String getMaintenance_time() {
        return maintenance_time;
    }

    public void setMaintenance_time(String maintenance_time) {
        this.maintenance_time = maintenance_time;
    }

    public String getLivedevice() {
        return livedevice;
    }

    public void setLivedevice(String livedevice) {
        this.livedevice = livedevice;
    }

    public String getTemporary_nofly_zone() {
        return temporary_nofly_zone;
    }

    public void setTemporary_nofly_zone(String temporary_nofly_zone) {
        this.temporary_nofly_zone = temporary_nofly_zone;
    }

    public String getClosezmpr() {
        return closezmpr;
    }

    public void setClosezmpr(String closezmpr) {
        this.closezmpr = closezmpr;
    }

    public String getAndriodforcever_x3() {
        return andriodforcever_x3;
    }

    public void setAndriodforcever_x3(String andriodforcever_x3) {
        this.andriodforcever_x3 = andriodforcever_x3;
    }

    /**
     * Covers 30 of the 33 fields, in an order unlike their declaration, and leaves out
     * need_auto_upload, cannot_useapp_nofly_area and nofly_zone_test_account.
     */
    @Override
    public String toString() {

        // String concatenation prints an unset field as the word null inside quotes; for example,
        // an unset test_mode_key appears as test_mode_key='null'.
        return"ConfigData"+"{"+"test_mode_key='"+test_mode_key+"', flyzone_set='"+flyzone_set+"', andriodforcever_x3='"+andriodforcever_x3+"', factorytestid='"+factorytestid+"', oqctestid='"+oqctestid+"', AgentDevice='"+AgentDevice+"', livedevice='"+livedevice+"', h117m_forbidver='"+h117m_forbidver
                +"', h117m_fcforcever='"+h117m_fcforcever+"', h117m_fcvermsg_cn='"+h117m_fcvermsg_cn+"', h117m_fcvermsg_en='"+h117m_fcvermsg_en+"', h117m_latestver='"+h117m_latestver+"', h117m_latestverdes_cn='"+h117m_latestverdes_cn+"', h117m_latestverdes_en='"+h117m_latestverdes_en+"', apperr_autoup='"+apperr_autoup
                +"', h717dr_fuc_openTime_cn='"+h717dr_fuc_openTime_cn+"', h717dr_fuc_openTime_en='"+h717dr_fuc_openTime_en+"', alretra3andriodupgrate='"+alretra3andriodupgrate+"', FunctionSwitch='"+FunctionSwitch+"', showFlyLog='"+showFlyLog
                +"', sole_agent='"+sole_agent+"', unlimit_active='"+unlimit_active+"', need_contacted_user='"+need_contacted_user+"', maintenance_time='"+maintenance_time+"', maintenance_equipment='"+maintenance_equipment+"', temporary_nofly_zone='"+temporary_nofly_zone
                +"', closezmpr='"+closezmpr+"', FrequencySwitch='"+FrequencySwitch+"', fixsn='"+fixsn+"', hw_silicon_test='"+hw_silicon_test+"'}";
    }

}
