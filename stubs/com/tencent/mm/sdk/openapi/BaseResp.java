// Stand-in for the WeChat open SDK (no registry serves it): only the members this app calls.
package com.tencent.mm.sdk.openapi;

/**
 * WeChat's answer to a request, handed to IWXAPIEventHandler.onResp by IWXAPI.handleIntent.
 */
public class BaseResp {

	/**
	 * The real SDK also defines ERR_COMM, ERR_SENT_FAILED and ERR_UNSUPPORT, which this stub
	 * leaves out.
	 */
	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_USER_CANCEL = -2;
		int ERR_AUTH_DENIED = -4;
	}

	public int errCode;
	public String transaction;
}
