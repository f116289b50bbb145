/*
 * Helpers that turn dates and prices into display text.
 */
package com.tordevik.volunteer.util;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	public static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	public static String formatDate(String seconds) {
		try {
			// The input is in Unix seconds, so it is multiplied by 1000 to get milliseconds. For
			// example, "86400" formats as one day after the epoch in the local time zone.
			// Non-numeric input returns an empty string.
			return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(seconds) * 1000));
		} catch (Exception e) {
			return "";
		}
	}

	//a在b之前返回1，之后返回-1，同一天返回0
	public static int compareDate(String a, String b) {
		// The dates are compared as plain strings, so ordering is only right for a fixed
		// zero-padded format like the one today() returns.
		return -Integer.signum(a.compareTo(b));
	}

	public static void formatPrice(TextView amount, TextView unit, String price) {
		// Splits a price text such as "5元" into the amount "5" and the unit "元".
		amount.setText(price.replaceAll("[^0-9.]", ""));
		unit.setText(price.replaceAll("[0-9.]", ""));
	}

}
