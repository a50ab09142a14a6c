package app.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The call information screen's ViewModel; the screen asks for it but keeps its data in its own
 * fields, so it holds nothing yet.
 */
class ResultViewModel : ViewModel()
