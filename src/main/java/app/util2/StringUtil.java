/*
 * Static helpers for formatting and parsing dates, checking strings and lists for emptiness,
 * matching digit patterns and reading Android network state. The format methods use the current
 * time when given a null date, and the parse methods return the current time for null or empty
 * text. The string checks are layered: isEmpty and isNotEmpty delegate to isStringNotEmpty, and
 * isStringBlank adds a trim on top of that.
 */
package app.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtil {
	
	public static final String sdkVersion = "2.1.0";
		

	public static final String dateTimePattern = "yyyy-MM-dd HH:mm:ss";
	public static final String dateMillisPattern = "yyyy-MM-dd HH:mm:ss.SSS";

	public final static String formatDate(Date date, String pattern){
		if(date==null){
			date = new Date();
		}
		// A new formatter is built on every call and uses the device's default locale and time
		// zone.
		SimpleDateFormat formatter = new SimpleDateFormat(pattern);
		return  formatter.format(date);
	}

	public final static Date parseDateTime(String dateTime) throws ParseException{
		if(dateTime == null || dateTime.equals("")){
			return new Date();
		}else{
			SimpleDateFormat formatter = new SimpleDateFormat(dateTimePattern);
			return formatter.parse(dateTime);
		}
	}

	public final static Date parseDateWithPattern(String dateTime, String pattern) throws ParseException{
		if(dateTime == null || dateTime.equals("")){
			return new Date();
		}else{
			SimpleDateFormat formatter = new SimpleDateFormat(pattern);
			return formatter.parse(dateTime);
		}
	}

	public final static String formatDateWithMillis(Date date){
		if(date==null){
			date = new Date();
		}
		SimpleDateFormat formatter = new SimpleDateFormat(dateMillisPattern);
		return  formatter.format(date);
	}

	public final static String formatDateTime(Date date){
		if(date==null){
			date = new Date();
		}
		SimpleDateFormat formatter = new SimpleDateFormat(dateTimePattern);
		return  formatter.format(date);
	}


	public static String getExtension(String file) {
		if (isStringEmpty(file)) {
			return null;
		}
		if (!file.contains(".")) {
			return file;
		}
		// Only the text after the last dot is kept, so "a.tar.gz" gives "gz", while a name with no
		// dot such as "README" is returned whole.
		return file.substring(file.lastIndexOf(".") + 1);
	}

	public static <T> boolean isListEmpty(List<T> list){
		return !isListNotEmpty(list);
	}

	public static <T> boolean isListNotEmpty(List<T> list){
		if(list==null){
			return false;
		}
		return !list.isEmpty();
	}

	public static boolean isMobileNumber(String str) {
		// The whole string must be 11 digits: a 1, then one of 3, 4, 5, 7 or 8, then nine more
		// digits; "13812345678" matches and str must be non-null.
		Pattern p = Pattern.compile("^[1][34758][0-9]{9}$");
		Matcher m = p.matcher(str);
		return m.matches();
	}

	public static boolean isNetworkAvailable(Context context){
		if(context!=null){
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
			// There is no active network when this is null, so the method falls through to false.
			if(activeNetworkInfo!=null){
				return activeNetworkInfo.isAvailable();
			}
		}
		return false;
	}

	public static boolean isNumeric(String str) {
		if(isStringBlank(str)){
			return false;
		}
		// With matches() every character must be a digit; blank input was already rejected, and "
		// 12" fails because spaces are not digits.
		Pattern pattern = Pattern.compile("[0-9]*");
		return pattern.matcher(str).matches();
	}

	public static boolean isStringEmpty(String value) {
		return !isStringNotEmpty(value);
	}

	public static boolean isStringNotEmpty(String value) {
		return value != null && !value.equals("");
	}

	public static boolean isEmpty(String value) {
		return isStringEmpty(value);
	}

	public static boolean isNotEmpty(String value) {
		return isStringNotEmpty(value);
	}

	public static boolean isStringBlank(String value) {
		boolean result = isStringEmpty(value);
		if (!result) {
			// Here value is non-null, so only whitespace-only text such as "  " becomes empty
			// after trimming and counts as blank.
			return isStringEmpty(value.trim());
		}
		return result;
	}

	public static final String dotSeparator = ".";


	public static String quoteAsJsonKey(String key) {
		StringBuffer buffer = new StringBuffer(64);
		// For key "id" this yields ` "id": ` with a leading space, quoted key, colon and trailing
		// space.
		return buffer.append(" \"").append(key).append("\": ").append("").toString();
	}


}
