package app.state

/**
 * A state that is on, off or indeterminate.
 */
public enum class TriState {
    On,
    Off,
    /**
     * Neither on nor off; a third value distinct from both.
     */
    Indeterminate,
}
