/*
 * Activity that loads a web page into a WebView with JavaScript on and a transparent background,
 * and uses a seek bar as a load-progress indicator. Links open inside the same WebView, and the
 * back key steps back through its history before it leaves the activity.
 */
package com.welrera.wsdzt;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.SeekBar;

import com.welrera.wsdzt.util.Constant;

public class ComingSoonActivity extends Activity{
	WebView mywebview;
	SeekBar seekbar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comingsoon);
		mywebview = (WebView) findViewById(R.id.myWebView);
		mywebview.loadUrl("http://www.studio.example");
		seekbar = (SeekBar) findViewById(R.id.seekBar1);
		mywebview.getSettings().setJavaScriptEnabled(true);
		mywebview.setBackgroundColor(0);
		Constant.back(this);
		// Loading the URL in this view and returning true keeps the navigation inside this WebView
		// instead of handing it to another app.
		mywebview.setWebViewClient(new WebViewClient() {
           @Override
           public boolean shouldOverrideUrlLoading(WebView view, String url) {
               view.loadUrl(url);
               return true;
           }
       });

		findViewById(R.id.backImageView).setVisibility(View.INVISIBLE);
		mywebview.setWebChromeClient(new WebChromeClient() {
	          @Override
	          public void onProgressChanged(WebView view, int progress) {
	              seekbar.setProgress(progress);
	              // Activity.setProgress works on a 0–10000 scale, so the WebView's 0–100 value is
	              // multiplied by 100; for example, 50 becomes 5000.
	              setProgress(progress * 100);
	              // Once loading is complete, the title is reset and the seek bar is hidden;
	              // nothing in this class makes it visible again.
	              if(progress == 100)
	              {
	                   setTitle(R.string.app_name);
	                   seekbar.setVisibility(View.INVISIBLE);
	              }
	                   
	          }
         });
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed only while the WebView has history; otherwise the default
		// handling closes the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mywebview.canGoBack())
        {
            mywebview.goBack();
            return true;
        }
        else
            return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

}
