package com.cysato.yuanbao.widget;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.cysato.R;

/**
 * 底部弹出的评论输入框：一个输入框和一个发送按钮。通过 delegation 创建
 */
public class BottomSheetBar {

    private BottomSheetDialog mDialog;
    private EditText mEditText;
    private Button mBtnCommit;

    private BottomSheetBar(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.widget_bottom_sheet_bar, null, false);
        mEditText = (EditText) root.findViewById(R.id.et_comment);
        mBtnCommit = (Button) root.findViewById(R.id.btn_commit);
        mDialog = new BottomSheetDialog(context);
        mDialog.setContentView(root);
        // 弹出时同时弹出软键盘
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public static BottomSheetBar delegation(Context context) {
        return new BottomSheetBar(context);
    }

    /**
     * 显示输入框，hint 为输入框的提示文字
     */
    public void show(String hint) {
        mEditText.setHint(hint);
        mDialog.show();
        mEditText.requestFocus();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public EditText getEditText() {
        return mEditText;
    }

    /**
     * 输入的文字
     */
    public String getCommentText() {
        return mEditText.getText().toString();
    }

    public void setCommitListener(View.OnClickListener listener) {
        mBtnCommit.setOnClickListener(listener);
    }

    public Button getBtnCommit() {
        return mBtnCommit;
    }
}
