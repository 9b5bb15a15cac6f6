/*
 * Builds a large menu tile from an inflated layout that holds an icon, a caption and a numeric
 * badge. The tile is filled from XML attributes during construction and from setters afterwards.
 * Each constructor inflates the layout and looks up the children before any setter can run,
 * because the setters reach the child views that initView finds. Empty or absent values hide the
 * matching child instead of leaving it blank. A ButtonAnim press animation is built in the
 * constructors and started on each touch-down.
 */
package com.dorvafen.comment_ui.widget;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvafen.comment_ui.R;
import com.dorvafen.comment_ui.anim.ButtonAnim;

public class AXBigMenuIcon extends RelativeLayout {
    private ImageView menuIcon;
    private TextView menuBadge;
    private TextView menuTextView;
    private LinearLayout mRootView;
    private AnimatorSet mPressAnim;

    public AXBigMenuIcon(Context context) {
        this(context, null);
        initAnim();
    }

    public AXBigMenuIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.custom_bigmenuicon_layout, this);
        initView(context, attrs);
        initAnim();
    }

    public AXBigMenuIcon(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
        initAnim();
    }

    public AXBigMenuIcon(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        inflate(context, R.layout.custom_bigmenuicon_layout, this);
        initView(context, attrs);
        initAnim();
    }

    /**
     * Builds the press animation bound to this view; onTouchEvent relies on mPressAnim being set
     * here before any touch arrives.
     */
    private void initAnim() {
        mPressAnim = ButtonAnim.PressAnim(this);
    }

    /**
     * Looks up the children of the layout the constructor already inflated, then applies XML
     * attributes; with null attrs the layout's own contents stay as they are.
     */
    private void initView(Context context, AttributeSet attrs) {
        menuIcon = findViewById(R.id.iv_menu_icon);
        menuTextView = findViewById(R.id.tv_menu_text);
        menuBadge = findViewById(R.id.tv_badge);
        mRootView = findViewById(R.id.AXBigMenuIconRoot);


        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AXBigMenuIcon);

            String textstring = typedArray.getString(R.styleable.AXBigMenuIcon_common_menu_text);
            setMenuTextView(textstring);

            Drawable icon = typedArray.getDrawable(R.styleable.AXBigMenuIcon_common_menu_icon);
            setMenuIcon(icon);


            String badgetext = typedArray.getString(R.styleable.AXBigMenuIcon_common_menu_badgetext);
            // A missing or empty badge attribute hides the badge; otherwise setBadgeText parses
            // it, so the attribute must hold a decimal integer.
            if (!TextUtils.isEmpty(badgetext))
                setBadgeText(badgetext);
            else
                menuBadge.setVisibility(GONE);
            // Recycling hands the TypedArray back, so it must come after every read from it.
            typedArray.recycle();
        }
    }

    /**
     * An empty or null string hides the caption rather than clearing it.
     */
    public AXBigMenuIcon setMenuTextView(String string) {
        if (!TextUtils.isEmpty(string))
            menuTextView.setText(string);
        else {
            menuTextView.setVisibility(GONE);
        }
        return this;
    }

    /**
     * A null drawable hides the icon instead of clearing it; a later non-null drawable sets the
     * image but does not change visibility, so a hidden icon stays hidden.
     */
    public void setMenuIcon(Drawable drawable) {
        if (drawable != null)
            menuIcon.setImageDrawable(drawable);
        else {
            menuIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Parses the text with Integer.parseInt, which throws NumberFormatException for non-numeric
     * text. Zero hides the badge, and values above 99 are capped to the label 99+: "150" shows
     * "99+", "7" shows "7" and makes the badge visible, and a negative such as "-3" is shown as
     * given.
     */
    public void setBadgeText(String string) {
        if (Integer.parseInt(string)==0){
            menuBadge.setVisibility(View.GONE);
        } else {
            if (Integer.parseInt(string) > 99) {
                string = "99+";
            }
            menuBadge.setText(string);
            menuBadge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Value holder with getters only, carrying one tile's icon, caption and badge text, the same
     * three things the view displays.
     */
    public static class Menuicon {
        private Drawable iconDrawable;
        private String menuText;
        private String badgeText;

        public Menuicon(Drawable iconDrawable, String menuText, String badgeText) {
            this.iconDrawable = iconDrawable;
            this.menuText = menuText;
            this.badgeText = badgeText;
        }

        public Drawable getIconDrawable() {
            return iconDrawable;
        }

        public String getMenuText() {
            return menuText;
        }

        public String getBadgeText() {
            return badgeText;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the initial touch-down starts the animation; the event still goes to
        // RelativeLayout, so its normal touch and click handling runs as before.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mPressAnim.start();
        }

        return super.onTouchEvent(event);
    }

}
