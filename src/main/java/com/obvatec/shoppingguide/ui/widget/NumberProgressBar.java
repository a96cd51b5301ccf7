/*
 * Draws a horizontal progress line split into a reached part, a percentage label and an unreached
 * part, with colors, sizes and label visibility read from XML attributes. The constructor loads
 * the attributes and only then sets the text size and color on the single shared Paint, so
 * measuring uses the attribute values. onMeasure computes the height and stores contentWidth, and
 * onDraw uses that width to place the split point. A draw before the first measure sees a width of
 * 0. onDraw reuses the one Paint for every segment, resetting its color and stroke width before
 * each draw.
 */
package com.obvatec.shoppingguide.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.pinniuniu.guide.R;

/**
 * 可设置数值文本的进度条
 */
public class NumberProgressBar extends ProgressBar {
    /**
     * 可用元素宽度 = 宽度-左内边距-右内边距
     */
    protected int contentWidth;
    /**
     * 画笔
     */
    protected Paint paint = new Paint();
    /**
     * 文本颜色
     */
    protected int textColor = 0xFFFC00D1;
    /**
     * 文本大小
     */
    protected int textSize = sp2px(10);
    /**
     * 文本与已达值和未达值的边距
     */
    protected int textPadding = dp2px(10);
    /**
     * 已达值宽度
     */
    protected int reachedBarHeight = dp2px(2);
    /**
     * 已达值颜色
     */
    protected int reachedBarColor = 0xFFFC00D1;
    /**
     * 未达值颜色
     */
    protected int unreachedBarColor = 0xFFD3D6DA;
    /**
     * 未达值宽度
     */
    protected int unreachedBarHeight = dp2px(2);
    /**
     * 是否需要绘制文本
     */
    protected boolean drawText = true;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Field initializers such as sp2px(10) run after super() returns, so getResources() already
     * works for them. initAttributes then overwrites those fields, using their current values as
     * fallbacks.
     */
    public NumberProgressBar(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        initAttributes(attrs);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
    }

    /**
     * 获取自定义值
     *
     * @param attrs
     */
    private void initAttributes(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.HorizontalProgressBarWithNumber);
        // Each index is a position in the HorizontalProgressBarWithNumber styleable array and
        // fills the field it is assigned to. The reached color falls back to the text color just
        // read, not to its own field default.
        textColor = array.getColor(5, 0xFFFC00D1);
        textSize = (int) array.getDimension(4, textSize);
        reachedBarColor = array.getColor(1, textColor);
        unreachedBarColor = array.getColor(0, 0xFFD3D6DA);
        reachedBarHeight = (int) array.getDimension(2, reachedBarHeight);
        unreachedBarHeight = (int) array.getDimension(3, unreachedBarHeight);
        textPadding = (int) array.getDimension(6, textPadding);
        // Any nonzero value at index 7 hides the label; when the attribute is absent or 0,
        // drawText stays true.
        int textVisible = array.getInt(7, 0);
        if (textVisible != 0) {
            drawText = false;
        }
        // After recycle the TypedArray goes back to the framework and must not be read again.
        array.recycle();
    }

    /**
     * 测量高度
     *
     * @param measureSpec
     * @return
     */
    private int measureHeight(int measureSpec) {
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            // Descent minus ascent is the full line height at the current text size, because
            // ascent is negative; ascent -28 and descent 7 give 35px.
            float textHeight = (paint.descent() - paint.ascent());
            // Height is the vertical padding plus the tallest of the two bar strokes and the text
            // line. With no padding, 6px bars and a 35px text line, this gives 35.
            result = (int) (getPaddingTop() + getPaddingBottom() + Math.max(
                    Math.max(reachedBarHeight, unreachedBarHeight), Math.abs(textHeight)));
            if (mode == MeasureSpec.AT_MOST) {
                // AT_MOST caps the wanted height at the parent's limit, while UNSPECIFIED keeps it
                // as computed.
                result = Math.min(result, size);
            }
        }
        return result;
    }

    protected int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    protected int sp2px(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.save();
        // After this translate, x=0 is the left edge of the content area and y=0 is its vertical
        // middle, so every line is drawn at y=0.
        canvas.translate(getPaddingLeft(), getHeight() / 2);

        // 绘制已达值和未达值的线段位置
        float reachedStopX = (int) (getProgress() * 1.0f / getMax() * contentWidth);
        // 绘制文本位置
        String text = getProgress() + "%";
        // The split point is progress/max of contentWidth, cut to whole pixels: progress 50, max
        // 100 and width 600 give 300. The label is getProgress() followed by %, not the ratio.
        float textWidth = paint.measureText(text);
        // (descent+ascent)/2 is negative for normal fonts, so drawing at -textY lowers the
        // baseline until the text's middle sits on y=0.
        float textY = (paint.descent() + paint.ascent()) / 2;

        // 绘制文本前判断是否超出右边界
        boolean isRight = false;

        // If the label would run past the right edge, the split point is pulled back so the label
        // ends at contentWidth, and the unreached line is skipped. With width 600, a 40px label
        // and progress 100, the label starts at 560.
        if (reachedStopX + textWidth > contentWidth) {
            reachedStopX = contentWidth - textWidth;
            isRight = true;
        }
        // 绘制已达值线段
        float reachedStart = 0;
        // The reached line stops half the padding before the label, halved with integer division
        // (padding 30 gives 15). At small progress this is 0 or less, and no reached line is
        // drawn.
        float reachedStop = reachedStopX - textPadding / 2;
        if (reachedStop > 0) {
            paint.setColor(reachedBarColor);
            paint.setStrokeWidth(reachedBarHeight);
            canvas.drawLine(reachedStart, 0, reachedStop, 0, paint);
        }
        // 绘制文本
        if (drawText) {
            paint.setColor(textColor);
            canvas.drawText(text, reachedStopX, -textY, paint);
        }
        // 绘制未达值线段
        if (!isRight) {
            // The unreached line runs from half the padding past the label's right end, 300 + 15 +
            // 40 = 355, to 600. It uses textWidth even when drawText is false, so the gap stays.
            float unreachedStart = reachedStopX + textPadding / 2 + textWidth;
            float unReachedStop = contentWidth;
            paint.setColor(unreachedBarColor);
            paint.setStrokeWidth(unreachedBarHeight);
            canvas.drawLine(unreachedStart, 0, unReachedStop, 0, paint);
        }

        canvas.restore();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = measureHeight(heightMeasureSpec);
        // Width is the spec size in every mode; only the height is computed. contentWidth, which
        // onDraw reads, is refreshed on each measure pass from the measured width minus the side
        // padding.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // 设置View自身的宽高值
        setMeasuredDimension(width, height);
        // 可用元素宽度 = 宽度-左内边距-右内边距
        contentWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
    }
}
