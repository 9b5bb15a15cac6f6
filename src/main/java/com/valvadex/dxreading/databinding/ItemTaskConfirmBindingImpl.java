/*
 * Fills the task confirm card from one MrStatistics value: executeBindings reads its counts and
 * quantities, turns them and two this-minus-last differences into strings, and picks the commit
 * button background from whether total minus unread equals uploaded. State is a dirty bit set
 * guarded by the binding's lock; setMrStatistics and invalidateAll set bits and request a rebind,
 * and executeBindings takes and clears them before writing nine views. The constructor runs
 * mapBindings first because the base class receives its views from that array.
 */
package com.valvadex.dxreading.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvadex.dxreading.BR;
import com.valvadex.dxreading.R;
import com.valvadex.dxreading.db.view.MrStatistics;

public class ItemTaskConfirmBindingImpl extends ItemTaskConfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Covers slots 10 to 28, the views reached by id only; slots 0 to 9 hold the root card and
        // the nine views that executeBindings writes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAreaBook, 10);
        sViewsWithIds.put(R.id.tvShouldRead, 11);
        sViewsWithIds.put(R.id.tvUnRead, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.gl1, 14);
        sViewsWithIds.put(R.id.textRead, 15);
        sViewsWithIds.put(R.id.textQuantityDiff, 16);
        sViewsWithIds.put(R.id.gl2, 17);
        sViewsWithIds.put(R.id.textUploaded, 18);
        sViewsWithIds.put(R.id.gl3, 19);
        sViewsWithIds.put(R.id.textCalculateQuantityDiff, 20);
        sViewsWithIds.put(R.id.ivMore, 21);
        sViewsWithIds.put(R.id.clQuantity, 22);
        sViewsWithIds.put(R.id.gl4, 23);
        sViewsWithIds.put(R.id.textLastQuantity, 24);
        sViewsWithIds.put(R.id.textThisQuantity, 25);
        sViewsWithIds.put(R.id.gl5, 26);
        sViewsWithIds.put(R.id.textLastCalculateQuantity, 27);
        sViewsWithIds.put(R.id.textThisCalculateQuantity, 28);
    }

    public ItemTaskConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the slot count, one more than the highest index, 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ItemTaskConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot its base-class parameter expects; for example btnCommit is slot
        // 4, the root cvStatistics slot 0 and tvRead slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags on the ten views in slots 0 to 9 once mapping has located them.
        this.btnCommit.setTag(null);
        this.cvStatistics.setTag(null);
        this.tvCalculateQuantityDiff.setTag(null);
        this.tvLastCalculateQuantity.setTag(null);
        this.tvLastQuantity.setTag(null);
        this.tvQuantityDiff.setTag(null);
        this.tvRead.setTag(null);
        this.tvThisCalculateQuantity.setTag(null);
        this.tvThisQuantity.setTag(null);
        this.tvUploaded.setTag(null);
        setRootTag(root);
        // Leaves only the all flag 0x2, so the first executeBindings fills every view even with no
        // statistics yet: each number field shows 0 and the button is blue, since 0 - 0 == 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment also drops a pending 0x1, which the 0x3 mask covers anyway through
                // 0x2.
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
        // Only the mrStatistics id is accepted; a wrong-typed value throws ClassCastException at
        // the cast.
        if (BR.mrStatistics == variableId) {
            setMrStatistics((com.valvadex.dxreading.db.view.MrStatistics) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMrStatistics(@Nullable MrStatistics MrStatistics) {
        // The value is stored before flag 0x1 is set under the lock, so a pass that sees the flag
        // reads this value or a newer one.
        this.mMrStatistics = MrStatistics;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers first, then schedules executeBindings.
        notifyPropertyChanged(BR.mrStatistics);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change inside the current MrStatistics reaches the views
        // only after setMrStatistics or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together lets a setter call during the view writes below set a
            // fresh flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps every value below from the same object even if the setter
        // runs meanwhile.
        com.valvadex.dxreading.db.view.MrStatistics mrStatistics = mMrStatistics;
        // Each local keeps its default when mrStatistics is null: counts stay 0 and the strings
        // are still computed, so the views show "0" rather than staying empty.
        java.lang.String stringValueOfMrsLastQuantity = null;
        java.lang.String stringValueOfMrsLastCalculateQuantity = null;
        int mrsLastCalculateQuantity = 0;
        int mrsTotalCount = 0;
        java.lang.String stringValueOfMrsUploadCount = null;
        int mrsUploadCount = 0;
        android.graphics.drawable.Drawable btnCommitAndroidDrawableBtnCommitAndroidDrawableApp_bg_rounded_grayAndroidDrawableApp_sel_btn_rounded_blue = null;
        int mrsNoReadCount = 0;
        int mrsLastQuantity = 0;
        int mrsThisQuantity = 0;
        java.lang.String stringValueOfMrsThisQuantity = null;
        int MrsThisQuantityMrsLastQuantity = 0;
        java.lang.String stringValueOfMrsThisQuantityMrsLastQuantity = null;
        java.lang.String stringValueOfMrsThisCalculateQuantity = null;
        int mrsThisCalculateQuantity = 0;
        int MrsThisCalculateQuantityMrsLastCalculateQuantity = 0;
        java.lang.String stringValueOfMrsThisCalculateQuantityMrsLastCalculateQuantity = null;
        boolean MrsTotalCountMrsNoReadCountMrsUploadCount = false;
        java.lang.String stringValueOfMrsReadCount = null;
        int mrsReadCount = 0;

        // 0x3 is mrStatistics (0x1) or all (0x2); with neither set, nothing is read and no view is
        // touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null object skips every getter. The differences are this minus last:
                // thisQuantity 120 and lastQuantity 100 give "20", while 90 against 100 gives
                // "-10". The button check groups as (totalCount - noReadCount) == uploadCount, so
                // 10 total, 2 unread and 8 uploaded is true and picks app_sel_btn_rounded_blue,
                // while 7 uploaded picks app_bg_rounded_gray; both drawables are loaded through
                // AppCompatResources with the button's own context.
                if (mrStatistics != null) {
                    // read mrStatistics.totalCount
                    mrsTotalCount = mrStatistics.getTotalCount();
                    // read mrStatistics.lastQuantity
                    mrsLastQuantity = mrStatistics.getLastQuantity();
                    // read mrStatistics.noReadCount
                    mrsNoReadCount = mrStatistics.getNoReadCount();
                    // read mrStatistics.readCount
                    mrsReadCount = mrStatistics.getReadCount();
                    // read mrStatistics.thisQuantity
                    mrsThisQuantity = mrStatistics.getThisQuantity();
                    // read mrStatistics.uploadCount
                    mrsUploadCount = mrStatistics.getUploadCount();
                    // read mrStatistics.lastCalculateQuantity
                    mrsLastCalculateQuantity = mrStatistics.getLastCalculateQuantity();
                    // read mrStatistics.thisCalculateQuantity
                    mrsThisCalculateQuantity = mrStatistics.getThisCalculateQuantity();
                }


                // read String.valueOf(mrsLastQuantity)
                stringValueOfMrsLastQuantity = java.lang.String.valueOf(mrsLastQuantity);
                // read String.valueOf(mrsReadCount)
                stringValueOfMrsReadCount = java.lang.String.valueOf(mrsReadCount);
                // read String.valueOf(mrsThisQuantity)
                stringValueOfMrsThisQuantity = java.lang.String.valueOf(mrsThisQuantity);
            // read (MrsThisQuantity - MrsLastQuantity)
            MrsThisQuantityMrsLastQuantity = (mrsThisQuantity) - (mrsLastQuantity);
            // read String.valueOf(mrsUploadCount)
            stringValueOfMrsUploadCount = java.lang.String.valueOf(mrsUploadCount);
                // read String.valueOf(mrsLastCalculateQuantity)
                stringValueOfMrsLastCalculateQuantity = java.lang.String.valueOf(mrsLastCalculateQuantity);
                // read String.valueOf(mrsThisCalculateQuantity)
                stringValueOfMrsThisCalculateQuantity = java.lang.String.valueOf(mrsThisCalculateQuantity);
            // read (MrsThisCalculateQuantity - MrsLastCalculateQuantity)
            MrsThisCalculateQuantityMrsLastCalculateQuantity = (mrsThisCalculateQuantity) - (mrsLastCalculateQuantity);
            // read (MrsTotalCount - MrsNoReadCount==MrsUploadCount)
            MrsTotalCountMrsNoReadCountMrsUploadCount = (mrsTotalCount - mrsNoReadCount == mrsUploadCount);
            // read String.valueOf(MrsThisQuantity - MrsLastQuantity)
            stringValueOfMrsThisQuantityMrsLastQuantity = java.lang.String.valueOf(MrsThisQuantityMrsLastQuantity);
            // read String.valueOf(MrsThisCalculateQuantity - MrsLastCalculateQuantity)
            stringValueOfMrsThisCalculateQuantityMrsLastCalculateQuantity = java.lang.String.valueOf(MrsThisCalculateQuantityMrsLastCalculateQuantity);
            // Records the chosen background branch in the local flag copy, 0x8 when the check
            // holds and 0x4 otherwise, matching the flag mapping below.
            if((dirtyFlags & 0x3L) != 0) {
                if(MrsTotalCountMrsNoReadCountMrsUploadCount) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read MrsTotalCount - MrsNoReadCount==MrsUploadCount ? @drawable/app_sel_btn_rounded_blue : @drawable/app_bg_rounded_gray
                btnCommitAndroidDrawableBtnCommitAndroidDrawableApp_bg_rounded_grayAndroidDrawableApp_sel_btn_rounded_blue = ((MrsTotalCountMrsNoReadCountMrsUploadCount) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnCommit.getContext(), R.drawable.app_sel_btn_rounded_blue)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnCommit.getContext(), R.drawable.app_bg_rounded_gray)));
        }
        // Same mask as the computation above, so views are written only in a pass that just
        // computed their values; TextViewBindingAdapter.setText skips the write when the text is
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnCommit, btnCommitAndroidDrawableBtnCommitAndroidDrawableApp_bg_rounded_grayAndroidDrawableApp_sel_btn_rounded_blue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCalculateQuantityDiff, stringValueOfMrsThisCalculateQuantityMrsLastCalculateQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLastCalculateQuantity, stringValueOfMrsLastCalculateQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLastQuantity, stringValueOfMrsLastQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuantityDiff, stringValueOfMrsThisQuantityMrsLastQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRead, stringValueOfMrsReadCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvThisCalculateQuantity, stringValueOfMrsThisCalculateQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvThisQuantity, stringValueOfMrsThisQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUploaded, stringValueOfMrsUploadCount);
        }
    }
    /**
     * Starts all-ones until the constructor's invalidateAll sets 0x2; bits 0x4 and 0x8 are only
     * ever set in executeBindings' local copy.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mrStatistics
        flag 1 (0x2L): null
        flag 2 (0x4L): MrsTotalCount - MrsNoReadCount==MrsUploadCount ? @drawable/app_sel_btn_rounded_blue : @drawable/app_bg_rounded_gray
        flag 3 (0x8L): MrsTotalCount - MrsNoReadCount==MrsUploadCount ? @drawable/app_sel_btn_rounded_blue : @drawable/app_bg_rounded_gray
    flag mapping end*/
}
