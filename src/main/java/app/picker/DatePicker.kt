package app.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** What the picker lets the user choose, and whether month and year share one screen. */
enum class RegisterViewState { ONLY_MONTH, ONLY_YEAR, MONTH_AND_YEAR, ONE_SCREEN_MONTH_AND_YEAR }

typealias DatePickerMode = RegisterViewState

/** How a month is written: its name, its two-digit number, or both. */
enum class MonthStyle {
    Name, Numeric, Name_and_Numeric;

    companion object {
        // The same styles under the names the month list and header use.
        val FIRST = Name
        val SECOND = Numeric
        val THIRD = Name_and_Numeric
        val ONLY_MONTH = Name
    }
}

typealias CalendarMonth = MonthData

/**
 * A month-and-year picker: a header with the chosen month and year (tapping either switches
 * between the month grid and the year list), the list itself, and cancel/OK actions. OK reports
 * the first day of the chosen month through [dateCallback]; months outside [minDate]..[maxDate]
 * are disabled.
 */
@Composable
fun DatePicker(
    minDate: Date,
    maxDate: Date,
    currentDate: Date,
    locale: Locale,
    rangeSelectedText: String,
    dateCallback: DatePickerCallback,
    pickerModel: DatePickerMode = DatePickerMode.MONTH_AND_YEAR,
    datePickerSelectedColor: Color,
    fontSize: TextUnit,
    style: MonthStyle = MonthStyle.Name,
    negativeButtonTitle: String = "CANCEL",
    positiveButtonTitle: String = "OK",
) {
    val min = Calendar.getInstance().apply { time = minDate }
    val max = Calendar.getInstance().apply { time = maxDate }
    val current = Calendar.getInstance().apply { time = currentDate }
    val months = remember(locale) {
        DateFormatSymbols(locale).months.take(12).mapIndexed { index, name -> MonthData(name, index) }
    }
    var month by remember { mutableStateOf(months[current.get(Calendar.MONTH)]) }
    var year by remember { mutableStateOf(current.get(Calendar.YEAR)) }
    var showMonths by remember { mutableStateOf(pickerModel != DatePickerMode.ONLY_YEAR) }
    val minYear = min.get(Calendar.YEAR)
    val maxYear = max.get(Calendar.YEAR)

    Column(modifier = Modifier.fillMaxWidth().background(Color.White)) {
        CalendarHeaderContent(month, year, showMonths, { showMonths = it }, rangeSelectedText, pickerModel, datePickerSelectedColor, style)
        Box(modifier = Modifier.fillMaxWidth().height(300.dp)) {
            when {
                pickerModel == DatePickerMode.ONE_SCREEN_MONTH_AND_YEAR -> showMonthPicker(
                    months, month, { month = it }, min.get(Calendar.MONTH), max.get(Calendar.MONTH), minYear, maxYear,
                    year, { showMonths = it }, true, 0xFF000000, datePickerSelectedColor.toArgb().toLong() and 0xFFFFFFFFL,
                    { year = it }, style
                )
                showMonths -> MonthsList(
                    months, month, { month = it }, min.get(Calendar.MONTH), max.get(Calendar.MONTH), minYear, maxYear,
                    year, { showMonths = it }, pickerModel == DatePickerMode.ONLY_MONTH, datePickerSelectedColor,
                    Color.Black, style
                )
                else -> YearPicker(year, {
                    year = it
                    // After the year, the month is picked (unless only the year is asked for).
                    if (pickerModel != DatePickerMode.ONLY_YEAR) showMonths = true
                }, minYear, maxYear, datePickerSelectedColor)
            }
        }
        Row(modifier = Modifier.padding(vertical = 12.dp)) {
            ConfirmDialogContent(
                onPositiveClick = {
                    dateCallback.onDateSelected(Calendar.getInstance().apply {
                        clear()
                        set(year, month.index, 1)
                    }.time)
                },
                onCancelClick = { dateCallback.onCanceled() },
                textColor = datePickerSelectedColor,
                negativeButtonTitle = negativeButtonTitle,
                positiveButtonTitle = positiveButtonTitle,
                fontSize = fontSize
            )
        }
    }
}

/**
 * MonthList under the argument names showMonthPicker passes: the month bounds, the selected year,
 * whether picking keeps the list open, and ARGB colours.
 */
@Composable
internal fun MonthList(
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
    modifier: Modifier,
    style: MonthStyle?,
) = MonthList(
    monthList, selectedMonth, setMonth, monthsPerRow, monthRowCount, minYear, maxYear, selectedYear,
    setShowMonths, showMonths, Color(accentColor), Color(contentColor), modifier, style
)

/** YearPicker under the argument names showMonthPicker passes (an ARGB content colour). */
@Composable
internal fun YearPicker(selectedYear: Int, setYear: (Int) -> Unit, minYear: Int, maxYear: Int, contentColor: Long) =
    YearPicker(selectedYear, setYear, minYear, maxYear, Color(contentColor))

/** One row of the month grid for MonthsList: each month of [row] as a MonthHeader. */
@Composable
fun MonthItemsContent(
    row: List<MonthData>,
    selectedMonth: MonthData,
    setMonth: (MonthData) -> Unit,
    minValue: Int,
    maxValue: Int,
    startValue: Int,
    endValue: Int,
    selectionValue: Int,
    setShowMonths: (Boolean) -> Unit,
    isSelectable: Boolean,
    selectedColor: Color,
    textColor: Color,
    selectionMode: MonthStyle?,
) {
    Row(modifier = Modifier.fillMaxWidth()) {
        row.forEachIndexed { i, month ->
            MonthHeader(
                month, selectedMonth.name, setMonth, i, month.index, row.size - 1, minValue, maxValue,
                startValue, endValue, selectionValue, setShowMonths, isSelectable, selectedColor, textColor, selectionMode
            )
        }
    }
}
