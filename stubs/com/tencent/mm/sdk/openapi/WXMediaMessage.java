// Stand-in for the WeChat open SDK (no registry serves it): only the members this app calls.
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {

	public String title;
	public byte[] thumbData;
	public WXWebpageObject mediaObject;

	public WXMediaMessage(WXWebpageObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
