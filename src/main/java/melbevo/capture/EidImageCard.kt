package melbevo.capture

import ae.torvevik.pura.R
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.idcard.EidImageCard as EidImageSlot
import upload.melbevo.UploadMelbeVoState

/**
 * The two sides of the Emirates ID as upload slots (app.ui.idcard's EidImageCard): an empty slot
 * asks for its side's photo ([onFrontClick], [onBackClick]); deleting one side's image hands both
 * sides on to [onUrisSelected] without it.
 */
@Composable
fun EidImageCard(
    state: UploadMelbeVoState,
    onFrontClick: () -> Unit,
    onBackClick: () -> Unit,
    onUrisSelected: (Uri?, Uri?) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        EidImageSlot(
            uri = state.frontMelbeVo,
            frontLabel = stringResource(R.string.vcp_front),
            onClick = onFrontClick,
            onDelete = { onUrisSelected(null, state.backMelbeVo) },
        )
        Spacer(modifier = Modifier.height(16.dp))
        EidImageSlot(
            uri = state.backMelbeVo,
            frontLabel = stringResource(R.string.vcp_back),
            onClick = onBackClick,
            onDelete = { onUrisSelected(state.frontMelbeVo, null) },
        )
    }
}
