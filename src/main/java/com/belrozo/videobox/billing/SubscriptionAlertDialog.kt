/*
 * Shows a modal Compose dialog with a centered title, a message and two stacked full-width
 * buttons. The OK button only forwards to onOkClicked, so hiding the dialog after OK is left to
 * the caller. The cancel button runs onDismissClicked, then reports false through setShowDialog,
 * then finishes the activity if one was passed. The composable never holds the visibility flag
 * itself and only reports changes through setShowDialog, so the caller must stop composing it once
 * false arrives. Two preview functions render it with no-op callbacks and a null activity.
 */
package com.belrozo.videobox.billing

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import us.zoom.videomeetings.R

/**
 * Composable function to display a custom dialog.
 *
 * @param activity The activity associated with the dialog.
 * @param title The title of the dialog.
 * @param message The message content of the dialog.
 * @param okButton The text of the OK button.
 * @param cancelButton The text of the Cancel button. Default is an empty string.
 * @param setShowDialog A callback to manage the visibility of the dialog.
 */
@Composable
fun ZmCustomDialog(
    activity: ComponentActivity?,
    title: String,
    message: String,
    okButton: String,
    cancelButton: String = "",
    onDismissClicked: () -> Unit,
    onOkClicked: () -> Unit,
    setShowDialog: (Boolean) -> Unit
) {

    // A dismiss request keeps the dialog shown
    val onDismissRequest = remember(setShowDialog) { { setShowDialog(true) } }

    // Display the Dialog with the specified content
    Dialog(
        onDismissRequest = onDismissRequest // Callback for dismissing the dialog
    ) {
        // Everything inside the dialog window is composed within ZMTheme, so the colorScheme and
        // typography lookups below resolve against whatever MaterialTheme is in effect at this
        // point, not necessarily the one around the caller.
        ZMTheme {
            // Surface representing the main dialog content
            Surface(
                shape = RoundedCornerShape(
                    dimensionResource(R.dimen.zm_margin_medium)
                ),
                color = MaterialTheme.colorScheme.background
            ) {
                // The Box centers its single child, the Column, inside the rounded surface.
                Box(
                    contentAlignment = Alignment.Center
                ) {
                    // Children stack in a fixed order: title, a large gap, the message, a gap from
                    // zm_margin_32dp, the OK button, a large gap, the cancel button, and a medium
                    // trailing gap. The zm_margin_large padding applies on all sides, and
                    // fillMaxWidth lets both buttons stretch to the dialog width minus that
                    // padding. The explicit 16.sp on the message overrides the size that bodySmall
                    // would give it.
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(dimensionResource(R.dimen.zm_margin_large))
                    ) {
                        // Title text
                        Text(
                            text = title,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleLarge
                        )

                        // Spacer
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.zm_margin_large)))

                        // Message text
                        Text(
                            text = message,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodySmall
                        )

                        // Spacer
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.zm_margin_32dp)))

                        // OK button
                        TextButton(
                            onClick = onOkClicked,
                            modifier = Modifier.fillMaxWidth(),
                            enabled = true,
                            shape = RoundedCornerShape(
                                dimensionResource(R.dimen.zm_dialog_margin_12dp)
                            ),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = MaterialTheme.colorScheme.primaryContainer
                            )
                        ) {
                            // The OK label uses a fixed white color resource instead of a theme
                            // color, so it stays white on primaryContainer in any color scheme.
                            // The explicit 17.sp and bold weight take precedence over the size and
                            // weight in bodyMedium.
                            Text(
                                text = okButton,
                                modifier = Modifier.padding(dimensionResource(R.dimen.zm_margin_small)),
                                color = colorResource(R.color.zm_v1_white),
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }

                        // Spacer
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.zm_margin_large)))

                        // Cancel button
                        TextButton(
                            onClick = {
                                onDismissClicked.invoke()
                                setShowDialog(false)
                                activity?.finish()
                            },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = true,
                            shape = RoundedCornerShape(
                                dimensionResource(R.dimen.zm_dialog_margin_12dp)
                            ),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = MaterialTheme.colorScheme.secondaryContainer
                            )
                        ) {
                            // The cancel label takes the theme's secondary color on a
                            // secondaryContainer background, so unlike the OK label it follows the
                            // color scheme. Because its onClick calls finish on the activity after
                            // the two callbacks, pressing cancel closes the hosting screen
                            // whenever an activity is supplied.
                            Text(
                                text = cancelButton,
                                modifier = Modifier.padding(dimensionResource(R.dimen.zm_margin_small)),
                                color = MaterialTheme.colorScheme.secondary,
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }

                        // Spacer
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.zm_margin_medium)))

                    }
                }
            }
        }
    }
}

/**
 * Preview Light mode
 */
@Preview
@Composable
fun dialogLight() {
    // The preview supplies a plain default MaterialTheme around the dialog, and ZMTheme is applied
    // again inside the dialog window.
    MaterialTheme {
        // With a null activity, the cancel path skips finish. With no-op callbacks, pressing
        // either button changes nothing in the preview.
        ZmCustomDialog(onOkClicked={},
            onDismissClicked = {},
            setShowDialog = {},
            activity = null,
            title = "",
            message = "",
            okButton = "",
            cancelButton = ""
        )
    }
}

/**
 * Preview Dark mode
 */
@Preview
@Composable
fun dialogDark() {
    // Uses the same outer theme as dialogLight.
    MaterialTheme {
        // Passes the same arguments as dialogLight, so both buttons again only run no-op callbacks
        // and no activity is finished.
        ZmCustomDialog(onOkClicked={},
            onDismissClicked = {},
            setShowDialog = {},
            activity = null,
            title = "",
            message = "",
            okButton = "",
            cancelButton = ""
        )
    }
}
