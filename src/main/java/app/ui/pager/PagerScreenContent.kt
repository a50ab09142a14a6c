/*
 * Holds every argument of one ProfileBody call, including nine callbacks, a nullable style and two
 * booleans, so the call can be replayed later on any composer passed in.
 */
package app.ui.pager

import androidx.compose.runtime.Composer
import app.health2.UserProfile
import app.model.Patient
import runtime.updateChangedFlags

/**
 * Calls [ProfileBody] again with the captured arguments and the given composer.
 */
internal class PagerScreenContent(
    private val pagerState: UserProfile,
    private val onPageChange: (UserProfile) -> Unit,
    private val onPrevious: () -> Unit,
    private val onNext: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onRetry: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
    private val style: Patient?,
    private val enabled: Boolean,
    private val visible: Boolean,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int
) : Function2<Composer?, Int, Unit> {
    
    /**
     * The framework argument is ignored; only the captured flag words reach ProfileBody.
     */
    override fun invoke(composer: Composer?, framework: Int) {
        // The first flag word gets bit 0 set before updateChangedFlags, so 4 becomes 5; changed1
        // is passed unmodified, and defaults bypasses updateChangedFlags.
        ProfileBody(pagerState, onPageChange, onPrevious, onNext, onRefresh, onRetry, onDismiss, onConfirm, onCancel, style, enabled, visible, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults)
    }
}
