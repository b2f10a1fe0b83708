/*
 * Full-screen Compose error state. It shows an icon, the error code in large bold type, an
 * optional centered message, and a full-width "try again" button. The button's click handler is an
 * ActionRunner around tryAgainAction. It is remembered with that action as the key, so one
 * instance is kept while the same action is passed.
 */
package app.network.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melvovan.nurseapp.R

@Composable
fun ErrorScreen(code: String, message: String?, tryAgainAction: () -> Unit) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .padding(vertical = 50.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val icon = painterResource(R.drawable.error_ic)
            // The empty string is the content description, so accessibility services get no label
            // for the icon.
            Image(painter = icon, "", contentScale = ContentScale.Fit)

            // The code is shown as given, such as "404", and is not looked up in resources.
            Text(
                text = code,
                modifier = Modifier.padding(top = 24.dp, bottom = 12.dp),
                color = Color(0xff17174A),
                fontSize = 48.sp,
                fontWeight = FontWeight.Bold
            )

            // With a null message the text and its horizontal padding are left out. The button's
            // 48dp top padding then sits directly under the code.
            if (message != null) {
                Text(
                    text = message,
                    modifier = Modifier.padding(horizontal = 24.dp),
                    color = Color(0xff82889C),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            }

            Button(
                onClick = remember(tryAgainAction) { ActionRunner(tryAgainAction) }, modifier = Modifier
                    .padding(start = 24.dp, top = 48.dp, end = 24.dp)
                    .fillMaxWidth()
                    .height(50.dp),
                shape = RoundedCornerShape(4),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xff9C00BA), contentColor = Color.White)
            ) {
                // The label comes from string resources, so it follows the device language, while
                // the colors above are fixed values.
                Text(text = stringResource(R.string.try_again))
            }
        }
    }
}
