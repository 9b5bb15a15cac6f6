/*
 * Gives typed access to the views of choose_dialog_bottom_layout: the ConstraintLayout root, a
 * title, a close icon, a SearchView and a RecyclerView. Static factories either inflate the layout
 * or attach to a view that already holds it, with the short overloads supplying the default
 * binding component before forwarding. The ViewDataBinding base resolves the layout id to the
 * concrete binding, which passes the located views, root included, into the protected constructor.
 */
package com.valvadex.dxreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvadex.dxreading.R;

public abstract class ChooseDialogBottomLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clChoose;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RecyclerView rvUser;
    @NonNull
    public final SearchView svUser;
    @NonNull
    public final TextView title;

    /**
     * Unlike the activity bindings, the root itself is a public field here, so clChoose and
     * getRoot() refer to the same view; the other four arrive already cast by the implementing
     * binding.
     */
    protected ChooseDialogBottomLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout clChoose, ImageView ivClose,
            RecyclerView rvUser, SearchView svUser, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clChoose = clChoose;
        this.ivClose = ivClose;
        this.rvUser = rvUser;
        this.svUser = svUser;
        this.title = title;
    }

    @NonNull
    public static ChooseDialogBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, null unless DataBindingUtil.setDefaultComponent was
        // called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChooseDialogBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only provides layout parameters; when true, the new
        // view is added to root as a child.
        return ViewDataBinding.<ChooseDialogBottomLayoutBinding>inflateInternal(inflater, R.layout.choose_dialog_bottom_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ChooseDialogBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Takes the path with no parent, so the caller chooses where the returned root goes.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChooseDialogBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent or attach, so the root carries no layout parameters from a
        // container until one adds it.
        return ViewDataBinding.<ChooseDialogBottomLayoutBinding>inflateInternal(inflater, R.layout.choose_dialog_bottom_layout, null, false, component);
    }

    public static ChooseDialogBottomLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChooseDialogBottomLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the base returning a binding for this layout id, so view should be
        // the root of choose_dialog_bottom_layout.
        return (ChooseDialogBottomLayoutBinding)bind(component, view, R.layout.choose_dialog_bottom_layout);
    }
}
