package ih

import android.content.Context

/**
 * Shrunk host of androidx.datastore's default `produceMigrations` (DataStoreDelegateKt$dataStore$1):
 * no migrations.
 */
object a_2 {
    @JvmField
    val u: (Context) -> List<Nothing> = { emptyList() }
}
