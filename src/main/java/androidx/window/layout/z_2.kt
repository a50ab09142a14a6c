package androidx.window.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.di.AppComponent
import app.di.internal.InstanceProvider
import app.di.internal.Memo

/**
 * Shrunk host of Dagger's outlined `DoubleCheck.provider(new SwitchingProvider(component, id))`,
 * as AppComponent calls it: a scoped provider for one id of the component.
 */
object z_2 {
    @JvmStatic
    fun <T> c(component: AppComponent, id: Int): InstanceProvider<T> =
        Memo.memoize(AppComponent.SwitchingProvider(component, id))

    /** The outlined gap that ends a dialog's column: a spacer of the given height. */
    @Composable
    @JvmStatic
    fun e(modifier: Modifier, height: Float) {
        Spacer(modifier.height(height.dp))
    }
}
