/*
 * Models a load as Loading, Success carrying data, or Failure carrying an exception, with custom
 * equality for failures.
 */
package state

sealed class LoadState<out T> {
    data object Loading : LoadState<Nothing>() {
        override fun toString(): String = "Loading"
    }

    data class Success<T>(val data: T) : LoadState<T>() {
        override fun toString(): String = "Success(data=$data)"
    }

    class Failure(val e: Exception) : LoadState<Nothing>() {
        /** The failure's cause, under the name the screens read. */
        val exception: Exception get() = e

        /** The failure's cause, under the name the challenge cards read. */
        val error: Exception get() = e
    }

    /**
     * Failures compare only their exception messages, so Failure(IOException("x")) equals
     * Failure(IllegalStateException("x")).
     */
    override fun equals(other: Any?): Boolean {
        if (other !is LoadState<*>) return false

        return when (other) {
            is Failure -> (this as? Failure)?.e?.message == other.e.message
            is Success<*> -> (this as? Success<*>)?.data == other.data
            Loading -> this is Loading
        }
    }

    /**
     * Hashes only the message, matching equals; a null message hashes to 0.
     */
    override fun hashCode(): Int {
        return when (this) {
            is Failure -> e.message?.hashCode() ?: 0
            is Success<*> -> data?.hashCode() ?: 0
            Loading -> Loading.hashCode()
        }
    }
}
