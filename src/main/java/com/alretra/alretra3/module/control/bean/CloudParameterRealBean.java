/*
 * Holds four float values, P, I, D and Limit, each starting at zero and read or written through
 * plain getters and setters with no checks.
 */
package com.alretra.alretra3.module.control.bean;

public class CloudParameterRealBean {

    private float P = 0;
    private float I = 0;
    private float D = 0;
    private float Limit = 0;


    public float getP() {
        return P;
    }

    public void setP(float p) {
        P = p;
    }

    public float getI() {
        return I;
    }

    public void setI(float i) {
        I = i;
    }

    public float getD() {
        return D;
    }

    public void setD(float d) {
        D = d;
    }

    public float getLimit() {
        return Limit;
    }

    public void setLimit(float limit) {
        Limit = limit;
    }
}
