/*
 * Three-state setting: chosen automatically, forced on, or forced off.
 */
package callbacks;

public enum ToggleMode {

    AUTOMATIC,
    ENABLED,
    DISABLED;

}
