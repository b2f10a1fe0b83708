/*
 * Packs the month-cell arguments into a callable object, so a lazy list can draw a cell from only
 * an index. invoke looks up the month at that position and forwards it, with every stored value,
 * to MonthItem.
 */
package app.picker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class MonthItemLambda(
    val months: List<MonthData>,
    val selectedMonth: MonthData,
    val setMonth: (MonthData) -> Unit,
    val minValue: Int,
    val maxValue: Int,
    val startValue: Int,
    val endValue: Int,
    val selectionValue: Int,
    val setShowMonths: (Boolean) -> Unit,
    val isSelectable: Boolean,
    val animationDuration: Color,
    val animationDelay: Color,
    val selectionMode: MonthStyle?
) {

    @Composable
    operator fun invoke(
        items: LazyItemScope,
        index: Int
    ){
        // index must lie within months, or the lookup throws; the LazyItemScope argument goes
        // unused, and month.value is passed alongside the month itself.
        val month = months[index]
        MonthItem(
            month,
            selectedMonth.name,
            setMonth,
            month.value,
            minValue,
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
