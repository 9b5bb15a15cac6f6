/*
 * Implements the chooser binding for a layout with no variables. One scan of the inflated tree
 * fills five slots, the root in slot 0 and four id-bearing views after it, which are passed to the
 * parent's fields. A dirty-flag word guarded by the binding's lock records a pending pass;
 * invalidateAll sets it, executeBindings clears it, and no view is written because nothing is
 * bound.
 */
package com.valvadex.dxreading.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvadex.dxreading.R;

public class ChooseDialogBottomLayoutBindingImpl extends ChooseDialogBottomLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order follows this map, not the constructor's: for example rvUser sits in slot 4
        // yet is the third view argument, and title in slot 1 is the last.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.svUser, 3);
        sViewsWithIds.put(R.id.rvUser, 4);
    }

    public ChooseDialogBottomLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 5 slots, one for the root plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChooseDialogBottomLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[4]
            , (SearchView) bindings[3]
            , (TextView) bindings[1]
            );
        // clChoose is the root from slot 0, so clearing its mapping tag before setRootTag leaves
        // this binding stored on it for later bind calls.
        this.clChoose.setTag(null);
        setRootTag(root);
        // Moves the flag from its all-ones start to 1 and schedules the first pass for later.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock so hasPendingBindings and executeBindings see a
                // consistent value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first pass resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any id; the result is true in every case.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A field count of 0 means no observed input can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only resets the flag; title, search box and list keep whatever the caller set
        // on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
