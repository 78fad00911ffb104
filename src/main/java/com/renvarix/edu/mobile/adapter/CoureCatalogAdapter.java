/*
 * Shows a course's lesson list in a RecyclerView, one row per lesson with name, time and a
 * circular progress bar. The list reference is read once in the constructor from the course
 * details held by the App singleton. Row clicks go to an optional listener along with the clicked
 * lesson. MyViewHolder gets its views through ButterKnife.
 */
package com.renvarix.edu.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.CourseDeatilsBean;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.widget.NumberCircleProgressBar;

import java.util.List;

/**
 * Note：课程目录
 */
public class CoureCatalogAdapter extends RecyclerView.Adapter<CoureCatalogAdapter.MyViewHolder> {
    Context mContext;
    /**
     * This is the lesson list fetched in the constructor. It may be null, in which case
     * getItemCount reports zero rows.
     */
    private List<CourseDeatilsBean.DataBean.CourseBean.ListBean> list;
    /**
     * This listener is optional; while it is null, row clicks do nothing.
     */
    private CoureCatalogAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public CoureCatalogAdapter(Context mContext) {
        this.mContext = mContext;
        this.list = App.getInstance().getCourseDeatilsBean().getData().getCourse().getList();
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
        }
    }

    public void setOnItemClickListener(CoureCatalogAdapter.OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the row take the RecyclerView's layout
        // params, while RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.coure_catalog_item_view, parent, false);
        final MyViewHolder holder = new MyViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(AntilazyLoad.str);
                }
            }

            @Override
            public void onClick(View view) {
                // The position is read at click time, not captured at creation, because one holder
                // is reused for many rows.
                int absolutePosition = holder.getAdapterPosition();
                CourseDeatilsBean.DataBean.CourseBean.ListBean listBean = list.get(absolutePosition);
                if (null != mOnItemClickListener) {
                    // Passes the clicked view, its tag cast to String, and the lesson at that
                    // position.
                    mOnItemClickListener.onItemClick(view, (String) view.getTag(), listBean);
                }
            }
        });

        return holder;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String msg, CourseDeatilsBean.DataBean.CourseBean.ListBean listBean);
    }

    int position;

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        this.position = position;
        holder.item_timeline_content.setText(list.get(position).getCwname());
        holder.item_timeline_text.setText(list.get(position).getTime());
        // Lesson progress drives both the bar and the label. For example, 45 sets the bar to 45
        // and the text to "45%".
        holder.numbercircleprogress_bar.setProgress(list.get(position).getLessonprocess());
        holder.item_timeline_time.setText(list.get(position).getLessonprocess() + "%");

        // The connector line is hidden only on the last row. With five lessons, position 4 gets
        // GONE and positions 0–3 get VISIBLE. The else branch is needed because recycled holders
        // keep their previous visibility.
        if (position == list.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_timeline_content)
        TextView item_timeline_content;
        @BindView(R.id.item_timeline_text)
        TextView item_timeline_text;
        @BindView(R.id.item_timeline_view)
        View line;
        @BindView(R.id.item_timeline_time)
        TextView item_timeline_time;
        @BindView(R.id.numbercircleprogress_bar)
        NumberCircleProgressBar numbercircleprogress_bar;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; they can only be read after this call.
            ButterKnife.bind(this, itemView);
            if (Boolean.FALSE) {
                System.out.println(AntilazyLoad.str);
            }
        }
    }
}
