/*
 * Computes a yes/no answer for a serial number by comparing a date coded in the serial with a
 * per-country agent date taken from the stored service config. The constructor reads the config
 * once and parses its sole-agent string into Agent entries. whethertRestrictActivationForSN then
 * looks up the entry for the fixed country code. It compares the two dates, with both converted by
 * convertSoleAgentTimeByTimestring. One lazily created instance holds this state for the life of
 * the process.
 */
package com.alretra.alretra3.module.activation.helper;

import android.text.TextUtils;

import com.briverel.hubsanlib.commonutils.TimeUtil;
import com.alretra.alretra3.alretraDrone.api.bean.ServiceConfigBean;
import com.alretra.alretra3.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class HbsAgentHelpers {
    private String countryCode;
    private List<Agent> agentList = new ArrayList<>();
    private ServiceConfigBean serviceConfigBean;
    private HbsAgentHelpers(String countryCode) {
        this.countryCode = countryCode;
        serviceConfigBean = PreferencesUtils.getInstance().getServiceConfig();
        if (serviceConfigBean != null && serviceConfigBean.getConfig() != null) {
            initWithSaleAgentMsg(serviceConfigBean.getConfig().getSole_agent());
        }
    }

    private static HbsAgentHelpers instance = null;

    /**
     * The country code takes effect only on the first call; later calls return the same instance,
     * whatever code they pass.
     */
    public static HbsAgentHelpers getInstance(String countryCode){
        if (instance == null){
            synchronized (HbsAgentHelpers.class){
                if (instance == null){
                    instance = new HbsAgentHelpers(countryCode);
                }
            }
        }
        return instance;
    }

    // Entries are "countryCode:timeCode" separated by ';'
    private void initWithSaleAgentMsg(String saleAgentMsg){
        // Rebuilds the list from scratch. For input "AB:G0102;CD:H0304" this yields two agents,
        // and any entry that does not split into exactly two colon-separated parts is dropped.
        agentList.clear();
        String[] temEntryStrings = saleAgentMsg.split(";");
        for (int i=0;i<temEntryStrings.length;i++){
            String[] tEntryStrings = temEntryStrings[i].split(":");
            if (tEntryStrings.length==2) {
                Agent agent = new Agent(convertSoleAgentTimeByTimestring(tEntryStrings[1]), tEntryStrings[0]);
                agentList.add(agent);
            }
        }

    }

    /**
     * Returns false for a null, empty or under-four-character serial, and true whenever the fourth
     * character is not "A". Only an "A" serial with a matching agent and at least 11 characters
     * reaches the date comparison.
     */
    public boolean whethertRestrictActivationForSN(String sn){
        if (TextUtils.isEmpty(sn)){
            return false;
        }else {
            if (sn.length()<4){
                return false;
            }else {
                if (sn.substring(3,4).equals("A")){
                    Agent agent = getSoleAgentCountryMsg();
                    if (agent!=null&&sn.length()>=11){
                        //may be unlimited
                        String factoryTimeString = sn.substring(6,11);
                        // Reached only when an agent matched, which needs a non-empty list, so the
                        // constructor found a non-null config. If characters 6 to 10 appear in the
                        // unlimited string, the result is true.
                        if (!serviceConfigBean.getConfig().getUnlimit_active().contains(factoryTimeString)){
                            return FactoryTimeIsSmallerThanSoleAgentTimeForFactoryTime(agent, factoryTimeString);
                        }else {
                            return true;
                        }
                    }else {
                        return true;
                    }
                }else {
                    return true;
                }
            }
        }
    }

    private Agent getSoleAgentCountryMsg(){
        for (int i=0;i<agentList.size();i++){
            Agent agent = agentList.get(i);
            if (agent.getCountry_Code().equals(countryCode)){
                return agent;
            }
        }
        return null;
    }

    private boolean FactoryTimeIsSmallerThanSoleAgentTimeForFactoryTime(Agent agent,String factory_Time_SlipString){
        boolean isSmaller = false;
        String factoryRealTimeString = factory_Time_SlipString;
        long factoryTime = convertSoleAgentTimeByTimestring(factoryRealTimeString);
        // The comparison is strict, so equal dates give false. A code that is not five characters
        // long converts to 0, which is below any positive agent time.
        isSmaller = factoryTime < agent.getSale_AgentTime();
        return isSmaller;
    }

    // Five-character code: a year letter followed by two two-digit fields
    private long convertSoleAgentTimeByTimestring(String timeString){
        // Any other length yields 0 instead of a date. The parts are joined as year, then
        // characters 3–4, then characters 1–2, and parsed with TimeUtil.dateFormatYMD.
        if (timeString.length()==5){
            String tYearString = markYearObtain(timeString.substring(0, 1));
            String mainonthString = timeString.substring(1, 3);
            String dayString = timeString.substring(3, 5);
            return TimeUtil.getDateByFormat(tYearString+"-"+dayString+"-"+mainonthString, TimeUtil.dateFormatYMD).getTime();
        }else {
            return 0;
        }
    }

    /**
     * Maps letters F through L to 2020 through 2026. Every other input, including lower case,
     * falls through to 2027.
     */
    private String markYearObtain(String y){
        switch (y){
            case "F":
                return "2020";
            case "G":
                return "2021";
            case "H":
                return "2022";
            case "I":
                return "2023";
            case "J":
                return "2024";
            case "K":
                return "2025";
            case "L":
                return "2026";
            default:
                return "2027";
        }
    }

    /**
     * Holds one parsed sole-agent entry: its getTime() value from convertSoleAgentTimeByTimestring
     * and its country code, which is matched by exact string equality.
     */
    class Agent {
        long sale_AgentTime;
        String country_Code;

        public Agent(long sale_AgentTime, String country_Code) {
            this.sale_AgentTime = sale_AgentTime;
            this.country_Code = country_Code;
        }

        public long getSale_AgentTime() {
            return sale_AgentTime;
        }

        public void setSale_AgentTime(long sale_AgentTime) {
            this.sale_AgentTime = sale_AgentTime;
        }

        public String getCountry_Code() {
            return country_Code;
        }

        public void setCountry_Code(String country_Code) {
            this.country_Code = country_Code;
        }
    }
}
