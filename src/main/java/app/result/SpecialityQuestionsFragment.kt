package app.result

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import java.io.File

/**
 * The speciality questions screen of a call (pre-call questions or the survey after it), hosted by
 * JoinCallActivity. Holds the state its listeners share: the questions view model, the question an
 * attachment is being picked for and the file last picked.
 */
class SpecialityQuestionsFragment : BaseFragment() {
    lateinit var viewModel: SpecialityQuestionsViewModel

    /** Id of the question the file picker was opened for. */
    var selectedQuestionId: String? = null

    /** The file last picked, copied to the cache; null until one is picked. */
    var pendingFile: File? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(SpecialityQuestionsViewModel::class.java)
    }
}
