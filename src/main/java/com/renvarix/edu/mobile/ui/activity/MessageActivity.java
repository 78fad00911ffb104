/*
 * Shows a screen titled with the message string whose only action is a back control that finishes
 * the activity. onCreate binds the annotated views, shows the title and the back control, and
 * hides the shopping-car view. Page analytics start in onResume and end in onPause under the same
 * page name.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.renvarix.edu.mobile.R;
import com.umeng.analytics.MobclickAgent;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.more_back)
    LinearLayout more_back;
    @BindView(R.id.shopping_car)
    RelativeLayout shoppingCar;

    public MessageActivity() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views must already be in the window when this runs, or binding throws
        // IllegalStateException.
        ButterKnife.bind(this);
        title.setVisibility(View.VISIBLE);
        title.setText("消息");
        more_back.setVisibility(View.VISIBLE);
        shoppingCar.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.messager_activity;
    }

    @OnClick(R.id.more_back)
    public void back(){
        finish();
    }

    @Override
    public void onResume(){
        super.onResume();
        // The name passed to onPageStart must equal the one passed to onPageEnd in onPause for the
        // two calls to pair up as one page view.
        MobclickAgent.onPageStart("消息");
    }
    @Override
    public void onPause(){
        super.onPause();
        MobclickAgent.onPageEnd("消息");
    }
}
