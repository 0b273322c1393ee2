/*
 * Reads a text file as UTF-8 into one string with its line breaks dropped, and pulls the
 * 14-character timestamp prefix out of names built by FileNamed.
 */
package com.briverel.feedback.operatingFile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class GetTxtContent{
    private final int FOURTEEN=14;

    public GetTxtContent(){

    }

    public String getTxtContent(File file){
        String content = "";
        try{
            InputStreamReader inputreader = new InputStreamReader(new FileInputStream(file), "utf-8");
            BufferedReader buffreader = new BufferedReader(inputreader);
            String line = null;
            //分行读取
            while ((line = buffreader.readLine()) != null) {
                // Lines are joined with no separator, so "ab" and "cd" on two lines become "abcd".
                content += line;
            }
            buffreader.close();
        }catch(Exception e){
            // null on failure lets callers tell a read error apart from an empty file, which gives
            // "".
            content=null;
            e.printStackTrace();
        }
        return content;
    }

    public String getTxtDate(File file){
        // For a name like yyyyMMddHHmmss-user_uuid.txt, the part before the first "-" is taken and
        // then cut to 14 characters; a shorter prefix returns null.
        String timeLong=file.getName().split("-")[0];
        if(timeLong==null||timeLong.length()<FOURTEEN){
            return null;
        }else if(timeLong.length()>=FOURTEEN){
            timeLong=timeLong.substring(0, FOURTEEN);
        }
        return timeLong;
    }

}
