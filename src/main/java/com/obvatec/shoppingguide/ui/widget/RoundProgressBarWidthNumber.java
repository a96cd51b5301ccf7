/*
 * A circular NumberProgressBar that draws a full ring in the unreached colour, an arc in the
 * reached colour for the progress fraction, and the percentage text in the centre. onMeasure makes
 * the view square and recomputes radius and strokeInset from the space it is given. onDraw relies
 * on those values, so measuring must happen before drawing.
 */
package com.obvatec.shoppingguide.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.pinniuniu.guide.R;

/**
 * 带半径的支持在中间显示进度的ProgressBar
 * */
public class RoundProgressBarWidthNumber extends NumberProgressBar
{

	private int radius = dp2px(30);

	private int strokeInset;//描边宽度

	public RoundProgressBarWidthNumber(Context context)
	{
		this(context, null);
	}

	public RoundProgressBarWidthNumber(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// The reached ring is drawn thicker than the unreached one; for example, an unreached
		// height of 4 gives 10.
		reachedBarHeight = (int) (unreachedBarHeight * 2.5f);
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBarWidthNumber);
		

		// Index 0 reads the first attribute of the styleable; the dp default applies when that
		// attribute is unset.
		radius = (int) ta.getDimension(0, radius);

		ta.recycle();

		paint.setStyle(Paint.Style.STROKE);

		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setStrokeCap(Paint.Cap.ROUND);
	}

	@Override
	@SuppressLint("DrawAllocation")
    protected synchronized void onDraw(Canvas canvas)
	{
		String text = getProgress() + "%";
		float textWidth = paint.measureText(text);
		float textHeight = (paint.descent() + paint.ascent()) / 2;

		canvas.save();
		// 分别向 x y 轴平移 stroke/2 的距离
		canvas.translate(getPaddingLeft() + strokeInset / 2, getPaddingTop() + strokeInset / 2);
		paint.setStyle(Paint.Style.STROKE);

		paint.setColor(unreachedBarColor);
		paint.setStrokeWidth(unreachedBarHeight);
		canvas.drawCircle(radius, radius, radius, paint);

		paint.setColor(reachedBarColor);
		paint.setStrokeWidth(reachedBarHeight);
		// Float division avoids integer truncation: progress 25 of max 100 gives 90 degrees, drawn
		// clockwise from the 3 o'clock position.
		float sweepAngle = getProgress() * 1.0f / getMax() * 360;
		RectF oval = new RectF(0, 0, radius * 2, radius * 2);
		canvas.drawArc(oval, 0, sweepAngle, false, paint);

		paint.setStyle(Paint.Style.FILL);
		// ascent is negative, so textHeight is usually negative, and subtracting it moves the
		// baseline down to centre the text vertically.
		canvas.drawText(text, radius - textWidth / 2, radius - textHeight, paint);

		canvas.restore();
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		strokeInset = Math.max(reachedBarHeight, unreachedBarHeight);

		int width = radius * 2 + strokeInset + getPaddingLeft() + getPaddingRight();
		int height = width;

		int widthSize = resolveSize(width, widthMeasureSpec);
		int heightSize = resolveSize(height, heightMeasureSpec);

		// The smaller resolved side wins, so the ring stays round.
		int realWidth = Math.min(widthSize, heightSize);

		// With radius 60, stroke 10 and no padding the view asks for 130; if only 100 is allowed,
		// the radius shrinks to 45.
		radius = (realWidth - getPaddingLeft() - getPaddingRight() - strokeInset) / 2;

		setMeasuredDimension(realWidth, realWidth);
	}
}
