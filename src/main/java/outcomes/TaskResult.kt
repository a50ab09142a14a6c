package outcomes

/** The outcome of a task: its value, or the error it failed with. */
class TaskResult<T>(val value: T?, val error: Throwable?)
