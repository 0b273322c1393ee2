/*
 * Draws outlined text by keeping a second, unattached text view that mirrors this view's text,
 * layout params, measure specs and bounds. The mirror is painted with a stroke-style paint just
 * before this view paints its normal filled text on top of it. The stroke width and color are kept
 * in fields that init copies into the mirror's paint, so each setter updates its field and then
 * runs init again. Every constructor creates the mirror before calling init, because init reads
 * the mirror's paint.
 */
package com.alretra.alretra3.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.alretra.alretra3.R;

public class StrokeTextView extends AppCompatTextView {

    /**
     * Mirror view whose paint is switched to stroke style; it is drawn under this view's glyphs to
     * form the outline.
     */
    private AppCompatTextView borderText = null;
    private int mStrokeWidth = 2;
    /**
     * Holds a color resource id, not a color value; init resolves it through ContextCompat.
     */
    private int mStrokeColor = R.color.color_808080;
    public StrokeTextView(Context context) {
        super(context);
        borderText = new AppCompatTextView(context);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs){
        super(context, attrs);
        borderText = new AppCompatTextView(context, attrs);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        borderText = new AppCompatTextView(context, attrs, defStyle);
        init();
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params){
        super.setLayoutParams(params);
        borderText.setLayoutParams(params);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The superclass constructor can set text, and so call this method, before the mirror
        // field is assigned, hence the null check.
        if(borderText != null) {
            CharSequence outerText = borderText.getText();
            if (outerText == null || !outerText.equals(this.getText())) {
                borderText.setText(getText());
                postInvalidate();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CharSequence outerText = borderText.getText();
        // Text is synced before measuring so the mirror sizes itself for the same content as this
        // view.
        if(outerText == null || !outerText.equals(this.getText())) {
            borderText.setText(getText());
            postInvalidate();
        }

        borderText.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        borderText.layout(left, top, right, bottom);
    }

    /**
     * 画描边的文字，再画实体的文字
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        borderText.draw(canvas);
        super.onDraw(canvas);
    }

    public void init(){
        TextPaint tp1 = borderText.getPaint();
        tp1.setStrokeWidth(mStrokeWidth);
        tp1.setStyle(Paint.Style.STROKE);
        borderText.setTextColor(ContextCompat.getColor(getContext(), mStrokeColor));
        // Gravity is copied only here, so a later setGravity on this view does not reach the
        // mirror until init runs again.
        borderText.setGravity(getGravity());
    }

    public void setStrokeWidth(int width){
        mStrokeWidth = width;
        init();
        invalidate();
    }

    public void setStrokeColor(int colorResID){
        mStrokeColor =colorResID;
        init();
        invalidate();
    }
}
