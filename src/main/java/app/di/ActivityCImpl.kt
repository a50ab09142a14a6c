package app.di

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.internal.GeneratedComponent

/**
 * The activity part of the object graph, in the shape Hilt generates (ActivityCImpl): what the
 * activity bases hand out as their component. Hilt's ViewModel factories look it up through
 * EntryPoints: the activity's default factory (viewModels()) and hiltViewModel() on a back stack
 * entry both find here the ViewModel keys and a builder of the ViewModel part.
 */
class ActivityCImpl(@JvmField val singletonCImpl: AppComponent) :
    GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            getViewModelKeys(), ViewModelCBuilder(singletonCImpl)
        )

    override fun getViewModelKeys(): Map<Class<*>, Boolean> = ViewModelCImpl.KEYS

    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = ViewModelCBuilder(singletonCImpl)
}
