/*
 * Bottom-navigation view that inflates its own icon, title and red-dot children and is paired with
 * one Fragment class. init must run before getTag or getClx return anything useful: it sets the
 * icon and text, stores the class and uses the class name as the tag. setSelected recolors the
 * title, showRedDot toggles the dot, and the Fragment slot stays null until a caller stores an
 * instance with setFragment.
 */
package com.cysato.yuanbao.main.nav;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cysato.R;

/**
 * 底部导航按钮：图标和文字，选中时文字高亮（图标使用 selector 时随选中状态切换），
 * 右上角可显示未读小红点。按钮记录对应 Fragment 的类及已创建的实例。
 */
public class NavigationButton extends FrameLayout {

    private Fragment mFragment = null;
    private Class<?> mClx;
    private String mTag;
    private ImageView mIconView;
    private TextView mTitleView;
    private View mRedDot;

    public NavigationButton(Context context) {
        // The shorter constructors chain into the three-argument one, so inflation and dot setup
        // happen once per instance.
        this(context, null);
    }

    public NavigationButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true places the layout's views under this FrameLayout, which is why the
        // findViewById calls on this view succeed next.
        LayoutInflater.from(context).inflate(R.layout.nav_navigation_button, this, true);
        mIconView = (ImageView) findViewById(R.id.iv_nav_icon);
        mTitleView = (TextView) findViewById(R.id.tv_nav_title);
        mRedDot = findViewById(R.id.v_nav_red_dot);

        // The round dot background is built in code as an oval in the red-dot color, so it fills
        // whatever size the layout gives the view.
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(ContextCompat.getColor(context, R.color.base_red_dot));
        mRedDot.setBackground(dot);
    }

    /**
     * 初始化按钮
     *
     * @param icon  图标
     * @param title 文字
     * @param clx   对应 Fragment 的类，类名作为 Fragment 的 tag
     */
    public void init(@DrawableRes int icon, @StringRes int title, Class<?> clx) {
        mIconView.setImageResource(icon);
        mTitleView.setText(title);
        mClx = clx;
        // getName gives the fully qualified name, such as com.example.HomeFragment, so each
        // Fragment class yields a distinct tag.
        mTag = clx.getName();
    }

    @Override
    public void setSelected(boolean selected) {
        // Calling super keeps the view's selected state, which drives any selector icon; only the
        // title color is set here by hand.
        super.setSelected(selected);
        mTitleView.setTextColor(ContextCompat.getColor(getContext(),
                selected ? R.color.base_nav_text_selected : R.color.base_nav_text));
    }

    /**
     * 显示或隐藏未读小红点
     */
    public void showRedDot(boolean show) {
        mRedDot.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public Class<?> getClx() {
        return mClx;
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public void setFragment(Fragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public String getTag() {
        // Returns the class-name string rather than any object stored with setTag, and null before
        // init.
        return mTag;
    }
}
