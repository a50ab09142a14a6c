/*
 * Builds one DataStoreImpl the first time the property is read and returns that same store on
 * every later read, from any Context. That first read uses the application context: it asks the
 * migrations provider for its list, wraps the list in a single DataMigrationWrapper, and creates
 * the store over the "user-data.json" file with the serializer, a fresh DataStoreCache and the
 * given scope.
 */
package app.datastore

import android.content.Context
import app.credentials.EncryptedCredentialsSerializer
import app.flow.dataStoreFile
import datastore.DataMigration
import datastore.DataMigrationWrapper
import datastore.DataStoreImpl
import datastore.DataStoreSerializer
import handlers.DataStoreCache
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DataStoreDelegate<T>(
    serializer: EncryptedCredentialsSerializer,
    private val migrationsProvider: (Context) -> List<DataMigration<T>>,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStoreImpl<T>> {

    private val fileName = "user-data.json"
    private val serializer: DataStoreSerializer<T> = serializer as DataStoreSerializer<T>
    private val lock = Any()
    @Volatile
    private var store: DataStoreImpl<T>? = null

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStoreImpl<T> {
        // Double-checked locking: the volatile read skips the lock once the store exists. The
        // second check inside the lock stops two threads racing on the first read from building
        // two stores, or from running the migrations provider twice.
        return store ?: synchronized(lock) {
            store ?: run {
                val appContext = thisRef.applicationContext
                val migrations = migrationsProvider(appContext)
                val wrappedMigrations = listOf(
                    DataMigrationWrapper(
                        migrations,
                        null,
                    ),
                )

                val dataStoreImplInstance = DataStoreImpl(
                    { appContext.dataStoreFile(fileName) },
                    serializer,
                    wrappedMigrations,
                    DataStoreCache(),
                    scope,
                )
                store = dataStoreImplInstance
                dataStoreImplInstance
            }
        }
    }

}
