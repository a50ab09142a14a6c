package app.navigation2

import ae.torvevik.pura.ui.nav.PuraNavViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.health2.CardType
import app.health2.SopCode
import app.health2.UserProfile

/**
 * Handles a tap on a bottom bar tab. Trends shows the user's health records, which need an account
 * linked through UAE PASS: a guest gets the "login with UAE PASS" dialog ([showLogin]), a basic
 * SOP1 account the "sign in with UAE PASS to link your profile" dialog ([showBelmeTra]). Every
 * other tap opens the tab's destination with [NavigateToOptions].
 */
internal class BottomBarClickHandler(
    private val vModel: PuraNavViewModel,
    private val user: UserProfile,
    private val navController: NavHostController,
    private val showBelmeTra: MutableState<Boolean>,
    private val showLogin: MutableState<Boolean>,
    private val wearStatus: State<CardType?>,
    private val isLargeFont: State<Boolean>,
) : (BottomNavItem) -> Unit {
    override fun invoke(item: BottomNavItem) {
        when {
            item == BottomNavItem.Trends && user.isGuest -> showLogin.value = true
            item == BottomNavItem.Trends && user.sopCode == SopCode.SOP1 -> showBelmeTra.value = true
            else -> navigateTo(navController, item.destination)
        }
    }
}
