package utils

import app.network.error.capitalizeWords

/** Title-cases each space-separated word of text. */
fun capitalizeWords(text: String): String = text.capitalizeWords()
