package messaging

import ae.torvevik.pura.service.FCMMessagingService
import app.di.AppComponent
import com.google.firebase.messaging.FirebaseMessagingService
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The base Hilt generates for FCMMessagingService (an @AndroidEntryPoint service): before the
 * service starts it fills the service's @Inject fields from the application's object graph.
 */
abstract class BaseMessagingService : FirebaseMessagingService() {

    override fun onCreate() {
        val component = (application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        (this as FCMMessagingService).json = component.provideJsonProvider.get()
        super.onCreate()
    }
}
