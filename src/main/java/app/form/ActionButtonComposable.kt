package app.form

import androidx.compose.runtime.Composer
import app.util.CommonUtils
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Restart block for actionButtons; holds both click handlers and the enabled and loading flags
 * between recompositions.
 */
class ActionButtonComposable(private val onPrimaryClick: () -> Unit, private val onSecondaryClick: () -> Unit, private val enabled: Boolean, private val loading: Boolean, private val changedFlags: Int, private val defaultFlags: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The stored changedFlags, with bit 0 set, replace the incoming changed value.
        actionButtons(
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick,
            enabled = enabled,
            loading = loading,
            composer = composer,
            changed = CommonUtils.spreadBits(changedFlags or 1),
            defaultFlags = defaultFlags
        )
    }
}
