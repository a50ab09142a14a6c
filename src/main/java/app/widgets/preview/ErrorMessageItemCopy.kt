/*
 * Shows a failed load as one lazy-list item: a box filling the item with the failure's localized
 * exception message centered inside. The failure is passed in once at construction, and every
 * invoke call from the list rebuilds that content and draws it straight away through the supplied
 * composer.
 */
package app.widgets.preview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.common.StyledText
import state.LoadState as LoadStatus

class ErrorMessageItemCopy(val error: LoadStatus.Failure) :
    Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        items: LazyItemScope,
        composer: Composer,
        stateChanges: Int
    ) {
        val content: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // The text is empty when the exception has no message.
            StyledText(
                error.exception.localizedMessage ?: "",
                modifier = Modifier.align(Alignment.Center)
            )

        }
        }
        // Drawn through the composer the lazy list hands in, as a composable lambda in compiled form.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    } // Compose fun ends...
}
