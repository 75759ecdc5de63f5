/*
 * Date helpers on java.util.Calendar and SimpleDateFormat, using the default time zone and locale.
 * They format epoch millis, pull out day, month and year, and find month boundaries. getMonthRange
 * uses getMinRange and getMaxRange, which build on getMinOfMonth and getMaxOfMonth, to list
 * first-of-month dates grouped by year.
 */
package com.altevel.core.util

import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.text.Regex

object TimeUtils {

    private const val pattern = "d MMM yyyy"

    /**
     * return a dateTime given a long timestamp
     * it uses a default pattern "d MMM yyyy"
     */
    fun Long.formatDate(formatPattern: String = pattern): String {
        val dateFormat = SimpleDateFormat(formatPattern)
        val date = Date(this)
        return dateFormat.format(date)
    }

    fun getDayOfDate(date: Date?): Int {
        val cal = Calendar.getInstance()
        // A null date leaves the calendar at the current time, so today's day is returned.
        date?.let { cal.setTime(it) }
        return cal.get(Calendar.DAY_OF_MONTH)
    }

    fun getEventDate(date: Date): String {
        val cal = Calendar.getInstance().apply {
            time = date
        }

        return cal.get(Calendar.DAY_OF_MONTH).toString()
    }

    fun getEventMonth(date: Date): String {
        // For example, a locale that abbreviates January as "janv." yields "Janv".
        return date.time.formatDate("MMM").replace(".", "").capitalize()
    }

    fun getEventYear(date: Date): String {
        val cal = Calendar.getInstance().apply {
            time = date
        }

        return cal.get(Calendar.YEAR).toString()
    }

    fun getMaxOfMonth(date: Date): Calendar {
        val cal = Calendar.getInstance()
        cal.time = date
        // Steps one day at a time to the month's last day and keeps the time of day, so 10 Feb
        // 2024 14:00 becomes 29 Feb 2024 14:00.
        while (cal.get(Calendar.DAY_OF_MONTH) < cal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            cal.add(Calendar.DAY_OF_MONTH, 1)
        }
        return cal
    }

    fun getMaxRange(date: Date): Calendar {
        val cal = Calendar.getInstance()
        cal.time = date
        // For example, 15 Mar 2024 moves to 15 Jan 2025 and ends as 31 Jan 2025.
        cal.add(Calendar.MONTH, 10)
        return getMaxOfMonth(cal.time)
    }

    fun getMinOfMonth(date: Date): Calendar {
        val cal = Calendar.getInstance()
        cal.time = date
        // Zeroes the time before stepping back to day 1, so every month start is at midnight.
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        while (cal.get(Calendar.DAY_OF_MONTH) > 1) {
            cal.add(Calendar.DAY_OF_MONTH, -1)
        }
        return cal
    }

    fun getMinRange(date: Date): Calendar {
        val cal = Calendar.getInstance()
        cal.time = date
        // For example, 15 Mar 2024 moves to 15 Feb 2024 and ends as 1 Feb 2024 00:00.
        cal.add(Calendar.MONTH, -1)
        return getMinOfMonth(cal.time)
    }

    fun getMonthOfDate(date: Date?): Int {
        val cal = Calendar.getInstance()
        date?.let { cal.setTime(it) }
        // Calendar months are zero-based, so January is 0. A null date gives the current month.
        return cal.get(Calendar.MONTH)
    }

    fun getMonthRange(date: Date): Map<String, List<Date>> {
        val minRange = getMinRange(date)
        val maxRange = getMaxRange(date)
        val mapDates = mutableMapOf<String, MutableList<Date>>()
        val cal = Calendar.getInstance()
        cal.time = minRange.time
        // Each step adds one month to a day-1 midnight date. For 15 Mar 2024 this gives Feb to Dec
        // 2024 under "2024" and Jan 2025 under "2025", twelve entries in all.
        while (cal.get(Calendar.YEAR) < maxRange.get(Calendar.YEAR) || (cal.get(Calendar.YEAR) == maxRange.get(Calendar.YEAR) && cal.get(Calendar.MONTH) <= maxRange.get(Calendar.MONTH))) {
            if (mapDates[cal.get(Calendar.YEAR).toString()] == null) {
                mapDates[cal.get(Calendar.YEAR).toString()] = mutableListOf()
            }
            mapDates[cal.get(Calendar.YEAR).toString()]?.add(cal.time)
            cal.add(Calendar.MONTH, 1)
        }
        return mapDates
    }

    fun getTimestamp(): Long {
        val timestamp = Timestamp(System.currentTimeMillis())
        return timestamp.time
    }

    fun getTimestampHours(time: String): Long {
        // The input must hold hour and minute around a colon. Seconds are ignored, and "08:30"
        // gives (8*60+30)*60*1000 = 30,600,000 ms.
        val separated = time.split(Regex(":")).toTypedArray()
        val hour = Integer.parseInt(separated[0].trim { it <= ' ' })
        val minute = Integer.parseInt(separated[1].trim { it <= ' ' })

        return (((hour * 60) + minute) * 60 * 1000).toLong()
    }
}
