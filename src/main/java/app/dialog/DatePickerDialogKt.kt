/*
 * Shows a themed date picker dialog for a DatePickerState, with confirm and cancel labels and
 * dismiss, confirm and cancel callbacks. It first records in dirty which arguments changed and
 * skips the body when none did. Otherwise it fills defaulted labels from string resources and
 * defaulted callbacks with this package's empty actions. It then draws PickerDialog inside
 * AppTheme, with DialogButtons and AlertContent in the button slots and DatePickerContent2 as the
 * body. Last, it registers a restart lambda that replays the resolved values.
 */
package app.dialog

import ae.torvevik.pura.R
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.theme.AppTheme
import composables.composableLambda
import designsystem.AppColorSchemeLocal
import runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import picker.PickerDialog
import picker.PickerDialogDefaults
import resources.stringResource

fun DatePickerDialog(
    datePickerState: DatePickerState,

    confirmText: String,
    cancelText: String,

    onDismiss: Function0<Unit>,
    onConfirm: Function0<Unit>,
    onCancel: Function0<Unit>,

    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // Bits of `defaults` mark the parameters to fill in; `dirty` collects which ones changed.
    var dirty = changed
    // Every read below goes through the composer returned here, up to the matching
    // endRestartGroup.
    val restartComposer = composer.startRestartGroup(1413439955)
    // A defaulted picker state gets 6 in its slot without any comparison.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        // When the caller left the slot empty, the state is compared with the previous
        // composition. The slot gets 4 if it changed and 2 if not.
        dirty = (if (restartComposer.changed(datePickerState)) 4 else 2) or changed
    }
    var confirmLabel = confirmText
    if ((changed and 0x70) == 0) {
        // A defaulted label counts as unchanged (16) without comparing, because its value is later
        // taken from resources. A supplied label sets 32 only when it differs.
        dirty = dirty or (if ((defaults and 2) == 0 && restartComposer.changed(confirmText)) 32 else 16)
    }
    var cancelLabel = cancelText
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if ((defaults and 4) == 0 && restartComposer.changed(cancelText)) 256 else 128)
    }
    val dismissDefault = defaults and 8
    var dismissAction = onDismiss
    // A defaulted callback fills its slot with a fixed pattern (0xc00 here) and is never compared.
    // A supplied one is checked with changedInstance, 2048 meaning changed.
    if (dismissDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onDismiss)) 2048 else 1024)
    }
    val confirmDefault = defaults and 0x10
    var confirmAction = onConfirm
    if (confirmDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onConfirm)) 16384 else 8192)
    }
    val cancelDefault = defaults and 0x20
    var cancelAction = onCancel
    if (cancelDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onCancel)) 131072 else 65536)
    }
    // Each "changed" value (4, 32, 256, 2048, 16384, 131072) clears a bit that 74898 needs, so any
    // changed argument makes the body run. Unchanged and defaulted slots all match. A set 1 bit in
    // changed also breaks the match.
    if ((dirty and 0x5b6db) == 74898 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        restartComposer.startDefaults()
        // The restart lambda ors 1 into changed. When the composer also reports the defaults still
        // valid, filling is skipped and the values passed in, already resolved on an earlier pass,
        // are kept.
        if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
            restartComposer.skipToGroupEnd()
        } else {
            // Example: defaults = 6 sets the 2 and 4 bits, so both labels come from string
            // resources while the three callbacks stay as passed.
            if ((defaults and 2) != 0) {
                confirmLabel = stringResource(R.string.coreui_confrim, restartComposer)
            }
            if ((defaults and 4) != 0) {
                cancelLabel = stringResource(R.string.coreui_cancel, restartComposer)
            }
            if (dismissDefault != 0) {
                dismissAction = EmptyDismissAction
            }
            if (confirmDefault != 0) {
                confirmAction = EmptyConfirmAction
            }
            if (cancelDefault != 0) {
                cancelAction = EmptyCancelAction
            }
        }
        restartComposer.endDefaults()
        // Copying into vals gives the theme lambda fixed values to capture instead of the
        // reassigned locals.
        val onDismissRequest = dismissAction
        val onConfirmClick = confirmAction
        val confirmButtonLabel = confirmLabel
        val onCancelClick = cancelAction
        val cancelButtonLabel = cancelLabel
        AppTheme(
            false,
            composableLambda(
                restartComposer,
                412443708,
                object : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
                    override fun invoke(themeComposer: Composer, themeChanged: Int): Unit {
                        if ((themeChanged and 0xb) == 2 && themeComposer.skipping) {
                            themeComposer.skipToGroupEnd()
                        } else {
                            val confirmButton = composableLambda(
                                themeComposer,
                                -961760534,
                                @Composable { DialogButtons(onDismissRequest, onConfirmClick, confirmButtonLabel) }
                            )
                            val dismissButton = composableLambda(
                                themeComposer,
                                -1931651032,
                                @Composable { AlertContent(onDismissRequest, onCancelClick, cancelButtonLabel)() }
                            )
                            // Only the container color is taken from the color scheme's
                            // background. Every other color argument to
                            // PickerDialogDefaults.colors is 0L.
                            val containerColor = themeComposer.consume(AppColorSchemeLocal.local).background
                            PickerDialog(
                                onDismissRequest,
                                confirmButton,
                                null,
                                dismissButton,
                                null,
                                0.0f,
                                PickerDialogDefaults.colors(
                                    containerColor,
                                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                    null,
                                    themeComposer,
                                    33554430
                                ),
                                null,
                                composableLambda(themeComposer, 1548382131, @Composable { _: ColumnScope -> DatePickerContent2(datePickerState)() }),
                                themeComposer,
                                100_666_416,
                                180
                            )
                        }
                        return Unit
                    }
                }
            ),
            restartComposer,
            48,
            1
        )
    }
    // A scope comes back only when this group can be restarted on its own. On null, no restart
    // lambda is registered.
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        // The resolved labels and actions are captured, not the raw parameters. A restart
        // therefore replays this pass's choices, including resource strings and empty actions.
        val restartConfirmLabel = confirmLabel
        val restartCancelLabel = cancelLabel
        val restartDismissAction = dismissAction
        val restartConfirmAction = confirmAction
        val restartCancelAction = cancelAction
        scope.updateScope(object : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
            override fun invoke(scopeComposer: Composer, scopeChanged: Int): Unit {
                // The same defaults mask is passed again, while changed gains the 1 bit that lets
                // the defaults block be skipped.
                DatePickerDialog(
                    datePickerState,
                    restartConfirmLabel,
                    restartCancelLabel,
                    restartDismissAction,
                    restartConfirmAction,
                    restartCancelAction,
                    scopeComposer,
                    updateChangedFlags(changed or 1),
                    defaults
                )
                return Unit
            }
        })
    }
}
