/*
 * Clips an image view's drawing to a rounded rectangle covering its full current size. Every
 * constructor calls init so path exists before onDraw, which rebuilds the shape from the current
 * width and height on each draw and clips before the image is drawn.
 */
package com.elratra.timetable.others;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundRectCornerImageView extends AppCompatImageView
{
    /**
     * Corner radius in canvas pixels; a 100 by 40 view gets corners of 19 pixels.
     */
    private float radius= 19.0f;
    private Path path;
    private RectF rect;

    public RoundRectCornerImageView(Context context)
    {
        super(context);
        init();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    private void init()
    {
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        // reset clears the previous draw's shape; without it, rectangles would pile up in the
        // path.
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
