/*
 * Gives typed access to the views of the meter-reading page layout, from two AXListItem rows and
 * two cards down to a floating action button and many text views. It also declares three bindable
 * inputs: a list of MrFile, a current-step string and an MrRecord. Each input sits in a protected
 * field read by a plain getter, while its setter is abstract, so the implementing binding decides
 * how a new value is stored and which views it refreshes. Static factories inflate the layout or
 * attach to an existing view, with the short overloads supplying the default binding component.
 */
package com.valvadex.dxreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvadex.dxcommon.widget.AXListItem;
import com.valvadex.dxreading.R;
import com.valvadex.dxreading.db.entity.MrFile;
import com.valvadex.dxreading.db.entity.MrRecord;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public abstract class FragmentMeterReadingPageBinding extends ViewDataBinding {

    @NonNull
    public final AXListItem axMobile;
    @NonNull
    public final AXListItem axTel;
    @NonNull
    public final LinearLayout clContent;
    @NonNull
    public final CardView cvBaseInfo;
    @NonNull
    public final CardView cvMeterInfo;
    /**
     * Both dividers are typed as plain View, so only View methods apply to them without a cast.
     */
    @NonNull
    public final View divider0;
    @NonNull
    public final View divider1;
    @NonNull
    public final FloatingActionButton fabPic;
    @NonNull
    public final ImageView ivExpand;
    @NonNull
    public final ImageView ivNavi;
    /**
     * llInfo and llValue are LinearLayoutCompat, while clContent above is a plain LinearLayout
     * despite its name.
     */
    @NonNull
    public final LinearLayoutCompat llInfo;
    @NonNull
    public final LinearLayoutCompat llValue;
    @NonNull
    public final TextView tvArrearsFlag;
    /**
     * tvCalculateNum, tvEstimateQuantity and tvReadingNum are CheckedTextView, so they hold a
     * checked state besides their text; each pairs with a plain TextView of the same name ending
     * in Pre.
     */
    @NonNull
    public final CheckedTextView tvCalculateNum;
    @NonNull
    public final TextView tvCalculateNumPre;
    @NonNull
    public final TextView tvCalculateQuantity;
    @NonNull
    public final TextView tvCalculateQuantityPre;
    @NonNull
    public final CheckedTextView tvEstimateQuantity;
    @NonNull
    public final TextView tvEstimateQuantityPre;
    @NonNull
    public final TextView tvMeterSiteAddress;
    @NonNull
    public final TextView tvMeterSiteCode;
    @NonNull
    public final TextView tvPic;
    @NonNull
    public final TextView tvPreDate;
    @NonNull
    public final TextView tvQuantity;
    @NonNull
    public final TextView tvQuantityPre;
    @NonNull
    public final CheckedTextView tvReadingNum;
    @NonNull
    public final TextView tvReadingNumPre;
    @NonNull
    public final TextView tvStatusNow;
    @NonNull
    public final TextView tvStatusPre;

    /**
     * Takes 29 views in alphabetical order of field name, not layout order; an implementing
     * binding must pass them in exactly this sequence, because neighbours of the same type such as
     * axMobile and axTel would swap silently if reordered.
     */
    protected FragmentMeterReadingPageBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AXListItem axMobile, AXListItem axTel, LinearLayout clContent,
            CardView cvBaseInfo, CardView cvMeterInfo, View divider0, View divider1,
            FloatingActionButton fabPic, ImageView ivExpand, ImageView ivNavi,
            LinearLayoutCompat llInfo, LinearLayoutCompat llValue, TextView tvArrearsFlag,
            CheckedTextView tvCalculateNum, TextView tvCalculateNumPre,
            TextView tvCalculateQuantity, TextView tvCalculateQuantityPre,
            CheckedTextView tvEstimateQuantity, TextView tvEstimateQuantityPre,
            TextView tvMeterSiteAddress, TextView tvMeterSiteCode, TextView tvPic,
            TextView tvPreDate, TextView tvQuantity, TextView tvQuantityPre,
            CheckedTextView tvReadingNum, TextView tvReadingNumPre, TextView tvStatusNow,
            TextView tvStatusPre) {
        // _localFieldCount tells the base how many observable inputs it may watch for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.axMobile = axMobile;
        this.axTel = axTel;
        this.clContent = clContent;
        this.cvBaseInfo = cvBaseInfo;
        this.cvMeterInfo = cvMeterInfo;
        this.divider0 = divider0;
        this.divider1 = divider1;
        this.fabPic = fabPic;
        this.ivExpand = ivExpand;
        this.ivNavi = ivNavi;
        this.llInfo = llInfo;
        this.llValue = llValue;
        this.tvArrearsFlag = tvArrearsFlag;
        this.tvCalculateNum = tvCalculateNum;
        this.tvCalculateNumPre = tvCalculateNumPre;
        this.tvCalculateQuantity = tvCalculateQuantity;
        this.tvCalculateQuantityPre = tvCalculateQuantityPre;
        this.tvEstimateQuantity = tvEstimateQuantity;
        this.tvEstimateQuantityPre = tvEstimateQuantityPre;
        this.tvMeterSiteAddress = tvMeterSiteAddress;
        this.tvMeterSiteCode = tvMeterSiteCode;
        this.tvPic = tvPic;
        this.tvPreDate = tvPreDate;
        this.tvQuantity = tvQuantity;
        this.tvQuantityPre = tvQuantityPre;
        this.tvReadingNum = tvReadingNum;
        this.tvReadingNumPre = tvReadingNumPre;
        this.tvStatusNow = tvStatusNow;
        this.tvStatusPre = tvStatusPre;
    }

    /**
     * Abstract, so storing the list in mFiles and any refresh of views that use it belong to the
     * implementing binding; null is allowed by the annotation.
     */
    public abstract void setFiles(@Nullable List<MrFile> files);

    @Nullable
    public List<MrFile> getFiles() {
        // Returns the field itself, or null if setFiles has not yet been called.
        return mFiles;
    }

    /**
     * Abstract like setFiles; the implementing binding owns how mCurrentStep is stored and which
     * views react to it.
     */
    public abstract void setCurrentStep(@Nullable String currentStep);

    @Nullable
    public String getCurrentStep() {
        // Null until setCurrentStep has stored a value.
        return mCurrentStep;
    }

    /**
     * The implementing binding stores the record in mRecord and decides which views it updates;
     * null is accepted.
     */
    public abstract void setRecord(@Nullable MrRecord record);

    @Nullable
    public MrRecord getRecord() {
        // Gives back the reference last stored in mRecord, or null before any setRecord call.
        return mRecord;
    }

    @Bindable
    @Nullable
    protected List<MrFile> mFiles;
    /**
     * Holds the step text from setCurrentStep; writing it directly skips whatever that setter
     * does.
     */
    @Bindable
    @Nullable
    protected String mCurrentStep;
    /**
     * Holds the record from setRecord; like the other two inputs it starts null.
     */
    @Bindable
    @Nullable
    protected MrRecord mRecord;

    @NonNull
    public static FragmentMeterReadingPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless DataBindingUtil.setDefaultComponent registered one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMeterReadingPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root supplies only layout parameters and the view is not added
        // to it.
        return ViewDataBinding.<FragmentMeterReadingPageBinding>inflateInternal(inflater, R.layout.fragment_meter_reading_page, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMeterReadingPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the overload that inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMeterReadingPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and no attach, so the caller must place binding.getRoot() in a
        // container.
        return ViewDataBinding.<FragmentMeterReadingPageBinding>inflateInternal(inflater, R.layout.fragment_meter_reading_page, null, false, component);
    }

    public static FragmentMeterReadingPageBinding bind(@NonNull View view) {
        // Uses the default component, then defers to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMeterReadingPageBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the base returning a binding for this layout id, so view should be
        // the root of fragment_meter_reading_page.
        return (FragmentMeterReadingPageBinding)bind(component, view, R.layout.fragment_meter_reading_page);
    }
}
