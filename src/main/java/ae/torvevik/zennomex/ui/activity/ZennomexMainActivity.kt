/*
 * Activity that enables edge-to-edge drawing before MainActivityBase.onCreate runs, then sets
 * MainContent.content as its Compose content.
 */
package ae.torvevik.zennomex.ui.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import mainui.MainActivityBase
import mainui.MainContent

class ZennomexMainActivity : MainActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent(content = MainContent.content)
    }

}
