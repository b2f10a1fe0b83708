package dateutils

import app.network.error.reformatTimestamp

/**
 * Rewrites this timestamp from [inputFormat] to [outputFormat] (UTC when [useUTC]); null when it
 * does not parse.
 */
fun String.convertDateTo(outputFormat: String?, inputFormat: String, useUTC: Boolean): String? =
    reformatTimestamp(this, outputFormat, inputFormat, useUTC)
