/*
 * Robolectric tests for the comment_ui widgets, dialogs and adapter, each run against a fresh
 * AppCompatActivity from setUp. Tests build a view or dialog, act on it the way a user would
 * (performClick on a row or container, or scrollTo plus a lone ACTION_UP on a wheel), then advance
 * the paused main looper with idle so posted scrolls and animations settle before the asserts.
 * rows builds the item maps both list dialogs read, and row finds a wheel's row by its index
 * counted from the top padding.
 */
package com.dorvafen.comment_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvafen.comment_ui.adapter.BigMenuIconAdapter;
import com.dorvafen.comment_ui.dialog.AXListDialog;
import com.dorvafen.comment_ui.dialog.AXListSheetDialog;
import com.dorvafen.comment_ui.dialog.AXPickDateDialog;
import com.dorvafen.comment_ui.view.AXNumberWheelView;
import com.dorvafen.comment_ui.view.AXWheelView;
import com.dorvafen.comment_ui.view.AnimClickTextView;
import com.dorvafen.comment_ui.widget.AXBigMenuIcon;
import com.dorvafen.comment_ui.widget.AXCheckboxItemView;
import com.dorvafen.comment_ui.widget.AXCommentButton;
import com.dorvafen.comment_ui.widget.AXInputEditText;
import com.dorvafen.comment_ui.widget.AXListItem;
import com.dorvafen.comment_ui.widget.AXSwitchButton;
import com.dorvafen.comment_ui.widget.AXTitleBar;
import com.dorvafen.comment_ui.widget.AXToggleItemView;
import com.dorvafen.comment_ui.widget.AXVerificationCodeEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CommentUiTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so dialogs shown on it can
        // open; a new one per test keeps views from one test out of the next.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Each map uses the keys "lable" and "isSelected", the latter as the string "true" or "false";
     * for example rows("甲", "甲", "乙") gives true, false. A selected value equal to no label marks
     * none.
     */
    private static ArrayList<Map<String, String>> rows(String selected, String... labels) {
        ArrayList<Map<String, String>> list = new ArrayList<>();
        for (String l : labels) {
            Map<String, String> m = new HashMap<>();
            m.put("lable", l);
            m.put("isSelected", String.valueOf(l.equals(selected)));
            list.add(m);
        }
        return list;
    }

    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /**
     * Sends only an ACTION_UP: the tests put the wheel in place with scrollTo first and rely on
     * the up event to start the snap, which the one-second idle lets finish.
     */
    private static void release(View v) {
        long t = SystemClock.uptimeMillis();
        v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        idle(1000);
    }

    /**
     * A wheel's first child holds the rows, starting with blank padding rows, so item i sits at
     * getOffset() + i.
     */
    private static View row(ViewGroup wheel, int paddedIndex) {
        return ((ViewGroup) wheel.getChildAt(0)).getChildAt(paddedIndex);
    }

    /** Taps a row of the list dialog the way the user does: on the row's container. */
    private static void tapRow(AXListDialog dialog, int position) {
        ListView list = dialog.findViewById(R.id.list_item);
        // The assertions then read the item maps, so the row's click handler has to write its
        // state back into them.
        View item = list.getAdapter().getView(position, null, list);
        item.findViewById(R.id.asb_ll_checkbox_container).performClick();
    }

    // Single choice clears the other rows; a preselected row unchecks on the first tap.
    @Test
    public void listDialogChecksRows() {
        ArrayList<Map<String, String>> items = rows("甲", "甲", "乙", "丙");
        AXListDialog dialog = new AXListDialog(activity).setTitleText("状态").setIsMulChcek(false).setItems(items);
        dialog.show();
        // Single mode: tapping 乙 marks it and clears the preselected 甲.
        tapRow(dialog, 1);
        assertEquals("false", items.get(0).get("isSelected"));
        assertEquals("true", items.get(1).get("isSelected"));

        ArrayList<Map<String, String>> multi = rows("甲", "甲", "乙");
        // Default mode: tapping the preselected 甲 unchecks it, and getItemChecked gives one flag
        // per row, both false.
        AXListDialog mul = new AXListDialog(activity).setItems(multi);
        mul.show();
        tapRow(mul, 0);
        assertEquals("false", multi.get(0).get("isSelected"));
        assertEquals(Arrays.asList(false, false), mul.getItemChecked());
        // The positive button closes the dialog.
        mul.findViewById(R.id.positiveTextView).performClick();
        assertFalse(mul.isShowing());
    }

    // With no row marked the first item is selected; a tap on a wheel row selects that row, not the one below it.
    @Test
    public void sheetWheelTapSelectsTappedRow() {
        AXListSheetDialog dialog = new AXListSheetDialog(activity, rows("", "一", "二", "三", "四"));
        dialog.setItemNames(rows("", "一", "二", "三", "四"));
        dialog.show();
        idle(500);
        AXWheelView wheel = dialog.findViewById(R.id.wheel_view);
        assertEquals("with no row marked, the first item is selected", 0, (int) dialog.getItemChecked());
        assertEquals("一", wheel.getSeletedItem().get("lable"));
        // getOffset() + 1 is the row of 二, item 1.
        row(wheel, wheel.getOffset() + 1).performClick();
        assertEquals(1, (int) dialog.getItemChecked());
        assertEquals("二", wheel.getSeletedItem().get("lable"));
        row(wheel, wheel.getOffset() + 4).performClick(); // a blank padding row below the items
        assertEquals(1, (int) dialog.getItemChecked());

        // A wheel with its own offset also starts on the first item, and a tapped row reaches the select listener.
        final List<Integer> selected = new ArrayList<>();
        AXListSheetDialog sheet = new AXListSheetDialog(activity, rows("", "一号井"));
        AXWheelView own = sheet.findViewById(R.id.wheel_view);
        // The offset is changed before the items are set and the dialog shown, and the start must
        // still be item 0.
        own.setOffset(1);
        sheet.setSecletOnclicListener(d -> selected.add(d.getItemChecked())).setItemNames(rows("", "一号井", "二号井", "三号井"));
        sheet.show();
        idle(500);
        assertEquals(0, (int) sheet.getItemChecked());
        assertEquals("一号井", own.getSeletedItem().get("lable"));
        row(own, own.getOffset() + 2).performClick();
        // Two calls are expected: 0 from before the tap, then 2 for the tapped 三号井.
        assertEquals(Arrays.asList(0, 2), selected);
    }

    // The select listener leaves the cancel listener in place.
    @Test
    public void sheetSelectListenerKeepsCancel() {
        final List<String> calls = new ArrayList<>();
        AXListSheetDialog dialog = new AXListSheetDialog(activity, rows("", "一"))
                .setCancelOnclicListener(d -> calls.add("cancel"))
                .setSecletOnclicListener(d -> calls.add("select"));
        // Clicking negative must call only the cancel lambda, which was set before the select one.
        dialog.findViewById(R.id.negativeTextView).performClick();
        assertEquals(Arrays.asList("cancel"), calls);
    }

    // After a drag the wheel snaps to the nearest row (past half a row rounds up).
    @Test
    public void wheelSnapsToNearestRow() {
        AXListSheetDialog dialog = new AXListSheetDialog(activity, rows("", "一"));
        dialog.setItemNames(rows("", "一", "二", "三", "四", "五"));
        dialog.show();
        idle(500);
        AXWheelView wheel = dialog.findViewById(R.id.wheel_view);
        int h = row(wheel, 0).getHeight();
        // h is one row's height; with h = 40, 2h + h/2 + 2 = 102, which is 2.55 rows and rounds up
        // to item 3, while h + h/2 - 2 = 58 is 1.45 rows and rounds down to item 1.
        wheel.scrollTo(0, 2 * h + h / 2 + 2);
        release(wheel);
        assertEquals(3, (int) dialog.getItemChecked());
        wheel.scrollTo(0, h + h / 2 - 2);
        release(wheel);
        assertEquals(1, (int) dialog.getItemChecked());
    }

    // The picked date; settling the month or the year, by scroll or tap, rebuilds the days for that month.
    @Test
    public void datePickerLinksMonthAndDays() {
        // Each setter takes the first value, the last value, the one to start on and a format:
        // years 2023 to 2024 starting at 2024, months 1 to 12 at 3, days 1 to 31 at 5.
        AXPickDateDialog dialog = new AXPickDateDialog(activity)
                .setItemYears(2023, 2024, 2024, "%d")
                .setItemMonths(1, 12, 3, "%d")
                .setItemDays(1, 31, 5, "%02d");
        dialog.show();
        idle(1000);
        assertEquals("2024年 3月 5日", dialog.getItemChecked());
        AXNumberWheelView month = dialog.findViewById(R.id.wheelview_month);
        AXNumberWheelView year = dialog.findViewById(R.id.wheelview_year);
        // days is the day wheel's row container, so its child count is the month's days plus four
        // padding rows.
        ViewGroup days = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.wheelview_day)).getChildAt(0);
        int h = row(month, 0).getHeight();
        // One row down from the top is February; the day falls back to 1, and a leap February
        // gives 29 + 4 rows.
        month.scrollTo(0, h);
        release(month);
        assertEquals("2024年 2月 1日", dialog.getItemChecked());
        assertEquals(29 + 4, days.getChildCount());
        // Back to 2023, the first year: February shrinks to 28 days while month and day stay put.
        year.scrollTo(0, 0);
        release(year);
        assertEquals(28 + 4, days.getChildCount());
        assertEquals("2023年 2月 1日", dialog.getItemChecked());
        // OFF_SET_DEFAULT skips the top padding, and index 3 counts from January at 0; April has
        // 30 days.
        row(month, AXNumberWheelView.OFF_SET_DEFAULT + 3).performClick(); // a tap on April
        assertEquals(30 + 4, days.getChildCount());
        assertEquals("2023年 4月 1日", dialog.getItemChecked());
    }

    @Test
    public void monthLengths() {
        // Gregorian rule: 2000 divides by 400, so 29; 1900 divides by 100 but not 400, so 28; 2024
        // divides by 4, so 29. Month 13 is out of range and gives 0.
        assertEquals(29, AXPickDateDialog.getMonthOfDay(2000, 2));
        assertEquals(28, AXPickDateDialog.getMonthOfDay(1900, 2));
        assertEquals(29, AXPickDateDialog.getMonthOfDay(2024, 2));
        assertEquals(30, AXPickDateDialog.getMonthOfDay(2023, 4));
        assertEquals(31, AXPickDateDialog.getMonthOfDay(2023, 12));
        assertEquals(0, AXPickDateDialog.getMonthOfDay(2023, 13));
    }

    // Attributes fill the bar; the static listener reaches its buttons.
    @Test
    public void titleBarButtons() {
        AXTitleBar bar = new AXTitleBar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.xy_common_title_text, "抄表").build());
        final List<String> calls = new ArrayList<>();
        // The listener is static, so it is shared by all title bars and reaches one built before
        // it was set.
        AXTitleBar.setOnButtonClickListener(new AXTitleBar.OnButtonClickListener() {
            public void onLeftClick() { calls.add("left"); }
            public void onTitleClick() { calls.add("title"); }
            public void onRightClick() { calls.add("right"); }
        });
        assertEquals("抄表", ((TextView) bar.findViewById(R.id.xyTvCommonTitle)).getText().toString());
        bar.findViewById(R.id.titlebar_left_button).performClick();
        bar.findViewById(R.id.titlebar_right_button).performClick();
        // The title is never clicked, so only left and right are recorded.
        assertEquals(Arrays.asList("left", "right"), calls);
        // The three-argument constructor with defStyle 0 must read the same title attribute.
        AXTitleBar styled = new AXTitleBar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.xy_common_title_text, "巡检").build(), 0);
        assertEquals("巡检", ((TextView) styled.findViewById(R.id.xyTvCommonTitle)).getText().toString());
    }

    // Without an arrow the description sits at the right edge; click_background names a drawable.
    @Test
    public void listItemRow() {
        AXListItem item = new AXListItem(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.first_level_left_text, "用户号")
                .addAttribute(R.attr.show_right_arrow, "false")
                .addAttribute(R.attr.click_background, "@drawable/ui_badge_bg").build());
        item.setTvRightDesc("1001");
        TextView desc = item.findViewById(R.id.tv_right_desc);
        assertEquals("1001", desc.getText().toString());
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) desc.getLayoutParams();
        // A non-zero rule entry means ALIGN_PARENT_RIGHT is set on the description.
        assertNotEquals(0, lp.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(View.GONE, item.findViewById(R.id.iv_right_arrow).getVisibility());
        assertTrue(item.findViewById(R.id.ll_item_view_root).getBackground() instanceof GradientDrawable);
    }

    // A tap flips the row from the state setChecked gave it.
    @Test
    public void checkboxRowToggles() {
        AXCheckboxItemView view = new AXCheckboxItemView(activity);
        final List<Boolean> seen = new ArrayList<>();
        view.setOnAxCheckboxItemClickListener((CheckBox cb, boolean checked) -> seen.add(checked));
        // Starting from checked, two taps report false then true, and the box ends checked again.
        view.setChecked(true);
        view.findViewById(R.id.asb_ll_checkbox_container).performClick();
        view.findViewById(R.id.asb_ll_checkbox_container).performClick();
        assertEquals(Arrays.asList(false, true), seen);
        assertTrue(((CheckBox) view.findViewById(R.id.asb_cb_item)).isChecked());
    }

    // A tap on the row flips the switch and reports it; the row is 23pt high without subtitle.
    @Test
    public void toggleRowFlipsSwitch() {
        AXToggleItemView view = new AXToggleItemView(activity);
        final List<Boolean> seen = new ArrayList<>();
        view.setOnAxToggleItemClickListener((AXSwitchButton b, boolean checked) -> seen.add(checked));
        View root = view.findViewById(R.id.asb_ll_toggle_container);
        // The switch starts unchecked, so one tap turns it on and reports true.
        root.performClick();
        assertTrue(((AXSwitchButton) view.findViewById(R.id.asb_toggle_button)).isChecked());
        assertEquals(Arrays.asList(true), seen);
        // pt2Px converts the 23pt height into pixels for this activity.
        assertEquals(com.dorvafen.comment_ui.utils.Utils.pt2Px(23, activity), root.getLayoutParams().height);
    }

    // The field trims its text; ax_input_can_edit=false disables it.
    @Test
    public void inputField() {
        AXInputEditText input = new AXInputEditText(activity);
        ((EditText) input.findViewById(R.id.ax_input_edit2)).setText("  12 ab ");
        // Leading and trailing spaces go; the inner one stays.
        assertEquals("12 ab", input.getInputEdit());
        AXInputEditText locked = new AXInputEditText(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ax_input_can_edit, "false").build());
        assertFalse(locked.findViewById(R.id.ax_input_edit2).isEnabled());
    }

    // Label and hint come from the attributes; the bottom line is off by default.
    @Test
    public void verificationCodeField() {
        AXVerificationCodeEditText view = new AXVerificationCodeEditText(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ax_verify_code_left_text, "短信码")
                .addAttribute(R.attr.ax_verify_code_edit_hint, "请输入").build());
        assertEquals("短信码", ((TextView) view.findViewById(R.id.ax_tv_verify_code_left_text)).getText().toString());
        assertEquals("请输入", ((EditText) view.findViewById(R.id.ax_verify_code_input_edit)).getHint().toString());
        // No attribute for the bottom line is given, so this checks its default.
        assertEquals(View.GONE, view.findViewById(R.id.ax_verify_code_bottom_line).getVisibility());
    }

    // Badges cap at 99+, 0 hides and a later count shows again; a hidden slot stays hidden after a swap.
    @Test
    public void menuGrid() {
        ArrayList<AXBigMenuIcon.Menuicon> menus = new ArrayList<>();
        menus.add(new AXBigMenuIcon.Menuicon(null, "抄表", "150"));
        menus.add(new AXBigMenuIcon.Menuicon(null, "巡检", "0"));
        menus.add(new AXBigMenuIcon.Menuicon(null, "维修", "7"));
        BigMenuIconAdapter adapter = new BigMenuIconAdapter(activity, menus);
        TextView badge = adapter.getView(0, null, null).findViewById(R.id.tv_badge);
        // 150 is over 99, so the badge shows 99+ and stays visible.
        assertEquals("99+", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(View.GONE, adapter.getView(1, null, null).findViewById(R.id.tv_badge).getVisibility());
        // After swapping positions 0 and 2, 抄表 is at 2 and the whole tile there reports GONE.
        adapter.swapView(0, 2);
        assertEquals("抄表", adapter.getItem(2).getMenuText());
        assertEquals(View.GONE, adapter.getView(2, null, null).getVisibility());

        // A tile from a style constructor, without a caption; its badge shows again once a count comes.
        AXBigMenuIcon icon = new AXBigMenuIcon(activity, Robolectric.buildAttributeSet().build(), 0);
        // The attribute set is empty and defStyle is 0, so with no caption attribute the caption
        // view is gone.
        assertEquals(View.GONE, icon.findViewById(R.id.tv_menu_text).getVisibility());
        icon.setBadgeText("0");
        // "0" hides the badge first; "5" must bring it back.
        icon.setBadgeText("5");
        assertEquals(View.VISIBLE, icon.findViewById(R.id.tv_badge).getVisibility());
    }

    // Press shrinks the view to 0.9, release brings it back to 1; the comment button shows its label.
    @Test
    public void animatedPress() {
        AnimClickTextView view = new AnimClickTextView(activity);
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The one-second idle lets the press animation finish before the scale is read; 0.001
        // allows for float rounding.
        idle(1000);
        assertEquals(0.9f, view.getScaleX(), 0.001f);
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        idle(1000);
        assertEquals(1f, view.getScaleX(), 0.001f);

        // The button from code, and from a layout without its text: both show their label.
        AXCommentButton button = new AXCommentButton(activity);
        button.setText("取消");
        assertEquals("取消", ((TextView) button.findViewById(R.id.tv_button_text)).getText().toString());
        AXCommentButton plain = new AXCommentButton(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.common_button_textcolor, "#FF000000").build());
        // No text attribute is given, so the label falls back to the ui_confirm string.
        assertEquals(activity.getString(R.string.ui_confirm),
                ((TextView) plain.findViewById(R.id.tv_button_text)).getText().toString());
    }
}
