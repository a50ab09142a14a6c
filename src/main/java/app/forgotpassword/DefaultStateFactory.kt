package app.forgotpassword

import app.resources.getString

object DefaultStateFactory : () -> String {
    /**
     * Looks up resource id 0 on every call; nothing is cached.
     */
    override fun invoke(): String = getString(0)
}
