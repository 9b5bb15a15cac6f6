/*
 * Finds the OCR sub-layout's views and applies its one bound value, the click listener, to its
 * three buttons. setClickListener sets a bit under the lock and requests a rebind. executeBindings
 * copies and clears the mask and, when the listener bit or the catch-all bit is set, assigns the
 * listener to all three buttons. Nothing here is observed, so onFieldChange returns false.
 */
package com.valvadex.camerax.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valvadex.camerax.BR;
import com.valvadex.camerax.R;
import com.valvadex.camerax.widget.ocr.OcrScanView;

public class IncludeTakeOcrViewBindingImpl extends IncludeTakeOcrViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id-only views go to slots 4 and 5; slots 1 to 3 are the tagged buttons and slot 0 is
        // the root, six slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewScan, 4);
        sViewsWithIds.put(R.id.gline, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public IncludeTakeOcrViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncludeTakeOcrViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (OcrScanView) bindings[4]
            );
        // The layout tags used to find these buttons and the root are cleared once each view has
        // been captured.
        this.btnOk.setTag(null);
        this.btnReset.setTag(null);
        this.ivOcrTake.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit; executeBindings tests 0x3, so either this bit or the
                // listener bit causes the listener to be reapplied.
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
        // Any other id returns false and leaves the binding unchanged; an object under this id
        // that is not an OnClickListener throws ClassCastException.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is read on every pass but applied only when the mask allows it.
        android.view.View.OnClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setClickListener(l) sets bit 0x1; the next pass finds 0x1 & 0x3 nonzero and
            // gives l to all three buttons, and a null l clears their handlers.
            this.btnOk.setOnClickListener(clickListener);
            this.btnReset.setOnClickListener(clickListener);
            this.ivOcrTake.setOnClickListener(clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
