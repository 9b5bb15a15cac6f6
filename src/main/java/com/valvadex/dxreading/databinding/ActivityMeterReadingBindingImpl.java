/*
 * Keeps the meter-reading views in step with the page label. The constructor collects views into
 * an index-keyed array once, and pending changes are marked as bits in mDirtyFlags.
 * executeBindings later reads and clears those bits and writes the label into tvPageIndex.
 * setCurrentPageLabel marks a bit and requests a rebind, while setClickListener only stores the
 * listener.
 */
package com.valvadex.dxreading.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvadex.dxreading.BR;
import com.valvadex.dxreading.R;

public class ActivityMeterReadingBindingImpl extends ActivityMeterReadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array. Slots 0 and 1, the root and
        // tvPageIndex, are absent because they are found through their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clReadingPage, 2);
        sViewsWithIds.put(R.id.readingToolbar, 3);
        sViewsWithIds.put(R.id.cbOnlyNoRead, 4);
        sViewsWithIds.put(R.id.vpBookPage, 5);
        sViewsWithIds.put(R.id.mrPanel, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMeterReadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 through 6, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMeterReadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[4]
            , (com.valvadex.dxreading.widget.DxGestureConstraintLayout) bindings[2]
            , (com.valvadex.dxreading.widget.panel.base.MrReadingPanel) bindings[6]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the lookup tags keeps them out of the way of code that reads view tags later.
        this.mboundView0.setTag(null);
        this.tvPageIndex.setTag(null);
        // Stores this binding on the root so later bind calls and DataBindingUtil lookups on the
        // same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces a full pass. executeBindings tests mask 0x6, and 0x4 & 0x6 = 0x4,
                // so the label is written even if it was never set.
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
        // An unknown id returns false, so a caller can tell the variable is not held here; a value
        // of the wrong type fails the cast.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.currentPageLabel == variableId) {
            setCurrentPageLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }
    @Override
    public void setCurrentPageLabel(@Nullable java.lang.String CurrentPageLabel) {
        this.mCurrentPageLabel = CurrentPageLabel;
        synchronized(this) {
            // Bit 0x2 is the label flag. It is ORed in so that a pending full-pass bit survives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.currentPageLabel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a setter running meanwhile sets a fresh
        // bit for the next pass instead of being wiped. Example: after setCurrentPageLabel the
        // flags are 0x2, and 0x2 & 0x6 = 0x2, so setText runs.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String currentPageLabel = mCurrentPageLabel;
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPageIndex, currentPageLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): currentPageLabel
        flag 2 (0x4L): null
    flag mapping end*/
}
