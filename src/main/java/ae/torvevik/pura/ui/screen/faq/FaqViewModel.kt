package ae.torvevik.pura.ui.screen.faq

import androidx.lifecycle.ViewModel
import faq.FaqRepoHolder
import kotlinx.coroutines.channels.Channel

class FaqViewModel(private val faqRepo: FaqRepoHolder) : ViewModel() {

    /**
     * Rendezvous channel: each send suspends until one collector receives the list.
     */
    val faqItems = Channel<List<FaqData>>()

}
