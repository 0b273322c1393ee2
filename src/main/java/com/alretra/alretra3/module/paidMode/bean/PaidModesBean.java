/*
 * Holds the list of paid modes. Each entry has a code, names in two languages, two price strings,
 * a link, purchase and trial counters, and a selection flag set on the client side.
 */
package com.alretra.alretra3.module.paidMode.bean;

import java.util.List;

/**
 * 付费模式列表：每个模式的标识码、名称、价格、是否已购买与体验次数；select 为本地勾选状态
 */
public class PaidModesBean {
    private List<DataBean> data;

    /**
     * Returns the stored list itself, so setSelect on an item is seen by every holder of this
     * bean. data is null when it was never set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String identification_code;
        private String cn_name;
        private String en_name;
        /**
         * The prices are strings in two currencies, and choosing one is left to callers.
         */
        private String cny;
        private String usd;
        private String url;
        /**
         * An integer flag kept as received; its values are not interpreted here.
         */
        private int is_buy;
        /**
         * try_num and already_try_num are stored side by side, and no remaining count is worked
         * out here.
         */
        private int try_num;
        private int already_try_num;
        /**
         * Starts false for every newly built item.
         */
        private boolean select;

        public String getIdentification_code() {
            return identification_code;
        }

        public void setIdentification_code(String identification_code) {
            this.identification_code = identification_code;
        }

        public String getCn_name() {
            return cn_name;
        }

        public void setCn_name(String cn_name) {
            this.cn_name = cn_name;
        }

        public String getEn_name() {
            return en_name;
        }

        public void setEn_name(String en_name) {
            this.en_name = en_name;
        }

        public String getCny() {
            return cny;
        }

        public void setCny(String cny) {
            this.cny = cny;
        }

        public String getUsd() {
            return usd;
        }

        public void setUsd(String usd) {
            this.usd = usd;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public int getTry_num() {
            return try_num;
        }

        public void setTry_num(int try_num) {
            this.try_num = try_num;
        }

        public int getAlready_try_num() {
            return already_try_num;
        }

        public void setAlready_try_num(int already_try_num) {
            this.already_try_num = already_try_num;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
