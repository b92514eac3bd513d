/*
 * Receives the WeChat SDK callback for an authorization request, trades the returned code for an
 * access token and the user's WeChat profile, and then either logs the user in or binds WeChat to
 * the signed-in account. Control runs from onCreate through the SDK's handleIntent into onResp,
 * then getAccessTokenAndOpenId, then getWeiXinUserInfo, and from there to one of three server
 * requests whose reply is handled in setData. The static activityType chooses between login and
 * binding. The field loginOrBindWeiXin is set by each request method just before it sends, and
 * setData reads it to tell the replies apart. The page stays open while an authorized flow runs
 * and closes itself when there is no network, when a request fails or returns an empty body, and
 * on JSON errors.
 */
package com.cysato.wxapi;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.cysato.R;
import com.cysato.yuanbao.YuanbaoApplication;
import com.cysato.yuanbao.api.ApiHttpClient;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.main.MainActivity;
import com.cysato.yuanbao.user.AccountHelper;
import com.cysato.yuanbao.user.activity.UserInfoActivity;
import com.cysato.yuanbao.user.model.User;
import com.cysato.yuanbao.util.DialogHelper;
import com.cysato.yuanbao.util.StringUtils;
import com.cysato.yuanbao.util.TDevice;
import com.cysato.yuanbao.widget.SimplexToast;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//微信回调

public class WXEntryActivity extends BaseDetailActivity<Map> implements
		IWXAPIEventHandler {
	/**
	 * Holds "1", "2" or "3" for the login save, the bind check and the bind request, and is
	 * overwritten each time one of those is sent.
	 */
	private String loginOrBindWeiXin;
	/**
	 * Read only once the WeChat profile arrives: "LoginActivity" leads to login,
	 * "UserInfoActivity" leads to binding, and any other value, null included, just closes the
	 * page.
	 */
	public static String activityType; // 判断是登录页还是个人中心过来的值
	/**
	 * Both WeChat URLs are built by appending a path straight onto this value, so whatever host is
	 * configured must end with a slash.
	 */
	private static final String WX_HOST = System.getProperty("yuanbao.wxhost", "https://api.weixin.qq.com/"); // 微信开放平台地址，yuanbao.wxhost 可指向其他服务器
	/**
	 * Filled from the token reply and overwritten from the profile reply; the bind check and the
	 * bind request send this value with the current user id.
	 */
	private String unionid;
	/**
	 * hideWaitDialog cancels this dialog and resets the field to null.
	 */
	private ProgressDialog mDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The SDK reads the launch intent and calls back onReq or onResp on this activity, which
		// is where all later work starts.
		YuanbaoApplication.api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
		// Requests coming from WeChat are only logged and never acted on.
		Log.d("onReq", "onReq");
	}

	@Override
	public void onResp(BaseResp resp) {
		// Only an auth reply with ERR_OK starts the token exchange; any other reply type or error
		// code is just logged below and the page closes.
		boolean authorized = resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK;
		if (authorized) {
			getAccessTokenAndOpenId(((SendAuth.Resp) resp).code);
		}
		// This switch only logs the result code and does not change the flow.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			Log.i("savedInstanceState", getString(R.string.WXEntryActivity_fscg)
					+ "ERR_OK" + "ERR_OK");
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			Log.i("savedInstanceState", getString(R.string.WXEntryActivity_fsqx)
					+ "ERR_USER_CANCEL");
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			Log.i("savedInstanceState", getString(R.string.WXEntryActivity_fsqx)
					+ "ERR_AUTH_DENIED" + "ERR_AUTH_DENIED"
					+ "ERR_AUTH_DENIED");
			break;
		default:
			Log.i("savedInstanceState", getString(R.string.WXEntryActivity_fsfh)
					+ "break" + "break" + "break");
			break;
		}
		// 授权成功时页面留到请求的回调走完再关闭（绑定确认框显示在这个页面上）
		if (!authorized) {
			finish();
		}
	}




	/**
	 * 获取openid accessToken值用于后期操作
	 * 
	 * @param code
	 *            请求码
	 */
	private void getAccessTokenAndOpenId(String code) {
		// With no network the exchange is skipped, and the page is closed here because no request
		// callback will arrive to close it.
		if (!TDevice.hasInternet()) {
			finish();
			return;
		}
		// The code is inserted as is, without URL encoding; for example, code "abc" makes the
		// query end with "grant_type=authorization_code&code=abc".
		String url = String
				.format(WX_HOST + "sns/oauth2/access_token?appid=%s&secret=%s&grant_type=authorization_code&code=%s",
						"YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", code);
		// The handler hides the wait dialog in both onFinish and onCancel, so it goes away however
		// the request ends.
		ApiHttpClient.getDirect(url, new TextHttpResponseHandler() {

			@Override
			public void onStart() {
				super.onStart();

			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				// An HTTP failure shows the generic failure toast and closes the page.
				requestFailureHint(throwable);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
								  String responseString) {
				// An empty body closes the page without a toast.
				if (TextUtils.isEmpty(StringUtils.getString(responseString))) {
					finish();
					return;
				}
				JSONObject response;
				try {
					response = new JSONObject(responseString);
					// JSONObject.getString throws when a key is missing, so a reply lacking any of
					// these four keys goes to the catch and closes the page.
					String opendid = response.getString("openid");
					unionid = response.getString("unionid");
					String access_token = response.getString("access_token");
					String refresh_token = response.getString("refresh_token");
					// Chains straight into the profile request with the new token, and the page
					// stays open for it.
					getWeiXinUserInfo(access_token, opendid);
				} catch (JSONException e) {
					e.printStackTrace();
					finish();
				}
			}

			@Override
			public void onFinish() {
				super.onFinish();
				hideWaitDialog();
			}

			@Override
			public void onCancel() {
				super.onCancel();
				hideWaitDialog();
			}
		});

	}

	/**
	 * 获取用户微信信息
	 * 
	 * @param access_token
	 * @param opendid
	 */
	private void getWeiXinUserInfo(String access_token, String opendid) {
		// Token and openid are inserted without encoding, in the same way as the token URL.
		String url = String
				.format(WX_HOST + "sns/userinfo?access_token=%s&openid=%s",
						access_token, opendid);
		ApiHttpClient.getDirect(url, new TextHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				requestFailureHint(throwable);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String responseString) {
				if (TextUtils.isEmpty(StringUtils.getString(responseString))) {
					finish();
					return;
				}
				JSONObject response;
				try {
					response = new JSONObject(responseString);
					String opendid = response.getString("openid");
					// Replaces the unionid taken from the token reply with the one in the profile.
					unionid = response.getString("unionid");
					String nickname = response.getString("nickname");
					String sex = response.getString("sex");
					String headimgurl = response.getString("headimgurl");
					// activityType 在进程重启后为 null，这时不知道从哪个页面来，只关闭
					if ("LoginActivity".equals(activityType)) {
						// Login path: the profile goes to the server, and the reply reaches
						// setData with loginOrBindWeiXin at "1".
						requestSaveWeiXinUser(opendid, nickname, sex, unionid,
								headimgurl);
					} else if ("UserInfoActivity".equals(activityType)) {
						// Binding path: only the stored unionid and the current user id are sent,
						// to ask whether this WeChat account is already bound.
						requestwhetherExistenceWX();
					} else {
						finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					finish();
				}
			}

		});
	}

	/**
	 * The field is cleared before cancel, so when onFinish and onCancel both run, the second call
	 * finds null and does nothing; any exception from cancel is printed and ignored.
	 */
	protected void hideWaitDialog() {
		if (mDialog != null) {
			ProgressDialog dialog = mDialog;
			mDialog = null;
			try {
				dialog.cancel();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Prints the cause if there is one, shows the request-failed toast with the application
	 * context, and closes the page.
	 */
	private void requestFailureHint(Throwable throwable) {
		if (throwable != null) {
			throwable.printStackTrace();
		}
		SimplexToast.show(getApplicationContext(), getString(R.string.WXEntryActivity_qqsb));
		finish();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.finish();
	}

	@Override
	protected int getContentLayoutId() {

		return R.layout.user_activity_weixin_entry;
	}

	@Override
	protected int getTitleRes() {
		return 0;
	}

	@Override
	protected Type getType() {
		// Gson type for the server replies: a Result whose data is a list of maps, of which
		// setData reads entry 0.
		return new TypeToken<Result<Map>>() {
		}.getType();
	}



	/**
	 * 保存微信用户信息（微信登录）
	 */
	private void requestSaveWeiXinUser(String openid, String nc, String xb,
			String unionid, String tx) {
		// Marks the coming reply as the login save; nickname, sex and avatar URL are sent under
		// the keys nc, xb and tx.
		loginOrBindWeiXin = "1";
		Params params = new Params();
		params.put("openid", openid);
		params.put("nc", nc);
		params.put("xb", xb);
		params.put("unionid", unionid);
		params.put("tx", tx);
		YuanbaoApi.saveWeiXinUser(params, mHandler);
	}

	/**
	 * 验证微信是否已绑定账号
	 */
	private void requestwhetherExistenceWX() {
		// Marks the coming reply as the bind check, using the signed-in user's id from
		// AccountHelper.
		loginOrBindWeiXin = "2";
		Params params = new Params();
		params.put("uid", AccountHelper.getUserId());
		params.put("unionid", unionid);
		YuanbaoApi.whetherExistenceWX(params, mHandler);
	}

	/**
	 * 微信绑定当前账号
	 */
	private void bindWX() {
		// Marks the coming reply as the bind result; it sends the same uid and unionid pair as the
		// bind check.
		loginOrBindWeiXin = "3";
		Params params = new Params();
		params.put("uid", AccountHelper.getUserId());
		params.put("unionid", unionid);
		YuanbaoApi.bindWX(params, mHandler);
	}

	/**
	 * Handles server replies by the value of loginOrBindWeiXin: "1" caches the returned user and
	 * opens the main page, "2" decides whether to bind, and "3" refreshes the cached user after
	 * binding. These are separate if statements, and each reads the field at the moment it is
	 * reached.
	 */
	@Override
	protected void setData(Result<Map> result) {
		if ("1".equals(loginOrBindWeiXin)) { // 判断是微信登录
			// The first data entry is the user record; if it is null, an empty User is still
			// cached and the main page still opens.
			Map map1 = result.getData().get(0);

			User user = new User();
			if (map1 != null) {
				// lx "1" selects the service-provider mapping, which takes the avatar from key
				// "tx"; the job-seeker branch takes it from "txlj" and copies many more profile
				// fields.
				if (map1.get("lx").equals("1")) {// 服务商
					user.setNc(map1.get("nc").toString());// 用户昵称
					if(map1.get("tx") != null){
						user.setTxlj(map1.get("tx").toString());
					}
					if(map1.get("xb") != null) {
						user.setXb(map1.get("xb").toString());// 性别
					}
					if(map1.get("id") != null) {
						user.setId(map1.get("id").toString());// 用户id
					}
					if(map1.get("openid") != null) {
						user.setOpenid(map1.get("openid").toString());
					}
					if(map1.get("unionid") != null) {
						user.setUnionid(map1.get("unionid").toString());
					}
					if(map1.get("lx") != null) {
						user.setLx(map1.get("lx").toString());// 用户类型
					}
					if(map1.get("mblx") != null) {
						user.setMblx(map1.get("mblx").toString());// 模板类型
					}
					if(map1.get("mblx") != null) {
						user.setMblx(map1.get("mblx").toString());// 模板类型
					}
					if(map1.get("sheng") != null) {
						user.setSheng(map1.get("sheng").toString());// 省份
					}
					if(map1.get("shi") != null) {
						user.setShi(map1.get("shi").toString());// 城市
					}
					if(map1.get("qy") != null) {
						user.setQy(map1.get("qy").toString());// 区域
					}
					if(map1.get("csrq") != null) {
						user.setCsrq(map1.get("csrq").toString());// 出生日期
					}
					if(map1.get("yx") != null) {
						user.setYx(map1.get("yx").toString());// Email
					}

				} else {// 求职者
					if(map1.get("id") != null) {
						user.setId(map1.get("id").toString());
					}// 用户id
					user.setNc(map1.get("nc").toString());
					if(map1.get("sjh") != null) {
						user.setSjh(map1.get("sjh").toString());// 手机号
					}
					if(map1.get("txlj") != null) {
						user.setTxlj(map1.get("txlj").toString());// 用户头像
					}
					if(map1.get("xb") != null) {
						user.setXb(map1.get("xb").toString());// 性别
					}
					if(map1.get("sheng") != null) {
						user.setSheng(map1.get("sheng").toString());// 省份
					}
					if(map1.get("shi") != null) {
						user.setShi(map1.get("shi").toString());// 城市
					}
					if(map1.get("qy") != null) {
						user.setQy(map1.get("qy").toString());// 区域
					}
					if(map1.get("csrq") != null) {
						user.setCsrq(map1.get("csrq").toString());// 出生年月
					}
					if(map1.get("yx") != null) {
						user.setYx(map1.get("yx").toString());// Email
					}
					if(map1.get("zyqk") != null) {
						user.setZyqk(map1.get("zyqk").toString());
					}
					if(map1.get("unionid") != null) {
						user.setUnionid(map1.get("unionid").toString());// 微信
					}
					if(map1.get("whcd") != null) {
						user.setWhcd(map1.get("whcd").toString());// 文化程度
					}
					if(map1.get("sfz") != null) {
						user.setSfz(map1.get("sfz").toString());// 身份证
					}

					if(map1.get("openid") != null) {
						user.setOpenid(map1.get("openid").toString());// 微信

					}if(map1.get("scly") != null) {
						user.setScly(map1.get("scly").toString());// 抓取来源

					}
					if(map1.get("zynx") != null) {
						String zynx = map1.get("zynx").toString();
						// The last two characters are dropped, so "10.0" is stored as "10".
						user.setZynx(zynx.substring(0, zynx.length() - 2));
					}
					if(map1.get("xm") != null) {
						user.setXm(map1.get("xm").toString());// 真实姓名

					}
					if(map1.get("lszgzs") != null) {
						user.setLszgzs(map1.get("lszgzs").toString());// 是否有技能证书

					}
					if(map1.get("lszgzs") != null) {
						user.setLszgzs(map1.get("lszgzs").toString());// 是否有技能证书

					}
					if(map1.get("zzmm") != null) {
						user.setZzmm(map1.get("zzmm").toString());// 政治面貌
					}

					if(map1.get("sslsdz") != null) {
						user.setSslsdz(map1.get("sslsdz").toString());// 所属老生地址
					}
					if(map1.get("sslsdz") != null) {
						user.setSslsdz(map1.get("sslsdz").toString());// 所属老生地址
					}
					if(map1.get("channelid") != null) {
						user.setChannelId(map1.get("channelid").toString()); // 推送id
					}
					if(map1.get("zwjs") != null) {
						user.setZwjs(map1.get("zwjs").toString()); // 自我介绍
					}

				}
			}
			// The cache is updated before MainActivity starts, and this page then closes.
			AccountHelper.updateUserCache(user);// 更新用户缓存，同时更新登陆状态
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			this.finish();
		}
		if ("2".equals(loginOrBindWeiXin)) { // 判断是微信绑定
			// An empty message binds straight away; a non-empty one asks the user first.
			final String resultMessage = result.getMessage();
			if(TextUtils.isEmpty(resultMessage)){
				bindWX();
			}else{
				// Confirm calls bindWX; cancel closes the page without binding. The dialog is
				// shown on this activity, which is still open at this point.
				DialogHelper.getConfirmDialog(this, "", getString(R.string.WXEntryActivity_wxbd),
						getString(R.string.WXEntryActivity_qd), getString(R.string.WXEntryActivity_qx), false,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								bindWX();
							}
						}, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								finish(); // 不绑定，关闭页面
							}
						}).show();
			}
		}
		if ("3".equals(loginOrBindWeiXin)) { // 判断是微信绑定成功后的操作
			String message = result.getMessage();
			// The open profile page is closed first and reopened near the end with the updated
			// user.
			UserInfoActivity.instance.finish();
			// An empty message closes this page without touching the user cache.
			if (TextUtils.isEmpty(message)) {
				finish();
				return;
			}
			Map map2 = result.getData().get(0);
			User user = new User();
			if (map2 != null) {
				// The same mapping as the login reply, except that for providers the phone number
				// under sjh is also copied here.
				if (map2.get("lx").equals("1")) {// 服务商
					user.setNc(map2.get("nc").toString());
					if(map2.get("sjh") != null) {
						user.setSjh(map2.get("sjh").toString());
					}
					if(map2.get("tx") != null) {
						user.setTxlj(map2.get("tx").toString()); // 用户头像
					}
					if(map2.get("xb") != null) {
						user.setXb(map2.get("xb").toString());
					}
					if(map2.get("id") != null) {
						user.setId(map2.get("id").toString());
					} // 用户id
					if (map2.get("openid") != null && map2.get("openid") != "") {
						user.setOpenid(map2.get("openid").toString());
					}
					if (map2.get("unionid") != null
							&& map2.get("unionid") != "") {
						user.setUnionid(map2.get("unionid").toString());
					}
					if(map2.get("lx") != null) {
						user.setLx(map2.get("lx").toString());// 用户类型
					}
					if(map2.get("mblx") != null) {
						user.setMblx(map2.get("mblx").toString());// 模板类型
					}
					if(map2.get("mblx") != null) {
						user.setMblx(map2.get("mblx").toString());// 模板类型
					}
					if(map2.get("sheng") != null) {
						user.setSheng(map2.get("sheng").toString());// 省份
					}
					if(map2.get("shi") != null) {
						user.setShi(map2.get("shi").toString());// 城市
					}
					if(map2.get("qy") != null) {
						user.setQy(map2.get("qy").toString());// 区域
					}
					if(map2.get("csrq") != null) {
						user.setCsrq(map2.get("csrq").toString());// 出生日期
					}
					if(map2.get("yx") != null) {
						user.setYx(map2.get("yx").toString());// Email
					}
				} else {// 求职者
					user.setNc(map2.get("nc").toString());//昵称
					user.setId(map2.get("id").toString()); // id号
					if(map2.get("sjh") != null) {
						user.setSjh(map2.get("sjh").toString());
					}//手机号
					if(map2.get("txlj") != null) {
						user.setTxlj(map2.get("txlj").toString()); // 用户头像
					}
					if(map2.get("xb") != null) {
						user.setXb(map2.get("xb").toString());// 性别
					}
					if(map2.get("sheng") != null) {
						user.setSheng(map2.get("sheng").toString());// 省份
					}
					if(map2.get("shi") != null) {
						user.setShi(map2.get("shi").toString());// 城市
					}
					if(map2.get("qy") != null) {
						user.setQy(map2.get("qy").toString());// 区域
					}
					if(map2.get("csrq") != null) {
						user.setCsrq(map2.get("csrq").toString());// 出生年月
					}
					if(map2.get("yx") != null) {
						user.setYx(map2.get("yx").toString());// Email
					}
					if(map2.get("zyqk") != null) {
						user.setZyqk(map2.get("zyqk").toString());
					}
					if(map2.get("unionid") != null && map2.get("unionid") != "") {
						user.setUnionid(map2.get("unionid").toString());// 微信
					}
					if(map2.get("whcd") != null) {
						user.setWhcd(map2.get("whcd").toString());// 文化程度
					}
					if(map2.get("sfz") != null) {
						user.setSfz(map2.get("sfz").toString());// 身份证
					}

					if (map2.get("openid") != null && map2.get("openid") != "") {
						user.setOpenid(map2.get("openid").toString());// 微信
					}
					if(map2.get("scly") != null) {
						user.setScly(map2.get("scly").toString());// 数据抓取来源
					}

					if(map2.get("zynx") != null) {
						String zynx = map2.get("zynx").toString();
						// The same trim as at login: the last two characters are removed.
						user.setZynx(zynx.substring(0, zynx.length() - 2));
					}
					if(map2.get("xm") != null) {
						user.setXm(map2.get("xm").toString());// 真实姓名
					}
					if(map2.get("lszgzs") != null) {
						user.setLszgzs(map2.get("lszgzs").toString());// 是否有技能证书
					}
					if(map2.get("lszgzs") != null) {
						user.setLszgzs(map2.get("lszgzs").toString());// 是否有技能证书
					}
					if(map2.get("zzmm") != null) {
						user.setZzmm(map2.get("zzmm").toString());// 政治面貌
					}

					if(map2.get("sslsdz") != null) {
						user.setSslsdz(map2.get("sslsdz").toString());// 所属老生地址
					}
					if(map2.get("sslsdz") != null) {
						user.setSslsdz(map2.get("sslsdz").toString());// 所属老生地址
					}
					if(map2.get("channelid") != null) {
						user.setChannelId(map2.get("channelid").toString()); // 推送id
					}
					if(map2.get("zwjs") != null) {
						user.setZwjs(map2.get("zwjs").toString()); // 自我介绍
					}
				}
				// Order matters here: the cache is updated, the profile page is reopened, the
				// server message is shown as a toast, and then this page closes.
				AccountHelper.updateUserCache(user);// 更新用户缓存，同时更新登陆状态
				UserInfoActivity.show(this);
				SimplexToast.show(getApplicationContext(), message);
				finish();
			}
		}

	}

}
