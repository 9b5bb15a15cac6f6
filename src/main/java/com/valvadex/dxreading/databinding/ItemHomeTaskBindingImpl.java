/*
 * Shows an MrTask's area/book, read and should-read strings in three text views. setTask stores
 * the task, sets bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2. executeBindings
 * tests the mask 0x3, so either bit refreshes all three texts at once.
 */
package com.valvadex.dxreading.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvadex.dxreading.BR;

public class ItemHomeTaskBindingImpl extends ItemHomeTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id alone; all four slots are filled by mapBindings from the
        // bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHomeTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout in slot 0 and the three text views in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHomeTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor: slot 3 becomes tvTaskName, slot 1
        // becomes tvTaskRead and slot 2 becomes tvTaskShouldRead.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root layout has no public field, so it is kept privately; its tag is reset together
        // with the text views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTaskName.setTag(null);
        this.tvTaskRead.setTag(null);
        this.tvTaskShouldRead.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x2 instead of ORing it, which drops a pending 0x1. Both bits fall
                // under the same 0x3 mask, so the texts are refreshed either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the task id is recognised; any other id returns false. A value that is not an
        // MrTask throws ClassCastException.
        if (BR.task == variableId) {
            setTask((com.valvadex.dxreading.db.entity.MrTask) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTask(@Nullable com.valvadex.dxreading.db.entity.MrTask Task) {
        // There is no equality check, so passing the same task again still triggers a full text
        // refresh.
        this.mTask = Task;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.task);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under one lock, so a setTask call during the pass
            // sets a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valvadex.dxreading.db.entity.MrTask task = mTask;
        java.lang.String taskStrAreaBookString = null;
        java.lang.String taskStrShouldReadString = null;
        java.lang.String taskStrReadString = null;

        // Example: after setTask(null) the bits are 0x1, and 0x1 & 0x3 is nonzero. The null check
        // skips every call, so all three texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (task != null) {
                    // read task.strAreaBookString()
                    taskStrAreaBookString = task.strAreaBookString();
                    // read task.strShouldReadString()
                    taskStrShouldReadString = task.strShouldReadString();
                    // read task.strReadString()
                    taskStrReadString = task.strReadString();
                }
        }
        // Uses the same mask as the compute block, so the texts are written exactly when they were
        // just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskName, taskStrAreaBookString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskRead, taskStrReadString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskShouldRead, taskStrShouldReadString);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields tracked, field changes never request a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): task
        flag 1 (0x2L): null
    flag mapping end*/
}
