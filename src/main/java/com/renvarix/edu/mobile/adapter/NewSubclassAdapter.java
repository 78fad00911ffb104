/*
 * Lists news items, with a title and a time per row, and passes a click on a row to the listener
 * together with that row's bean. allList keeps the caller's list itself rather than a copy, and
 * does not notify the view.
 */
package com.renvarix.edu.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.InformationBean;
import com.renvarix.edu.mobile.widget.clickListener.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯列表: 每行一篇文章的标题和时间, 点击交给 OnRecyclerViewItemClickListener.
 */
public class NewSubclassAdapter extends RecyclerView.Adapter<NewSubclassAdapter.MyViewHolder> {
    Context context;
    List<InformationBean.DataBean.NewslistBean> list = new ArrayList<>();

    public NewSubclassAdapter(Context context) {
        this.context = context;
    }

    public void allList(List<InformationBean.DataBean.NewslistBean> list) {
        // Replaces the whole list by reference, so later changes made in the caller's list show up
        // on the next redraw.
        this.list = list;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, InformationBean.DataBean.NewslistBean data);
    }

    /**
     * Null until setOnItemClickListener is called; clicks before that are dropped.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.news_subclass_item, parent, false);
        final MyViewHolder holder = new MyViewHolder(view);
        // One listener per holder, set at creation. The bean is looked up at click time, because
        // the holder may have been rebound since.
        view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, list.get(holder.getAdapterPosition()));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.newsTitle.setText(list.get(position).getTitle());
        holder.newsTime.setText(list.get(position).getCreatetime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the title and time views of one news row.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView newsTitle;
        TextView newsTime;

        MyViewHolder(View view) {
            super(view);
            newsTitle = view.findViewById(R.id.news_title);
            newsTime = view.findViewById(R.id.news_title_time);
        }
    }
}
