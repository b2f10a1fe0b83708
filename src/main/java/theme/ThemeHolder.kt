package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The text styles of the Compose screens: the current MaterialTheme's typography, plus the small body style. */
object ThemeHolder {
    val typography: Typography
        @Composable @ReadOnlyComposable get() = MaterialTheme.typography

    object BodySmall {
        val REGULAR = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Normal)
    }
}

/** The Compose screens' palette, matching the app's colour resources (colors.xml). */
object SecondaryTextColor {
    val text = Color(0xFF333333)
    val title = Color(0xFF0D2B4E)
    val subtitle = Color(0xFF5E6B73)
    val secondary = Color(0xFF5E6B73)
    val info = Color(0xFF5F7A8A)
    val primary = Color(0xFF0A7E8C)
    val selected = Color(0xFF0A7E8C)
    val accent = Color(0xFF0B4F6C)
    val price = Color(0xFF0D2B4E)
    val border = Color(0xFFD6DBDE)
    val lightBackground = Color(0xFFF4F7F8)
}
