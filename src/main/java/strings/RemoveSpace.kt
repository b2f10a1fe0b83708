package strings

/** The text without its spaces: "12 345" gives "12345". */
fun CharSequence.removeSpace(): String = toString().replace(" ", "")
