package app.signature

/** The Compose styles and palette, under the package some screens import them from. */
typealias ThemeHolder = theme.ThemeHolder
typealias SecondaryTextColor = theme.SecondaryTextColor
