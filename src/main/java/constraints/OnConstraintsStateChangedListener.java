/*
 * Two callbacks, each handed a list of work spec id values.
 */
package constraints;

import java.util.ArrayList;
import java.util.List;

public interface OnConstraintsStateChangedListener {

    void onConstraintsStateChanged(ArrayList workSpecIds);

    void onAllConstraintsMet(List<String> workSpecIds);
}
