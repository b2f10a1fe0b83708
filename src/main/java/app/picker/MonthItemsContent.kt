/*
 * Returns a lazy-list item lambda that draws one row of months for each index and passes each
 * month to MonthHeader together with its column and its overall position. That position is base +
 * i, where base counts the months in all earlier rows, so positions run on without a break from
 * one row to the next.
 */
package app.picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import kotlin.jvm.internal.Ref

/**
 * base is summed again from subList on every call, so its cost grows with the row index.
 */
internal fun MonthItemsContent(
    items: List<List<CalendarMonth>>,
    selectedMonth: CalendarMonth,
    onMonthSelected: (CalendarMonth) -> Unit,
    itemIndex: Ref.IntRef,
    cellWidth: Int,
    cellHeight: Int,
    spacing: Int,
    columns: Int,
    rowSpacing: Int,
    padding: Int,
    onDayClick: (Boolean) -> Unit,
    highlightToday: Boolean,
    startMillis: Color,
    endMillis: Color,
    displayMode: MonthStyle
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val rows = items[index]
    val base = items.subList(0, index).sumOf { it.size }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // i restarts at 0 in each row. For example, with rows of 3 months, index 2 has base 6, so
        // its months get positions 6, 7 and 8 and itemIndex ends at 9.
        var i = 0
        val iterator = rows.iterator()
        while (iterator.hasNext()) {
            val month = iterator.next()
            MonthHeader(
                month,
                selectedMonth.name,
                onMonthSelected,
                i,
                base + i,
                cellWidth,
                cellHeight,
                spacing,
                columns,
                rowSpacing,
                padding,
                onDayClick,
                highlightToday,
                startMillis,
                endMillis,
                displayMode
            )
            // running position across all rows, shared with the caller
            val ref = itemIndex
            // Set after MonthHeader reads its position, so the counter points past this month.
            ref.element = base + i + 1
            i++
        }
    }
}
