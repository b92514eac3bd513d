/*
 * Lists the comments on one help request, lets the user post a new comment, and lets the author of
 * a comment delete it. All network calls share the base class's mHandler. The requestType field is
 * set around each call to tell setListData which kind of reply it is handling: 0 for a page load,
 * 2 for a delete, 3 for a new comment. Tapping a row records the comment and its position, and
 * opens a one-item delete dialog only when the comment's uid equals the logged-in user's id. The
 * layout swaps between a collapsed comment bar and an input row with a send button.
 */
package com.cysato.yuanbao.help.comment.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseRecyclerViewAdapter;
import com.cysato.yuanbao.base.BaseRecyclerViewFragment;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.help.comment.adapter.HelpCommentAdpter;
import com.cysato.yuanbao.help.comment.module.HelpComment;
import com.cysato.yuanbao.help.fragment.HelpDetailViewPagerFragment;
import com.cysato.yuanbao.user.AccountHelper;
import com.cysato.yuanbao.util.TDevice;

import java.lang.reflect.Type;

//帮助咨询评论Fragemnt
public class HelpCommentFragment extends BaseRecyclerViewFragment<HelpComment> {
    //对哪个帮助请求评论
    public static final String COMMENT_HELP_ID = "comment_consult_id";
    private String hid;
    private int mCurrPosition;  //当前评论点击位置
    private HelpComment mComment;
    private int requestType=0;  //当前请求类型
    @BindView(R.id.comment_bar)     //评论表情父布局
    LinearLayout mCommentBar;
    @BindView(R.id.comment_street)  //评论点击父布局
    LinearLayout mCommentStr;
    @BindView(R.id.et_comment)      //输入框
    EditText mEtComment;
    @BindView(R.id.btn_comment)     //评论按钮
    Button mbtnComment;
    private AlertDialog.Builder builder;
    @Override
    protected int getLayoutId() {
        return R.layout.help_fragment_base_recycler_view;
    }

    @Override
    protected void initBundle(Bundle args) {
        // hid identifies the help request whose comments are listed and to which new comments are
        // posted.
        hid = args.getString(COMMENT_HELP_ID);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The send button starts disabled and the collapsed bar hidden, so the input row shows
        // first; the watcher below re-enables the button once the field holds at least one
        // character.
        mbtnComment.setEnabled(false);      //评论按钮初始不可用
        mCommentBar.setVisibility(View.GONE);
        mEtComment.addTextChangedListener(new TextWatcher() {
            /**
             * 监听输入框事件
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            /**
             *  在输入改变之前要做的事
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            /**
             * 输入框不为空时评论按钮可用
             */
            @Override
            public void afterTextChanged(Editable s) {
                mbtnComment.setEnabled(s.length() > 0);
            }

        });

    }

    @Override
    protected BaseRecyclerViewAdapter<HelpComment> getRecyclerAdapter() {
        return new HelpCommentAdpter(mContext,2);
    }

    @Override
    protected Type getType() {
        // Every reply, including those for delete and new comment, is parsed as
        // Result<HelpComment> before reaching setListData.
        return new TypeToken<Result<HelpComment>>(){}.getType();
    }

    @Override
    protected void requestData() {
        // Marks the next reply on mHandler as a page load, so setListData passes it to the base
        // list handling.
        requestType=0;
        Params params=new Params();
        params.put("uid", AccountHelper.getUser().getId());
        params.put("hid",hid);
        // mPageNo comes from the base fragment and selects which page of comments is fetched.
        params.put("pageNo",mPageNo);
        YuanbaoApi.getHelpComment(params,mHandler);
    }

    @OnClick(R.id.comment_bar)
    void onClickCommentBar(View view){
        // Acts only while the bar is showing: it is replaced by the input row, and the field is
        // made focusable again.
        if(mCommentBar.getVisibility() == View.VISIBLE) {   //当前评论表情栏显示
            mCommentBar.setVisibility(View.GONE);
            mCommentStr.setVisibility(View.VISIBLE);
            mEtComment.setFocusable(true);
        }
    }

    /**
     * 点击评论发表按钮
     */
    @OnClick(R.id.btn_comment)
    void onClick(View view) {   //评论
        mCommentStr.setVisibility(View.GONE);
        mCommentBar.setVisibility(View.VISIBLE);
        mEtComment.setFocusable(false);
        closeKeyboard();
        // Set before the request so the reply is treated as a posted comment, which triggers a
        // full reload.
        requestType=3;
        Params params=new Params();
        params.put("uid",AccountHelper.getUserId());
        params.put("hid",hid);
        params.put("nr",mEtComment.getText());
        YuanbaoApi.pubHelpComment(params,mHandler);
    }

    /**
     * 点击评论bar
     */
    @OnClick(R.id.comment_street)
    void onClickComm(View view)
    {
        mCommentStr.setVisibility(View.GONE);
        mCommentBar.setVisibility(View.VISIBLE);
        mEtComment.setFocusable(false);
        closeKeyboard();
    }

    /**
     * 关闭输入软键盘
     */
    private void closeKeyboard()
    {
        TDevice.closeKeyboard(mEtComment);
    }

    @Override
    public void onItemClick(final int position, long id) {
        super.onItemClick(position, id);
        // mComment and mCurrPosition stay set after this tap, and are what the delete dialog and
        // setListData later act on.
        mComment = mAdapter.getItem(position);
        mCurrPosition = position;
        // Both ids are checked for null before equals, so an unknown author or a missing user id
        // opens no dialog.
        if(mComment.getUid()!=null&&AccountHelper.getUserId()!=null)
        if(AccountHelper.getUserId().equals( mComment.getUid()))
            showSimpleListDialog(mRoot,mComment);
    }

    /**
     * 设置回调数据
     */
    @Override
    protected void setListData(Result<HelpComment> result) {
        // These are separate if blocks on requestType, and only one value matches for any reply.
        if(requestType==0)
        {
            super.setListData(result);
            if(result.getData()!=null)
            {
            }
        }
        if(requestType==1)
        {
            //处理赞回调
            if(result!=null)
                if ("1".equals(result.getResult())) {
                    if (result.getData() != null) {
                        HelpComment supporting=mAdapter.getItem(mCurrPosition);
                        supporting.setIsornotSup(true);
                        supporting.setDzs(result.getData().get(0).getDzs());
                        mAdapter.updateItem(mCurrPosition);
                    }
                }
        }
        if(requestType==2)
        {
            //处理删帖回调
            if(result!=null)
                if ("1".equals(result.getResult())) {
                    if (result.getData() != null) {
                        // Removes the comment stored at tap time, then rebuilds the parent
                        // HelpDetailViewPagerFragment's title at index 1 from the label plus the
                        // new count. For example, deleting one of 5 gives the label followed by 4.
                        // The cast requires this fragment to be hosted in that pager fragment.
                        mAdapter.removeItem(mComment);
                        ((HelpDetailViewPagerFragment)getParentFragment()).changeTitle(1,getString(R.string.HelpCommentFragment_pl)+mAdapter.getCount());
                    }
                }
        }
        if(requestType==3){
            //处理评论回调
            if(result!=null)
                if ("1".equals(result.getResult())) {
                    if (result.getData() != null) {
                       // A posted comment is not inserted locally; the whole list is reloaded to
                       // show it.
                       onRefreshing();        //手动刷新列表
                    }
                }
        }
    }

    /**
     * 删帖
     */
    private void onClickDel(HelpComment helpComment) {
        Params params=new Params();
        params.put("uid",AccountHelper.getUserId());
        params.put("id",helpComment.getId());
        // The dialog sets requestType to 2 right after this call, so setListData removes the
        // comment when the reply reports success.
        YuanbaoApi.pubHelpComDelete(params,mHandler);
    }

    /**
     * 给赞
     */
    private void onClickSup(HelpComment helpComment)
    {
        Params params=new Params();
        params.put("uid",AccountHelper.getUserId());
        params.put("id",helpComment.getId());
        // Posts a like for the given comment through the shared mHandler, with the current user id
        // and the comment id.
        YuanbaoApi.pubHelpComLike(params,mHandler);
    }

    private void showSimpleListDialog(final View view, final HelpComment helpComment) {
        /** 通过AlertDialog.Builder这个类来实例化我们的一个AlertDialog的对象 */
        builder = new AlertDialog.Builder(getContext());
        // items stays empty unless the comment belongs to the current user, in which case the
        // dialog lists nothing to pick.
        String[] items = {};
        if(helpComment.getUid()!=null&&AccountHelper.getUserId()!=null&&AccountHelper.getUserId().equals( helpComment.getUid()))
        items = new String[]{ getString(R.string.HelpCommentFragment_sc) };

        /** 设置一个下拉的列表选择项 */
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Index 0 is the only entry, the delete option; it acts on mComment, which
                // onItemClick set to this same comment.
                if(which==0) {
                    onClickDel(mComment);
                    requestType=2;
                }

            }
        });
        builder.setCancelable(true);
        builder.create().show();
    }
}
