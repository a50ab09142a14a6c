package ui.credentials

// ─── SignInBelmeTraContent ─────────────────────────────────────────────────────

object DefaultStateFactory : Function0<Any> {
    /**
     * The return type is Any, so callers must cast the result themselves.
     */
    public override fun invoke(): Any {
        return hs.e_2.u(0)
    }
}
