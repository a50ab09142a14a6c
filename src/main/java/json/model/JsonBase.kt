package json.model

/**
 * Root of the app's own JSON value tree; each value must say how it reads as text.
 */
public abstract class JsonBase {
    public abstract override fun toString(): String
}
