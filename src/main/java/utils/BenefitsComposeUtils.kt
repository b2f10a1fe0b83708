package utils

import androidx.compose.ui.Modifier
import app.network.error.FocusAwareModifier

/* Compose helpers the change-enrolment screen imports from this package. */

/** Clears the field's focus when the keyboard is dismissed while it is focused. */
fun Modifier.clearFocusOnKeyboardDismiss(): Modifier = with(FocusAwareModifier) { focusAware() }

object TextStyleUtils {
    /** An amount as shown after the currency sign: "12.0" becomes "12", other amounts stay as they are. */
    fun formatCurrency(amount: String): String = app.network.error.trimTrailingZeroDecimal(amount)
}
