/*
 * Gets the Application from the context that ApplicationModule holds, then passes it through
 * Dagger's null check for values that modules provide.
 */
package app.di.modules

import android.app.Application
import app.di.checks.ProvisionChecks
import dagger.hilt.android.internal.Contexts

/**
 * The Application binding, read from ApplicationModule's context.
 */
object AppModuleProvider {
    @JvmStatic
    fun provideApplication(module: ApplicationModule): Application =
        ProvisionChecks.requireProvided(Contexts.getApplication(module.applicationContext))
}
