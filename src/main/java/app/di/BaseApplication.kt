package app.di

import ae.torvevik.pura.PuraApplication
import android.app.Application
import app.di.modules.ActivityModule
import app.di.modules.ApplicationModule
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The base Hilt generates for an application (Hilt_PuraApplication): it builds the object graph
 * on first use and injects the application before its onCreate runs. Being a
 * GeneratedComponentManager lets EntryPointAccessors.fromApplication reach the graph.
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
        }
        super.onCreate()
    }
}
