/*
 * Lists the user's credit declarations in a RecyclerView, one row per entry with course name,
 * image, credit hours and a status label. Row taps go through NoDoubleClickListener and open
 * DeclareInfoActivity. Before starting it, the tap handler stores the whole list in the App object
 * and passes the row position as an extra. ViewHolder gets its views through ButterKnife.
 */
package com.renvarix.edu.mobile.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.renvarix.edu.mobile.bean.DeclareBean;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.ui.activity.DeclareInfoActivity;
import com.renvarix.edu.mobile.widget.clickListener.NoDoubleClickListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:申报
 */
public class DeclareAdapter extends RecyclerView.Adapter<DeclareAdapter.ViewHolder> {
    Context context;
    /**
     * The constructor replaces this empty list with its argument, which may be null; getItemCount
     * then reports zero.
     */
    List<DeclareBean.DataBean.CreditListBean> creditListBeen = new ArrayList<>();

    public DeclareAdapter(Context context, List<DeclareBean.DataBean.CreditListBean> creditListBeen) {
        this.context = context;
        this.creditListBeen = creditListBeen;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_declare_item, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.itemView.setOnClickListener(new NoDoubleClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(AntilazyLoad.str);
                }
            }

            @Override
            protected void onNoDoubleClick(View v) {
                // The position is read at tap time, so it matches the row this reused holder
                // currently shows.
                int absolutePosition = viewHolder.getAdapterPosition();
                //跳转详情页: 申报信息 reads the row from the list stored in App
                App.getApplication().setCreditListBean(creditListBeen);
                // The "position" extra is an index into the list just stored, so both must
                // describe the same ordering.
                context.startActivity(new Intent(context, DeclareInfoActivity.class).putExtra("position", absolutePosition));
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Maps status codes to labels. A code other than "01", "02" or "09" leaves the label
        // unchanged, so a recycled row keeps the text of the row it last showed.
        switch (creditListBeen.get(position).getCreditstatus()) {
            case "01":
                viewHolder.courseAmount.setText("未申报");
                break;
            case "02":
                viewHolder.courseAmount.setText("申报成功");
                break;
            case "09":
                viewHolder.courseAmount.setText("申报失败");
                break;
        }
        viewHolder.courseName.setText(creditListBeen.get(position).getCoursename());
        // The image URL is HOST plus the entry's coursemode value. Invalidating it first drops any
        // memory-cached copy, so the image is fetched again on each bind.
        Picasso.with(context).invalidate(Constant.HOST + creditListBeen.get(position).getCoursemode());
        Picasso.with(context).
                load(Constant.HOST + creditListBeen.get(position).getCoursemode()).
                into(viewHolder.courseImage);
        // Shows the credit value with the study-hours suffix, e.g. 2 becomes "2学时".
        viewHolder.courseTime.setText(creditListBeen.get(position).getCredit() + "学时");
    }

    @Override
    public int getItemCount() {
        return creditListBeen != null ? creditListBeen.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.course_image)
        ImageView courseImage;
        @BindView(R.id.course_name)
        TextView courseName;
        @BindView(R.id.course_time)
        TextView courseTime;
        @BindView(R.id.course_amount)
        TextView courseAmount;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            if (Boolean.FALSE) {
                System.out.println(AntilazyLoad.str);
            }
        }
    }
}
