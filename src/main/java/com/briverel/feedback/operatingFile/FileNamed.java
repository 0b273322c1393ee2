/*
 * Builds unique feedback file names of the form yyyyMMddHHmmss-userName_uuid.txt from the current
 * local time. Each date and time field is zero-padded to two digits, so GetTxtContent.getTxtDate
 * can read the first 14 characters back as the timestamp.
 */
package com.briverel.feedback.operatingFile;

import android.text.format.Time;

import java.util.UUID;

public class FileNamed {
	public String nameByTime(String userName){
		Time t=new Time();
		t.setToNow();
		int year_old=t.year;
		// Time.month counts from 0, so 1 is added to get the calendar month.
		int month_old=t.month+1;
		String month_new=null;
		// Pads single-digit values, so 7 becomes "07"; two-digit values are used as they are.
		if(month_old<10&&(String.valueOf(month_old).length()<2)){
			month_new="0"+month_old;
		}else{
			month_new=String.valueOf(month_old);
		}
		
		int day_old=t.monthDay;
		String day_new=null;
		if(day_old<10&&(String.valueOf(day_old).length()<2)){
			day_new="0"+day_old;
		}else{
			day_new=String.valueOf(day_old);
		}
		
		int hour_old=t.hour;
		String hour_new=null;
		if(hour_old<10&&(String.valueOf(hour_old).length()<2)){
			hour_new="0"+hour_old;
		}else{
			hour_new=String.valueOf(hour_old);
		}
		
		int minute_old=t.minute;
		String minute_new=null;
		if(minute_old<10&&(String.valueOf(minute_old).length()<2)){
			minute_new="0"+minute_old;
		}else{
			minute_new=String.valueOf(minute_old);
		}
		
		int second_old=t.second;
		String second_new=null;
		if(second_old<10&&(String.valueOf(second_old).length()<2)){
			second_new="0"+second_old;
		}else{
			second_new=String.valueOf(second_old);
		}
		
		
		
		// The random UUID keeps names unique when two files are created in the same second for the
		// same user.
		UUID adapterSuf = UUID.randomUUID();
		String filenames=year_old+month_new+day_new+hour_new+minute_new+second_new+"-"+userName+"_"+adapterSuf
				+".txt";
		
		
		return filenames;
	}

}
