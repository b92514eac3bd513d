/*
 * Application delegate for the share plugin, exposed as one shared instance; its startup hook does
 * nothing, and it reports the plugin's type ID.
 */
package cyrenor.app;

import android.content.Context;

import core.interfaces.DoIAppDelegate;

/**
 * DE分享插件App.java文件，生命周期类；
 * 可以在该类中写APP启动时操作；
 *
 */
public class M0011_share_App implements DoIAppDelegate {
	private static M0011_share_App instance;

	private M0011_share_App() {

	}

	public static M0011_share_App getInstance() {
		// Creates the instance on first call; later calls return that same object.
		if (instance == null)
			instance = new M0011_share_App();
		return instance;
	}

	/**
	 * 在APP启动时运行的方法。
	 */
	@Override
	public void onCreate(Context _context) {

	}

	/**
	 * 注册的插件ID
	 */
	@Override
	public String getTypeID() {
		return "M0011_share";
	}

}
