/*
 * Two volatile static slots, so a reference written on one thread is seen by others.
 */
package callbacks;

import components.PrimaryComponent;
import components.SecondaryComponent;

public final class Singletons {

    public static volatile SecondaryComponent secondary;
    public static volatile PrimaryComponent primary;
}
