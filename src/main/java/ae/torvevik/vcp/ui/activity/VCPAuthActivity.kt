/*
 * Turns on edge-to-edge drawing, then passes this screen and ScreenPreviews.buttonRowContent to
 * g_2.a.
 */
package ae.torvevik.vcp.ui.activity

import android.os.Bundle

import androidx.activity.enableEdgeToEdge

import cc.g_2

import ui.preview.sample.BaseActivity
import ui.preview.sample.ScreenPreviews

class VCPAuthActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        g_2.a(this, ScreenPreviews.buttonRowContent)
    }
}
