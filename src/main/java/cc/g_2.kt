package cc

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable

/** The shrunk host of `ComponentActivityKt`: `a(activity, content)` = [setContent] with no parent composition. */
object g_2 {
    @JvmStatic
    fun a(activity: ComponentActivity, content: @Composable () -> Unit) {
        activity.setContent(content = content)
    }
}
