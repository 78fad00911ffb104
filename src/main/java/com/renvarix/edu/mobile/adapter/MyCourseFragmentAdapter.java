/*
 * Shows a list of course rows in a RecyclerView. Each row gets an image loaded with Picasso from
 * Constant.HOST plus the row's image path, the course name, a study-status label, the course type
 * and a class-hour count. onCreateViewHolder inflates a row, binds its views through MyViewHolder
 * and attaches one click listener per holder. That listener looks up the row by the holder's
 * current adapter position and passes it to whatever listener setOnItemClickListener stored. The
 * constructor keeps the given list itself and reads it on every bind and click, so a change to
 * that list needs a matching notify call on the adapter.
 */
package com.renvarix.edu.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.orhanobut.logger.Logger;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.MyCourseBean;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.widget.clickListener.NoDoubleClickListener;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;

public class MyCourseFragmentAdapter extends RecyclerView.Adapter<MyCourseFragmentAdapter.MyViewHolder> {
    Context context;
    List<MyCourseBean.DataBean.ResultBean.RowsBean> rowsBeen;
    int position;
    public MyCourseFragmentAdapter(Context context, List<MyCourseBean.DataBean.ResultBean.RowsBean> rowsBeen) {
        this.context = context;
        this.rowsBeen = rowsBeen;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String data, MyCourseBean.DataBean.ResultBean.RowsBean rowsBeen);
    }

    /**
     * Stays null until setOnItemClickListener is called, and clicks are ignored while it is null.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private String toTimeStr(int secTotal) {
        int s = secTotal;
        int m = 0;
        int h = 0;
        if (s >= 60) {
            m = s / 60;

            s = s % 60;
            if (m >= 60) {

                h = m / 60;
                m = m % 60;
            }
        }
        Logger.d("CourseTime----------------" + (zero(h) + ":" + zero(m) + ":" + zero(s)));
        return zero(h) + ":" + zero(m) + ":" + zero(s);
    }

    // pads values below 10 with a leading zero
    private Serializable zero(int i) {
        return i / 10 > 0 ? i : "0" + i;
    }

    @Override
    public MyCourseFragmentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.my_course_fragment_item, parent, false);
        final MyCourseFragmentAdapter.MyViewHolder holder = new MyCourseFragmentAdapter.MyViewHolder(view);
        // The listener is set once per holder, not on each bind, so it must read the position at
        // click time instead of capturing the position from bind.
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(AntilazyLoad.str);
                }
            }

            @Override
            protected void onNoDoubleClick(View v) {
                int absolutePosition = holder.getAdapterPosition();
                // NO_POSITION comes back when the row has been removed or the data is pending a
                // layout pass; returning here avoids calling get with -1.
                if (absolutePosition == RecyclerView.NO_POSITION) {
                    return;
                }
                MyCourseBean.DataBean.ResultBean.RowsBean listBean = rowsBeen.get(absolutePosition);
                if (mOnItemClickListener != null) {
                    // The row's tag is cast to String, so a tag of any other type throws
                    // ClassCastException.
                    mOnItemClickListener.onItemClick(view, (String) view.getTag(), listBean);
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyCourseFragmentAdapter.MyViewHolder holder, final int position) {
        // The URL is Constant.HOST joined directly with the row's image path, and the default icon
        // shows until the load completes.
        Picasso.with(context).
                load(Constant.HOST + rowsBeen.get(position).getCimage())
                .placeholder(R.drawable.default_icon)
                .into(holder.courseImage);
        holder.courseName.setText(rowsBeen.get(position).getCname());
        // Codes "01", "02" and "03" map to not studied, studying and studied. Any other code
        // leaves whatever text the recycled row last had, and a null status throws
        // NullPointerException in this string switch.
        switch (rowsBeen.get(position).getStudystatus()) {
            case "01":
                holder.courseAmount.setText("未学习");
                break;
            case "02":
                holder.courseAmount.setText("学习中");
                break;
            case "03":
                holder.courseAmount.setText("已学习");
                break;
        }
        holder.courseType.setText(rowsBeen.get(position).getCourseTypeName());
        // The credit number is followed by the class-hour unit, so 3 gives "3课时".
        holder.courseTime.setText(rowsBeen.get(position).getCreditnum()+"课时");
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it changes for a row when items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        return rowsBeen != null ? rowsBeen.size() : 0;
    }

    /**
     * Each annotated field must match a view id in my_course_fragment_item, and ButterKnife.bind
     * fills all five from itemView when the holder is built.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.course_image)
        ImageView courseImage;
        @BindView(R.id.course_name)
        TextView courseName;
        @BindView(R.id.course_type)
        TextView courseType;
        @BindView(R.id.course_time)
        TextView courseTime;
        @BindView(R.id.course_amount)
        TextView courseAmount;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (Boolean.FALSE) {
                System.out.println(AntilazyLoad.str);
            }
        }
    }
}
