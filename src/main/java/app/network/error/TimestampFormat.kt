package app.network.error

/** This timestamp, read with inputFormat, written with outputFormat; null when it does not parse. */
fun String.reformatTimestamp(outputFormat: String?, inputFormat: String, useUTC: Boolean): String? =
    DateTimeUtils.reformatTimestamp(this, outputFormat, inputFormat, useUTC)
