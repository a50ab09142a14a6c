/*
 * Renders a search text field that always shows the caller's query and reports each edit through
 * onQueryChange. The caller owns the text, so the field changes only when the caller passes the
 * new value back as query. Colours, shape and placeholder default to theme values.
 */
package app.search

import ae.torvevik.pura.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.theme.AppTheme
import ed.ShapeDefaults
import hs.StringResources
import id.AppColorSchemeLocal
import id.AppText
import id.IconImage
import androidx.compose.material.OutlinedTextField
import id.TextFieldDefaults
import kd.SearchBarDefaults

/**
 * Container and outline both default to the theme border colour at half alpha. Text and icon both
 * default to the extended text colour, so each pair matches unless overridden.
 */
@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    placeholder: String = StringResources.stringResource(
        R.string.coreui_search_for_doctors_specializations
    ),
    maxLines: Int = 1,
    shape: Shape = ShapeDefaults.roundedShape(32),
    singleLine: Boolean = true,
    icon: ImageVector = SearchBarDefaults.colors(),
    containerColor: Color = AppColorSchemeLocal.current.border.copy(alpha = 0.5f),
    outlineColor: Color = AppColorSchemeLocal.current.border.copy(alpha = 0.5f),
    textColor: Color = AppTheme.LocalExtendedColors.current.textColor,
    iconColor: Color = AppTheme.LocalExtendedColors.current.textColor,
    query:String = "",
    onQueryChange: (String) -> Unit = {}
) {

    // Remembered across recompositions; it stores the latest edit before that edit is forwarded.
    var searchQuery by remember {
        mutableStateOf("")
    }

    // The colours are passed by position, so swapping them changes which part of the field gets
    // which colour.
    val textFieldColors = TextFieldDefaults.colors(
        iconColor,
        containerColor,
        outlineColor,
        textColor
    )

    // The value comes from query rather than searchQuery, so what is typed appears only after the
    // caller updates its state.
    OutlinedTextField(
        modifier = modifier,
        value = query,
        onValueChange = { value ->
            searchQuery = value
            onQueryChange(searchQuery)
        },
        placeholder = {
            AppText(
                text = placeholder,
                modifier = Modifier,
                color = AppColorSchemeLocal.current.hint
            )
        },
        leadingIcon = {
            IconImage(
                imageVector = icon,
                contentDescription = "Search Icon"
            )
        },
        maxLines = maxLines,
        shape = shape,
        singleLine = singleLine,
        colors = textFieldColors
    )

}
