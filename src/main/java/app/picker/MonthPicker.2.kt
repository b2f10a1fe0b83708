package app.picker

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Lays out the month grid beside the year picker. Both get the same year bounds and selected year,
 * and every callback passes straight through.
 */
@Composable
internal fun showMonthPicker(
    monthList: List<MonthData>,
    selectedMonth: MonthData,
    setMonth: (MonthData) -> Unit,
    monthsPerRow: Int,
    monthRowCount: Int,
    minYear: Int,
    maxYear: Int,
    selectedYear: Int,
    setShowMonths: (Boolean) -> Unit,
    showMonths: Boolean,
    contentColor: Long,
    accentColor: Long,
    setYear: (Int) -> Unit,
    style: MonthStyle,
) {
    Row {
        MonthList(
            monthList = monthList,
            selectedMonth = selectedMonth,
            setMonth = setMonth,
            monthsPerRow = monthsPerRow,
            monthRowCount = monthRowCount,
            minYear = minYear,
            maxYear = maxYear,
            selectedYear = selectedYear,
            setShowMonths = setShowMonths,
            showMonths = showMonths,
            contentColor = contentColor,
            accentColor = accentColor,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxWidth(0.5f)
                .padding(vertical = 10.dp),
            style = style
        )
        // YearPicker gets no accent color or style; only the content color is shared with the
        // month list.
        YearPicker(
            selectedYear = selectedYear,
            setYear = setYear,
            minYear = minYear,
            maxYear = maxYear,
            contentColor = contentColor,
        )
    }
}
