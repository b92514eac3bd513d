/*
 * Shows a fixed success screen and, when the close view is tapped, finishes with the result code
 * passed in the launch bundle; loaded data is ignored.
 */
package com.cysato.yuanbao.help.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.result.Result;

import java.lang.reflect.Type;
import java.util.Map;

public class HelpSuccessActivity extends BaseDetailActivity<Map> {
	private int rcode;

	@Override
	protected boolean initBundle(Bundle bundle) {
		super.initBundle(bundle);
		// getInt gives 0 when the key is absent, so close then returns result code 0.
		rcode = bundle.getInt("rcode");
		return true;
	}

	@OnClick(R.id.help_close)
	void close() {
		setResult(rcode);
		finish();
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.help_activity_close;
	}

	@Override
	protected int getLeftIconRes() {
		return R.mipmap.btn_back_normal;
	}

	@Override
	protected int getTitleRes() {
		return R.string.help_pub_success_title;
	}

	@Override
	protected void setData(Result<Map> result) {

	}

	@Override
	protected Type getType() {
		// The anonymous subclass keeps the full Result<Map> generic type at runtime for Gson
		// parsing.
		return new TypeToken<Result<Map>>() {
		}.getType();
	}
}
