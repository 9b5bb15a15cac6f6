/*
 * Extends the app-compat text view to draw outlined text: onDraw builds a stroke paint from the
 * view's own paint and draws the text with it before the normal fill. A plain TextView built from
 * the same constructor arguments is kept alongside and given the same text, layout params, measure
 * specs and bounds, but drawing reads only this view's layout and baseline.
 */
package com.valvadex.android.dxgeode.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Draws the text twice. First an outline in mStrokeColor, placed where the fill's first line is,
 * then the normal fill on top.
 */
public class StrokeTextView extends AppCompatTextView {
    private TextPaint strokePaint;
    /**
     * Mirror view that onMeasure keeps in step with this view's text.
     */
    private TextView outlineTextView;

    private int mStrokeColor = Color.WHITE;
    private int mStrokeWidth = 4;

    public StrokeTextView(Context context) {
        super(context);
        outlineTextView = new TextView(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outlineTextView = new TextView(context, attrs);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        outlineTextView = new TextView(context, attrs, defStyleAttr);
    }


    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        outlineTextView.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final CharSequence outlineText = outlineTextView.getText();
        // Text is copied only when it differs, so a redraw is posted only after a real change
        // rather than on every measure pass.
        if (outlineText == null || !outlineText.equals(this.getText())) {
            outlineTextView.setText(this.getText());
            postInvalidate();
        }
        outlineTextView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        outlineTextView.layout(l, t, r, b);
    }

    public void setStrokeColor(int color) {

        this.mStrokeColor = color;

        invalidate();
    }

    public void setStrokWidth(int strokeWidth) {

        this.mStrokeWidth = strokeWidth;

        invalidate();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The paint is created once and reused. Size, flags, colour, alpha and width are copied
        // from current state on each draw, so setter changes show up on the next invalidate.
        if (strokePaint == null) {
            strokePaint = new TextPaint();
        }
        TextPaint paint = getPaint();
        strokePaint.setTextSize(paint.getTextSize());
        // Copying the flags carries over settings such as anti-aliasing, so the outline edges
        // match the fill.
        strokePaint.setFlags(paint.getFlags());

        strokePaint.setStyle(Paint.Style.STROKE);

        strokePaint.setColor(mStrokeColor);
        // After setColor, which would reset it to the stroke colour's alpha.
        strokePaint.setAlpha(paint.getAlpha());
        strokePaint.setStrokeWidth(mStrokeWidth);

        // The x offset is where the fill's first line starts, after padding and per gravity. The
        // baseline matches the fill.
        canvas.drawText(getText().toString(), getCompoundPaddingLeft() + getLayout().getLineLeft(0), this.getBaseline(), strokePaint);
        super.onDraw(canvas);
    }
}
