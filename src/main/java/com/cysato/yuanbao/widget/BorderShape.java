package com.cysato.yuanbao.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

/**
 * 只画边框的 Shape：四条边的宽度分别取 RectF 的 left、top、right、bottom，0 表示不画
 */
public class BorderShape extends Shape {

    private RectF mBorderWidths;

    public BorderShape(RectF borderWidths) {
        mBorderWidths = borderWidths;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float width = getWidth();
        float height = getHeight();
        if (mBorderWidths.left > 0) {
            canvas.drawRect(0, 0, mBorderWidths.left, height, paint);
        }
        if (mBorderWidths.top > 0) {
            canvas.drawRect(0, 0, width, mBorderWidths.top, paint);
        }
        if (mBorderWidths.right > 0) {
            canvas.drawRect(width - mBorderWidths.right, 0, width, height, paint);
        }
        if (mBorderWidths.bottom > 0) {
            canvas.drawRect(0, height - mBorderWidths.bottom, width, height, paint);
        }
    }
}
