/*
 * Backs the course drop-down list. Each item shows a course's name, type, lesson count, cost and
 * image, and the selected item's name gets its own color. getView reuses recycled item views by
 * keeping a ViewHolder in the view's tag, then fillValue writes that row's data. The selection
 * lives in checkItemPosition and is changed through setCheckItem, which redraws the visible items.
 */
package com.renvarix.edu.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.CurriculumListBean;
import com.renvarix.edu.mobile.constant.Constant;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Description:所有课程下拉的标题
 */
public class CurriculumTitleAdapter extends BaseAdapter {
    private Context context;
    private List<CurriculumListBean.DataBean> dataBeen;
    /**
     * This is the selected item, or null before any selection; while it is null, every name uses
     * the unselected color.
     */
    private Integer checkItemPosition;

    public void setCheckItem(int position) {
        this.checkItemPosition = position;
        // Runs getView again for the visible items, so both the old and the new selection get
        // their colors updated.
        notifyDataSetChanged();
    }

    public CurriculumTitleAdapter(Context context, List<CurriculumListBean.DataBean> dataBeen) {
        this.context = context;
        this.dataBeen = dataBeen;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
        }
    }

    @Override
    public int getCount() {
        return dataBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they do not stay stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView != null) {
            // A recycled view already carries the ViewHolder stored in its tag below, so no new
            // lookups are needed.
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_curriculum_title, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        fillValue(position, viewHolder, parent);
        return convertView;
    }

    private void fillValue(int position, ViewHolder viewHolder, ViewGroup parent) {
        viewHolder.course_name.setText(dataBeen.get(position).getCname());
        viewHolder.course_type.setText(dataBeen.get(position).getBaseCourseTypeName());
        // Shows the credit count with the lesson-hours suffix, e.g. 3 becomes "3课时".
        viewHolder.course_time.setText(String.valueOf(dataBeen.get(position).getCreditnum() + "课时"));
        viewHolder.course_amount.setText(String.valueOf(dataBeen.get(position).getCcost()));

        // Dropping the URL from Picasso's memory cache first makes each bind load the image again
        // instead of reusing a cached bitmap. The placeholder shows until the image arrives.
        Picasso.with(context).invalidate(Constant.HOST + dataBeen.get(position).getCimage());
        Picasso.with(context).
                load(Constant.HOST + dataBeen.get(position).getCimage()).
                placeholder(R.drawable.default_icon).
                into(viewHolder.course_image);

        //设置下拉的选项颜色是否被选择
        if (checkItemPosition != null) {
            // The Integer is unboxed here, so this is a numeric comparison. Both branches set a
            // color because a recycled view may still carry the other one.
            if (checkItemPosition == position) {
                viewHolder.course_name.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
            } else {
                viewHolder.course_name.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
            }
        } else {
            viewHolder.course_name.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
        }
    }

    static class ViewHolder {
        @BindView(R.id.course_name)
        TextView course_name;
        @BindView(R.id.course_image)
        ImageView course_image;
        @BindView(R.id.course_type)
        TextView course_type;
        @BindView(R.id.course_time)
        TextView course_time;
        @BindView(R.id.course_amount)
        TextView course_amount;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            if (Boolean.FALSE) {
                System.out.println(AntilazyLoad.str);
            }
        }
    }
}
