/*
 * Completes the bottom dialog binding for a layout with no expressions or variables. The public
 * constructor has mapBindings walk the view tree into a six-slot array, slot 0 for the root and
 * slots 1 to 5 for the views listed in sViewsWithIds, and the private constructor hands them to
 * the parent class.
 */
package com.valvadex.dxcommon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvadex.dxcommon.R;

public class DialogBottomLayoutBindingImpl extends DialogBottomLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings stores each view at the slot given here and the private constructor reads it
        // back by the same number, so changing one side alone passes the wrong view to a field;
        // e.g. R.id.line goes to slot 3, which becomes line.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.wheelView, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.negativeTextView, 4);
        sViewsWithIds.put(R.id.positiveTextView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogBottomLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogBottomLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent constructor's argument order, not slot order, which is why index
        // 3 comes first; the 0 means no observable fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (com.dorvafen.comment_ui.widget.AXCommentButton) bindings[4]
            , (com.dorvafen.comment_ui.widget.AXCommentButton) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.valvadex.dxcommon.widget.WheelView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, so its all-ones value is replaced with 1 before
        // a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions in this layout, a rebind only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
