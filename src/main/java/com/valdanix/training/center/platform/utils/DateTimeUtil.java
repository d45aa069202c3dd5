/*
 * Returns the current moment as a Date, read through a Calendar in the default time zone.
 */
package com.valdanix.training.center.platform.utils;

import java.util.Calendar;
import java.util.Date;

public class DateTimeUtil {

	public static Date getNow() {
		return Calendar.getInstance().getTime();
	}
	
	

}
