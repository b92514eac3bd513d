package com.cysato.yuanbao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cysato.R;

/**
 * 页面顶部标题栏：左侧图标、居中标题、右侧图标。图标资源为 0 时隐藏。
 */
public class TitleBar extends FrameLayout {

    public TextView mTitle;
    private ImageView mLeftIcon;
    private ImageView mRightIcon;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_title_bar, this, true);
        mTitle = (TextView) findViewById(R.id.tv_title_bar_title);
        mLeftIcon = (ImageView) findViewById(R.id.iv_title_bar_left);
        mRightIcon = (ImageView) findViewById(R.id.iv_title_bar_right);
    }

    /**
     * 设置标题栏内容
     *
     * @param titleRes      标题的字符串ID，0 表示没有标题
     * @param leftIconRes   左侧图标，0 表示隐藏
     * @param leftListener  左侧图标的点击事件
     * @param rightIconRes  右侧图标，0 表示隐藏
     * @param rightListener 右侧图标的点击事件
     */
    public void setup(int titleRes, int leftIconRes, View.OnClickListener leftListener,
                      int rightIconRes, View.OnClickListener rightListener) {
        if (titleRes != 0) {
            mTitle.setText(titleRes);
        }
        setIcon(mLeftIcon, leftIconRes);
        mLeftIcon.setOnClickListener(leftListener);
        setIcon(mRightIcon, rightIconRes);
        mRightIcon.setOnClickListener(rightListener);
    }

    /**
     * 设置右侧图标，0 表示隐藏
     */
    public void setRightIcon(int iconRes) {
        setIcon(mRightIcon, iconRes);
    }

    /**
     * 设置右侧图标的显示尺寸
     *
     * @param adjustViewBounds 1 表示按图片宽高比缩放
     * @param maxWidth         最大宽度（像素）
     * @param maxHeight        最大高度（像素）
     */
    public void setRightIconParams(int adjustViewBounds, int maxWidth, int maxHeight) {
        mRightIcon.setAdjustViewBounds(adjustViewBounds == 1);
        mRightIcon.setMaxWidth(maxWidth);
        mRightIcon.setMaxHeight(maxHeight);
    }

    private void setIcon(ImageView icon, int iconRes) {
        if (iconRes == 0) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageResource(iconRes);
            icon.setVisibility(View.VISIBLE);
        }
    }
}
