/*
 * Gives typed access to the toolbar, loading layout and list of the activity_mr_task_bill_out
 * layout, and offers static factories that either inflate that layout or attach to a view already
 * inflated from it. Each short overload fills in the default binding component and forwards to a
 * longer one. The longer one hands the layout id to the ViewDataBinding base, which creates the
 * concrete binding and passes the located views in through the protected constructor.
 */
package com.valvadex.dxreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvadex.dxcommon.widget.AppLoadingLayout;
import com.valvadex.dxreading.R;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivityMrTaskBillOutBinding extends ViewDataBinding {

    @NonNull
    public final MaterialToolbar billOutToolbar;
    @NonNull
    public final AppLoadingLayout llTaskBillOut;
    @NonNull
    public final RecyclerView rvBillOut;

    /**
     * Views arrive already located and cast by the implementing binding; _localFieldCount goes
     * straight to the base, which sizes its tracking of observed inputs from it.
     */
    protected ActivityMrTaskBillOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialToolbar billOutToolbar, AppLoadingLayout llTaskBillOut,
            RecyclerView rvBillOut) {
        super(_bindingComponent, _root, _localFieldCount);
        this.billOutToolbar = billOutToolbar;
        this.llTaskBillOut = llTaskBillOut;
        this.rvBillOut = rvBillOut;
    }

    @NonNull
    public static ActivityMrTaskBillOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which stays null unless
        // DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMrTaskBillOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters for the new view; with a
        // null root the view gets none from a parent.
        return ViewDataBinding.<ActivityMrTaskBillOutBinding>inflateInternal(inflater, R.layout.activity_mr_task_bill_out, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMrTaskBillOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMrTaskBillOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add binding.getRoot()
        // to a container itself.
        return ViewDataBinding.<ActivityMrTaskBillOutBinding>inflateInternal(inflater, R.layout.activity_mr_task_bill_out, null, false, component);
    }

    public static ActivityMrTaskBillOutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMrTaskBillOutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the base finding or creating a binding for this layout id, so view
        // should be the root of activity_mr_task_bill_out.
        return (ActivityMrTaskBillOutBinding)bind(component, view, R.layout.activity_mr_task_bill_out);
    }
}
