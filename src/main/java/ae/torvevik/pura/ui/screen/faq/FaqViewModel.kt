package ae.torvevik.pura.ui.screen.faq

import androidx.lifecycle.ViewModel
import faq.FaqRepoHolder
import faq2.Faq
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import state.LoadState

class FaqViewModel(internal val faqRepo: FaqRepoHolder) : ViewModel() {

    /**
     * The FAQ sections as loaded: loading, the sections, or the failure.
     */
    val faqItems = MutableStateFlow<LoadState<PersistentList<Faq>>>(LoadState.Loading)

}
