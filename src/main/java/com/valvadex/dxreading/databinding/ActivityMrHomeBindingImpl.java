/*
 * Binds one click listener to four home-screen views. The constructor gathers 24 views by slot.
 * setClickListener stores the listener, marks bit 0x1 and requests a rebind. executeBindings then
 * clears the flags under a lock and assigns the same listener to cvTaskBillOut, cvTaskConfirm,
 * ivArrowLeft and ivArrowRight. No observable fields are watched, so only the setter and
 * invalidateAll start an update.
 */
package com.valvadex.dxreading.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvadex.dxreading.BR;
import com.valvadex.dxreading.R;

public class ActivityMrHomeBindingImpl extends ActivityMrHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 5 through 23. Slots 0 to 4 hold the root and the four clickable views,
        // which are found by their tags and so are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bgHeader, 5);
        sViewsWithIds.put(R.id.gl1, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.refresh_header, 8);
        sViewsWithIds.put(R.id.mrHomeToolbar, 9);
        sViewsWithIds.put(R.id.ivCard, 10);
        sViewsWithIds.put(R.id.cvTask, 11);
        sViewsWithIds.put(R.id.glOne, 12);
        sViewsWithIds.put(R.id.apbTask, 13);
        sViewsWithIds.put(R.id.vpTask, 14);
        sViewsWithIds.put(R.id.tvBookEmpty, 15);
        sViewsWithIds.put(R.id.glTwo, 16);
        sViewsWithIds.put(R.id.tvBookPosition, 17);
        sViewsWithIds.put(R.id.glThree, 18);
        sViewsWithIds.put(R.id.tvReadPlanDate, 19);
        sViewsWithIds.put(R.id.tvDontRead, 20);
        sViewsWithIds.put(R.id.glFour, 21);
        sViewsWithIds.put(R.id.tvAllRead, 22);
        sViewsWithIds.put(R.id.gl0, 23);
    }

    public ActivityMrHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-four slots cover indices 0 through 23; the highest, 23, is gl0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityMrHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root ConstraintLayout, is passed as clTask, so no separate root field is
        // kept.
        super(bindingComponent, root, 0
            , (com.valvadex.dxreading.widget.DxArcProgressStackView) bindings[13]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.gridlayout.widget.GridLayout) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[9]
            , (com.scwang.smartrefresh.layout.header.ClassicsHeader) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.viewpager2.widget.ViewPager2) bindings[14]
            );
        // The tags used to locate slots 0 to 4 are cleared once the views are held, leaving getTag
        // free for other code.
        this.clTask.setTag(null);
        this.cvTaskBillOut.setTag(null);
        this.cvTaskConfirm.setTag(null);
        this.ivArrowLeft.setTag(null);
        this.ivArrowRight.setTag(null);
        setRootTag(root);
        // Runs a first pass so the four views receive the listener's current value, which is null
        // until one is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for everything. executeBindings tests mask 0x3, and 0x2 & 0x3 =
                // 0x2, so the listener assignment runs even if no listener was ever set.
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
        // Only clickListener is known here; any other id returns false and leaves state untouched.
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
            // OR keeps a pending 0x2 bit, and either bit alone passes the 0x3 test.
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
            // Copying and zeroing under the lock means a setter call arriving during this pass
            // sets a new bit and triggers a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        if ((dirtyFlags & 0x3L) != 0) {

            // One listener serves all four views; it receives the clicked view and can tell them
            // apart by its id. A null listener clears each view's handler.
            this.cvTaskBillOut.setOnClickListener(clickListener);
            this.cvTaskConfirm.setOnClickListener(clickListener);
            this.ivArrowLeft.setOnClickListener(clickListener);
            this.ivArrowRight.setOnClickListener(clickListener);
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
