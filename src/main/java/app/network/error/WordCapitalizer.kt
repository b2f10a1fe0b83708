/*
 * Upper-cases the first character of a word when it is lowercase, using title case.
 */
package app.network.error

import java.util.Locale

object WordCapitalizer : (String) -> String {
    override fun invoke(word: String): String {
        return word.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
    }
}
