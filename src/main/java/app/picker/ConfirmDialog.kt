/*
 * Lays out a right-aligned row holding a cancel label and then a confirm label, each a clickable
 * Text that calls its own callback; both labels share textColor and fontSize.
 */
package app.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@Composable
fun ConfirmDialogContent(
    onPositiveClick: () -> Unit,
    onCancelClick: () -> Unit,
    textColor: Color,
    negativeButtonTitle: String,
    positiveButtonTitle: String,
    fontSize: TextUnit
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(end = 20.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The negative label comes first, and its 20dp end padding is the only gap between the two
        // labels, while the row's own 20dp end padding keeps the positive label away from the
        // edge.
        Text(
            text = negativeButtonTitle,
            modifier = Modifier.padding(end = 20.dp).clickable { onCancelClick() },
            color = textColor,
            fontSize = fontSize
        )

        Text(
            text = positiveButtonTitle,
            modifier = Modifier.clickable { onPositiveClick() },
            color = textColor,
            fontSize = fontSize
        )
    }
}
