/*
 * Binds three home-screen variables to views: orderCount becomes the text of tvTodoNum,
 * notificationCount the text of tvNoticeNum, and one click listener goes to ivMore, llNotice and
 * llTodo. Each setter stores its value, sets one dirty bit and asks for a rebind. executeBindings
 * later takes and clears the bits under the lock and touches only the views whose bits were set.
 * Bit 3 stands for a full refresh and is part of every mask, so invalidateAll updates all views.
 */
package com.valvadex.waterhub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvadex.waterhub.BR;
import com.valvadex.waterhub.R;

/**
 * Binds the click listener to the to-do, notice and more views, and the two counts to their
 * number labels.
 */
public class FragmentAppHomeBindingImpl extends FragmentAppHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the ids of views that take no expressions, mapped to slots 6 to 18 of the bindings
     * array. Slots 0 to 5 are the root and the five views with bindings; they are picked up from
     * the layout, and the constructor clears their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBg, 6);
        sViewsWithIds.put(R.id.gl1, 7);
        sViewsWithIds.put(R.id.gl2, 8);
        sViewsWithIds.put(R.id.glOne, 9);
        sViewsWithIds.put(R.id.ivHeader, 10);
        sViewsWithIds.put(R.id.tvUserName, 11);
        sViewsWithIds.put(R.id.tvProductName, 12);
        sViewsWithIds.put(R.id.tvProductDescribe, 13);
        sViewsWithIds.put(R.id.searchview, 14);
        sViewsWithIds.put(R.id.cvModule, 15);
        sViewsWithIds.put(R.id.rvFunction, 16);
        sViewsWithIds.put(R.id.tvTodo, 17);
        sViewsWithIds.put(R.id.tvNotice, 18);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentAppHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length, one slot for each index from 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentAppHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.appcompat.widget.SearchView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            );
        this.clHome.setTag(null);
        this.ivMore.setTag(null);
        this.llNotice.setTag(null);
        this.llTodo.setTag(null);
        this.tvNoticeNum.setTag(null);
        this.tvTodoNum.setTag(null);
        // Stores this binding on the root so that a later lookup of the root's binding finds it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set, yet the masks 0x9, 0xa and 0xc each include it, so the next
                // pass refreshes both labels and all three listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings runs and clears every bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, so the caller knows the variable is not part of this
        // layout. A value of the wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.orderCount == variableId) {
            setOrderCount((java.lang.Integer) variable);
        }
        else if (BR.notificationCount == variableId) {
            setNotificationCount((java.lang.Integer) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderCount(@Nullable java.lang.Integer OrderCount) {
        this.mOrderCount = OrderCount;
        // The bit is set under the same lock that executeBindings takes, so a change made while a
        // pass runs lands in the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.orderCount);
        super.requestRebind();
    }
    public void setNotificationCount(@Nullable java.lang.Integer NotificationCount) {
        this.mNotificationCount = NotificationCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.notificationCount);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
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
        // Copies and clears the bits in one locked step, so setters that run after this mark fresh
        // bits instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so every view in this pass uses the same value.
        java.lang.Integer orderCount = mOrderCount;
        java.lang.Integer notificationCount = mNotificationCount;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String stringValueOfOrderCount = null;
        java.lang.String stringValueOfNotificationCount = null;

        if ((dirtyFlags & 0x9L) != 0) {
                // read String.valueOf(orderCount), a null count shows 0
                stringValueOfOrderCount = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(orderCount));
        }
        // Example: after only setNotificationCount the bits are 0x2. 0x2 & 0xa is nonzero, so this
        // label is rebuilt, while 0x2 & 0x9 and 0x2 & 0xc are zero, so the to-do label and the
        // listeners stay as they are.
        if ((dirtyFlags & 0xaL) != 0) {
                stringValueOfNotificationCount = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(notificationCount));
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.ivMore.setOnClickListener(clickListener);
            // The same listener goes to all three views, so the view passed to its onClick is the
            // only way it sees which one was tapped. A null listener removes the click handler
            // from each.
            this.llNotice.setOnClickListener(clickListener);
            this.llTodo.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoticeNum, stringValueOfNotificationCount);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTodoNum, stringValueOfOrderCount);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderCount
        flag 1 (0x2L): notificationCount
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
