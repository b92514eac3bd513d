package com.cysato.yuanbao.util.picturegestures;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * 支持双指缩放和单指拖动的 ImageView
 * <p>
 * 图片先按 FIT_CENTER 显示，手势产生的变换叠加在其上；单击 (没有移动) 触发 OnClickListener。
 * 放大后横向拖动由本 View 处理，未放大时交给外层 ViewPager 翻页。
 */
public class PinchImageView extends ImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    /**
     * 手势产生的变换
     */
    private final Matrix mOuterMatrix = new Matrix();
    private final float[] mValues = new float[9];
    private ScaleGestureDetector mScaleDetector;
    private float mLastX, mLastY;
    private boolean mMoved;
    private boolean mRebase;
    private int mTouchSlop;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = getOuterScale();
                float factor = detector.getScaleFactor();
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, current * factor));
                if (target <= MIN_SCALE) {
                    // 缩回原大小时同时取消拖动
                    mOuterMatrix.reset();
                } else {
                    factor = target / current;
                    mOuterMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                }
                applyMatrix();
                return true;
            }
        });
        applyMatrix();
    }

    /**
     * 恢复初始显示 (复用 View 时调用)
     */
    public void reset() {
        mOuterMatrix.reset();
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        applyMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return getOuterScale() > MIN_SCALE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                mMoved = false;
                mRebase = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mMoved = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mRebase = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1 || mScaleDetector.isInProgress()) {
                    break;
                }
                if (mRebase) {
                    mRebase = false;
                } else {
                    float dx = event.getX() - mLastX;
                    float dy = event.getY() - mLastY;
                    if (!mMoved && Math.abs(dx) + Math.abs(dy) < mTouchSlop) {
                        break;
                    }
                    mMoved = true;
                    if (getOuterScale() > MIN_SCALE) {
                        mOuterMatrix.postTranslate(dx, dy);
                        applyMatrix();
                    }
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    performClick();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private float getOuterScale() {
        mOuterMatrix.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    /**
     * 图片矩阵 = FIT_CENTER 矩阵 + 手势变换
     */
    private void applyMatrix() {
        // 父类构造方法中可能先调用 setImageDrawable，此时字段尚未初始化
        if (mOuterMatrix == null) {
            return;
        }
        Matrix matrix = new Matrix();
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && getWidth() > 0 && getHeight() > 0) {
            matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        matrix.postConcat(mOuterMatrix);
        setImageMatrix(matrix);
    }
}
