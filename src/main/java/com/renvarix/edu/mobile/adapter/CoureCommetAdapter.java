/*
 * Shows course comments in a RecyclerView, one row per RowsBean with the user name, creation time
 * and content. Rows build up in the adapter's own list through addAll, so each later page is
 * appended after the earlier ones. A null page is ignored. addAll does not notify the view of new
 * rows.
 */
package com.renvarix.edu.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.CoureCommentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程评论列表: 评论人, 时间和内容.
 */
public class CoureCommetAdapter extends RecyclerView.Adapter<CoureCommetAdapter.MyViewHolder> {
    private final Context mContext;
    /**
     * Owned by the adapter. addAll copies the elements in, so later changes to the caller's list
     * do not reach it.
     */
    private final List<CoureCommentBean.DataBean.RowsBean> list = new ArrayList<>();

    public CoureCommetAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void addAll(List<CoureCommentBean.DataBean.RowsBean> rows) {
        if (rows != null) {
            list.addAll(rows);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but false uses the parent's layout params without attaching
        // the view; RecyclerView attaches it itself.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.coure_commet_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Text is set straight from the bean, so a null field shows as empty text.
        holder.name.setText(list.get(position).getUsername());
        holder.time.setText(list.get(position).getCreatetime());
        holder.content.setText(list.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView time;
        TextView content;

        MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.comment_name);
            time = itemView.findViewById(R.id.comment_time);
            content = itemView.findViewById(R.id.comment_content);
        }
    }
}
