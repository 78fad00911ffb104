/*
 * First-install guide screen: tapping the enter button saves the first-install flag as false
 * through StartActivity, opens MainActivity and closes this page.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renvarix.edu.mobile.R;

/**
 * 首次安装的引导页: 点击进入后清除首次安装标记并打开主界面.
 */
public class StartPageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_page_activity);
        findViewById(R.id.start_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before MainActivity starts, and finish() removes this page
                // from the back stack, so Back from the main screen does not return here.
                StartActivity.saveOneInstall(StartPageActivity.this, false);
                startActivity(new Intent(StartPageActivity.this, MainActivity.class));
                finish();
            }
        });
    }
}
