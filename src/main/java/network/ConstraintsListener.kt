package network

import androidx.work.impl.model.WorkSpec

/**
 * Listener for changes of tracked constraints.
 */
public interface ConstraintsListener {
    /**
     * Parameter type is an unchecked ArrayList, unlike the typed List in onConstraintsChanged.
     */
    public fun onAllConstraintsMet(workSpecs: kotlin.collections.ArrayList<*>)

    public fun onConstraintsChanged(workSpecs: kotlin.collections.List<WorkSpec>)
}
