/*
 * A view model holding only the Application; it adds no state or behaviour.
 */
package ae.torvevik.zennomex.ui.activity.payment

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class PaymentWebViewModel(application: Application) : AndroidViewModel(application)
