/*
 * Lists exam rows in a RecyclerView. Each row shows a Picasso-loaded image, the course name and an
 * exam-status label, and shows the view-answers label only for passed or failed exams.
 * onCreateViewHolder inflates a row, binds it through MyViewHolder and attaches a click listener
 * that starts ExaminationActivity for the tapped row. The constructor keeps the given list itself,
 * and both binding and clicks index into it by position.
 */
package com.renvarix.edu.mobile.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.MyExaminationBean;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.ui.activity.ExaminationActivity;
import com.renvarix.edu.mobile.widget.clickListener.NoDoubleClickListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyExaminationAdapter extends RecyclerView.Adapter<MyExaminationAdapter.MyViewHolder> {
    Context context;
    List<MyExaminationBean.DataBean>  dataBeen;
    public MyExaminationAdapter(Context context, List<MyExaminationBean.DataBean> dataBeen) {
        this.context = context;
        this.dataBeen=dataBeen;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
        }
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_examination_item, parent, false);
        final MyViewHolder holder = new MyViewHolder(view);
        // The listener is attached once per holder, so it reads the holder's adapter position when
        // the click happens.
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(AntilazyLoad.str);
                }
            }

            @Override
            protected void onNoDoubleClick(View v) {
                Bundle bundle=new Bundle();
                int position =holder.getAdapterPosition();
                // The row's id goes under "courseid" and its status code under "examstatus", as
                // string extras of the launch intent.
                bundle.putString("courseid",dataBeen.get(position).getId());
                bundle.putString("examstatus",dataBeen.get(position).getExamstatus());
                // context must be able to start an activity directly, since no new-task flag is
                // added to the intent.
                context.startActivity(new Intent(context,ExaminationActivity.class).putExtras(bundle));
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The image URL is Constant.HOST followed by the row's image path, with the default icon
        // shown until it loads.
        Picasso.with(context).
                load(Constant.HOST+dataBeen.get(position).getCimage())
                .placeholder(R.drawable.default_icon)
                .into(holder.newsImage);
        holder.newsContext.setText(dataBeen.get(position).getCname());
        // "01" (not taken) hides the answers label, while "02" (passed) and "03" (failed) show it
        // with "查看答案". Visibility is set in each known case because holders are recycled: a row
        // reused from a passed exam would otherwise keep a visible label. Any other code changes
        // neither view, and a null status throws NullPointerException.
        switch (dataBeen.get(position).getExamstatus()) {
            case "01":
                holder.newsTime.setText("未考试");
                holder.newsBrowsingNumber.setVisibility(View.GONE);
                break;
            case "02":
                holder.newsTime.setText("已通过");
                holder.newsBrowsingNumber.setVisibility(View.VISIBLE);
                holder.newsBrowsingNumber.setText("查看答案");
                break;
            case "03":
                holder.newsTime.setText("未通过");
                holder.newsBrowsingNumber.setVisibility(View.VISIBLE);
                holder.newsBrowsingNumber.setText("查看答案");
                break;

        }

    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when rows are inserted or removed earlier
        // in the list.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return dataBeen != null ? dataBeen.size() : 0;
    }

    /**
     * Its four annotated fields must match view ids in my_examination_item, and ButterKnife.bind
     * fills them from the row view on construction.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.news_image)
        ImageView newsImage;
        @BindView(R.id.news_context)
        TextView newsContext;
        @BindView(R.id.news_time)
        TextView newsTime;
        @BindView(R.id.news_browsing_number)
        TextView newsBrowsingNumber;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            if (Boolean.FALSE) {
                System.out.println(AntilazyLoad.str);
            }
        }
    }
}
