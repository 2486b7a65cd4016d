/*
 * Holds a static map of string flags that the screens share, and a helper that encodes a bitmap as
 * PNG bytes.
 */
package com.welrera.wsdzt.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class Util {

	/** Flags shared between screens; a null value clears an entry. */
	public static Map<String, String> adMsgMap = new HashMap<String, String>();

	/**
	 * The bitmap as PNG bytes, recycled afterwards when needRecycle is set.
	 */
	public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 100 has no effect on the output.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle) {
			// Recycling happens only after compress has written every byte, so the returned array
			// stays valid; the bitmap cannot be drawn afterwards.
			bmp.recycle();
		}
		return output.toByteArray();
	}
}
