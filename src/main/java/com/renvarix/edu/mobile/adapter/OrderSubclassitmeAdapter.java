/*
 * Lists the courses of one order inside an order row, one item per DetailBean, showing image, name
 * and price. Each created row records its measured height at its first pre-draw into itemHeight,
 * which getItemHeight returns. The value stays 0 until some row has been laid out, and the most
 * recently measured row sets it.
 */
package com.renvarix.edu.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.OrderSubclassBean;
import com.renvarix.edu.mobile.constant.Constant;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OrderSubclassitmeAdapter extends RecyclerView.Adapter<OrderSubclassitmeAdapter.MyViewHolder> {

    List<OrderSubclassBean.DataBean.DetailBean> detailBeen;
    Context constext;
    /**
     * Written from the pre-draw listener of every created row, so it holds the last row's height,
     * not a sum.
     */
    private int itemHeight;

    public int getItemHeight() {
        return itemHeight;
    }

    /**
     * The list is kept as given, and getItemCount reads its size directly.
     */
    public OrderSubclassitmeAdapter(List<OrderSubclassBean.DataBean.DetailBean> detailBeen, Context constext) {
        this.detailBeen = detailBeen;
        this.constext = constext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(constext).inflate(R.layout.order_subclass_item_chir_view, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // Measurement happens only at pre-draw, after layout, because the view has no measured
        // height at inflation time.
        holder.itemView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        itemHeight = view.getMeasuredHeight();
                        // Removing itself keeps the height from being rewritten on every later
                        // frame; returning true lets that draw go ahead.
                        view.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                });
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        //总是更新图片,循环利用，图片要重新加载
        Picasso.with(constext).load(Constant.HOST + "/course/cimage?siteid=" + Constant.SITEID + "&courseid=" + detailBeen.get(position).getCourseid())
                .placeholder(R.drawable.default_icon).into(holder.orderImg);
        holder.orderContext.setText(detailBeen.get(position).getCoursename());
        // The "" prefix turns the price into a String, so setText uses the text overload.
        holder.orderPrice.setText("" + detailBeen.get(position).getPrice());
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the order had no detail list.
        return detailBeen.size();
    }

    /**
     * ButterKnife.bind fills the three annotated fields from the row view.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_img)
        ImageView orderImg;
        @BindView(R.id.order_context)
        TextView orderContext;
        @BindView(R.id.order_price)
        TextView orderPrice;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
