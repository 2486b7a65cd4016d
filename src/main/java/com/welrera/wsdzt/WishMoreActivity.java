/*
 * Shows a title-less info screen with a notice line and an underlined address line. Tapping the
 * address turns it gray, starts ComingSoonActivity and sets it white again; the back image
 * finishes the screen, and the options menu comes from R.menu.wish_more.
 */
package com.welrera.wsdzt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * 更多精彩活动或信息Activity
 *
 */
public class WishMoreActivity extends Activity {

    private TextView noticeUs, noticeOurweibo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_wish_more);

        noticeUs = (TextView) findViewById(R.id.noticeUs);
        noticeOurweibo = (TextView) findViewById(R.id.noticeOurWeibo);
        noticeUs.setText("更多精彩内容请关注我们的官方网址:");
        noticeOurweibo.setText("http://www.storyapp.example");
        noticeOurweibo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        noticeOurweibo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                noticeOurweibo.setTextColor(Color.GRAY);
                // The click opens ComingSoonActivity, not a browser at the shown address.
                Intent intent = new Intent(WishMoreActivity.this,
                        ComingSoonActivity.class);
                startActivity(intent);
                noticeOurweibo.setTextColor(Color.WHITE);
            }
        });
        findViewById(R.id.backImageView).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // Closes this screen and returns to the activity that started it.
                        finish();
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.wish_more, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

}
