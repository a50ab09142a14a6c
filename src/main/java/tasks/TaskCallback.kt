package tasks

/** Called with a task's result. */
interface TaskCallback {
    operator fun invoke(result: Any)
}
