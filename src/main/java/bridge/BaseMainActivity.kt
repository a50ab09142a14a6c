package bridge

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.di.ActivityCImpl
import app.di.AppComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The base Hilt generates for an @AndroidEntryPoint activity (Hilt_MainActivity): a
 * FragmentActivity (the biometric prompt's host) whose component is the activity part of the application's object graph
 * (one per activity), and whose default ViewModel factory is Hilt's, so viewModels() and
 * hiltViewModel() build ViewModels from the graph's providers.
 */
abstract class BaseMainActivity : FragmentActivity(), GeneratedComponentManager<Any> {

    private val component: ActivityCImpl by lazy {
        ActivityCImpl((application as GeneratedComponentManager<*>).generatedComponent() as AppComponent)
    }

    override fun generatedComponent(): Any = component

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
