package components

/**
 * The metric tabs of the goal-completion screen. [value] is the tab's place in its row: a Whoop
 * row shows recovery, sleep, strain and any other device steps, sleep, calories, so the two rows
 * share the places 0, 1, 2.
 */
enum class IconTabEnum(val value: Int) {
    STEPS(0),
    RECOVERY(0),
    SLEEP(1),
    CALORIES(2),
    STRAIN(2),
}
