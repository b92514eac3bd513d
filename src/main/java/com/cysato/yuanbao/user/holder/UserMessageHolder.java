/*
 * Binds one UserMessage into a list row: BaseHolder supplies the row view, and bindItem copies the
 * title, creation time and content into the three TextViews, then sets the title and content color
 * from the message's read flag.
 */
package com.cysato.yuanbao.user.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseHolder;
import com.cysato.yuanbao.user.model.UserMessage;

public class UserMessageHolder extends BaseHolder<UserMessage> {

    @BindView(R.id.tv_user_message_title)
    TextView mTitle;
    @BindView(R.id.tv_user_message_time)
    TextView mTime;
    @BindView(R.id.tv_user_message_content)
    TextView mContent;

    private String readFlag;

    public UserMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void bindItem(UserMessage message) {
        mTitle.setText(message.getTitle());
        mTime.setText(message.getCreate_Date());
        mContent.setText(message.getContent());
        readFlag = message.getR_ReadFlag();
        // The flag must not be null, because equals is called on it. "1" gives grey text, "0"
        // gives dark text, and any other value leaves the colors as they were.
        if (readFlag.equals("1")){
            mTitle.setTextColor(Color.parseColor("#9d9d9d"));
            mContent.setTextColor(Color.parseColor("#9d9d9d"));
        }else if (readFlag.equals("0")){
            mTitle.setTextColor(Color.parseColor("#333333"));
            mContent.setTextColor(Color.parseColor("#333333"));
        }
    }
}
