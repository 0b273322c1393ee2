/*
 * Wraps a status string and one ConfigData block; toString nests the block's own toString and
 * prints config=null when no block is set.
 */
package com.alretra.alretra3.alretraDrone.api.bean;

public class ServiceConfigBean {

    String status;
    ConfigData config;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ConfigData getConfig() {
        return config;
    }

    public void setConfig(ConfigData config) {
        this.config = config;
    }

    @Override
    public String toString() {
       return"ServiceConfigBean"+"{"+"status='"+status+"', config="+config+"}";
    }
}
