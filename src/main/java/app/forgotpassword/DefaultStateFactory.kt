package app.forgotpassword

import androidx.compose.runtime.mutableIntStateOf

object DefaultStateFactory : () -> Any {
    /**
     * Makes a new state holding 0 on every call; nothing is cached.
     */
    override fun invoke(): Any = mutableIntStateOf(0)
}
