// Stand-in for the WeChat open SDK (no registry serves it): only the members this app calls.
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {

	public String transaction;

	public abstract int getType();
}
