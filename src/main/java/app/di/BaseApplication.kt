package app.di

import ae.torvevik.pura.PuraApplication
import android.app.Application
import app.di.modules.ActivityModule
import app.di.modules.ApplicationModule
import dagger.hilt.internal.GeneratedComponentManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The base Hilt generates for an application (Hilt_PuraApplication): it builds the object graph
 * on first use and injects the application before its onCreate runs. Being a
 * GeneratedComponentManager lets EntryPointAccessors.fromApplication reach the graph. It also
 * starts Koin with the graph's ViewModels for koinViewModel().
 */
abstract class BaseApplication : Application(), GeneratedComponentManager<AppComponent> {

    private val component: AppComponent by lazy {
        AppComponent(ApplicationModule(this), ActivityModule())
    }

    private var injected = false

    override fun generatedComponent(): AppComponent = component

    override fun onCreate() {
        if (!injected) {
            injected = true
            component.injectApplication(this as PuraApplication)
            startKoin {
                androidContext(this@BaseApplication)
                modules(koinViewModels(component))
            }
        }
        super.onCreate()
    }
}
