package bridge

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The base Hilt generates for an @AndroidEntryPoint activity (Hilt_MainActivity): a
 * ComponentActivity whose component is the application's object graph, and whose default
 * ViewModel factory is Hilt's, so viewModels() and hiltViewModel() build ViewModels from the
 * graph's providers.
 */
abstract class BaseMainActivity : ComponentActivity(), GeneratedComponentManager<Any> {

    override fun generatedComponent(): Any =
        (application as GeneratedComponentManager<*>).generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
