/*
 * Builds a country picker dialog with a title row and close button, an auto-focused search field,
 * and a scrolling list of flag-and-name rows. SearchableSelectionDialog owns the query state and
 * derives the filtered list from it. SearchField writes each edit back into that state, which
 * recomputes the list, and each LanguageItem reports a tap through onSelect. Matching ignores case
 * and uses the localized country name, and names that start with the query are listed before names
 * that only contain it. PickerComponents offers the same dialog through a static entry point that
 * takes colours as packed Long values plus a bit mask that picks which arguments use their
 * defaults.
 */
package app.ui2

import ae.torvevik.pura.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.country.CountryItem
import app.countrynames.countryNameRes
import app.flags.flagEmoji
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import java.util.Locale

// Spacing constants
const val SmallSpacing = 10f
/**
 * Used as dp: the default item spacing, and the horizontal inset of the title and the search
 * field.
 */
const val MediumSpacing = 16f
const val TinySpacing = 5f
/**
 * Height in dp of the search field.
 */
const val LargeSpacing = 48f

@Composable
fun SearchableSelectionDialog(
    onDismissRequest: () -> Unit,
    onSelect: (CountryItem) -> Unit,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    countries: PersistentList<CountryItem> = persistentListOf(),
    itemSpacing: Float = MediumSpacing,
    backgroundColor: Color = MaterialTheme.colors.background,
    contentColor: Color = MaterialTheme.colors.onSurface
) {
    // The query starts as an empty string and is saved across recreation, so a rotated dialog
    // keeps what the user typed.
    val searchQuery = rememberSaveable(init = SearchStateInit)

    val context = LocalContext.current
    // The list is rebuilt whenever the context or the query text changes, because both are keys of
    // remember.
    val filteredCountries by remember(context, searchQuery.value) {
        derivedStateOf {
            // An empty query shows every country, including codes with no entry in countryNameRes.
            // Any non-empty query drops those codes because they have no name to match.
            if (searchQuery.value.isEmpty()) {
                countries
            } else {
                val query = searchQuery.value
                // Keep only countries whose localized name contains the query
                val matches = countries.mapNotNull { country ->
                    countryNameRes[country.code]?.let { resId ->
                        val name = context.resources.getString(resId).lowercase(Locale.ROOT)
                        // Both sides are lowercased with Locale.ROOT, so "FRA" matches "France".
                        // Each kept country is paired with its lowercased name for the ordering
                        // step.
                        if (name.contains(query.lowercase(Locale.ROOT))) country to name else null
                    }
                }
                // partition keeps the input order inside each group. For the query "an", the names
                // Angola, France and Japan give Angola first, as a prefix match, and then France
                // and Japan.
                val (prefixMatches, otherMatches) = matches.partition { (_, name) ->
                    name.startsWith(query.lowercase(Locale.ROOT))
                }
                val prefixCountries = prefixMatches.map { it.first }
                val otherCountries = otherMatches.map { it.first }
                prefixCountries + otherCountries
            }
        }
    }

    // Tapping outside the dialog, pressing back and pressing the close button all go through the
    // same onDismissRequest.
    Dialog(
        onDismissRequest = onDismissRequest
    ) {
        Surface(
            modifier = modifier,
            color = backgroundColor
        ) {
            Column {
                CountrySelector(
                    textStyle = textStyle,
                    onClick = onDismissRequest
                )
                SearchField(
                    value = searchQuery.value,
                    onValueChange = { searchQuery.value = it },
                    textStyle = textStyle
                )
                LazyColumn {
                    // A tap only calls onSelect with that country; the dialog stays open until the
                    // caller stops composing it.
                    items(filteredCountries) { country ->
                        LanguageItem(
                            spacing = itemSpacing,
                            onClick = { onSelect(country) },
                            country = country,
                            textStyle = textStyle.copy(color = contentColor)
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun LanguageItem(
    spacing: Float,
    onClick: () -> Unit,
    country: CountryItem,
    textStyle: TextStyle
) {
    // A new wrapper is made only when a different onClick instance arrives.
    val memoizedOnClick = remember(onClick) { ClickCallback(onClick) }

    // The whole full-width row is the tap target. Its vertical padding is 1.1 times the spacing,
    // so the default 16 gives 17.6dp.
    Row(
        modifier = Modifier
            .clickable(onClick = memoizedOnClick)
            .padding(vertical = (1.1f * spacing).dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The flag and the localized name are separated by two spaces, and the name falls back to
        // R.string.unknown for codes that are not in countryNameRes.
        Text(
            text = flagEmoji(country) + "  " +
                stringResource(countryNameRes.getOrDefault(country.code, R.string.unknown)),
            overflow = TextOverflow.Ellipsis,
            style = textStyle
        )
    }
}

@Composable
fun CountrySelector(
    textStyle: TextStyle,
    onClick: () -> Unit
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Spacer(modifier = Modifier.width(MediumSpacing.dp))
        Text(
            text = stringResource(R.string.select_country),
            // Title is 1.5x the given font size, or the theme's size when none is set
            style = textStyle.copy(
                fontSize = textStyle.fontSize
                    .takeIf { it != TextUnit.Unspecified }
                    ?.let { it * 1.5 }
                    ?: MaterialTheme.typography.h6.fontSize
            )
        )
        // The weighted spacer takes the remaining width, which pushes the close button to the far
        // end of the row.
        Spacer(modifier = Modifier.weight(1f))
        val memoizedOnClick = remember(onClick) { { onClick() } }
        IconButton(
            onClick = memoizedOnClick,
            content = {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    tint = textStyle.color
                )
            }
        )
    }
}

@Composable
fun SearchField(
    value: String,
    onValueChange: (String) -> Unit,
    textStyle: TextStyle,
    leadingIcon: (@Composable () -> Unit)? = null,
    placeholder: String = stringResource(R.string.search)
) {
    val focusRequester = remember { FocusRequester() }
    // The Unit key runs this once, when the field first enters composition. It runs after the
    // focusRequester modifier below is attached, so the keyboard focus lands on the field as the
    // dialog opens.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .padding(horizontal = MediumSpacing.dp)
            .height(LargeSpacing.dp)
            .fillMaxWidth()
            .focusRequester(focusRequester),
        textStyle = textStyle,
        singleLine = true,
        cursorBrush = SolidColor(textStyle.color),
        decorationBox = { innerTextField ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The optional icon sits before the text area, inside the same row.
                leadingIcon?.invoke()
                Box {
                    // The placeholder is drawn in the same Box beneath the real field, only while
                    // the value is empty, and it uses the field's own text style.
                    if (value.isEmpty()) {
                        Text(text = placeholder, style = textStyle)
                    }
                    innerTextField()
                }
            }
        }
    )
}

/**
 * The picker's parts as the compiled [CountryPicker] calls them: the spacings, and
 * [SearchableSelectionDialog] with its colours unboxed and a `$default` mask (bit 5 = item
 * spacing, bit 6 = background, bit 7 = content colour left at their defaults).
 */
object PickerComponents {
    /**
     * These mirror the top-level constants so static callers can reach them through this object.
     */
    const val SmallSpacing = app.ui2.SmallSpacing
    const val MediumSpacing = app.ui2.MediumSpacing

    @JvmStatic
    fun SearchableSelectionDialog(
        onDismissRequest: () -> Unit,
        onSelect: (CountryItem) -> Unit,
        textStyle: TextStyle,
        modifier: Modifier,
        countries: List<CountryItem>,
        itemSpacing: Float,
        backgroundColor: Long,
        contentColor: Long,
        composer: Composer,
        changed: Int,
        defaultBits: Int,
    ) {
        // Each set bit in defaultBits replaces the passed argument with its default. For example,
        // 96 (32 + 64) uses MediumSpacing and the theme background but keeps the given content
        // colour. Colours arrive as the Long form of Color's packed value and are read back
        // through toULong. The plain list is turned into a PersistentList.
        val call: @Composable () -> Unit = {
            app.ui2.SearchableSelectionDialog(
                onDismissRequest,
                onSelect,
                textStyle,
                modifier,
                countries.toPersistentList(),
                if (defaultBits and 32 != 0) MediumSpacing else itemSpacing,
                if (defaultBits and 64 != 0) MaterialTheme.colors.background else Color(backgroundColor.toULong()),
                if (defaultBits and 128 != 0) MaterialTheme.colors.onSurface else Color(contentColor.toULong()),
            )
        }
        // The lambda is run as a function of composer and an int, with the caller's composer and 0
        // as the changed flags.
        @Suppress("UNCHECKED_CAST")
        (call as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
