package com.valvadex.camerax.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valvadex.camerax.BR;

public class IncludeTakeVideoViewBindingImpl extends IncludeTakeVideoViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public IncludeTakeVideoViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeTakeVideoViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivFinish.setTag(null);
        this.ivVideoTake.setTag(null);
        this.tvVideoTime.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.isStartRecord == variableId) {
            setIsStartRecord((java.lang.Boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsStartRecord(@Nullable java.lang.Boolean IsStartRecord) {
        this.mIsStartRecord = IsStartRecord;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isStartRecord);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isStartRecord = mIsStartRecord;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsStartRecord = false;
        int isStartRecordViewVISIBLEViewGONE = 0;
        int isStartRecordViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x5L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isStartRecord)
                androidxDatabindingViewDataBindingSafeUnboxIsStartRecord = androidx.databinding.ViewDataBinding.safeUnbox(isStartRecord);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsStartRecord) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // read isStartRecord ? View.VISIBLE : View.GONE
                isStartRecordViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsStartRecord) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isStartRecord ? View.GONE : View.VISIBLE
                isStartRecordViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsStartRecord) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.ivFinish.setOnClickListener(clickListener);
            this.ivVideoTake.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.ivFinish.setVisibility(isStartRecordViewVISIBLEViewGONE);
            this.ivVideoTake.setVisibility(isStartRecordViewGONEViewVISIBLE);
            this.tvVideoTime.setVisibility(isStartRecordViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isStartRecord
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): isStartRecord ? View.VISIBLE : View.GONE
        flag 4 (0x10L): isStartRecord ? View.VISIBLE : View.GONE
        flag 5 (0x20L): isStartRecord ? View.GONE : View.VISIBLE
        flag 6 (0x40L): isStartRecord ? View.GONE : View.VISIBLE
    flag mapping end*/
}
