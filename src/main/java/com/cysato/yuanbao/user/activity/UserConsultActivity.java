/*
 * Shows the consult list for the signed-in user inside a titled detail screen whose back icon
 * closes it. After the base setup, initWidget creates a ConsultFragment and passes it the current
 * user id under the key "uid". It then places the fragment into the fragment_container of the
 * content layout.
 */
package com.cysato.yuanbao.user.activity;

import android.os.Bundle;
import android.view.View;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.consult.fragment.ConsultFragment;
import com.cysato.yuanbao.user.AccountHelper;

import java.lang.reflect.Type;
import java.util.Map;

public class UserConsultActivity extends BaseDetailActivity<Map> {

	private ConsultFragment mConsultFragment;

	@Override
	protected View.OnClickListener getLeftIconClickListener() {
		// Finishing the activity returns to the previous screen in the task.
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		};
	}

	@Override
	protected Type getType() {
		return null;
	}

	@Override
	protected void setData(Result<Map> map) {
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.user_consult_fragment;
	}

	@Override
	protected int getTitleRes() {
		return R.string.user_consult;
	}

	@Override
	protected int getLeftIconRes() {
		return R.mipmap.btn_back_normal;
	}

	@Override
	protected void initWidget() {
		super.initWidget();

		mConsultFragment = new ConsultFragment();
		Bundle bundle = new Bundle();
		bundle.putString("uid", AccountHelper.getUserId());
		mConsultFragment.setArguments(bundle);
		// replace swaps out any fragment already in the container instead of stacking a second
		// one; commit is asynchronous, so the fragment attaches after this method returns.
		getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mConsultFragment).commit();
	}

}
