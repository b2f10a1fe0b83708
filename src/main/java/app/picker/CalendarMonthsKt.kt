/*
 * Lays out month choices for a picker. MonthsList splits the months into rows of three inside a
 * padded, scrolling column and hands each row, with every range and styling argument unchanged, to
 * MonthItemsContent. MonthHeader draws one month cell: it decides from year and the min, max,
 * start, end and selection values whether the cell is disabled, and on click reports the month
 * through setMonth, hiding the month view through setShowMonths when isSelectable is false.
 */
package app.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun MonthsList(
    monthList: List<MonthData>,
    selectedMonth: MonthData,
    setMonth: (MonthData) -> Unit,
    minValue: Int,
    maxValue: Int,
    startValue: Int,
    endValue: Int,
    selectionValue: Int,
    setShowMonths: (Boolean) -> Unit,
    isSelectable: Boolean,
    animationDuration: Color,
    animationDelay: Color,
    selectionMode: MonthStyle?,

) {
    LazyColumn(    modifier = Modifier
        .fillMaxSize()
        .fillMaxWidth()
        .padding(10.dp)) {

        // Divide la lista de meses en grupos de 3
        val rows = monthList.chunked(3)
        // Each row holds up to three months; 12 months give 4 rows, while 7 give 3 rows with a
        // single month in the last.
        items(rows.size) { rowIndex ->
            MonthItemsContent(
                rows[rowIndex],
                selectedMonth,
                setMonth,
                minValue ,
                maxValue,
                startValue,
                endValue,
                selectionValue,
                setShowMonths,
                isSelectable,
                animationDuration,
                animationDelay,
                selectionMode
            )
        }




    }

}





@Composable
fun MonthHeader(
    month: MonthData ,
    selectedMonth: String,
    setMonth: (MonthData) -> Unit,
    firstMonth: Int,
    year: Int,
    lastMonth: Int,
    minValue : Int,
    maxValue: Int,
    startValue : Int,
    endValue: Int,
    selectionValue: Int,
    setShowMonths: (Boolean) -> Unit,
    isSelectable: Boolean,
    animationDuration: Color,
    animationDelay: Color,
    selectionMode: MonthStyle? ,
    ) {

    // True when the month lies outside the selectable range, which disables it
    val isValidDate =
        if (startValue == endValue) {
            // When start and end coincide, year must lie within minValue..maxValue inclusive; this
            // branch is tested first, so it wins even when selectionValue equals them too.
            year < minValue || year > maxValue
        } else
            if (selectionValue == startValue) {
                // While the selection sits on the start value only the lower bound applies, e.g.
                // minValue 2020 disables 2019 but not 2030.
                year < minValue

            } else
                if (selectionValue == endValue) {
                    // Only the upper bound applies here, and any other selectionValue leaves the
                    // cell enabled.
                    year > maxValue

                } else

                    false



    // Each cell takes 1/(lastMonth - firstMonth + 1) of the available width and stays square, e.g.
    // firstMonth 0 and lastMonth 2 give a third; the selected month gets a fully rounded fill in
    // animationDuration.
    val monthHeaderModifier = Modifier
        .background(
            if (month.name == selectedMonth) animationDuration else Color.Transparent,
            RoundedCornerShape(100)
        )
        .fillMaxWidth(1f / (lastMonth - firstMonth + 1f))
        .aspectRatio(1f)
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            enabled = isValidDate.not(),
            onClick = remember(setMonth, month, isSelectable, setShowMonths) {
                {
                    // The handler is remembered keyed on setMonth, month, isSelectable and
                    // setShowMonths, so it is rebuilt only when one of these changes.
                    setMonth(month)
                    if (isSelectable.not()) {
                        setShowMonths(false)
                    }
                }
            }
        )





    // One is added before zero-padding to two digits, e.g. year 4 gives "05" and year 11 gives
    // "12".
    val formatMonth = String.format("%02d", year +1)
    val monthName = month.name

   // A null style falls back to the upper-cased name; Name_and_Numeric with name "Mar" and year 2
   // gives "MAR (03)".
   val monthMode = when (selectionMode) {
      MonthStyle.Name -> {monthName.uppercase()}
      MonthStyle.Numeric -> {formatMonth}
      MonthStyle.Name_and_Numeric ->{"${monthName.uppercase()} (${formatMonth})"}
      else-> monthName.uppercase()
}

    Box(modifier = monthHeaderModifier, contentAlignment = Alignment.Center) {
        // Enabled cells are white when selected and animationDelay otherwise; disabled cells are
        // always gray.
        Text(

            text = monthMode,
            color = if (isValidDate.not() && monthName == selectedMonth) Color.White
            else if (isValidDate.not()) animationDelay
            else Color.Gray,
        )
    }
}
