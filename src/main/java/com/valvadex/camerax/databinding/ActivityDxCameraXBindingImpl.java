/*
 * Finds every view in the camera screen's inflated tree, records which bound values have changed
 * in a bit mask, and applies those changes to the views in executeBindings. Setters and
 * invalidateAll only set bits under the object lock and request a rebind. The later
 * executeBindings pass copies and clears the mask, recomputes only the expressions whose bits are
 * set, and updates visibility, listeners and the flash icon. It then lets the two nested bindings
 * run their own passes. The nested OCR and video bindings are registered as contained bindings, so
 * their changes and the lifecycle owner flow through this object.
 */
package com.valvadex.camerax.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valvadex.camerax.BR;
import com.valvadex.camerax.R;

public class ActivityDxCameraXBindingImpl extends ActivityDxCameraXBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 10 slots in total, and the root at slot 0 holds two include tags whose
        // bindings are placed at slots 5 and 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_take_video_view", "include_take_ocr_view"},
            new int[] {5, 6},
            new int[] {R.layout.include_take_video_view,
                R.layout.include_take_ocr_view});
        // Views that have ids but no binding expressions are found by id and placed at slots 7 to
        // 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewFinder, 7);
        sViewsWithIds.put(R.id.focusView, 8);
        sViewsWithIds.put(R.id.bvModel, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityDxCameraXBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The indices used here must match the static tables: 0 is the root, 1 to 4 the tagged image
     * buttons, 5 and 6 the includes, and 7 to 9 the id-only views.
     */
    private ActivityDxCameraXBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 matches the two local field ids, 0 and 1, that onFieldChange routes to
        // the included bindings.
        super(bindingComponent, root, 2
            , (com.valvadex.camerax.widget.ModelSelectView) bindings[9]
            , (com.valvadex.camerax.widget.FocusImageView) bindings[8]
            , (com.valvadex.camerax.databinding.IncludeTakeOcrViewBinding) bindings[6]
            , (com.valvadex.camerax.databinding.IncludeTakeVideoViewBinding) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.valvadex.camerax.widget.CameraXCustomPreviewView) bindings[7]
            );
        setContainedBinding(this.includeOcr);
        setContainedBinding(this.includeVideo);
        // The layout tags used to find these views are cleared once each view has been captured.
        this.ivClose.setTag(null);
        this.ivFlash.setTag(null);
        this.ivSwitch.setTag(null);
        this.ivTake.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all bit, and each check in executeBindings tests a mask that
                // includes it (0x24, 0x28, 0x30), so a full invalidation refreshes visibility,
                // listeners and the flash icon together.
                mDirtyFlags = 0x20L;
        }
        includeVideo.invalidateAll();
        includeOcr.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts as pending here, because executeBindings
        // runs them as well.
        if (includeVideo.hasPendingBindings()) {
            return true;
        }
        if (includeOcr.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare; a wrong object type throws
        // ClassCastException, and a null for takeModel or isFlash throws NullPointerException when
        // unboxed.
        boolean variableSet = true;
        if (BR.takeModel == variableId) {
            setTakeModel((int) variable);
        }
        else if (BR.isFlash == variableId) {
            setIsFlash((boolean) variable);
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
    public void setTakeModel(int TakeModel) {
        // Bit 0x4 makes the next pass recompute all three visibility values from the stored mode.
        this.mTakeModel = TakeModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.takeModel);
        super.requestRebind();
    }

    @Override
    public void setIsFlash(boolean IsFlash) {
        this.mIsFlash = IsFlash;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isFlash);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x10 makes the next pass reassign the listener on all four image buttons.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to both nested bindings, so all three bindings share one
        // lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeVideo.setLifecycleOwner(lifecycleOwner);
        this.includeOcr.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the OCR include and 1 is the video include; any other id returns false,
        // which reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeOcr((com.valvadex.camerax.databinding.IncludeTakeOcrViewBinding) object, fieldId);
            case 1 :
                return onChangeIncludeVideo((com.valvadex.camerax.databinding.IncludeTakeVideoViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeOcr(com.valvadex.camerax.databinding.IncludeTakeOcrViewBinding IncludeOcr, int fieldId) {
        // Only a whole-object change (BR._all) is handled, and it sets bit 0x1; returning true
        // reports a change, so a rebind is requested and the nested bindings run again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeVideo(com.valvadex.camerax.databinding.IncludeTakeVideoViewBinding IncludeVideo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for another pass and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean takeModelInt0 = false;
        int takeModelInt0ViewVISIBLEViewGONE = 0;
        boolean isFlash = false;
        boolean takeModelInt2 = false;
        int takeModelInt2ViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener clickListener = null;
        boolean takeModelInt1 = false;
        int takeModelInt1ViewVISIBLEViewGONE = 0;
        int takeModel = mTakeModel;

        // Example: with takeModel 1, only takeModelInt1 is true, so the video include becomes
        // VISIBLE while the OCR include and ivTake become GONE; a value outside 0 to 2 hides all
        // three.
        if ((dirtyFlags & 0x24L) != 0) {
            // read takeModel == 0
            takeModelInt0 = (takeModel) == (0);
            // read takeModel == 2
            takeModelInt2 = (takeModel) == (2);
            // read takeModel == 1
            takeModelInt1 = (takeModel) == (1);
            if((dirtyFlags & 0x24L) != 0) {
                if(takeModelInt0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(takeModelInt2) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(takeModelInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read takeModel == 0 ? View.VISIBLE : View.GONE
            takeModelInt0ViewVISIBLEViewGONE = ((takeModelInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read takeModel == 2 ? View.VISIBLE : View.GONE
            takeModelInt2ViewVISIBLEViewGONE = ((takeModelInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read takeModel == 1 ? View.VISIBLE : View.GONE
            takeModelInt1ViewVISIBLEViewGONE = ((takeModelInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Flash and listener values are read only when their own bit or the catch-all bit is set;
        // otherwise they stay false and null, but in that case they are also not applied below.
        if ((dirtyFlags & 0x28L) != 0) {

            // read isFlash
            isFlash = mIsFlash;
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // read clickListener
            clickListener = mClickListener;
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // OCR controls show for mode 2, video controls for mode 1, and the take button for
            // mode 0.
            this.includeOcr.getRoot().setVisibility(takeModelInt2ViewVISIBLEViewGONE);
            this.includeVideo.getRoot().setVisibility(takeModelInt1ViewVISIBLEViewGONE);
            this.ivTake.setVisibility(takeModelInt0ViewVISIBLEViewGONE);
        }
        // A null listener here clears the click handlers of all four buttons.
        if ((dirtyFlags & 0x30L) != 0) {

            this.ivClose.setOnClickListener(clickListener);
            this.ivFlash.setOnClickListener(clickListener);
            this.ivSwitch.setOnClickListener(clickListener);
            this.ivTake.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The choice of flash icon for the isFlash value is left to
            // CameraxBindingAdapterKt.setFlashImage.
            CameraxBindingAdapterKt.setFlashImage(this.ivFlash, isFlash);
        }
        // Nested bindings run last, after this layout's own views, and each applies only its own
        // pending changes.
        executeBindingsOn(includeVideo);
        executeBindingsOn(includeOcr);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeOcr
        flag 1 (0x2L): includeVideo
        flag 2 (0x4L): takeModel
        flag 3 (0x8L): isFlash
        flag 4 (0x10L): clickListener
        flag 5 (0x20L): null
        flag 6 (0x40L): takeModel == 1 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): takeModel == 1 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): takeModel == 2 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): takeModel == 2 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): takeModel == 0 ? View.VISIBLE : View.GONE
        flag 11 (0x800L): takeModel == 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
