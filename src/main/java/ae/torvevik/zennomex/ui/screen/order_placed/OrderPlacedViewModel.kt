/*
 * A view model for the order-placed screen that holds a prescription repository and declares no
 * members.
 */
package ae.torvevik.zennomex.ui.screen.order_placed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import m0.PrescriptionRepository

class OrderPlacedViewModel(
    application: Application,
    val repo: PrescriptionRepository
) : AndroidViewModel(application)
