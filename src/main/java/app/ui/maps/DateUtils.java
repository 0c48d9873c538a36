/*
 * Static helpers that turn date strings in a caller-given SimpleDateFormat pattern into display
 * text, and that produce the current date or time as strings. Each formatter follows the same
 * flow: a null input gives "", a parse failure prints the stack trace and returns the input
 * unchanged, and success goes through a Calendar to pick out fields. Month and weekday names come
 * from string resources, so they follow the app's locale.
 */
package app.ui.maps;

import android.content.Context;
import android.text.format.DateFormat;

import ges.com.antalyasmartcity.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * Index 0 is Monday and index 6 is Sunday; formatDateWithDayName remaps Calendar's
     * Sunday-first numbering onto this order.
     */
    public static int[] WEEKDAY_NAMES = {R.string.monday,
            R.string.tuesday, R.string.wednesday, R.string.thursday,
            R.string.friday, R.string.saturday, R.string.sunday};

    /**
     * Indexed directly by Calendar.MONTH, which is zero-based, so index 0 is January.
     */
    public static int[] MONTH_NAMES = {R.string.january,
            R.string.february, R.string.march, R.string.april, R.string.may,
            R.string.june, R.string.july, R.string.august, R.string.september,
            R.string.october, R.string.november, R.string.december};

    public static String getCurrentDate() {
        // DateFormat.format returns a CharSequence; appending "" makes it a String.
        return DateFormat.format("dd-MM-yyyy", new Date()) + "";
    }

    public static String formatLongDate(Context context, String date, String format) {
        String formatted = "";
        if (date == null) {
            formatted = "";
        } else {
            // A new formatter per call; the pattern must match the input, or the input comes back
            // unchanged.
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            try {
                Date formDate = formatter.parse(date);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(formDate);
                int dayOfMonth = calendar.get(Calendar.DATE);
                int month = calendar.get(Calendar.MONTH);
                int year = calendar.get(Calendar.YEAR);
                // Only the day is padded, so day 7, month index 2 gives "07", the March resource
                // and the year.
                formatted = (dayOfMonth < 10 ? "0" : "") + dayOfMonth + " " + context.getResources().getString(MONTH_NAMES[month]) + " " + year;
            } catch (ParseException e) {
                e.printStackTrace();
                formatted = date;
            }
        }
        return formatted;
    }

    public static String formatShortDate(String date, String format) {
        String formatted = "";
        if (date == null) {
            formatted = "";
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            try {
                Date formDate = formatter.parse(date);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(formDate);
                int dayOfMonth = calendar.get(Calendar.DATE);
                int month = calendar.get(Calendar.MONTH);
                int year = calendar.get(Calendar.YEAR);
                // Nothing is padded, and the month is shifted back to one-based: day 5, month
                // index 2 gives "5.3." followed by the year.
                formatted = dayOfMonth + "." + (month + 1) + "." + year;
            } catch (ParseException e) {
                e.printStackTrace();
                formatted = date;
            }
        }
        return formatted;
    }

    /**
     * Get day, month and year from a "dd-MM-yyyy" string and return them as a list
     *
     * @param dateString (dd-MM-yyyy format)
     * @return (day, zero-based month, year)
     */
    public static ArrayList<Integer> parseDayMonthYear(String dateString) {
        // These flags only record whether the two-digit day or month begins with a zero.
        boolean day = false;
        boolean month = false;

        // Fixed offsets assume exactly "dd-MM-yyyy". A string shorter than 10 characters throws
        // StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
        String newDate = dateString.substring(0, 2);
        String newDateMonth = dateString.substring(3, 5);
        String newDateYear = dateString.substring(6, 10);

        int newDateDay;
        int newDateMouth;
        int newDateYearConvert;

        if (newDate.startsWith("0"))
            day = true;

        if (day)
            newDateDay = Integer.parseInt(dateString.substring(1, 2));
        else newDateDay = Integer.parseInt(dateString.substring(0, 2));

        if (newDateMonth.startsWith("0"))
            month = true;
        if (month)
            newDateMouth = Integer.parseInt(dateString.substring(4, 5));
        else newDateMouth = Integer.parseInt(dateString.substring(3, 5));

        newDateYearConvert = Integer.parseInt(newDateYear);

        ArrayList<Integer> dateList = new ArrayList<>();
        dateList.add(newDateDay);
        // Month "12" becomes 11, matching Calendar's zero-based months.
        dateList.add(newDateMouth - 1);
        dateList.add(newDateYearConvert);

        return dateList;
    }

    public static String getCurrentDateTime() {
        // HH gives a 24-hour clock, and the field order sorts as text.
        return DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date()) + "";
    }

    public static String formatDateWithDayName(Context context, String date, String format) {
        String formatted = "";
        if (date == null) {
            formatted = "";
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            try {
                Date formDate = formatter.parse(date);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(formDate);
                // Shift so that Monday is index 0 in WEEKDAY_NAMES
                int dayIndex = calendar.get(Calendar.DAY_OF_WEEK) - 2;
                int dayOfMonth = calendar.get(Calendar.DATE);
                int month = calendar.get(Calendar.MONTH);
                int year = calendar.get(Calendar.YEAR);
                // Wraps Sunday from -1 to 6, its index in WEEKDAY_NAMES.
                if (dayIndex < 0)
                    dayIndex += 7;
                // The day is not padded, and the weekday name follows the year.
                formatted = dayOfMonth + " " + context.getResources().getString(MONTH_NAMES[month]) + " " + year + " " + context.getResources().getString(WEEKDAY_NAMES[dayIndex]);
            } catch (ParseException e) {
                e.printStackTrace();
                formatted = date;
            }
        }
        return formatted;
    }

    public static String formatTime(String date, String format) {
        String formatted = "";
        if (date == null) {
            formatted = "";
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            try {
                Date formDate = formatter.parse(date);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(formDate);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minuteOfHour = calendar.get(Calendar.MINUTE);
                // Pads both parts to two digits, so 9 hours and 5 minutes gives "09:05".
                formatted = (hour < 10 ? "0" : "") + calendar.get(Calendar.HOUR_OF_DAY) + ":" + (minuteOfHour < 10 ? "0" : "") + calendar.get(Calendar.MINUTE);
            } catch (ParseException e) {
                e.printStackTrace();
                formatted = date;
            }
        }
        return formatted;
    }

    public static String getCurrentHour() {
        // Two-digit hour of a 24-hour clock, from "00" to "23".
        return DateFormat.format("HH", new Date()) +"";
    }
}
