/*
 * Bottom navigation bar that swaps the main content area between tab fragments and opens the
 * help-publishing screen. The host calls setup(), which needs mNavConsult already bound by
 * onCreateView; it removes every other fragment from the given manager and selects the consult
 * tab. Consult and me clicks then go through doSelect, which either notifies a reselect or runs
 * doTabChanged to detach the old tab's fragment and add or attach the new one, tracking the choice
 * in mCurrentNavButton. The help button never switches tabs; help() opens either the publish
 * screen or login, depending on AccountHelper's user id.
 */
package com.cysato.yuanbao.main.nav;

import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseRecyclerViewFragment;
import com.cysato.yuanbao.base.BaseViewPagerFragment;
import com.cysato.yuanbao.consult.fragment.ConsultViewPagerFragment;
import com.cysato.yuanbao.help.activity.NewHelpPubActivity;
import com.cysato.yuanbao.help.fragment.HelpViewPagerFragment;
import com.cysato.yuanbao.index.fragment.IndexFragment;
import com.cysato.yuanbao.user.AccountHelper;
import com.cysato.yuanbao.user.activity.LoginActivity;
import com.cysato.yuanbao.user.fragment.UserInfoFragment;
import com.cysato.yuanbao.util.RedDotUtils;
import com.cysato.yuanbao.widget.BorderShape;

import java.util.List;

public class NavFragment extends Fragment {
    /**
     * Taken from the activity in onCreate and then replaced by the manager passed to setup();
     * every tab transaction and clearOldFragment run on it.
     */
    private FragmentManager mFragmentManager;

    private int mContainerId;
    /**
     * Set only by setup(); doTabChanged uses it to instantiate tab fragments, so setup() must run
     * before any tab switch.
     */
    private Context mContext;
    /**
     * Filled by NavFragment_ViewBinding during ButterKnife.bind in onCreateView; it is null before
     * that and again after unbind.
     */
    @BindView(R.id.nav_item_consult_new) NavigationButton mNavConsult;

    public NavigationButton getmNavConsult() {
        return mNavConsult;
    }

    public void setmNavConsult(NavigationButton mNavConsult) {
        this.mNavConsult = mNavConsult;
    }

    @BindView(R.id.nav_item_help_new) NavigationButton mNavHelp;

    public NavigationButton getmNavHelp() {
        return mNavHelp;
    }

    public void setmNavHelp(NavigationButton mNavHelp) {
        this.mNavHelp = mNavHelp;
    }

    @BindView(R.id.nav_item_me_new) NavigationButton mNavMe;

    public NavigationButton getmNavMe() {
        return mNavMe;
    }

    public void setmNavMe(NavigationButton mNavMe) {
        this.mNavMe = mNavMe;
    }

    /**
     * 发布求助的请求码
     */
    public final static int HELP_REQUEST_CODE_CREATE = 1;

    /**
     * 当前的导航按钮
     */
    private NavigationButton mCurrentNavButton;

    public NavFragment() {
    }

    /**
     * Neither parameter is stored; the returned fragment gets an empty arguments bundle.
     */
    public static NavFragment newInstance(String param1, String param2) {
        NavFragment fragment = new NavFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Default manager, overwritten later by the one the host passes to setup().
        mFragmentManager=getActivity().getSupportFragmentManager();
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_nav_new, container, false);

        ButterKnife.bind(this,view);
        ShapeDrawable line = new ShapeDrawable(new BorderShape(new RectF(0, 1, 0, 0)));
        line.getPaint().setColor(getResources().getColor(R.color.list_divider_color));
        // LayerDrawable draws its layers in order, so the divider-colored border shape is painted
        // over the white fill.
        LayerDrawable background = new LayerDrawable(new Drawable[]{
                new ColorDrawable(getResources().getColor(R.color.white)), line});
        view.setBackgroundDrawable(background);
        // Each button gets its icon, its label and the fragment class that doTabChanged
        // instantiates the first time the tab is selected; help also gets a class, but its clicks
        // go to help() rather than doSelect.
        mNavConsult.init(R.drawable.tab_icon_consult, R.string.main_tab_consult_name, ConsultViewPagerFragment.class);
        mNavHelp.init(R.drawable.tab_icon_help, R.string.help_title, HelpViewPagerFragment.class);
        mNavMe.init(R.drawable.tab_icon_me, R.string.main_tab_name_userinfo, UserInfoFragment.class);


        return view;
    }
    @OnClick(R.id.nav_item_help_new)
    void help(){
        // 判断用户是否登录
        if ( AccountHelper.getUserId() !=  null) {//登录
            Intent intent = new Intent(getActivity(), NewHelpPubActivity.class);
            intent.putExtra("hid", "");
            // The result comes back with request code 1 (HELP_REQUEST_CODE_CREATE), while the
            // login branch uses 2, so a result handler can tell the two apart.
            startActivityForResult(intent, HELP_REQUEST_CODE_CREATE);
        } else {
            // 没有登录的情况下，直接跳转到登录界面
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("loginActivity", "loginActivity");
            startActivityForResult(intent, 2);
        }
    }
    @Override
    public void onResume() {
        super.onResume();

        // When there is no user id, the unread-count request is skipped.
        if (AccountHelper.getUserId()!=null) {
            new RedDotUtils(this).requestUnreadMessageCount( AccountHelper.getUserId(),  "newmessagecount");
        }
    }
    @OnClick({R.id.nav_item_consult_new, R.id.nav_item_me_new})
    public void onClick(View v) {
        if (v instanceof NavigationButton) {
            doSelect((NavigationButton) v);
            // Refreshes the red-dot unread count after every consult or me click, reselection
            // included.
            new RedDotUtils(this).requestUnreadMessageCount( AccountHelper.getUserId(),  "newmessagecount");
        }
    }

    /**
     * 选择一个导航Tab
     *
     * @param newNavButton NavigationButton
     */
    private void doSelect(NavigationButton newNavButton) {
        // Stays null on the first selection, so doTabChanged has nothing to detach.
        NavigationButton oldNavButton = null;
        if (mCurrentNavButton != null) {
            oldNavButton = mCurrentNavButton;
            // Identity comparison: clicking the selected tab again, for example consult twice,
            // ends here with no fragment transaction and leaves mCurrentNavButton unchanged.
            if (oldNavButton == newNavButton) {
                // 新旧导航按钮相同时，只通知重选
                onReselect(oldNavButton);
                return;
            }
            oldNavButton.setSelected(false);
        }
        newNavButton.setSelected(true);
        doTabChanged(oldNavButton, newNavButton);
        // Recorded last, so the next click is compared against this button.
        mCurrentNavButton = newNavButton;
    }

    /**
     * 与上一次的Tab处理
     *
     * @param oldNavButton 旧
     * @param newNavButton 新
     */
    private void doTabChanged(NavigationButton oldNavButton, NavigationButton newNavButton) {

        // One transaction carries both the old tab's detach and the new tab's add or attach, so
        // they are applied together.
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (oldNavButton != null) {
            if (oldNavButton.getFragment() != null) {
                // Detach keeps the fragment in the manager while tearing down its view, so
                // returning to this tab can reattach the same instance.
                ft.detach(oldNavButton.getFragment());
            }
        }
        if (newNavButton != null) {
            if (newNavButton.getFragment() == null) {
                // Created lazily, with no arguments, from the class given to init, and cached on
                // the button so later selections take the attach branch.
                Fragment fragment = Fragment.instantiate(mContext,
                        newNavButton.getClx().getName(), null);
                // The button's tag becomes the fragment tag in the manager.
                ft.add(R.id.main_container, fragment, newNavButton.getTag());
                newNavButton.setFragment(fragment);
            } else {
                ft.attach(newNavButton.getFragment());
            }
        }
        // commit() only schedules the transaction on the main thread, unlike the commitNow used in
        // clearOldFragment.
        ft.commit();
    }

    /**
     * Reselection reaches only the three fragment types that expose onTabReselect; a button with
     * no fragment yet passes null, which fails every instanceof check.
     */
    private void onReselect(NavigationButton navigationButton) {
        Fragment fragment = navigationButton.getFragment();
        if (fragment instanceof BaseRecyclerViewFragment) {
            ((BaseRecyclerViewFragment) fragment).onTabReselect();
        }
        if (fragment instanceof BaseViewPagerFragment) {
            ((BaseViewPagerFragment) fragment).onTabReselect();
        }
        if (fragment instanceof IndexFragment) {
            ((IndexFragment) fragment).onTabReselect();
        }
    }

    /**
     * 对外暴露的接口，主要用于对fragment进行初始化
     * 清除旧的Fragment，并选中咨询Tab
     *
     * @param context         上下文
     * @param fragmentManager FragmentManager 用于对Fragment FragmentTransaction操作
     * @param containerId     主卡片容器的viewGroup id
     */
    public void setup(Context context, FragmentManager fragmentManager, int containerId) {
        // mContext has to be assigned before doSelect below, because doTabChanged instantiates the
        // consult fragment with it.
        this.mContext = context;
        this.mFragmentManager = fragmentManager;
        this.mContainerId = containerId;
        // Removing any fragment already held by the manager, such as ones restored from saved
        // state, keeps stale tab fragments from sitting beside the new ones.
        clearOldFragment();
        // On the first call mCurrentNavButton is null, so this adds the consult fragment and makes
        // it current.
        doSelect(mNavConsult);
    }

    private void clearOldFragment() {

        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        List<Fragment> fragmentList= mFragmentManager.getFragments();
        // With no fragments in the manager there is nothing to remove.
        if (transaction == null||fragmentList==null||fragmentList.size()==0)
            return;
        boolean doCommit = false;
        for (Fragment fragment : fragmentList) {

            // The navigation fragment keeps itself: a list [nav, a, b] removes a and b and
            // commits, while a list [nav] commits nothing.
            if (fragment != this) {
                transaction.remove(fragment);
                doCommit = true;
            }
        }
        if (doCommit) {
            // commitNow applies the removals synchronously, so they are finished before doSelect's
            // own transaction adds the consult fragment.
            transaction.commitNow();
        }
    }
}
