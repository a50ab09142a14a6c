/*
 * Holds the state of the ID upload screen in one state flow. Each method changes only its own
 * fields through update and copy, so the other fields keep their values. The events channel is
 * created here for one-off events.
 */
package ae.torvevik.vcp.ui.screen.register_emirate_id

import android.net.Uri
import androidx.lifecycle.ViewModel
import app.data.CreatePatientUseCase
import upload.melbevo.UploadMelbeVoState
import java.io.File
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import photo.PhotoType

class UploadMelbeVoViewModel(
    internal val uploadRepo: CreatePatientUseCase
) :
    ViewModel() {
    val uiState = MutableStateFlow(UploadMelbeVoState())
    val events = Channel<Event>()

    fun updateEmiratesIdFile(emiratesIdFile: File?) = uiState.update { it.copy(file = emiratesIdFile) }


    /**
     * Each non-null argument runs its own update, and a null argument leaves its field unchanged.
     * For example, updateUploadState(option = false) only sets isShowOption, and a call with no
     * arguments changes nothing.
     */
    fun updateUploadState(photoType: PhotoType? = null, option: Boolean? = null) {
        photoType?.let { uiState.update { it.copy(photoType = photoType) } }
        option?.let { uiState.update { it.copy(isShowOption = option) } }
    }


    /**
     * Both URIs are set in one update, so passing null for one of them clears that side.
     */
    fun updateIdImages(frontMelbeVo: Uri?, backMelbeVo: Uri?) =
        uiState.update {
            it.copy(
                frontMelbeVo = frontMelbeVo,
                backMelbeVo = backMelbeVo
            )
        }
}
