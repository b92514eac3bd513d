/*
 * Builds a titled text-entry dialog whose field starts with the given text. Confirm copies the
 * field's text into target and closes the dialog. Cancel closes it without touching target. The
 * constructor wires the views and sizes the window, so showPopupWindow only has to show the dialog
 * and focus the field.
 */
package com.cysato.yuanbao.widget.popup;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cysato.R;

/**
 * 文字输入弹窗：标题、预填内容的输入框、取消/确定。确定后把输入的文字写回 target
 */
public class InputPopup {

    private Dialog mDialog;
    private EditText mEditText;

    public InputPopup(Activity activity, final TextView target, String title, String text) {
        mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the layout root's own size attributes are ignored; the
        // window size is set explicitly at the end instead.
        View root = LayoutInflater.from(activity).inflate(R.layout.popup_input, null, false);
        mDialog.setContentView(root);

        ((TextView) root.findViewById(R.id.tv_popup_title)).setText(title);
        mEditText = (EditText) root.findViewById(R.id.et_popup_input);
        mEditText.setText(text);
        // Puts the cursor after the prefilled text, so typing appends: a text of "abc" gives
        // selection 3.
        mEditText.setSelection(mEditText.getText().length());

        root.findViewById(R.id.tv_popup_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        root.findViewById(R.id.tv_popup_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read only at confirm time, so the text written back includes the
                // user's edits.
                target.setText(mEditText.getText().toString());
                mDialog.dismiss();
            }
        });

        Window window = mDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Asks for the soft keyboard to be shown when the dialog's window gets focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public void showPopupWindow() {
        mDialog.show();
        // Focus is requested after show, once the field is attached to a visible window.
        mEditText.requestFocus();
    }
}
