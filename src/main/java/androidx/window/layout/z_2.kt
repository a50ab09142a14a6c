package androidx.window.layout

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
}
