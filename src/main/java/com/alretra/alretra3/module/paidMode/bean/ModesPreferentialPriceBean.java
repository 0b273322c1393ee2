/*
 * Holds the discounted price of a paid mode inside data as two strings, the currency type and the
 * price, kept as received with no parsing.
 */
package com.alretra.alretra3.module.paidMode.bean;

/**
 * 付费模式优惠后的价格
 */
public class ModesPreferentialPriceBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both fields stay null when the reply leaves them out.
     */
    public static class DataBean {
        private String currency_type;
        private String product_price;

        public String getCurrency_type() {
            return currency_type;
        }

        public void setCurrency_type(String currency_type) {
            this.currency_type = currency_type;
        }

        public String getProduct_price() {
            return product_price;
        }

        public void setProduct_price(String product_price) {
            this.product_price = product_price;
        }
    }
}
