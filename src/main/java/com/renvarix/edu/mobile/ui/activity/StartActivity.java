/*
 * Splash screen that shows its layout for one second, then reads a saved first-install flag and
 * opens either StartPageActivity (flag true) or MainActivity (flag false). It finishes itself in
 * both cases, so pressing back does not return here. The flag is stored in the private
 * SharedPreferences file "oneInstall" under a key of the same name. getOneInstall copies it into
 * the shared Constant.ONEINSTALL, and saveOneInstall lets any Context write it.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.utils.UtilTools;

public class StartActivity extends Activity {

    public StartActivity() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
        }
    }

        @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                    UtilTools.TransparentStatusBar(this);
                setContentView(R.layout.start_acivity);
                // The Handler is created on the main thread, so run executes there after 1000 ms.
                // The flag is read inside run, not in onCreate, so navigation uses the value
                // current at that moment.
                new Handler().postDelayed(new Runnable() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(AntilazyLoad.str);
                        }
                    }

                    public void run() {
                            getOneInstall();
                            if(Constant.ONEINSTALL){
                                    Intent intent = new Intent(StartActivity.this, StartPageActivity.class);
                                    startActivity(intent);
                                    finish();
                                }else{
                                    Intent intent = new Intent(StartActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                    }
                }, 1000);
            }

    public void getOneInstall() {
        SharedPreferences sharedPreferences = getSharedPreferences("oneInstall", Activity.MODE_PRIVATE);
        // Returns true when the key has never been written, so a fresh install goes to
        // StartPageActivity.
        Constant.ONEINSTALL = sharedPreferences.getBoolean("oneInstall", true);

    }
    public static void saveOneInstall(Context con,boolean oneInstall) {
        SharedPreferences shared = con.getSharedPreferences("oneInstall", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putBoolean("oneInstall", oneInstall);
        // commit writes synchronously, so a later getOneInstall reads the new value.
        editor.commit();
    }

}
