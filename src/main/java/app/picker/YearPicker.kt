/*
 * Shows a scrollable column of each year from startYear to endYear, drawing the selected one in a
 * bigger font and its own colour, reporting taps through setYear and scrolling the selected year
 * into view.
 */
package app.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

@Composable
fun YearPicker(
    selectedYear: Int,
    setYear: (Int) -> Unit,
    startYear: Int,
    endYear: Int,
    selectedColor: Color,
) {
    // Inclusive range, empty when startYear exceeds endYear.
    val yearList = (startYear..endYear).toList()
    val yearListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // indexOf gives -1 when selectedYear is outside the range, which skips the scroll; start 10,
    // end 14, selected 12 gives index 2.
    val requiredItem = yearList.indexOf(selectedYear)

    LazyColumn(
        modifier = Modifier.fillMaxWidth().padding(10.dp),
        state = yearListState,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        items(yearList.size) {
            val year = yearList[it]
            Text(year.toString(),
                modifier = Modifier.padding(vertical = 10.dp).clickable {
                    setYear(year)
                },
                color = if (year == selectedYear) selectedColor else Color.Black,
                fontSize = if (year == selectedYear) 35.sp else 30.sp)
        }
        // Scrolls to the selected year each time the list content is built
        if (requiredItem >= 0) coroutineScope.launch {
            // animateScrollToItem suspends, so it runs in a coroutine from the composition's
            // scope.
            yearListState.animateScrollToItem(requiredItem)
        }
    }
}
