package app.ui.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.Country

/** One country of a picker list, by its name; a tap on the row picks it. */
@Composable
fun CountryRow(modifier: Modifier, country: Country, onClick: () -> Unit) {
    Text(
        text = country.countryName,
        modifier = modifier.clickable(onClick = onClick).padding(vertical = 12.dp),
    )
}
