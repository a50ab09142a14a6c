package app.language.screen

import ae.torvevik.pura.ui.screen.language.LanguageViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.navigation2.NavigateUpRef
import app.ui.model.Language
import kotlinx.coroutines.launch

/**
 * The change-language destination of the main graph: a tapped language is stored, and once it is,
 * [languageChanged] (the activity's handler) applies it and restarts the app in it.
 */
@Composable
fun LanguageRoute(navigator: NavHostController, languageChanged: (Language) -> Unit) {
    val viewModel: LanguageViewModel = hiltViewModel()
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { languageChanged(it) }
    }
    LanguageScreen(
        viewModel = viewModel,
        onLanguageChanged = { language ->
            viewModel.viewModelScope.launch { SetSelectedLanguageCoroutine(viewModel, language)() }
        },
        onContinue = NavigateUpRef(navigator),
    )
}
