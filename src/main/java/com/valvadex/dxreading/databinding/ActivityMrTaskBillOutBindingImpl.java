/*
 * Implements the bill-out binding for a layout that declares no variables. The constructor walks
 * the inflated tree once to collect the root and the three views that carry ids, hands them to the
 * parent's fields and schedules a first pass. A dirty-flag word, guarded by synchronizing on the
 * binding, records whether a pass is pending: invalidateAll sets it, executeBindings clears it,
 * and hasPendingBindings reads it. Since nothing is bound, a pass does no work on the views.
 */
package com.valvadex.dxreading.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvadex.dxcommon.widget.AppLoadingLayout;
import com.valvadex.dxreading.R;
import com.google.android.material.appbar.MaterialToolbar;

public class ActivityMrTaskBillOutBindingImpl extends ActivityMrTaskBillOutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
        // slots 1 to 3 match the casts below and the count of 4 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.billOutToolbar, 1);
        sViewsWithIds.put(R.id.llTaskBillOut, 2);
        sViewsWithIds.put(R.id.rvBillOut, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityMrTaskBillOutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root once and returns a 4-slot array filled through the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMrTaskBillOutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialToolbar) bindings[1]
            , (AppLoadingLayout) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag that marked this root for mapping; setRootTag then stores this
        // binding on the root, so a later bind call on it returns this instance instead of
        // building a second one.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of the flag with 1 and requests the first pass; the
        // pass runs later, not inside the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a pass is pending; the lock keeps this write ordered
                // with the read in hasPendingBindings and the clear in executeBindings.
                mDirtyFlags = 0x1L;
        }
        // The base schedules the pass rather than running it here, so several invalidations before
        // it runs end in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writers; right after construction this is true
            // until the first pass clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing for any id and reports true whatever variableId is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable input is watched, so this path never marks
        // the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; with no variables there is nothing to copy into the toolbar,
        // loading layout or list.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
