/*
 * Shows a home list built from flat rows. An optional banner row shows one course from courselist
 * at a time. After it, each config column adds a title row (the column name as a String) followed
 * by its courses. head() shifts positions: with banner courses, position 0 is the banner and
 * position p is items[p-1]. While started, a Handler reruns turn every TURN ms, advancing
 * bannerIndex and redrawing row 0. In a GridLayoutManager, course rows take one span, while title
 * and banner rows take the full width.
 */
package com.renvarix.edu.mobile.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.CurriculumListBean;
import com.renvarix.edu.mobile.bean.HomeConfig;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.ui.activity.CourseDetailsActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 首页推荐. 顶部轮播第一栏的课程, 下面每一栏一个标题和它的课程 (两列).
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * BANNER has no holder of its own: onCreateViewHolder makes a course holder for it. So the
     * banner row shows its current course in the course layout, across the full width.
     */
    private static final int BANNER = 0, TITLE = 1, COURSE = 2;
    /**
     * Time between banner turns, in milliseconds.
     */
    private static final long TURN = 3000;
    private Context context;
    private List<CurriculumListBean.DataBean> banner = new ArrayList<>();
    /**
     * 轮播之后的各行: 栏目名称 (String) 或课程.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Index into banner of the course shown in row 0.
     */
    private int bannerIndex;
    private Handler handler = new Handler();
    private Runnable turn = new Runnable() {
        @Override
        public void run() {
            // Reposts itself even when banner is empty, so the loop runs until stop removes it.
            // With 3 banner courses the index goes 0→1→2→0, one step per turn.
            if (!banner.isEmpty()) {
                bannerIndex = (bannerIndex + 1) % banner.size();
                notifyItemChanged(0);
            }
            handler.postDelayed(this, TURN);
        }
    };

    public HomeAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<CurriculumListBean.DataBean> courselist, List<HomeConfig.DataBean> config) {
        // A null courselist gives an empty banner and no banner row. A non-null one is kept as the
        // caller's own list, not a copy.
        banner = courselist == null ? new ArrayList<CurriculumListBean.DataBean>() : courselist;
        bannerIndex = 0;
        items.clear();
        // config is iterated directly, so it must not be null. Each column's name goes in before
        // its courses. Nothing here notifies the RecyclerView.
        for (HomeConfig.DataBean column : config) {
            items.add(column.getName());
            if (column.getCourselist() != null) {
                items.addAll(column.getCourselist());
            }
        }
    }

    /**
     * 开始轮播.
     */
    public void start() {
        // Removing first keeps repeated start calls from queuing more than one turn loop.
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, TURN);
    }

    public void stop() {
        handler.removeCallbacks(turn);
    }

    /**
     * 轮播占的行数: 没有轮播课程时为 0.
     */
    private int head() {
        return banner.isEmpty() ? 0 : 1;
    }

    private Object item(int position) {
        // Example: with banner courses present, position 3 reads items.get(2).
        return position < head() ? banner.get(bannerIndex) : items.get(position - head());
    }

    @Override
    public int getItemCount() {
        return head() + items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A String item is a title; anything else is a course.
        return position < head() ? BANNER : item(position) instanceof String ? TITLE : COURSE;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 2, courses sit two to a line, and titles and the banner
                    // fill a whole line.
                    return getItemViewType(position) == COURSE ? 1 : manager.getSpanCount();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TITLE) {
            TextView title = new TextView(context);
            // The padding values are in pixels.
            title.setPadding(16, 16, 16, 8);
            return new RecyclerView.ViewHolder(title) {
            };
        }
        final CourseHolder holder = new CourseHolder(LayoutInflater.from(context).inflate(R.layout.home_course_item, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION occurs when the row left the adapter between layout and the click;
                // the click is then ignored.
                if (position != RecyclerView.NO_POSITION) {
                    Intent intent = new Intent(context, CourseDetailsActivity.class);
                    // Banner and course rows both hold a CurriculumListBean.DataBean, so the cast
                    // holds for every row that gets this listener.
                    intent.putExtra("courseId", ((CurriculumListBean.DataBean) item(position)).getId());
                    intent.putExtra("from", "1");
                    context.startActivity(intent);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof CourseHolder)) {
            ((TextView) holder.itemView).setText((String) item(position));
            return;
        }
        CourseHolder courseHolder = (CourseHolder) holder;
        CurriculumListBean.DataBean course = (CurriculumListBean.DataBean) item(position);
        courseHolder.name.setText(course.getCname());
        courseHolder.time.setText(course.getCreditnum() + "课时");
        // The image URL is Constant.HOST followed by cimage; default_icon shows until the image
        // loads.
        Picasso.with(context).load(Constant.HOST + course.getCimage()).placeholder(R.drawable.default_icon).into(courseHolder.image);
    }

    static class CourseHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        TextView time;

        CourseHolder(View view) {
            super(view);
            image = view.findViewById(R.id.course_image);
            name = view.findViewById(R.id.course_name);
            time = view.findViewById(R.id.course_time);
        }
    }
}
