/*
 * An application-bound ViewModel for the sick leave detail screen that keeps detailProvider as an
 * internal property.
 */
package ae.torvevik.vcp.ui.screen.sick_leave

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.data.ReadRepoHolder
import app.repository.impl.UserDataRepoAdapter

class SickLeaveDetailViewModel(
    sickLeaveProvider: ReadRepoHolder,
    internal val detailProvider: UserDataRepoAdapter,
    application: Application,
) : AndroidViewModel(application) {


}
