/*
 * Holds a composable lambda stored as a value. It shows the enrolment-reason prompt as small
 * regular text in the theme's secondary colour and can be passed wherever a composable lambda is
 * expected.
 */
package app.banking.benefits

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melvovan.nurseapp.R
import theme.SecondaryTextColor
import theme.ThemeHolder

/**
 * Composable helpers for dependent summary
 */
object DependentSummaryComposables {
    val enrolmentReasonPrompt: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.enter_the_reason_for_changing_the_enrollment_option),
            color = SecondaryTextColor.secondary,
            style = ThemeHolder.BodySmall.REGULAR
        )
    }
}
