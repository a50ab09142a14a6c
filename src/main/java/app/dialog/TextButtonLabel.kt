/*
 * Draws a button label as text in the titleSmall style, colored with the primary color from
 * LocalAppColors rather than the Material color scheme.
 */
package app.dialog

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.theme.LocalAppColors

@Composable
fun TextButtonLabel(label: String) {

                val textStyle = MaterialTheme.typography.titleSmall
                val textColor =
                    LocalAppColors.current.primary

                Text(
                    label,
                    color = textColor,
                    style = textStyle
                )
            }
