/*
 * Maps a list of items onto RecyclerView rows, with an optional blank header at position 0 and an
 * optional footer at the end whose look follows mState. Item count, view type and header count all
 * depend on BEHAVIOR_MODE. Every conversion between adapter positions and data indices adds or
 * subtracts getHeaderCount(). Subclasses only create data holders; row clicks are wired here and
 * reported as data indices. The public methods that change mItems trigger a full
 * notifyDataSetChanged.
 */
package com.cysato.yuanbao.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cysato.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类。
 * <p>
 * BEHAVIOR_MODE：1、3 有列表头部，2、3 有列表底部（显示加载状态），其他值两者都没有。
 * 对外的 position 都是数据的下标（不含头部）。
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 底部状态：没有更多数据
     */
    public static final int STATE_NO_MORE = 1;
    /**
     * 底部状态：隐藏
     */
    public static final int STATE_HIDE = 5;
    /**
     * 底部状态：加载失败
     */
    public static final int STATE_LOAD_ERROR = 7;
    /**
     * 底部状态：加载中，还有更多数据
     */
    public static final int STATE_LOADING = 8;

    /**
     * Negative view types keep the header and footer apart from data rows, which getItemViewType
     * reports as type 0.
     */
    public static final int VIEW_TYPE_HEADER = -1;
    public static final int VIEW_TYPE_FOOTER = -2;

    protected LayoutInflater mInflater;
    /**
     * Holds only data items; header and footer are not stored here.
     */
    protected List<T> mItems = new ArrayList<>();
    protected int BEHAVIOR_MODE;

    /**
     * Starts hidden, so in modes 2 and 3 a footer row exists from the start but has zero height
     * until setState changes it.
     */
    private int mState = STATE_HIDE;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public BaseRecyclerViewAdapter(Context context, int mode) {
        mInflater = LayoutInflater.from(context);
        BEHAVIOR_MODE = mode;
    }

    /**
     * 创建数据项的 ViewHolder
     */
    protected abstract RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType);

    /**
     * 绑定数据项，默认交给 BaseHolder.bindItem
     */
    @SuppressWarnings("unchecked")
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, T item, int position) {
        ((BaseHolder<T>) holder).bindItem(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            // The header is an empty plain View with nothing bound to it.
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }
        if (viewType == VIEW_TYPE_FOOTER) {
            return new FooterHolder(mInflater.inflate(R.layout.base_list_footer, parent, false));
        }
        // Listeners are attached once when a data holder is created. They read the holder's
        // current adapter position when fired, so they stay correct after the holder is rebound to
        // other rows.
        final RecyclerView.ViewHolder holder = onCreateDefaultViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Subtracting the header turns the adapter position into a data index: in mode
                    // 3, a tap on adapter position 4 reports index 3.
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition() - getHeaderCount(), holder.getItemId());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemLongClickListener == null) {
                    // Without a listener the long press is left unconsumed; with one it is always
                    // consumed.
                    return false;
                }
                mOnItemLongClickListener.onLongClick(holder.getAdapterPosition() - getHeaderCount(), holder.getItemId());
                return true;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_HEADER:
                break;
            case VIEW_TYPE_FOOTER:
                ((FooterHolder) holder).bindState(mState);
                break;
            default:
                // Example: mode 1 with items [a, b]: position 2 gives index 1, which shows b.
                int index = position - getHeaderCount();
                onBindDefaultViewHolder(holder, getItem(index), index);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The header check comes first, so in mode 3 with no items position 0 is the header and
        // position 1 is the footer, out of a count of 2.
        if (position == 0 && (BEHAVIOR_MODE == 1 || BEHAVIOR_MODE == 3)) {
            return VIEW_TYPE_HEADER;
        }
        // Only the last position can be the footer; in mode 2 with no items, that is position 0.
        if (position + 1 == getItemCount() && (BEHAVIOR_MODE == 2 || BEHAVIOR_MODE == 3)) {
            return VIEW_TYPE_FOOTER;
        }
        return 0;
    }

    /**
     * 数据项数量加上头部、底部
     */
    @Override
    public int getItemCount() {
        // Example: 5 items in mode 3 give 5 + 1 header + 1 footer = 7 rows; in mode 0 the count
        // equals the number of items.
        int count = mItems.size() + getHeaderCount();
        if (BEHAVIOR_MODE == 2 || BEHAVIOR_MODE == 3) {
            count++;
        }
        return count;
    }

    private int getHeaderCount() {
        return BEHAVIOR_MODE == 1 || BEHAVIOR_MODE == 3 ? 1 : 0;
    }

    /**
     * 数据项数量
     */
    public int getCount() {
        return mItems.size();
    }

    /**
     * position is a data index, not an adapter position.
     */
    public T getItem(int position) {
        return mItems.get(position);
    }

    public void addItem(T item) {
        mItems.add(item);
        notifyDataSetChanged();
    }

    /**
     * 追加数据，items 为 null 时不处理
     */
    public void addAll(List<T> items) {
        if (items != null) {
            mItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void removeItem(T item) {
        // List.remove(Object) drops only the first element equal to item; if none matches, nothing
        // is notified.
        if (mItems.remove(item)) {
            notifyDataSetChanged();
        }
    }

    /**
     * 刷新某一数据项的显示
     */
    public void updateItem(int position) {
        // The data index is shifted by the header so the matching row is redrawn: index 0 in mode
        // 1 refreshes adapter position 1.
        notifyItemChanged(position + getHeaderCount());
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    /**
     * 设置底部状态
     *
     * @param state  STATE_NO_MORE、STATE_HIDE、STATE_LOAD_ERROR 或 STATE_LOADING
     * @param update 是否立即刷新底部
     */
    public void setState(int state, boolean update) {
        mState = state;
        if (update && (BEHAVIOR_MODE == 2 || BEHAVIOR_MODE == 3)) {
            // The footer is always the last adapter position. In modes without a footer, only
            // mState is stored and update has no effect.
            notifyItemChanged(getItemCount() - 1);
        }
    }

    public int getState() {
        return mState;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, long itemId);
    }

    public interface OnItemLongClickListener {
        void onLongClick(int position, long itemId);
    }

    /**
     * 列表底部：根据状态显示加载中、没有更多或加载失败
     */
    private static class FooterHolder extends RecyclerView.ViewHolder {
        private ProgressBar mProgress;
        private TextView mText;

        FooterHolder(View itemView) {
            super(itemView);
            mProgress = (ProgressBar) itemView.findViewById(R.id.pb_footer);
            mText = (TextView) itemView.findViewById(R.id.tv_footer);
        }

        void bindState(int state) {
            // 隐藏时高度为 0，列表中不占位置
            itemView.getLayoutParams().height = state == STATE_HIDE ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
            // The progress bar shows only while loading. STATE_HIDE and unknown states fall
            // through to the loading text below; in the hidden case the row has zero height.
            mProgress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
            switch (state) {
                case STATE_NO_MORE:
                    mText.setText(R.string.base_footer_no_more);
                    break;
                case STATE_LOAD_ERROR:
                    mText.setText(R.string.base_footer_load_error);
                    break;
                default:
                    mText.setText(R.string.base_footer_loading);
                    break;
            }
        }
    }
}
