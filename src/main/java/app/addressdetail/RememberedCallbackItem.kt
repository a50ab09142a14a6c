/*
 * Renders the add-address button in a lazy list. The click wrapper is remembered per callback, so
 * recompositions reuse it until a different callback is passed.
 */
package app.addressdetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.prescription2.AddAddressButton

internal class RememberedCallbackItem(
    private val callback: () -> Unit,
) {
    @Composable
    fun LazyItemScope.invoke() {
        // Only rebuild the click wrapper when the callback changes.
        val onClick = remember(callback) { callback.createInvokeCallback() }
        AddAddressButton(modifier = Modifier.clickable(onClick = onClick))
    }
}

/**
 * Extension form of the constructor that builds the item from a lambda.
 */
internal fun (() -> Unit).createRememberedCallbackItem(): RememberedCallbackItem =
    RememberedCallbackItem(this)
