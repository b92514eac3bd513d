/*
 * Adapter for a news list whose first row, when there is at least one item, is a banner header
 * (TopHolder), with the other rows as NewsHolder items. getItemViewType picks the row type from
 * the position, the item count and the base class's behavior mode. onCreateDefaultViewHolder
 * inflates the layout for that type. For the banner it sets the height to a third of the screen
 * width, which it reads through getHeightAndWidth.
 */
package com.cysato.yuanbao.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.baidu.mapapi.BMapManager;
import com.cysato.R;
import com.cysato.yuanbao.base.BaseRecyclerViewAdapter;
import com.cysato.yuanbao.news.holder.NewsHolder;
import com.cysato.yuanbao.news.holder.TopHolder;
import com.cysato.yuanbao.news.module.News;

public class NewsAdapter extends BaseRecyclerViewAdapter<News> {

    public static final int VIEW_TYPE_TOP = 99;

    public NewsAdapter(Context context, int behaviorMode) {
        super(context, behaviorMode);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_TOP) {  // 轮播图
            View view = mInflater.inflate(R.layout.index_top, parent, false);
            TopHolder holder = new TopHolder(view);
            // Makes the banner a third of the screen width: a 1080-pixel-wide screen gives a
            // 360-pixel banner height.
            int heightWidth = getHeightAndWidth("W") / 3;
            System.out.print(heightWidth);
            holder.getmIBanner().getLayoutParams().height = heightWidth;
            return holder;
        }

        View view = mInflater.inflate(R.layout.news_list_item, parent, false);
        return new NewsHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Modes 1 and 3 return VIEW_TYPE_HEADER here first, so position 0 never becomes the banner
        // there.
        if (position == 0 && (BEHAVIOR_MODE == 1 || BEHAVIOR_MODE == 3)) {
            return VIEW_TYPE_HEADER;
        }

        // 轮播图
        if (mItems.size() > 0 && position == 0)
            return VIEW_TYPE_TOP;

        // Only modes 2 and 3 reserve the last position for the footer. With mode 2, as
        // NewsFragment uses, the layout is banner at 0, news rows in the middle and the footer
        // last.
        if ((position + 1) == getItemCount() && (BEHAVIOR_MODE == 2 || BEHAVIOR_MODE == 3)) {
            return VIEW_TYPE_FOOTER;
        }

        // Type 0 stands for an ordinary news row; any type other than VIEW_TYPE_TOP that reaches
        // onCreateDefaultViewHolder is inflated as a NewsHolder.
        return 0;
    }

    /**
     * 获取屏幕高度和宽度
     *
     * @param str str= "W"获取屏幕宽度   str= "H"获取屏幕高度
     * @return int 需要的数值
     */
    private int getHeightAndWidth(String str) {
        // The display is read through the map SDK's global context rather than the adapter's own
        // context.
        WindowManager windowsManager = (WindowManager) BMapManager.getContext()
                .getSystemService(Context.WINDOW_SERVICE);

        int height = 0;
        int width = 0;
        if ("H".equals(str)) {
            // 获取屏幕高度
            height = windowsManager.getDefaultDisplay().getHeight();
        }

        if ("W".equals(str)) {
            // 获取屏幕宽度
            width = windowsManager.getDefaultDisplay().getWidth();
        }
        // Only one of height or width is filled, so the sum is that single value: "W" gives the
        // width, "H" the height, and any other string gives 0.
        return height + width;
    }
}
