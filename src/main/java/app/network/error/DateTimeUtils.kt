/*
 * Converts date strings between patterns and Date values with SimpleDateFormat. The object keeps
 * one cached formatter for output and one for parsing, each reused while the requested pattern
 * matches the last one. reformatTimestamp parses with parseDate and then formats with formatDate,
 * and the other String-based entry points forward to it. parseToServerTime reads a "yyyy-MM-dd
 * HH:mm:ss" string as GMT and passes it through a chosen zone and back through the parse cache.
 * Both caches are shared, so each hit resets the formatter's zone, because an earlier call may
 * have left it in UTC.
 */
package app.network.error

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateTimeUtils
{
    // Reused by formatDate while formatPattern equals the requested pattern, and replaced when a
    // different pattern is asked for.
    private var outputFormat : SimpleDateFormat? = null
    private var formatPattern : String? = null

    // Same caching scheme for parseDate, keyed by parsePattern. parseToServerTime also replaces
    // this cache with its fixed pattern.
    private var parseFormat : SimpleDateFormat? = null
    private var parsePattern : String? = null


   fun reformatTimestamp(timestamp : String, outputFormat: String?, inputFormat: String, useUTC : kotlin.Boolean): String?
    {
        // Only a null result from parseDate ends here with null. SimpleDateFormat.parse throws
        // ParseException on text it cannot read, and that exception reaches the caller.
        val originalDate : Date = parseDate(timestamp, inputFormat, useUTC = useUTC) ?: return null
        return formatDate(originalDate, outputFormat)
    }

    // The same conversion under the name the birth-date screen calls.
    fun formatDate(timestamp: String, outputFormat: String?, inputFormat: String, useUTC: kotlin.Boolean): String? =
        reformatTimestamp(timestamp, outputFormat, inputFormat, useUTC)

    // The same conversion under the name some models call; a null timestamp gives null.
    fun convertFormat(timestamp : String?, outputFormat: String?, inputFormat: String, useUTC : kotlin.Boolean): String? =
        timestamp?.let { reformatTimestamp(it, outputFormat, inputFormat, useUTC) }

    //this date has to be in GMT 0
    //then when reformat has to add time from timezone
    fun parseToServerTime(dateString: String?, timeZoneId: String?): Date?
    {
        var tz_id = timeZoneId
        // A null or empty id falls back to the device zone's id, which matters only if that id is
        // one of the six abbreviations below.
        if (tz_id.isNullOrEmpty())
        {
            tz_id = TimeZone.getDefault().id
        }

        val parseFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // Wall-clock fields in the input are read as GMT.
        parseFormat.timeZone = TimeZone.getTimeZone("GMT")

        var oldDate : Date? = null
        if (dateString != null)
        {
            oldDate = parseFormat.parse(dateString)
        }

        // Any id other than the six abbreviations, including a full region id, leaves the target
        // zone at GMT.
        var newTz : TimeZone = TimeZone.getTimeZone("GMT")

        //means we want the device timeZone
        if (tz_id == "MST" || tz_id == "HST" || tz_id == "EST" || tz_id == "PST" || tz_id == "CST" || tz_id == "AKST")
        {
            var tzs_matching : String? = null
            // Takes the first id in getAvailableIDs order that begins with the abbreviation. An id
            // equal to the abbreviation also counts, because startsWith accepts equal strings. If
            // nothing matches, the device zone is used.
            for (tz in TimeZone.getAvailableIDs())
            {
                if (tz.startsWith(tz_id))
                {
                    tzs_matching = tz
                    break
                }
            }

            if (tzs_matching != null)
            {
                newTz = TimeZone.getTimeZone(tzs_matching)
            }
            else
            {
                newTz = TimeZone.getDefault()
            }
        }

        //otherwise old_tz = GTM 0
        val calendar = Calendar.getInstance()

        // With a null dateString the calendar keeps the current time, so the current instant is
        // converted.
        if (oldDate != null)
        {
            calendar.time = oldDate
        }

        // Changing a Calendar's zone does not move its instant, so newDate is the same moment as
        // oldDate, or the current moment.
        calendar.timeZone = newTz

        val newDate = calendar.time

        //getTimeZone("GMT")
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // Example: input 12:00:00 with target GMT formats back as 12:00:00. That text is then
        // parsed in the device zone, so at UTC+2 the resulting instant is 10:00 GMT.
        dateFormatter.timeZone = newTz
        // The instant is formatted in the selected zone and parsed back with the same pattern in the
        // device zone.
        val dateString = dateFormatter.format(newDate)

        // Passing useUTC = false resets the cached parser to the device zone.
        return parseDate(dateString, inputFormat = "yyyy-MM-dd HH:mm:ss", useUTC = false)

    }


    fun formatDate(date : Date, outputFormat: String?, useUTC : kotlin.Boolean = false): String
    {
        var sdf = outputFormat
        // On a cache hit the zone is reset on every call: UTC when asked, otherwise the device
        // default.
        if (DateTimeUtils.outputFormat != null && DateTimeUtils.formatPattern ==  sdf)
        {
            if (useUTC)
            {
                DateTimeUtils.outputFormat?.timeZone = TimeZone.getTimeZone("UTC")
            }
            else
            {
                DateTimeUtils.outputFormat?.timeZone = TimeZone.getDefault()
            }

            return DateTimeUtils.outputFormat!!.format(date)
        }

        // A new SimpleDateFormat starts in the device zone, so only the UTC case needs setting
        // below.
        val formatDate = SimpleDateFormat(sdf, Locale.getDefault())

        DateTimeUtils.outputFormat = formatDate
        DateTimeUtils.formatPattern = sdf

        if (useUTC)
        {
            formatDate.timeZone = TimeZone.getTimeZone("UTC")
        }

        return DateTimeUtils.outputFormat!!.format(date)
    }

    /**
     * Returns a [LocalDate] parsed from the given date string in the "yyyy-MM-dd" format.
     */
    fun parseLocalDate(date: String): LocalDate {
        // A string not matching "yyyy-MM-dd" makes LocalDate.parse throw DateTimeParseException.
        return LocalDate.parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault()))
    }

    fun parseDateMillis(date: String): Long {
        // The result is local midnight of the parsed day, in epoch milliseconds. Going through the
        // calendar yields the same value as the Date's time.
        val localTimeCalendar = Calendar.getInstance(TimeZone.getDefault())
        val currentSimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return try {
            val currentDate = currentSimpleDateFormat.parse(date)
            localTimeCalendar.time = currentDate
            localTimeCalendar.timeInMillis
        } catch (e: Exception) {
            // Fallback pattern: a day number, a month abbreviation in the device locale, then a
            // year. If this parse also fails, its exception leaves the method.
            val currentSimpleDateFormatDmy = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
            val currentDate = currentSimpleDateFormatDmy.parse(date)
            // -1 comes back only when the fallback parse returns null instead of throwing.
            if(currentDate != null){
                localTimeCalendar.time = currentDate
                localTimeCalendar.timeInMillis
            } else {
                -1
            }
        }
    }

    fun parseDate(dateStr: String, inputFormat: String, useUTC : kotlin.Boolean = false): Date?
    {
        var reuse_format = inputFormat
        // On a cache hit the zone is reset each time, so an earlier UTC parse does not affect a
        // later local one.
        if (parseFormat != null && parsePattern ==  reuse_format)
        {
            if (useUTC)
            {
                parseFormat?.timeZone = TimeZone.getTimeZone("UTC")
            }
            else
            {
                parseFormat?.timeZone = TimeZone.getDefault()
            }

            return parseFormat!!.parse(dateStr)
        }

        val parseDate = SimpleDateFormat(reuse_format, Locale.getDefault())

        parseFormat = parseDate
        parsePattern = reuse_format

        if (useUTC)
        {
            parseDate.timeZone = TimeZone.getTimeZone("UTC")
        }

        return parseFormat!!.parse(dateStr)
    }

}

/**
 * The JvmName keeps this extension distinct from the top-level formatDate below. Both would
 * otherwise compile to the same static method signature in this file's class.
 */
@JvmName("formatDateOf")
fun Date.formatDate(outputFormat: String?, useUTC: Boolean = false): String = DateTimeUtils.formatDate(this, outputFormat, useUTC)

/**
 * These top-level functions forward to DateTimeUtils and share its cached formatters.
 */
fun formatDate(date: Date, outputFormat: String?, useUTC: Boolean = false): String = DateTimeUtils.formatDate(date, outputFormat, useUTC)

fun parseDate(dateStr: String, inputFormat: String, useUTC: Boolean = false): Date? = DateTimeUtils.parseDate(dateStr, inputFormat, useUTC)

fun reformatTimestamp(timestamp: String, outputFormat: String?, inputFormat: String, useUTC: Boolean): String? =
    DateTimeUtils.reformatTimestamp(timestamp, outputFormat, inputFormat, useUTC)
