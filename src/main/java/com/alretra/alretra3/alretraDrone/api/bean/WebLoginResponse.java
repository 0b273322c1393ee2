/*
 * Holds a web login reply: a sync flag, a result code, a message and two link strings.
 * getErrorMsg() maps the code to a text read from the application's string resources. The message
 * field is kept apart from that mapping.
 */
package com.alretra.alretra3.alretraDrone.api.bean;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.R;

public class WebLoginResponse {
    /**
     * Sync flag returned by the server.
     */
    String tongbu;
    /**
     * Server result code, mapped to a message by getErrorMsg().
     */
    int code;

    /**
     * getErrorMsg() never reads this field and works only from code, so a caller wanting the
     * reply's own text must read it here.
     */
    String message;
    /**
     * 商城链接
     * 论坛链接
     */
    String shopurl;
    String forumurl;

    /**
     * Adds a 416 case to the mapping used in LogoutResponse, and its 417 case reads a different
     * resource from the one LogoutResponse uses; 404 or any unlisted code returns an empty string,
     * and only 404 is logged.
     */
    public String getErrorMsg(){
        String msg="";
        switch(code) {
            case 404:
                LogX.e("非法访问");
                break;
            case 416:
                msg=AlretraDroneApplication.getInstance().getString(R.string.login_web_loing_error_416);
                break;
            case 417:
                msg=AlretraDroneApplication.getInstance().getString(R.string.login_usedit_error_code_417);
                break;
            case 500:
                msg=AlretraDroneApplication.getInstance().getString(R.string.login_upload_error_code_500);
                break;
        }
        return msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public String getTongbu() {
        return tongbu;
    }

    public void setTongbu(String tongbu) {
        this.tongbu = tongbu;
    }

    public String getShopurl() {
        return shopurl;
    }

    public void setShopurl(String shopurl) {
        this.shopurl = shopurl;
    }

    public String getForumurl() {
        return forumurl;
    }

    public void setForumurl(String forumurl) {
        this.forumurl = forumurl;
    }

    @Override
    public String toString() {
        // Prints all five fields; unset strings appear as 'null' because of concatenation, and
        // code shows 0 when it was never set.
        return "WebLoginResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", tongbu='" + tongbu + '\'' +
                ", shopurl='" + shopurl + '\'' +
                ", forumurl='" + forumurl + '\'' +
                '}';
    }
}
