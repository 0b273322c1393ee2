/*
 * Turns saved text files into display strings by way of GetTxtContent. One method gives a short
 * preview of the content and the other turns the 14-digit timestamp at the start of the file name
 * into a Chinese year-month-day-hour-minute-second string.
 */
package com.briverel.feedback.operatingFile;

import com.briverel.hubsanlib.commonutils.LogX;

import java.io.File;

public class ConfigureTxtContent {
    private GetTxtContent gtc;

    public ConfigureTxtContent(){
        gtc=new GetTxtContent();
    }

    public String getTxtSixContent(File file,int isfileCtrl){
        String sixTxtContent=gtc.getTxtContent(file);
        if(isfileCtrl==0){
            // Only applies when isfileCtrl is 0: 50 characters give the first 35 plus "...", and
            // 10 characters give all 10 plus "...". Null or empty content is logged and returned
            // as is. Any other isfileCtrl returns the full content.
            if(sixTxtContent!=null&&sixTxtContent.length()>=35){
                sixTxtContent=sixTxtContent.substring(0, 35)+"...";
            }else if(sixTxtContent!=null&&sixTxtContent.length()>0&&sixTxtContent.length()<35){
                sixTxtContent=sixTxtContent+"...";
            }else{
                LogX.e("ConfigureTxtContent getTxtSixContent 文件读取失败！");
            }
        }
        return sixTxtContent;
    }

    public String formatTxtDate(File file){
        // The name must start with at least 14 characters before its first "-", as FileNamed
        // produces, because getTxtDate returns null for shorter prefixes.
        String time=gtc.getTxtDate(file);

        return time.substring(0, 4)+"年"+time.substring(4,6)+"月"+time.substring(6,8)+"日"+time.substring(8,10)+"时"
                +time.substring(10,12)+"分"+time.substring(12,14)+"秒";
    }

}
