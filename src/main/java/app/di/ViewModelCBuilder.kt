package app.di

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/**
 * Builds the ViewModel part of the graph for one ViewModel, as Hilt's ViewModelCBuilder does:
 * HiltViewModelFactory hands it the ViewModel's SavedStateHandle and lifecycle, then calls build.
 */
class ViewModelCBuilder(@JvmField val singletonCImpl: AppComponent) : ViewModelComponentBuilder {
    private var savedStateHandle: SavedStateHandle? = null
    private var viewModelLifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
        savedStateHandle = handle
        return this
    }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
        this.viewModelLifecycle = viewModelLifecycle
        return this
    }

    override fun build(): ViewModelComponent =
        ViewModelCImpl(singletonCImpl, checkNotNull(savedStateHandle) { "savedStateHandle not set" })
}
