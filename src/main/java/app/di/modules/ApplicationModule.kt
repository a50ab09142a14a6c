package app.di.modules

import android.content.Context

/**
 * Holds the application's context for AppComponent, as Hilt's ApplicationContextModule does.
 */
class ApplicationModule(@JvmField val applicationContext: Context)
