/*
 * Gives typed access to the toolbar, loading layout and list of the activity_mr_task_confirm
 * layout, and offers static factories that inflate that layout or attach to a view already built
 * from it. The short overloads add the default binding component and pass on to a longer form. The
 * longer form gives the layout id to the ViewDataBinding base, which produces the concrete binding
 * and supplies the located views through the protected constructor.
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

public abstract class ActivityMrTaskConfirmBinding extends ViewDataBinding {

    @NonNull
    public final MaterialToolbar confirmToolbar;
    @NonNull
    public final AppLoadingLayout llTaskConfirm;
    @NonNull
    public final RecyclerView rvConfrim;

    /**
     * The implementing binding locates and casts the three views before calling this;
     * _localFieldCount is forwarded unchanged, and the base sizes its tracking of observed inputs
     * from it.
     */
    protected ActivityMrTaskConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialToolbar confirmToolbar, AppLoadingLayout llTaskConfirm,
            RecyclerView rvConfrim) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmToolbar = confirmToolbar;
        this.llTaskConfirm = llTaskConfirm;
        this.rvConfrim = rvConfrim;
    }

    @NonNull
    public static ActivityMrTaskConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one was registered through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMrTaskConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root lends only its layout parameters; the inflated view is
        // not added to it.
        return ViewDataBinding.<ActivityMrTaskConfirmBinding>inflateInternal(inflater, R.layout.activity_mr_task_confirm, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMrTaskConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMrTaskConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and no attach, so the returned binding's root must be placed in a
        // container by the caller.
        return ViewDataBinding.<ActivityMrTaskConfirmBinding>inflateInternal(inflater, R.layout.activity_mr_task_confirm, null, false, component);
    }

    public static ActivityMrTaskConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMrTaskConfirmBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Casts whatever binding the base finds or creates for view under this layout id, so view
        // should be the root of activity_mr_task_confirm.
        return (ActivityMrTaskConfirmBinding)bind(component, view, R.layout.activity_mr_task_confirm);
    }
}
