/*
 * Builds the picker's header: a title line above a row of a month label, a slash and a year label,
 * all on a full-width background. The calendarType decides which of these pieces appear and how
 * they are padded. Tapping the month label calls setShowMonths(true) and tapping the year calls
 * setShowMonths(false), so the caller holds showingMonths and passes it back in. The active label
 * is drawn white and the other light gray, except in ONE_SCREEN_MONTH_AND_YEAR, where both stay
 * white.
 */
package app.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.util.Locale

@Composable
fun CalendarHeaderContent(
    selectedMonth: CalendarMonth,
    year: Int,
    showingMonths: Boolean,
    setShowMonths: (Boolean) -> Unit,
    title: String,
    calendarType: RegisterViewState,
    backgroundColor: Color,
    style: MonthStyle?
) {
    // Only the ONLY_MONTH style shows the upper-cased name, using Locale.ROOT so the result does
    // not depend on the device locale; any other style, including null, shows a two-digit number
    // from the zero-based index, so index 0 gives "01" and index 11 gives "12".
    val monthTitle = if (style == MonthStyle.ONLY_MONTH) {
        selectedMonth.name.uppercase(Locale.ROOT)
    } else {
        String.format("%02d", selectedMonth.index + 1)
    }
    Column(
        modifier = Modifier.fillMaxWidth().background(backgroundColor),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            modifier = Modifier
                .padding(top = 16.dp),
            fontSize = 16.sp,
            color = Color.White
        )

        Row {
            // The month label appears for every type except ONLY_YEAR.
            if (calendarType != RegisterViewState.ONLY_YEAR) {
                // Under ONLY_MONTH the label stands alone and gets no side padding; otherwise it
                // gets 30dp on its outer side and 10dp toward the slash.
                val startPadding = if (calendarType == RegisterViewState.ONLY_MONTH) {
                    0.dp
                } else {
                    30.dp
                }
                val endPadding = if (calendarType == RegisterViewState.ONLY_MONTH) {
                    0.dp
                } else {
                    10.dp
                }

                Text(
                    text = monthTitle,
                    modifier = Modifier
                        .padding(start = startPadding, end = endPadding, bottom = 20.dp)
                        .clickable { setShowMonths(true) },
                    fontSize = 35.sp,
                    color = if (calendarType == RegisterViewState.ONE_SCREEN_MONTH_AND_YEAR || showingMonths) Color.White else Color.LightGray
                )
            }

            // The slash is drawn only when both the month and year labels are present.
            if (calendarType != RegisterViewState.ONLY_MONTH && calendarType != RegisterViewState.ONLY_YEAR) {
                Text(
                    text = "/",
                    fontSize = 35.sp,
                    color = Color.White
                )
            }

            if (calendarType != RegisterViewState.ONLY_MONTH) {
                // This mirrors the month padding: no padding when the year stands alone, otherwise
                // 10dp toward the slash and 30dp on its outer side.
                val startPadding = if (calendarType == RegisterViewState.ONLY_YEAR) {
                    0.dp
                } else {
                    10.dp
                }
                val endPadding = if (calendarType == RegisterViewState.ONLY_YEAR) {
                    0.dp
                } else {
                    30.dp
                }
                Text(
                    text = year.toString(),
                    modifier = Modifier
                        .padding(start = startPadding, end = endPadding, bottom = 20.dp)
                        .clickable { setShowMonths(false) },
                    fontSize = 35.sp,
                    color = if (calendarType == RegisterViewState.ONE_SCREEN_MONTH_AND_YEAR || !showingMonths) Color.White else Color.LightGray
                )
            }
        }
    }
}
