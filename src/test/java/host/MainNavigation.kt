package host

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavController

/**
 * The main graph's nav controller, for opening by its route a screen that no screen of the graph
 * links to yet. Found through the lifecycle observer the controller adds to the activity.
 */
internal fun ComponentActivity.mainNavController(): NavController {
    val observers = LifecycleRegistry::class.java.getDeclaredField("observerMap")
        .apply { isAccessible = true }.get(lifecycle) as Iterable<*>
    for (entry in observers) {
        val observer = (entry as Map.Entry<*, *>).key ?: continue
        for (field in observer.javaClass.declaredFields) {
            field.isAccessible = true
            val value = field.get(observer)
            if (value is NavController) return value
        }
    }
    error("no nav controller observes the activity")
}
