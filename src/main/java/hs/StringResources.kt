package hs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import java.io.Reader

/**
 * The readable alias of the shrunk string-resource host [e_2], under the several names the
 * screens call it by, plus the error-body reader that was merged into the same class.
 */
object StringResources {
    @Composable
    @JvmStatic
    fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)

    @Composable
    @JvmStatic
    fun getString(id: Int): String = androidx.compose.ui.res.stringResource(id)

    @JvmStatic
    fun getString(id: Int, composer: Composer): String = e_2.B(id, composer)

    @JvmStatic
    fun getFormattedString(id: Int, formatArgs: Array<Any>, composer: Composer): String =
        e_2.C(id, formatArgs, composer)

    @Composable
    @JvmStatic
    fun stringOf(id: Int): String = androidx.compose.ui.res.stringResource(id)

    @Composable
    @JvmStatic
    fun resolve(id: Int): String = androidx.compose.ui.res.stringResource(id)

    @Composable
    @JvmStatic
    fun get(id: Int): String = androidx.compose.ui.res.stringResource(id)

    /** Reads a whole error body (a response's char stream) into a string. */
    @JvmStatic
    fun convertErrorBody(reader: Reader): String = reader.readText()

    /** Reads a whole error body (a response's char stream) into a string. */
    @JvmStatic
    fun readStream(reader: Reader): String = reader.readText()
}
