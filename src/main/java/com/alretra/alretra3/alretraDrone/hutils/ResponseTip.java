/*
 * Turns numeric server error codes into localized messages taken from string resources.
 * getErrorMsg with a method name picks a branch per remote call, and the other two methods each
 * handle a fixed set of codes. A code of 404, or any code or method name not listed, yields an
 * empty string, with 404 also logged. Callers should therefore treat an empty result as "no
 * message to show".
 */
package com.alretra.alretra3.alretraDrone.hutils;

import android.content.Context;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.alretra3.R;

public class ResponseTip {
    /**
     * Any Context can be passed here, because only getString is used on it. The same numeric code
     * can map to different messages depending on methodName, for example 417 means different
     * things for getEmailCode and resetPassword.
     */
    public static String getErrorMsg(Context activity, int errCode, String methodName){
        String err="";
        // getEmailCode and getTelephoneCode both map 417 to the same string.
        if ("getEmailCode".equals(methodName)){
            if (errCode==404){

                LogX.e("sam.lee log 非法访问");
            }else if (errCode==417){
                err=                 activity.getString(R.string.login_get_code_error_code_417);

            }

         }else if ("resetPassword".equals(methodName)){
            // Only this branch returns a message for code 200.
            if (errCode==200){
                err=  activity.getString(R.string.login_res_code_200);
            }else if (errCode==404){

                LogX.e("sam.lee log 非法访问");
            }else if (errCode==417){
                err=   activity.getString(R.string.login_reset_password_error_code_417);

            }

        }else if ("telephoneLogin".equals(methodName)){
            // The 417 case reuses the reset-password message.
            if (errCode==416){

                err= activity.getString(R.string.login_error_code_416);
            }else if (errCode==417){
                err= activity.getString(R.string.login_reset_password_error_code_417);

            }

        }else if ("getRegisterEmailCode".equals(methodName)){
            if (errCode==404){
                LogX.e("sam.lee log 非法访问");
            }else if (errCode==418){
                err=activity.getString(R.string.login_email_error_code_418);

            }

        }else if ("checkTelephone".equals(methodName)){
            if (errCode==404){
                LogX.e("sam.lee log 非法访问");
            }else if (errCode==418){
                err= activity.getString(R.string.login_register_tel_error_code_418);

            }

        }else if ("getTelephoneCode".equals(methodName)){
            if (errCode==404){
                LogX.e("sam.lee log 非法访问");
            }else if (errCode==417){
                err= activity.getString(R.string.login_get_code_error_code_417);

            }

        }else if ("register".equals(methodName)){
            // Covers the most codes: 301 to 307 each get their own string, and 418 returns the
            // same text as 307 and also logs.
            if (errCode==404){
                LogX.e("sam.lee log 非法访问");
            }else if (errCode==417){
                err=activity.getString(R.string.login_reset_password_error_code_417);

            }else if (errCode==400){
                err=activity.getString(R.string.login_register_error_code_400);

            }else if (errCode==301){
                err= activity.getString(R.string.login_register_error_code_301);

            }else if (errCode==302){
                err= activity.getString(R.string.login_register_error_code_302);
            }else if (errCode==303){
                err=activity.getString(R.string.login_register_error_code_303);

            }else if (errCode==304){
                err=activity.getString(R.string.login_register_error_code_304);

            }else if (errCode==305){
                err=activity.getString(R.string.login_register_error_code_305);

            }else if (errCode==306){
                err= activity.getString(R.string.login_register_error_code_306);
            }else if (errCode==307){
                err= activity.getString(R.string.login_register_error_code_307);

            }else if (errCode==418){
                // Same resource as code 307.
                err= activity.getString(R.string.login_register_error_code_307);
                LogX.e("sam.lee log 登录失败，用户名和设备唯一识别码不能为空!");

            }

        }else if ("editUserInfo".equals(methodName)){
            // The 404 check is a separate if. A 404 therefore also runs through the chain below,
            // finds no match, and still returns an empty string.
            if (errCode==404) {
                LogX.e("sam.lee log 非法访问");
            }if (errCode==416){
                err=activity.getString(R.string.login_edit_error_code_416);

            }else if (errCode==417){
                err= activity.getString(R.string.login_usedit_error_code_417);
            }else if (errCode==418){
                err=activity.getString(R.string.login_edit_error_code_418);

            } else  if (errCode==500){
                err=activity.getString(R.string.login_upload_error_code_500);

            }else  if (errCode==501){
                // Code 501 reuses the 307 register message and logs the detail.
                err=activity.getString(R.string.login_register_error_code_307);
                LogX.e("sam.lee log 系统类型或 APP 版本号未传值!");
            }else  if (errCode==400){
                err= activity.getString(R.string.login_update_error_code_400);

            }

        }else if ("updateToken".equals(methodName)){
            // Maps the same codes as editUserInfo except 400, 416 and 418.
            if (errCode==404){
                LogX.e("sam.lee log 非法访问");
            }else if (errCode==417){
                err= activity.getString(R.string.login_usedit_error_code_417);
            }else  if (errCode==500){
                err= activity.getString(R.string.login_upload_error_code_500);

            }else  if (errCode==501){
                err= activity.getString(R.string.login_register_error_code_307);
                LogX.e("sam.lee log 系统类型或 APP 版本号未传值!");
            }
        }
        return  err;
    }

    /**
     * 登陆错误编码处理
     */
    public static String getLoginErrorMsg(Context activity,int errCode){
        // Handles login codes only: 416, 417, 418 (reusing the 307 register text) and 1000. Any
        // other code returns "".
        String err="";
        if (errCode==404){
            LogX.e("sam.lee log 非法访问");
        }else if (errCode==416){
            err=activity.getString(R.string.login_error_code_416);

        }else if (errCode==417){
            err=  activity.getString(R.string.login_error_code_417);

        } else if (errCode==418){
            err=  activity.getString(R.string.login_register_error_code_307);
            LogX.e("sam.lee log 登录失败，用户名和设备唯一识别码不能为空!");

        } else if (errCode==1000){
            err=  activity.getString(R.string.login_error_code_1000);

        }
        return err;
  }

    /**
     * Same mapping as the editUserInfo branch, except that 400 uses login_upload_error_code_400
     * instead of login_update_error_code_400.
     */
    public static String getErrorMsg(Context activity, int errCode){
        String err="";
        if (errCode==404){

            LogX.e("sam.lee log 非法访问");
        }else if (errCode==416){
            err=activity.getString(R.string.login_edit_error_code_416);

        }else if (errCode==417){
            err= activity.getString(R.string.login_usedit_error_code_417);
        }else if (errCode==418){
            err=activity.getString(R.string.login_edit_error_code_418);

        } else  if (errCode==500){
            err=activity.getString(R.string.login_upload_error_code_500);

        }else  if (errCode==501) {
            err = activity.getString(R.string.login_register_error_code_307);
            LogX.e("sam.lee log 系统类型或 APP 版本号未传值!");
        }else  if (errCode==400){
            err=activity.getString(R.string.login_upload_error_code_400);

        }
        return  err;
    }
}
