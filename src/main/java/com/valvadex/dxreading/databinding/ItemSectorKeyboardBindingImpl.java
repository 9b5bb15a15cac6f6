/*
 * Tracks which inputs changed in a bit set and pushes them to the views in executeBindings. The
 * constructor maps the layout into a five-slot array, hands four views to the base class, clears
 * the binding tags and calls invalidateAll. setClickListener marks its flag and requests a rebind;
 * executeBindings then takes and clears the flags under the lock and sets the listener on
 * tvReading. The hidden value is stored but drives no flag or view.
 */
package com.valvadex.dxreading.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvadex.dxreading.BR;
import com.valvadex.dxreading.R;

public class ItemSectorKeyboardBindingImpl extends ItemSectorKeyboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; slots 0 and 1, the root
        // and tvReading, are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llcFunction, 2);
        sViewsWithIds.put(R.id.mrFuncScrollView, 3);
        sViewsWithIds.put(R.id.readingKeyBoard, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSectorKeyboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array in one pass over the root before the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSectorKeyboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (com.valvadex.dxreading.widget.MrHorizontalScrollView) bindings[3]
            , (com.valvadex.dxreading.widget.DxSectorKeyboard) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvReading.setTag(null);
        setRootTag(root);
        // Leaves only the all flag set, so the first executeBindings applies the listener even
        // while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone already passes the 0x5 mask in
                // executeBindings, so every binding is applied.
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
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.hidden == variableId) {
            setHidden((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setHidden(@Nullable java.lang.Boolean Hidden) {
        // Only stores the value: no flag is set and no rebind is requested.
        this.mHidden = Hidden;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change arriving during the view
            // updates below sets fresh flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // 0x5 is clickListener (0x1) or all (0x4); after construction the flags are 0x4, and 0x4 &
        // 0x5 = 0x4, so the listener is set.
        if ((dirtyFlags & 0x5L) != 0) {

            this.tvReading.setOnClickListener(clickListener);
        }
    }
    /**
     * The field initializer runs before the constructor body, so invalidateAll replaces this
     * all-ones value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): hidden
        flag 2 (0x4L): null
    flag mapping end*/
}
