/*
 * Shows an order and pays it from the account balance or through WeChat, then switches the screen
 * to a result panel. onCreate binds views, registers with EventBus and the WeChat API, and loads
 * the order with getOrder; the pay button calls pay. Both requests post the same form built by
 * params from toString, so the fields siteId, userId, orderId and payType make up the request
 * body. Balance payment finishes inside the pay callback, while WeChat payment finishes when a
 * MessageDataEvent saying 微信支付成功 arrives. Both paths end in paySuccess, which shows the result
 * panel with the courses already loaded.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.bean.OrderDetailsBean;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.widget.clickListener.NoDoubleClickListener;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description：订单支付 (余额支付, 微信支付), 支付完成后显示结果
 */
public class PayActivity extends BaseActivity {
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.result_order_number)
    TextView result_order_number;
    @BindView(R.id.order_list)
    RecyclerView orderList;
    @BindView(R.id.result_order_list)
    RecyclerView result_order_list;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.alipayCheckbox)
    CheckBox alipayCheckbox;
    @BindView(R.id.alipay)
    LinearLayout alipay;
    @BindView(R.id.weChatCheckbox)
    CheckBox weChatCheckbox;
    @BindView(R.id.weChat)
    LinearLayout weChat;
    @BindView(R.id.wait_pay_layout)
    RelativeLayout wait_pay_layout;
    @BindView(R.id.pay_result_layout)
    RelativeLayout pay_result_layout;
    @BindView(R.id.pay_state)
    TextView pay_state;
    @BindView(R.id.course_number)
    TextView course_number;
    @BindView(R.id.course_price)
    TextView course_price;
    @BindView(R.id.progress)
    RelativeLayout progress;
    //返回
    @BindView(R.id.more_back)
    LinearLayout more_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.linea_already_paid)
    LinearLayout lineaAlreadyPaid;
    @BindView(R.id.alreadypaid)
    TextView alredy;
    @BindView(R.id.shopping_car)
    RelativeLayout shopping;

    /**
     * Read when the activity object is constructed, before onCreate, so App must already hold a
     * LoginBean with user info; otherwise construction fails with a NullPointerException.
     */
    String userId = App.getInstance().getLoginBean().getData().getUserinfo().getId();
    String siteId = Constant.SITEID;
    /**
     * Taken from the launching Intent's "orderId" extra in onCreate; if the extra is missing it
     * stays null and is sent as orderId='null' in the body.
     */
    String orderId;
    //支付方式: balance 余额, wechat 微信
    String payType = "balance";
    /**
     * Order number from the order details response; paySuccess shows it again, so it stays null if
     * payment succeeds before getOrder has answered.
     */
    String ordno;
    /**
     * Created and registered with Constant.WXAPP_ID in onCreate; pay sends the prepay request
     * through it.
     */
    IWXAPI api;
    /**
     * Course rows of the order, shared by both CourseAdapter instances: getOrder refills it, and
     * both the order list and the result list read it by position.
     */
    List<OrderDetailsBean.DataBean.OrderDetailListBean> listBeen = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.pay_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any bound view is touched below; BaseActivity's onCreate has
        // already set the layout from getLayoutResId.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the WeChat result event reaches
        // onEventMainThread only while this screen exists.
        EventBus.getDefault().register(this);

        title.setVisibility(View.VISIBLE);
        title.setText("订单支付");
        more_back.setVisibility(View.VISIBLE);
        shopping.setVisibility(View.GONE);
        orderId = getIntent().getStringExtra("orderId");
        api = WXAPIFactory.createWXAPI(this, Constant.WXAPP_ID);
        api.registerApp(Constant.WXAPP_ID);

        orderList.setLayoutManager(new LinearLayoutManager(this));
        // Two adapters over the same listBeen: getOrder notifies only the order list, and
        // paySuccess notifies the result list.
        orderList.setAdapter(new CourseAdapter(this));
        result_order_list.setLayoutManager(new LinearLayoutManager(this));
        result_order_list.setAdapter(new CourseAdapter(this));
        // Tapping the alipay row only shows a toast, and alipayCheckbox is never changed here, so
        // pay can choose only WeChat or balance.
        alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.toastS(PayActivity.this, "暂未开放");
            }
        });
        weChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pay reads this checkbox at tap time: checked means "wechat", unchecked means
                // "balance".
                weChatCheckbox.setChecked(!weChatCheckbox.isChecked());
            }
        });
        btnPay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                pay();
            }
        });
        // Loads the order right away; payType is still "balance" at this point, and that is what
        // the order-details body carries.
        getOrder();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //返回
    @OnClick(R.id.more_back)
    public void back() {
        finish();
    }

    /**
     * Both result buttons close this screen after acting: continue_course posts
     * MessageDataEvent("去选购") to its subscribers, and start_study first opens MyCourseActivity.
     */
    @OnClick({R.id.continue_course, R.id.start_study})
    public void payResult(View view) {
        switch (view.getId()) {
            case R.id.continue_course://继续选课
                EventBus.getDefault().post(new MessageDataEvent("去选购"));
                break;
            case R.id.start_study://开始学习: 我的课程
                startActivity(new Intent(this, MyCourseActivity.class));
                break;
        }
        finish();
    }

    /**
     * Runs on the main thread through ThreadMode.MAIN; any other message text is ignored, so only
     * the WeChat success event switches to the result panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageDataEvent event) {
        if ("微信支付成功".equals(event.message)) {
            paySuccess();
        }
    }

    /**
     * Builds the text sent as the body parameter. Field values are read at call time, so payType
     * must be set before params is called; a WeChat payment gives {siteId='…', userId='…',
     * orderId='…', payType='wechat'}.
     */
    @Override
    public String toString() {
        return "{" +
                "siteId='" + siteId + '\'' +
                ", userId='" + userId + '\'' +
                ", orderId='" + orderId + '\'' +
                ", payType='" + payType + '\'' +
                '}';
    }

    /**
     * Every request of this screen posts just these two form fields: body from toString, and the
     * token of the stored login.
     */
    private Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put("body", toString());
        params.put("token", App.getInstance().getLoginBean().getData().getToken());
        return params;
    }

    /**
     * Used when the server answers code "100": shows the re-login toast, posts
     * MessageDataEvent("100") to other subscribers and closes this screen.
     */
    private void loggedOut() {
        ToastUtils.toastS(this, "您的账号在其它端口登录,请重新登录");
        EventBus.getDefault().post(new MessageDataEvent("100"));
        finish();
    }

    /**
     * Fills the order panel from ORDERSDETAILS. On a network or parse error only the progress view
     * is hidden, and the order fields stay empty.
     */
    public void getOrder() {
        OkHttpUtils.post().url(Constant.ORDERSDETAILS).params(params()).build()
                .execute(new GenericsCallback<OrderDetailsBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(OrderDetailsBean response, int id) {
                        // Checked before data is read, since a logged-out response is not used any
                        // further.
                        if ("100".equals(response.getCode())) {
                            loggedOut();
                            return;
                        }
                        OrderDetailsBean.DataBean data = response.getData();
                        progress.setVisibility(View.GONE);
                        ordno = data.getOrder().getOrdno();
                        orderNumber.setText("订单编号:" + ordno);
                        course_number.setText("共" + data.getOrderDetailSize() + "门");
                        course_price.setText(data.getNeedPayMoney() + "");
                        total.setText("应付:￥" + data.getNeedPayMoney());
                        balance.setText("余额:￥" + data.getAccountBalance());
                        BigDecimal paid = data.getHasPayedMoney();
                        // The already-paid row shows only for a positive amount, and null, zero or
                        // negative hides it. For example 0.00 has signum 0, so the row is hidden,
                        // though its text is still set below.
                        lineaAlreadyPaid.setVisibility(paid != null && paid.signum() > 0 ? View.VISIBLE : View.GONE);
                        alredy.setText("已支付:￥" + paid);
                        // Clearing before adding makes a repeated load replace rows instead of
                        // appending them; addAll needs a non-null list.
                        listBeen.clear();
                        listBeen.addAll(data.getOrderDetailList());
                        orderList.getAdapter().notifyDataSetChanged();
                    }
                });
    }

    public void pay() {
        // Set before params() so that toString carries the chosen method in this request's body.
        payType = weChatCheckbox.isChecked() ? "wechat" : "balance";
        progress.setVisibility(View.VISIBLE);
        OkHttpUtils.post().url(Constant.PAY).params(params()).build()
                .execute(new GenericsCallback<PayBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(PayBean response, int id) {
                        progress.setVisibility(View.GONE);
                        // "100" logs out, any code other than "000" shows the server message, and
                        // "000" continues by payType. For example, code "000" with payType
                        // "balance" posts the new balance and shows success at once.
                        if ("100".equals(response.code)) {
                            loggedOut();
                        } else if (!"000".equals(response.code)) {
                            ToastUtils.toastS(PayActivity.this, response.message);
                        } else if ("wechat".equals(payType)) {
                            //交给微信支付, 结果由WXPayEntryActivity发来"微信支付成功"
                            PayReq req = new PayReq();
                            // Filled from the server's prepay fields plus the app id and merchant
                            // id constants; after sendReq the screen stays on the order panel
                            // until the success event arrives.
                            req.appId = Constant.WXAPP_ID;
                            req.partnerId = Constant.MCH_ID;
                            req.prepayId = response.data.prepayId;
                            req.packageValue = response.data.packageValue;
                            req.nonceStr = response.data.nonceStr;
                            req.timeStamp = response.data.timeStamp;
                            req.sign = response.data.sign;
                            api.sendReq(req);
                        } else {
                            // Posts the new accountBalance under "updatebalance" to its
                            // subscribers before this screen switches to the result panel.
                            EventBus.getDefault().post(new MessageDataEvent("updatebalance", response.data.accountBalance));
                            paySuccess();
                        }
                    }
                });
    }

    /**
     * Swaps the order panel for the result panel, reusing ordno and listBeen from getOrder.
     * RESULT_OK tells a caller that started this screen for a result that payment succeeded, and a
     * second call only repeats the same view changes.
     */
    private void paySuccess() {
        wait_pay_layout.setVisibility(View.GONE);
        pay_result_layout.setVisibility(View.VISIBLE);
        pay_state.setText("支付成功");
        result_order_number.setText("订单编号:" + ordno);
        result_order_list.getAdapter().notifyDataSetChanged();
        setResult(RESULT_OK);
    }

    /**
     * trade/toPay 的返回: 失败时的 message; 余额支付后的余额, 或微信预支付单
     */
    static class PayBean {
        /**
         * Filled by JsonGenericsSerializator through Gson, which matches JSON keys to these field
         * names, so renaming a field stops that key from being read.
         */
        String code;
        String message;
        DataBean data;

        static class DataBean {
            /**
             * accountBalance is read only after a balance payment and the five strings only for
             * WeChat; an absent accountBalance stays 0.0.
             */
            double accountBalance;
            String prepayId;
            String packageValue;
            String nonceStr;
            String timeStamp;
            String sign;
        }
    }

    /**
     * Inner class so that it can read the activity's listBeen directly; each row shows the course
     * image, name and price.
     */
    class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.Holder> {
        Context context;

        CourseAdapter(Context context) {
            this.context = context;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, because RecyclerView adds the row itself.
            return new Holder(LayoutInflater.from(context).inflate(R.layout.order_details_itme_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // The image URL joins HOST, "/course/cimage", SITEID and the row's courseid;
            // default_icon shows until the image loads.
            Picasso.with(context)
                    .load(Constant.HOST + "/course/cimage?siteid=" + Constant.SITEID + "&courseid=" + listBeen.get(position).getCourseid())
                    .placeholder(R.drawable.default_icon)
                    .into(holder.order_img);
            holder.order_context.setText(listBeen.get(position).getCoursename());
            holder.order_price.setText("￥" + listBeen.get(position).getPrice());
        }

        @Override
        public int getItemCount() {
            // Size of the shared listBeen, so both lists show the same count.
            return listBeen.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            ImageView order_img;
            TextView order_context;
            TextView order_price;

            Holder(View itemView) {
                super(itemView);
                // Looked up once per holder and reused on every bind.
                order_img = itemView.findViewById(R.id.order_img);
                order_context = itemView.findViewById(R.id.order_context);
                order_price = itemView.findViewById(R.id.order_price);
            }
        }
    }
}
