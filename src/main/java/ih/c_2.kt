package ih

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope

/**
 * Shrunk name of androidx.datastore's `dataStore` property delegate (DataStoreSingletonDelegate)
 * as CredentialsStorageManager calls it: serializer, migrations, scope. The shrunk call carries no
 * file name, so the store is kept in "credentials.pb".
 */
fun <T> c_2(
    serializer: Serializer<T>,
    produceMigrations: (Context) -> List<DataMigration<T>>,
    scope: CoroutineScope
): ReadOnlyProperty<Context, DataStore<T>> =
    dataStore("credentials.pb", serializer, null, produceMigrations, scope)
