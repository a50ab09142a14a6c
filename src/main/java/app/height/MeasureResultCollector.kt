/*
 * Handles each height-update result from the screen's event flow. On success it shows a long
 * toast, then calls onSaved in save mode, or otherwise passes the current userDataCompleted flag
 * to onCompleted. On error it shows a short toast with the exception message.
 */
package app.height

import ae.torvevik.pura.R
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector
import app.ui.height.HeightState
import result.Result

class MeasureResultCollector(
    private val context: Context,
    private val isSaveMode: Boolean,
    private val onSaved: () -> Unit,
    private val onCompleted: (Boolean) -> Unit,
    private val heightState: State<HeightState>,
) : FlowCollector<Result<Int>> {

    override suspend fun emit(value: Result<Int>) {
        when (value) {
            is Result.Success -> {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.pura_measurement_updated_success),
                    Toast.LENGTH_LONG
                ).show()
                if (isSaveMode) {
                    onSaved()
                } else {
                    // heightState.value is read at emit time, so the flag reflects the state when
                    // the result arrives.
                    onCompleted(heightState.value.userDataCompleted)
                }
            }
            is Result.Error -> {
                Toast.makeText(context, value.exception.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
