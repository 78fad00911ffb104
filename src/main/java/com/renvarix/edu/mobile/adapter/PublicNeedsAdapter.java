/*
 * Shows one row per ArchivesBean.DataBean, each a yearly summary with three credit values.
 * onBindViewHolder puts the year in the title and the three credit getters into their text views.
 * Rows are inflated from public_needs_itme, and their fields are bound by ButterKnife in the
 * holder constructor.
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

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.ArchivesBean;

import java.util.List;

public class PublicNeedsAdapter extends RecyclerView.Adapter<PublicNeedsAdapter.ViewHolder> {
    private Context context;
    private List<ArchivesBean.DataBean> dataBeen;

    /**
     * The list is stored as given, so getItemCount follows the caller's list.
     */
    public PublicNeedsAdapter(Context context, List<ArchivesBean.DataBean> dataBeen) {
        this.context = context;
        this.dataBeen = dataBeen;
    }

    @Override
    public PublicNeedsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.public_needs_itme, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(PublicNeedsAdapter.ViewHolder holder, int position) {
        // The year is concatenated with a fixed suffix; for example, year 2020 shows "2020年申报情况".
        holder.title.setText(dataBeen.get(position).getYear() + "年申报情况");
        // The text views show the values of getGxCredit, getZyCredit and getXxCredit, in that
        // order.
        holder.publicNeedsText.setText(dataBeen.get(position).getGxCredit());
        holder.professionalText.setText(dataBeen.get(position).getZyCredit());
        holder.electiveText.setText(dataBeen.get(position).getXxCredit());
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw NullPointerException.
        return dataBeen.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the four annotated TextView fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.publicneeds_text)
        TextView publicNeedsText;
        @BindView(R.id.professional_text)
        TextView professionalText;
        @BindView(R.id.elective_text)
        TextView electiveText;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
