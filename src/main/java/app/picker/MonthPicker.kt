/*
 * Renders months as a vertical scrolling list in which each entry shows a name, a two-digit number
 * or both, and is greyed out and unclickable when it falls outside a month range tied to the first
 * and last allowed years. MonthList hands each position to MonthItem, which checks the range,
 * draws the text and, on a tap, reports the month and may hide the month view. showMonthPicker
 * places a month list and a year picker side by side in one row.
 */
package app.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun MonthList(
    monthList: List<MonthData>,
    selectedMonth: MonthData,
    setMonth: (MonthData) -> Unit,
    minMonth: Int,
    maxMonth: Int,
    minYear: Int,
    maxYear: Int,
    year: Int,
    setShowMonths: (Boolean) -> Unit,
    isSelectable: Boolean,
    selectedColor: Color,
    unselectedColor: Color,
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .padding(10.dp),
    style: MonthStyle?
) {
    LazyColumn(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The position serves as both the lookup index and monthIndex, so monthList must run in
        // calendar order from the first month for the range check and number to match.
        items(monthList.size) {
            MonthItem(
                month = monthList[it],
                selectedMonth = selectedMonth.name,
                setMonth = setMonth,
                monthIndex = it,
                minMonth = minMonth,
                maxMonth = maxMonth,
                minYear = minYear,
                maxYear = maxYear,
                year = year,
                setShowMonths = setShowMonths,
                isSelectable = isSelectable,
                selectedColor = selectedColor,
                unselectedColor = unselectedColor,
                style = style,
            )
        }
    }
}

@Composable
fun MonthItem(
    month: MonthData,
    selectedMonth: String,
    setMonth: (MonthData) -> Unit,
    monthIndex: Int,
    minMonth: Int,
    maxMonth: Int,
    minYear: Int,
    maxYear: Int,
    year: Int,
    setShowMonths: (Boolean) -> Unit,
    isSelectable: Boolean,
    selectedColor: Color,
    unselectedColor: Color,
    style: MonthStyle?
) {
    // minMonth and maxMonth are zero-based like monthIndex. When both limits share a year, both
    // bounds apply: with minMonth 2 and maxMonth 9, indices 1 and 10 are disabled and 2 through 9
    // enabled. Otherwise only the lower bound applies in minYear and only the upper in maxYear,
    // and years in between are fully enabled.
    val isMonthPastActiveLimit =
        if (minYear == maxYear) minMonth > monthIndex || monthIndex > maxMonth
        else if (year == minYear) minMonth > monthIndex else year == maxYear && monthIndex > maxMonth
    val isMonthDisabled = isMonthPastActiveLimit
    // One-based, zero-padded: index 0 gives "01", index 11 gives "12".
    val monthDisplay = String.format("%02d", monthIndex + 1)
    val monthName = month.name

    // With indication null there is no ripple on tap, and a disabled item ignores taps.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .padding(vertical = 6.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = !isMonthDisabled,
            ) {
                setMonth(month)
                // When isSelectable is false, picking a month also closes the month view.
                if (!isSelectable) setShowMonths(false)
            }
    ) {
        // Selection is matched by name, not index. The larger font follows the name alone, so a
        // disabled month whose name matches still grows while staying dark grey.
        Text(
            when (style) {
                // A null style falls to the else branch and looks like FIRST; THIRD for "Jan" at
                // index 0 shows "JAN (01)".
                MonthStyle.FIRST -> monthName.uppercase()
                MonthStyle.SECOND -> monthDisplay
                MonthStyle.THIRD -> "${monthName.uppercase()} ($monthDisplay)"
                else -> monthName.uppercase()
            },
            color = if (!isMonthDisabled && selectedMonth == monthName)
                selectedColor
            else
                if (!isMonthDisabled) unselectedColor else Color.DarkGray,
            fontSize = if (monthName == selectedMonth) 35.sp else 30.sp
        )
    }
}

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
    // The month list comes first in the row, the year picker after it.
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
        YearPicker(
            selectedYear = selectedYear,
            setYear = setYear,
            minYear = minYear,
            maxYear = maxYear,
            contentColor = contentColor,
        )
    }
}
