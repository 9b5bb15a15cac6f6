/*
 * Binds a meter-reading page to three inputs and writes derived text, colours, visibility and
 * checked states into its views. The inputs are a current-step string, a list of MrFile entries
 * and an MrRecord. Each setter stores its value, ORs in its own dirty bit (0x1, 0x2 or 0x4) and
 * asks for a rebind. executeBindings later takes a snapshot of the bits under the lock, clears
 * them, and recomputes only the groups whose mask matches. The constructor fills 35 view slots,
 * resets their tags and then invalidates everything, so the first pass also applies the one-time
 * colour setup kept behind bit 0x8.
 */
package com.valvadex.dxreading.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvadex.dxreading.BR;
import com.valvadex.dxreading.R;

public class FragmentMeterReadingPageBindingImpl extends FragmentMeterReadingPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids of views that carry no bound values to their fixed slots 26 to 34 in the
     * bindings array, so mapBindings can place them next to the bound views in slots 0 to 25.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvBaseInfo, 26);
        sViewsWithIds.put(R.id.tv_arrears_flag, 27);
        sViewsWithIds.put(R.id.divider1, 28);
        sViewsWithIds.put(R.id.divider0, 29);
        sViewsWithIds.put(R.id.cl_content, 30);
        sViewsWithIds.put(R.id.ll_value, 31);
        sViewsWithIds.put(R.id.ivExpand, 32);
        sViewsWithIds.put(R.id.cvMeterInfo, 33);
        sViewsWithIds.put(R.id.ll_info, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bound views that have no public field in the base class are kept privately here, each cast
     * from its own slot in the bindings array.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final com.valvadex.dxcommon.widget.AXListItem mboundView21;
    @NonNull
    private final com.valvadex.dxcommon.widget.AXListItem mboundView22;
    @NonNull
    private final com.valvadex.dxcommon.widget.AXListItem mboundView23;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public FragmentMeterReadingPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 35 must cover the highest slot index used, which is 34 for ll_info; a
        // smaller size would leave views out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentMeterReadingPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes its views in its own parameter order, so each slot index here must
        // match the layout and sViewsWithIds. For example, slot 30 (cl_content) is passed as the
        // LinearLayout, and slot 26 (cvBaseInfo) as the first CardView.
        super(bindingComponent, root, 0
            , (com.valvadex.dxcommon.widget.AXListItem) bindings[19]
            , (com.valvadex.dxcommon.widget.AXListItem) bindings[20]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[28]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[24]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[34]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[31]
            , (android.widget.TextView) bindings[27]
            , (android.widget.CheckedTextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.CheckedTextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.CheckedTextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            );
        // Only views that receive bound values get their tag reset; the id-only views in slots 26
        // to 34, such as tv_arrears_flag, keep whatever tag they had.
        this.axMobile.setTag(null);
        this.axTel.setTag(null);
        this.fabPic.setTag(null);
        this.ivNavi.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView21 = (com.valvadex.dxcommon.widget.AXListItem) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (com.valvadex.dxcommon.widget.AXListItem) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (com.valvadex.dxcommon.widget.AXListItem) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvCalculateNum.setTag(null);
        this.tvCalculateNumPre.setTag(null);
        this.tvCalculateQuantity.setTag(null);
        this.tvCalculateQuantityPre.setTag(null);
        this.tvEstimateQuantity.setTag(null);
        this.tvEstimateQuantityPre.setTag(null);
        this.tvMeterSiteAddress.setTag(null);
        this.tvMeterSiteCode.setTag(null);
        this.tvPic.setTag(null);
        this.tvPreDate.setTag(null);
        this.tvQuantity.setTag(null);
        this.tvQuantityPre.setTag(null);
        this.tvReadingNum.setTag(null);
        this.tvReadingNumPre.setTag(null);
        this.tvStatusNow.setTag(null);
        this.tvStatusPre.setTag(null);
        // Records this binding on the root view, so a later lookup from that view returns this
        // same instance instead of creating a new binding.
        setRootTag(root);
        // Runs last, after every field is assigned, because the pass it schedules reads those
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any setter bits. This is harmless because 0x8
                // is part of every group mask (0x9, 0xa, 0xc): for example 0x8 & 0xa = 0x8, so a
                // full invalidation still recomputes the step, file and record groups.
                mDirtyFlags = 0x8L;
        }
        // Does not touch the views directly; it only arranges for executeBindings to run on the
        // binding's next scheduled pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending. The field starts as all ones, so the binding reports
        // pending work until the first executeBindings clears it.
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
        if (BR.currentStep == variableId) {
            setCurrentStep((String) variable);
        }
        else if (BR.files == variableId) {
            setFiles((java.util.List<com.valvadex.dxreading.db.entity.MrFile>) variable);
        }
        else if (BR.record == variableId) {
            setRecord((com.valvadex.dxreading.db.entity.MrRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentStep(@Nullable String CurrentStep) {
        // The value is stored outside the lock and only the bit update is synchronized. No
        // equality check is made, so setting the same step again still marks the binding dirty and
        // rebinds.
        this.mCurrentStep = CurrentStep;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners registered on this binding before the view update happens,
        // because the views are only written in the later pass.
        notifyPropertyChanged(BR.currentStep);
        super.requestRebind();
    }
    @Override
    public void setFiles(@Nullable java.util.List<com.valvadex.dxreading.db.entity.MrFile> Files) {
        this.mFiles = Files;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.files);
        super.requestRebind();
    }
    @Override
    public void setRecord(@Nullable com.valvadex.dxreading.db.entity.MrRecord Record) {
        this.mRecord = Record;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.record);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given a local field count of 0, so no observable fields are
        // tracked and every callback returns false without requesting a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under one lock means that a setter running during this
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String currentStep = mCurrentStep;
        java.lang.Integer recordLastReadingNum = null;
        boolean currentStepNullableCheckReadingStepBoolean = false;
        java.util.List<com.valvadex.dxreading.db.entity.MrFile> files = mFiles;
        java.lang.Integer recordThisCalculateNum = null;
        com.valvadex.dxreading.db.entity.MrRecord record = mRecord;
        int recordMeterLoactionColorDxDivider = 0;
        java.lang.Integer recordLastCalculateQuantity = null;
        java.lang.Integer recordLastQuantity = null;
        int filesSize = 0;
        boolean currentStepNullableCheckCheckStepBoolean = false;
        java.lang.Integer recordLastEstimateQuantity = null;
        java.lang.String recordMeterRangeMultiple = null;
        java.lang.Long recordLastReadingTime = null;
        java.lang.String recordCodeWithName = null;
        boolean filesFilesEmpty = false;
        int filesFilesEmptyViewGONEViewVISIBLE = 0;
        java.lang.String recordLastReadingTimeText = null;
        java.lang.String recordThisReadingStatus = null;
        java.lang.Integer recordThisCalculateQuantity = null;
        java.lang.Long recordThisReadingTime = null;
        java.lang.String recordThisReadingTimeText = null;
        java.lang.Integer recordThisEstimateQuantity = null;
        java.lang.String recordWaterUserAddress = null;
        boolean recordMeterLoactionBoolean = false;
        java.lang.String recordLastReadingStatus = null;
        java.lang.String recordCustomerTel = null;
        int recordStatusImg = 0;
        java.lang.Integer recordThisReadingNum = null;
        java.lang.String recordCustomerMobile = null;
        java.lang.String recordMeterNo = null;
        java.lang.String fileSizeText = null;
        java.lang.Integer recordThisQuantity = null;
        java.lang.String recordMeterDiameter = null;
        boolean currentStepNullableCheckCalculateStepBoolean = false;
        java.lang.Integer recordLastCalculateNum = null;

        // Runs when the step changed or on full invalidation (mask 0x9). The literals are compared
        // against currentStep, so a null step leaves all three booleans false. Since the labels
        // differ, at most one of them can be true.
        if ((dirtyFlags & 0x9L) != 0) {

                // read "核量".equals(currentStep)
                currentStepNullableCheckCheckStepBoolean = "核量".equals(currentStep);
                // read "指度".equals(currentStep)
                currentStepNullableCheckReadingStepBoolean = "指度".equals(currentStep);
                // read "算量指度".equals(currentStep)
                currentStepNullableCheckCalculateStepBoolean = "算量指度".equals(currentStep);
        }
        // Runs for a file change or full invalidation (mask 0xa). A null list is treated as size
        // 0, so it counts as empty: the photo views become GONE and the text ends in 0. With 3
        // files, both views are VISIBLE and the text ends in 3.
        if ((dirtyFlags & 0xaL) != 0) {

                if (files != null) {
                    // read files.size()
                    filesSize = files.size();
                }

                // read files.size() == 0
                filesFilesEmpty = (filesSize) == (0);
                // read "照片\n" + files.size()
                fileSizeText = ("照片\n") + (filesSize);
            // Always true here because the outer block already matched. The extra bit only records
            // the chosen branch in the local copy, which is never written back to mDirtyFlags.
            if((dirtyFlags & 0xaL) != 0) {
                if(filesFilesEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read files.size() == 0 ? View.GONE : View.VISIBLE
                filesFilesEmptyViewGONEViewVISIBLE = ((filesFilesEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs for a record change or full invalidation (mask 0xc). With a null record every local
        // keeps its default: text values are null, the meter-location flag is false (so the
        // divider colour is used as ivNavi's tint) and the status image is 0. Both dates are
        // formatted as yyyy-MM-dd through TimeUtil, which receives the possibly null Long values.
        if ((dirtyFlags & 0xcL) != 0) {

                if (record != null) {
                    // read record.lastReadingNum
                    recordLastReadingNum = record.getLastReadingNum();
                    // read record.thisCalculateNum
                    recordThisCalculateNum = record.getThisCalculateNum();
                    // read record.strThisReadingStatus()
                    recordThisReadingStatus = record.strThisReadingStatus();
                    // read record.hasMeterLoaction()
                    recordMeterLoactionBoolean = record.hasMeterLoaction();
                    // read record.lastCalculateQuantity
                    recordLastCalculateQuantity = record.getLastCalculateQuantity();
                    // read record.lastQuantity
                    recordLastQuantity = record.getLastQuantity();
                    // read record.strLastReadingStatus()
                    recordLastReadingStatus = record.strLastReadingStatus();
                    // read record.thisReadingNum
                    recordThisReadingNum = record.getThisReadingNum();
                    // read record.customerMobile
                    recordCustomerMobile = record.getCustomerMobile();
                    // read record.meterNo
                    recordMeterNo = record.getMeterNo();
                    // read record.lastReadingTime
                    recordLastReadingTime = record.getLastReadingTime();
                    // read record.thisEstimateQuantity
                    recordThisEstimateQuantity = record.getThisEstimateQuantity();
                    // read record.strMeterRangeMultiple()
                    recordMeterRangeMultiple = record.strMeterRangeMultiple();
                    // read record.strCodeWithName()
                    recordCodeWithName = record.strCodeWithName();
                    // read record.statusImg
                    recordStatusImg = record.getStatusImg();
                    // read record.thisReadingTime
                    recordThisReadingTime = record.getThisReadingTime();
                    // read record.waterUserAddress
                    recordWaterUserAddress = record.getWaterUserAddress();
                    // read record.thisCalculateQuantity
                    recordThisCalculateQuantity = record.getThisCalculateQuantity();
                    // read record.lastEstimateQuantity
                    recordLastEstimateQuantity = record.getLastEstimateQuantity();
                    // read record.thisQuantity
                    recordThisQuantity = record.getThisQuantity();
                    // read record.lastCalculateNum
                    recordLastCalculateNum = record.getLastCalculateNum();
                    // read record.strMeterDiameter()
                    recordMeterDiameter = record.strMeterDiameter();
                    // read record.customerTel
                    recordCustomerTel = record.getCustomerTel();
                }
            // As above, the branch bit only affects the local dirtyFlags copy; the colour itself
            // is chosen from the meter-location flag right after.
            if((dirtyFlags & 0xcL) != 0) {
                if(recordMeterLoactionBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read record.hasMeterLoaction() ? @color/dxColorPrimary : @color/dx_divider
                recordMeterLoactionColorDxDivider = ((recordMeterLoactionBoolean) ? (getColorFromResource(ivNavi, R.color.dxColorPrimary)) : (getColorFromResource(ivNavi, R.color.dx_divider))) ;
                // read TimeUtil.INSTANCE.format(record.lastReadingTime, "yyyy-MM-dd")
                recordLastReadingTimeText = com.valvadex.dxcommon.util.TimeUtil.INSTANCE.format(recordLastReadingTime, "yyyy-MM-dd");
                // read TimeUtil.INSTANCE.format(record.thisReadingTime, "yyyy-MM-dd")
                recordThisReadingTimeText = com.valvadex.dxcommon.util.TimeUtil.INSTANCE.format(recordThisReadingTime, "yyyy-MM-dd");
        }
        // Bit 0x8 is set only by invalidateAll, so the primary-colour right text on the mobile and
        // tel items is applied on the first pass and on full invalidations, not on ordinary setter
        // calls.
        if ((dirtyFlags & 0x8L) != 0) {

            com.valvadex.dxreading.adapter.MrBindingAdapter.setAXListItemRightTextColor(this.axMobile, getColorFromResource(axMobile, R.color.dxColorPrimary));
            com.valvadex.dxreading.adapter.MrBindingAdapter.setAXListItemRightTextColor(this.axTel, getColorFromResource(axTel, R.color.dxColorPrimary));
        }
        // Writes every record-derived value in the same pass. Numeric fields go through emptyText
        // as Integer objects that may be null, while the code-with-name and both date strings are
        // set directly as text.
        if ((dirtyFlags & 0xcL) != 0) {

            com.valvadex.dxreading.adapter.MrBindingAdapter.setAXListItemRightText(this.axMobile, recordCustomerMobile);
            com.valvadex.dxreading.adapter.MrBindingAdapter.setAXListItemRightText(this.axTel, recordCustomerTel);
            // The navigation icon is clickable only when the record reports a meter location, and
            // its tint follows the same flag: primary colour when true, divider colour when false.
            this.ivNavi.setClickable(recordMeterLoactionBoolean);
            com.valvadex.dxreading.adapter.MrBindingAdapter.setImageTint(this.ivNavi, recordMeterLoactionColorDxDivider);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, recordThisReadingTimeText);
            com.valvadex.dxreading.adapter.MrBindingAdapter.setAXListItemRightText(this.mboundView21, recordMeterRangeMultiple);
            com.valvadex.dxreading.adapter.MrBindingAdapter.setAXListItemRightText(this.mboundView22, recordMeterDiameter);
            com.valvadex.dxreading.adapter.MrBindingAdapter.setAXListItemRightText(this.mboundView23, recordMeterNo);
            com.valvadex.dxreading.adapter.MrBindingAdapter.setImageViewSrc(this.mboundView4, recordStatusImg);
            com.valvadex.dxcommon.adapter.BaseBindingAdapter.emptyText(this.tvCalculateNum, recordThisCalculateNum);
            com.valvadex.dxcommon.adapter.BaseBindingAdapter.emptyText(this.tvCalculateNumPre, recordLastCalculateNum);
            com.valvadex.dxcommon.adapter.BaseBindingAdapter.emptyText(this.tvCalculateQuantity, recordThisCalculateQuantity);
            com.valvadex.dxcommon.adapter.BaseBindingAdapter.emptyText(this.tvCalculateQuantityPre, recordLastCalculateQuantity);
            com.valvadex.dxcommon.adapter.BaseBindingAdapter.emptyText(this.tvEstimateQuantity, recordThisEstimateQuantity);
            com.valvadex.dxcommon.adapter.BaseBindingAdapter.emptyText(this.tvEstimateQuantityPre, recordLastEstimateQuantity);
            com.valvadex.dxcommon.adapter.BaseBindingAdapter.emptyText(this.tvMeterSiteAddress, recordWaterUserAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMeterSiteCode, recordCodeWithName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPreDate, recordLastReadingTimeText);
            com.valvadex.dxcommon.adapter.BaseBindingAdapter.emptyText(this.tvQuantity, recordThisQuantity);
            com.valvadex.dxcommon.adapter.BaseBindingAdapter.emptyText(this.tvQuantityPre, recordLastQuantity);
            com.valvadex.dxcommon.adapter.BaseBindingAdapter.emptyText(this.tvReadingNum, recordThisReadingNum);
            com.valvadex.dxcommon.adapter.BaseBindingAdapter.emptyText(this.tvReadingNumPre, recordLastReadingNum);
            com.valvadex.dxcommon.adapter.BaseBindingAdapter.emptyText(this.tvStatusNow, recordThisReadingStatus);
            com.valvadex.dxcommon.adapter.BaseBindingAdapter.emptyText(this.tvStatusPre, recordLastReadingStatus);
        }
        // The photo button and the photo count label share one visibility value, so both are shown
        // or hidden together.
        if ((dirtyFlags & 0xaL) != 0) {

            this.fabPic.setVisibility(filesFilesEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPic, fileSizeText);
            this.tvPic.setVisibility(filesFilesEmptyViewGONEViewVISIBLE);
        }
        // Sets the checked state of the three step views from the booleans computed above. When
        // the step matches none of the labels, all three are unchecked.
        if ((dirtyFlags & 0x9L) != 0) {

            this.tvCalculateNum.setChecked(currentStepNullableCheckCalculateStepBoolean);
            this.tvEstimateQuantity.setChecked(currentStepNullableCheckCheckStepBoolean);
            this.tvReadingNum.setChecked(currentStepNullableCheckReadingStepBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currentStep
        flag 1 (0x2L): files
        flag 2 (0x4L): record
        flag 3 (0x8L): null
        flag 4 (0x10L): record.hasMeterLoaction() ? @color/dxColorPrimary : @color/dx_divider
        flag 5 (0x20L): record.hasMeterLoaction() ? @color/dxColorPrimary : @color/dx_divider
        flag 6 (0x40L): files.size() == 0 ? View.GONE : View.VISIBLE
        flag 7 (0x80L): files.size() == 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
