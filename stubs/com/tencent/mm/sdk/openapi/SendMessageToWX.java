// Stand-in for the WeChat open SDK (no registry serves it): only the members this app calls.
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {

	public static class Req extends BaseReq {
		/** Shares to the WeChat moments feed. */
		public static final int WXSceneTimeline = 1;
		/** The type of a send-message request. */
		public static final int TYPE = 2;

		public WXMediaMessage message;
		public int scene;

		@Override
		public int getType() {
			return TYPE;
		}
	}
}
