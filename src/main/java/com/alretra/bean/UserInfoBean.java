/*
 * Only the email is kept, and it is null until setEmail is called.
 */
package com.alretra.bean;

/** The signed-in account as saved under LOGING_USER_INFO. */
public class UserInfoBean {
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
