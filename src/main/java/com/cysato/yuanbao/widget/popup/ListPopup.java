/*
 * Shows a full-width dialog anchored to the bottom of the screen, listing display texts. Builder
 * collects keys and texts into two lists kept in step, and build hands them and a listener to the
 * private constructor. The constructor fills the list view from the texts only and wires a cancel
 * view. Tapping row i closes the dialog, then reports text i and key i, so the two lists must keep
 * the same length and order.
 */
package com.cysato.yuanbao.widget.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cysato.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 从底部弹出的选择列表。通过 Builder 添加 (key, 显示文字) 条目，
 * 点击条目后回调 onItemClick(显示文字, key) 并关闭
 */
public class ListPopup {

    private Dialog mDialog;

    /**
     * Private, so instances come only from Builder.build.
     */
    private ListPopup(Context context, final List<String> keys, final List<String> values,
                      final OnListPopupItemClickListener listener) {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = LayoutInflater.from(context).inflate(R.layout.popup_list, null, false);
        mDialog.setContentView(root);

        ListView listView = (ListView) root.findViewById(R.id.lv_popup_list);
        // Only values feed the adapter; keys are never displayed and serve solely as the
        // callback's second argument.
        listView.setAdapter(new ArrayAdapter<String>(context, R.layout.popup_list_item, values));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses before the callback, so the listener runs with this dialog already
                // closing.
                mDialog.dismiss();
                // With a null listener a tap just closes the list.
                if (listener != null) {
                    // One position indexes both lists: after addItem("a", "Alpha") and
                    // addItem("b", "Beta"), tapping the second row reports ("Beta", "b").
                    listener.onItemClick(values.get(position), keys.get(position));
                }
            }
        });
        root.findViewById(R.id.tv_popup_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        Window window = mDialog.getWindow();
        // A transparent window background leaves only the layout's own background visible instead
        // of the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Combined with MATCH_PARENT width above, the list spans the screen and sits at its bottom
        // edge.
        window.setGravity(Gravity.BOTTOM);
    }

    public void showPopupWindow() {
        mDialog.show();
    }

    /**
     * 构建 ListPopup
     */
    public static class Builder {
        private Context mContext;
        /**
         * Two lists that addItem keeps in step: index i of mKeys belongs to index i of mValues.
         */
        private List<String> mKeys = new ArrayList<>();
        private List<String> mValues = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * 添加条目
         *
         * @param key   条目标识，回调的第二个参数
         * @param value 显示的文字，回调的第一个参数
         */
        public Builder addItem(String key, String value) {
            // Both lists grow in the same call, which keeps their indices aligned.
            mKeys.add(key);
            mValues.add(value);
            return this;
        }

        public ListPopup build(OnListPopupItemClickListener listener) {
            // Passes the builder's own lists rather than copies, so each popup built from one
            // builder reads from the same lists.
            return new ListPopup(mContext, mKeys, mValues, listener);
        }
    }

    /**
     * 条目点击回调
     */
    public interface OnListPopupItemClickListener {
        /**
         * @param value 显示的文字
         * @param key   addItem 时的 key
         */
        void onItemClick(String value, String key);
    }
}
