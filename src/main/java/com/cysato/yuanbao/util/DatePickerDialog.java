package com.cysato.yuanbao.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.cysato.R;

/**
 * 日期选择对话框 (滚轮样式)，可隐藏“日”一列
 */
public class DatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    private final DatePicker mDatePicker;
    private final OnDateSetListener mListener;

    /**
     * @param theme        对话框主题，0 为默认主题
     * @param listener     点击“确定”时的回调
     * @param monthOfYear  月份，从 0 开始
     * @param isDayVisible 是否显示“日”一列
     */
    public DatePickerDialog(Context context, int theme, OnDateSetListener listener,
                            int year, int monthOfYear, int dayOfMonth, boolean isDayVisible) {
        super(context, theme);
        mListener = listener;

        setButton(BUTTON_POSITIVE, context.getString(R.string.DatePickerDialog_qd), this);
        setButton(BUTTON_NEGATIVE, context.getString(R.string.DatePickerDialog_qx), this);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_date_picker, null);
        setView(view);
        mDatePicker = (DatePicker) view.findViewById(R.id.date_picker);
        mDatePicker.init(year, monthOfYear, dayOfMonth, null);

        if (!isDayVisible) {
            View day = mDatePicker.findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));
            if (day != null) {
                day.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE && mListener != null) {
            mDatePicker.clearFocus();
            mListener.onDateSet(mDatePicker, mDatePicker.getYear(),
                    mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        }
    }

    /**
     * 日期选定回调
     */
    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }
}
