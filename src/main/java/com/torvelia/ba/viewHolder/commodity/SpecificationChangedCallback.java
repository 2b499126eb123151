/*
 * A single-method callback interface with no arguments and no result. Implementers receive
 * onSpecificationChanged.
 */
package com.torvelia.ba.viewHolder.commodity;

public interface SpecificationChangedCallback {
    void onSpecificationChanged();
}
