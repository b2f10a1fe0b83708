package util

/** String formatting as the screens call it (java.lang.String.format with the default locale). */
object Strings {
    fun format(format: String, vararg args: Any?): String = String.format(format, *args)
}
