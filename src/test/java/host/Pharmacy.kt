package host

import ae.torvevik.pura.ui.activity.MainActivity
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ActivityScenario

/** Opens MainActivity on the pharmacy's link (https://app.example/prescriptions), as a notification does. */
fun AppTest.openPrescriptions(): ActivityScenario<MainActivity> =
    ActivityScenario.launch(
        Intent(app, MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse("https://app.example/prescriptions"))
    )
