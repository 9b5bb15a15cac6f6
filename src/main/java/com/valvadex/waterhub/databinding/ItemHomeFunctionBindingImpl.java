/*
 * Concrete binding for item_home_function: functionIcon goes to ivFunction through
 * AppBindingAdapter.setFunctionIcon, and functionName becomes the text of tvFunction. Each setter
 * sets its own bit and requests a rebind. executeBindings takes and clears the bits under the lock
 * and applies only the views whose masks match. Bit 2 marks a full refresh and is in both masks.
 */
package com.valvadex.waterhub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvadex.waterhub.BR;
import com.valvadex.waterhub.R;

public class ItemHomeFunctionBindingImpl extends ItemHomeFunctionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because both child views take expressions, so their slots come from the layout and
        // not from an id map.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemHomeFunctionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, ivFunction and tvFunction.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeFunctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root takes no expressions; it is kept so that its tag can be cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivFunction.setTag(null);
        this.tvFunction.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 2 is set, but it is in both 0x5 and 0x6, so the next pass sets both the
                // icon and the name.
                mDirtyFlags = 0x4L;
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
        if (BR.functionIcon == variableId) {
            // The cast unboxes the Integer for the int setter, so a null value throws
            // NullPointerException.
            setFunctionIcon((java.lang.Integer) variable);
        }
        else if (BR.functionName == variableId) {
            setFunctionName((java.lang.String) variable);
        }
        else {
            // Any other id returns false, so callers know this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setFunctionIcon(int FunctionIcon) {
        this.mFunctionIcon = FunctionIcon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.functionIcon);
        super.requestRebind();
    }
    public void setFunctionName(@Nullable java.lang.String FunctionName) {
        this.mFunctionName = FunctionName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.functionName);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a setter that runs during this
        // pass marks bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int functionIcon = mFunctionIcon;
        java.lang.String functionName = mFunctionName;

        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            com.valvadex.waterhub.adapter.AppBindingAdapter.setFunctionIcon(this.ivFunction, functionIcon);
        }
        // Example: after only setFunctionName the bits are 0x2. 0x2 & 0x5 is zero, so the icon is
        // left alone, and 0x2 & 0x6 is nonzero, so the name is set.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFunction, functionName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): functionIcon
        flag 1 (0x2L): functionName
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
