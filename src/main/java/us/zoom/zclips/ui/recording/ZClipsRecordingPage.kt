package us.zoom.zclips.ui.recording

import androidx.compose.runtime.Composable

import af.d_2

import hs.e_2

import he.v_2

import nd.k4_2

import us.zoom.videomeetings.R

// Close icon drawn with the down-arrow drawable
internal val closeIcon: @Composable () -> Unit = {
    k4_2.a(
        painter = d_2.a(R.drawable.zm_clips_icon_down),
        contentDescription = e_2.B(R.string.zm_btn_close),
        tint = v_2.d
    )
}
