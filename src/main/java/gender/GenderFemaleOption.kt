/*
 * Draws the female choice of a gender picker as a row: a large female icon, a gap, then the
 * localized label. One color passed in by the caller tints both the icon and the text, so the
 * caller shows selection through the color it picks.
 */
package gender

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun GenderFemaleOption(selectType: Color) {
    // 33 dp padding on every side; the row centers the 78 dp icon and the text vertically.
    Row(
        modifier = Modifier.padding(horizontal = 33.dp, vertical = 33.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.pura_ic_gender_female),
            contentDescription = "female",
            modifier = Modifier.size(78.dp),
            tint = selectType
        )
        Spacer(modifier = Modifier.size(20.dp))
        Text(
            text = stringResource(R.string.pura_female),
            color = selectType,
            style = MaterialTheme.typography.displaySmall
        )
    }
}
