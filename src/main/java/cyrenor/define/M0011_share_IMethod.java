/*
 * Declares the share operation, which takes JSON parameters, a script engine and a result object,
 * and may throw.
 */
package cyrenor.define;

import core.interfaces.DoIScriptEngine;
import core.object.DoInvokeResult;

import org.json.JSONObject;

public interface M0011_share_IMethod {
	/**
	 * 分享方法
	 */
	void share(JSONObject _dictParas, DoIScriptEngine _scriptEngine,
			DoInvokeResult _invokeResult) throws Exception;
}
