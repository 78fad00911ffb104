/*
 * Displays a list of orders, one row per OrderSubclassBean.DataBean, and lets the user view,
 * cancel, pay for or delete each order. onBindViewHolder fills the row texts, picks which buttons
 * are visible from the order's status code, wires four click handlers and nests a second
 * RecyclerView that lists the order's courses through OrderSubclassitmeAdapter. Cancel and delete
 * first write the static orderId and userId, then post a form whose body toStrings builds from
 * those statics. The outcome is reported over EventBus and dataBeen is left unchanged, so the list
 * owner must reload. Pay opens PayActivity through the fragment field.
 */
package com.renvarix.edu.mobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.bean.OrderSubclassBean;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.ui.activity.OrderDetails;
import com.renvarix.edu.mobile.ui.activity.PayActivity;
import com.renvarix.edu.mobile.utils.MyListLayoutManager;
import com.renvarix.edu.mobile.utils.SIMCardInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class OrderSubclassAdapter extends RecyclerView.Adapter<OrderSubclassAdapter.MyViewHolder> {
    public Context context;
    /**
     * The caller must assign this before the pay button is tapped, because the pay handler calls
     * startActivityForResult on it so the result comes back to this fragment.
     */
    public Fragment fragment;
    List<OrderSubclassBean.DataBean> dataBeen;
    /**
     * Static and shared by every instance: each cancel, pay or delete tap overwrites it, and
     * toStrings reads whatever the last tap left.
     */
    public static String orderId;
    public static String userId;
    /**
     * Read once, when the class loads; toStrings sends this copy, while the delete request also
     * sends Constant.SITEID directly.
     */
    public static String siteId = Constant.SITEID;

    /**
     * The list is stored as given, so the caller's later edits show after a notify call.
     */
    public OrderSubclassAdapter(Context context, List<OrderSubclassBean.DataBean> dataBeen) {
        this.context = context;
        this.dataBeen = dataBeen;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_subclass_item_view, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Logger.d(position);
        holder.orderNumber.setText("订单编号 " + dataBeen.get(position).getOrdno());
        // Status codes are compared as strings. "01" shows cancel and pay and hides delete, "20"
        // hides all three, "40" shows only delete, and "30" hides only delete, leaving cancel and
        // pay as they already are. Any other code changes neither the label nor the buttons.
        switch (dataBeen.get(position).getOrdstatus()) {
            case "01":
                holder.payState.setText("未支付");
                holder.delete_order.setVisibility(View.INVISIBLE);
                holder.cancelOrder.setVisibility(View.VISIBLE);
                holder.btnPay.setVisibility(View.VISIBLE);
                break;
            case "30":
                holder.payState.setText("等待支付");
                holder.delete_order.setVisibility(View.INVISIBLE);
                break;
            case "20":
                holder.payState.setText("已支付");
                holder.cancelOrder.setVisibility(View.INVISIBLE);
                holder.btnPay.setVisibility(View.INVISIBLE);
                holder.delete_order.setVisibility(View.INVISIBLE);
                break;
            case "40":
                holder.payState.setText("已取消");
                holder.cancelOrder.setVisibility(View.INVISIBLE);
                holder.btnPay.setVisibility(View.INVISIBLE);
                holder.delete_order.setVisibility(View.VISIBLE);
                break;
        }
        holder.see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives the order id under the extra key "orderId".
                context.startActivity(new Intent(context, OrderDetails.class).putExtra("orderId",dataBeen.get(position).getId()));
            }
        });
        holder.cancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The statics must be set before toStrings runs, because it builds the body from
                // them; userId "u7", siteId "s1" and orderId "o42" give {userId='u7', siteId='s1',
                // orderId='o42'}.
                orderId = dataBeen.get(position).getId();
                userId = App.getInstance().getLoginBean().getData().getUserinfo().getId();
                Map<String, String> map = new HashMap<>();
                map.put("body", toStrings());
                map.put("token", App.getApplication().getLoginBean().getData().getToken());
                // Posts token and body as form parameters to Constant.CANCELOREDES;
                // JsonGenericsSerializator parses the reply into CacceOrderBean.
                OkHttpUtils.post().url(Constant.CANCELOREDES).params(map)
                        .build().execute(new GenericsCallback<CacceOrderBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.toastS(context, "请求失败");
                    }

                    @Override
                    public void onResponse(CacceOrderBean response, int id) {
                        // Code "100" shows the signed-in-elsewhere toast, posts
                        // MessageDataEvent("100") and finishes the host, so context must be an
                        // Activity or the cast throws; any other code posts the refresh message.
                        if ("100".equals(response.getCode())) {
                            ToastUtils.toastS(context, "您的账号在其它端口登录,请重新登录");
                            EventBus.getDefault().post(new MessageDataEvent("100"));
                            ((Activity) context).finish();
                        } else
                            EventBus.getDefault().post(new MessageDataEvent("取消订单，刷新列表"));
                    }
                });
            }
        });
        holder.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderId = dataBeen.get(position).getId();
                Intent mIntent = new Intent(context, PayActivity.class).
                        putExtra("orderId", orderId);
                // Request code 1 is what the fragment receives back together with PayActivity's
                // result.
                fragment.startActivityForResult(mIntent,
                        1);
            }
        });
        holder.delete_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderId = dataBeen.get(position).getId();
                userId = App.getInstance().getLoginBean().getData().getUserinfo().getId();
                // Delete sends more parameters than cancel: the device IMEI from SIMCardInfo as
                // mid, plus isCustom "true" and siteId, besides token and body.
                SIMCardInfo simCardInfo = new SIMCardInfo(context);
                Map<String, String> map = new HashMap<>();
                map.put("mid", simCardInfo.getImei());
                map.put("token", App.getInstance().getLoginBean().getData().getToken());
                map.put("body", toStrings());
                map.put("isCustom", "true");
                map.put("siteId", Constant.SITEID);
                OkHttpUtils.post().url(Constant.DELORDER).params(map)
                        .build().execute(new GenericsCallback<CacceOrderBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.toastS(context, "请求失败");
                    }

                    @Override
                    public void onResponse(CacceOrderBean response, int id) {
                        // Handled the same way as the cancel reply, but the event text asks for a
                        // refresh after deletion.
                        if ("100".equals(response.getCode())) {
                            ToastUtils.toastS(context, "您的账号在其它端口登录,请重新登录");
                            EventBus.getDefault().post(new MessageDataEvent("100"));
                            ((Activity) context).finish();
                        } else
                            EventBus.getDefault().post(new MessageDataEvent("删除订单，刷新列表"));
                    }
                });
            }
        });
        // Each bind builds a new nested adapter and layout manager; MyListLayoutManager receives
        // the inner list and its adapter.
        OrderSubclassitmeAdapter subclassitmeAdapter = new OrderSubclassitmeAdapter(dataBeen.get(position).getDetail(), context);
        MyListLayoutManager myListLayoutManager = new MyListLayoutManager(context, LinearLayoutManager.VERTICAL, holder.orderList, subclassitmeAdapter);
        holder.orderList.setLayoutManager(myListLayoutManager);
        holder.orderList.setAdapter(subclassitmeAdapter);
        // Stops RecyclerView from returning this holder to its pool for another position, so each
        // row keeps its own holder and nested list.
        holder.setIsRecyclable(false);
        // The count comes from getDetailSize; for example, 3 shows "共3门".
        holder.course_number.setText("共" + dataBeen.get(position).getDetailSize() + "门");
        // Concatenating with "" makes the sum a String, so setText uses the text overload.
        holder.course_price.setText("" + dataBeen.get(position).getOrdSum());
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the index, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the constructor was given a null list.
        return dataBeen.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields from the inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_number)
        TextView orderNumber;
        @BindView(R.id.pay_state)
        TextView payState;
        @BindView(R.id.order_list)
        RecyclerView orderList;
        @BindView(R.id.see)
        Button see;
        @BindView(R.id.cancel_order)
        Button cancelOrder;
        @BindView(R.id.btn_pay)
        Button btnPay;
        @BindView(R.id.course_number)
        TextView course_number;
        @BindView(R.id.course_price)
        TextView course_price;
        @BindView(R.id.delete_order)
        Button delete_order;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Reply of the cancel and delete requests; the handlers here read only code.
     */
    class CacceOrderBean {

        private String code;
        private int data;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getData() {
            return data;
        }

        public void setData(int data) {
            this.data = data;
        }
    }


    /**
     * Builds the request body from the three statics, each in single quotes inside braces; a
     * static never assigned appears as 'null'. Because it is static, the text is the same for
     * every adapter instance.
     */
    public static String toStrings() {
        return "{" +
                "userId='" + userId + '\'' +
                ", siteId='" + siteId + '\'' +
                ", orderId='" + orderId + '\'' +
                '}';
    }
}
