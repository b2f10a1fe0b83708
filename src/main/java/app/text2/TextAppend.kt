package app.text2

fun appendAndGet(prefix: String, suffix: String, builder: StringBuilder, label: String): String {
    builder.append(StringBuilder(prefix).append(suffix).toString())
    return builder.toString()
}
