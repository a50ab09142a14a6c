package constraints;

/**
 * Single-method callback that receives one value of type T per call.
 */
public interface ValueCallback<T> {

    /**
     * @param value The value passed to the callback.
     */
    void accept(T value);
}
