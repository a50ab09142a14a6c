/*
 * Shows a short toast for each result it collects: an error shows its exception's message, and a
 * success shows a fixed profile-updated string.
 */
package app.challenge.ui4

import ae.torvevik.pura.R
import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector
import result.Result

class ProfileUpdateCollector(private val context: Context) : FlowCollector<Result<Any?>> {
    override suspend fun emit(value: Result<Any?>) {
        when(value){
            is Result.Error -> {
                Toast.makeText(context,value.exception.message,Toast.LENGTH_SHORT).show()

            }
            is Result.Success -> {
                // A success carrying a null value is ignored, so no toast appears.
                if (value.value != null){
                    Toast.makeText(context,context.resources.getString(R.string.pura_profile_updated_successfully),Toast.LENGTH_SHORT).show()

                }
            }
        }
    }

}
