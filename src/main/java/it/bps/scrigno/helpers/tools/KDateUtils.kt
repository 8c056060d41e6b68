package it.bps.scrigno.helpers.tools

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates as the screens show them (slash form, dd/MM/yyyy) and as the services take them (dash
 * form, yyyy-MM-dd).
 */
object KDateUtils {

    const val slashFormat = "dd/MM/yyyy"
    const val dashFormat = "yyyy-MM-dd"

    /**
     * The date the text holds in the given pattern, or null when it is empty or does not parse.
     */
    fun parseDate(format: String, date: String?): Date? {
        if (date.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat(format, Locale.ITALY).apply { isLenient = false }.parse(date)
        } catch (e: ParseException) {
            null
        }
    }

    private fun convert(date: String?, from: String, to: String): String? =
        parseDate(from, date)?.let { SimpleDateFormat(to, Locale.ITALY).format(it) }

    fun slashToDash(date: String?): String? = convert(date, slashFormat, dashFormat)

    fun dashToSlash(date: String?): String? = convert(date, dashFormat, slashFormat)

    /**
     * A date the user picked (slash form) in the form the services take (dash form).
     */
    fun convertSlashDate(date: String?): String? = slashToDash(date)

    /**
     * The Saturdays and Sundays from the first date to the second, both included.
     */
    fun getDaysBetweenDates(from: java.util.Calendar, to: java.util.Calendar): List<java.util.Calendar> {
        val days = mutableListOf<java.util.Calendar>()
        val day = from.clone() as java.util.Calendar
        while (!day.after(to)) {
            val weekDay = day.get(java.util.Calendar.DAY_OF_WEEK)
            if (weekDay == java.util.Calendar.SATURDAY || weekDay == java.util.Calendar.SUNDAY) {
                days.add(day.clone() as java.util.Calendar)
            }
            day.add(java.util.Calendar.DATE, 1)
        }
        return days
    }

    /**
     * The Italian bank holidays of the current year (fixed days and Easter Monday), plus 1 and 6
     * January of the next one.
     */
    fun getHolidaysInYear(): List<java.util.Calendar> {
        val year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
        val fixed = listOf(0 to 1, 0 to 6, 3 to 25, 4 to 1, 5 to 2, 7 to 15, 10 to 1, 11 to 8, 11 to 25, 11 to 26)
        val days = fixed.map { (month, day) -> dayOf(year, month, day) }.toMutableList()
        days.add((easterSunday(year).clone() as java.util.Calendar).apply { add(java.util.Calendar.DATE, 1) })
        days.add(dayOf(year + 1, 0, 1))
        days.add(dayOf(year + 1, 0, 6))
        return days
    }

    private fun dayOf(year: Int, month: Int, day: Int): java.util.Calendar =
        java.util.Calendar.getInstance().apply { clear(); set(year, month, day) }

    /**
     * Easter Sunday of the Gregorian calendar (anonymous Gregorian algorithm).
     */
    private fun easterSunday(year: Int): java.util.Calendar {
        val a = year % 19
        val b = year / 100
        val c = year % 100
        val d = b / 4
        val e = b % 4
        val f = (b + 8) / 25
        val g = (b - f + 1) / 3
        val h = (19 * a + b - d - g + 15) % 30
        val i = c / 4
        val k = c % 4
        val l = (32 + 2 * e + 2 * i - h - k) % 7
        val m = (a + 11 * h + 22 * l) / 451
        val month = (h + l - 7 * m + 114) / 31
        val day = (h + l - 7 * m + 114) % 31 + 1
        return dayOf(year, month - 1, day)
    }
}
