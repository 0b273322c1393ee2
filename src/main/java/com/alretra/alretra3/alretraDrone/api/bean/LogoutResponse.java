/*
 * Holds a sync flag, a numeric result code and a message, and turns the code into a resource text
 * through getErrorMsg().
 */
package com.alretra.alretra3.alretraDrone.api.bean;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.R;

public class LogoutResponse {
    /**
     * Sync flag returned by the server.
     */
    String tongbu;
    /**
     * Server result code, mapped to a message by getErrorMsg().
     */
    int code;

    String message;

    public String getTongbu() {
        return tongbu;
    }

    public void setTongbu(String tongbu) {
        this.tongbu = tongbu;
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


    /**
     * Returns an empty string for 404 and for any code without a case, and only 404 writes a log
     * line; 417 and 500 read text from the application's resources, so
     * AlretraDroneApplication.getInstance() must be available when this runs.
     */
    public String getErrorMsg(){
        String msg="";
        switch(code) {
            case 404:
                LogX.e("非法访问");
                break;
            case 417:
                msg=AlretraDroneApplication.getInstance().getString(R.string.login_get_code_error_code_417);
                break;
            case 500:
                msg=AlretraDroneApplication.getInstance().getString(R.string.login_upload_error_code_500);
                break;
        }
        return msg;
    }
    @Override
    public String toString() {
        // Labels the text CommonResponse and shows only code and message, leaving out tongbu.
        return "CommonResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
