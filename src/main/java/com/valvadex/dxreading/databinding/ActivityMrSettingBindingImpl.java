/*
 * Sets up the settings screen's views and applies its only fixed binding. The constructor gathers
 * eleven views into slots, clears their lookup tags and runs invalidateAll. executeBindings then
 * passes the constant 90.0f to MrBindingAdapter.setAXListItemRightArrowRotation for chooseAlpha,
 * chooseHand and chooseShow. There are no variables, so that call repeats only after another
 * invalidateAll.
 */
package com.valvadex.dxreading.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvadex.dxreading.R;

public class ActivityMrSettingBindingImpl extends ActivityMrSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 4 through 10. Slots 0 to 3, the root LinearLayout and the three choose
        // rows, are found by their tags and so are absent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settingToolbar, 4);
        sViewsWithIds.put(R.id.tvUploadType, 5);
        sViewsWithIds.put(R.id.tvPhotoNum, 6);
        sViewsWithIds.put(R.id.tvVideoTime, 7);
        sViewsWithIds.put(R.id.tvUploadInterval, 8);
        sViewsWithIds.put(R.id.switchShake, 9);
        sViewsWithIds.put(R.id.smShake, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMrSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indices 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMrSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.valvadex.dxcommon.widget.AXListItem) bindings[1]
            , (com.valvadex.dxcommon.widget.AXListItem) bindings[2]
            , (com.valvadex.dxcommon.widget.AXListItem) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[10]
            , (com.valvadex.dxcommon.widget.AXListItem) bindings[9]
            , (com.valvadex.dxcommon.widget.AXListItem) bindings[6]
            , (com.valvadex.dxcommon.widget.AXListItem) bindings[8]
            , (com.valvadex.dxcommon.widget.AXListItem) bindings[5]
            , (com.valvadex.dxcommon.widget.AXListItem) bindings[7]
            );
        // The three choose rows and the root carry lookup tags, which are cleared once the views
        // are held.
        this.chooseAlpha.setTag(null);
        this.chooseHand.setTag(null);
        this.chooseShow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and setting it makes the next executeBindings pass its
                // 0x1 test.
                mDirtyFlags = 0x1L;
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
        // No bindable variables exist here, so the id and value are ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the local field count is 0, so there is no observed field.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so the adapter calls run once per
            // invalidateAll. Example: the constructor sets 0x1, the pass sees 0x1 & 0x1 = 1,
            // applies 90.0f, and leaves the flags at 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            com.valvadex.dxreading.adapter.MrBindingAdapter.setAXListItemRightArrowRotation(this.chooseAlpha, 90.0f);
            com.valvadex.dxreading.adapter.MrBindingAdapter.setAXListItemRightArrowRotation(this.chooseHand, 90.0f);
            com.valvadex.dxreading.adapter.MrBindingAdapter.setAXListItemRightArrowRotation(this.chooseShow, 90.0f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
