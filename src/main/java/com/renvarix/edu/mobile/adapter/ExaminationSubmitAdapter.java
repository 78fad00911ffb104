/*
 * Pages an exam one question per view. Each page shows the question's type label, its content and
 * its position as "n/total", and lists its options in a nested RecyclerView. questionLists holds
 * one answer per question and starts out with empty answers. Each option click updates the
 * options' selected flags and rewrites that question's answer string. The bottom buttons move the
 * activity's pager back or forward; on the last page they submit questionLists through the
 * activity. questions needs an entry for each view in viewItems.
 */
package com.renvarix.edu.mobile.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.ExaminationBean;
import com.renvarix.edu.mobile.bean.QuestionList;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.ui.activity.ExaminationActivity;
import com.renvarix.edu.mobile.widget.clickListener.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

import me.xiaopan.android.widget.ToastUtils;

/**
 * 答题: 每页一道题 (单选, 多选, 判断), 选项点选后记入 questionLists; 最后一页的"交卷"提交全部作答.
 */
public class ExaminationSubmitAdapter extends PagerAdapter {
    ExaminationActivity context;
    /**
     * Ready-made page views, one per question at the same index. instantiateItem fills them and
     * adds them to the pager, destroyItem removes them, and they are reused when the pager returns
     * to a page.
     */
    List<View> viewItems;
    List<ExaminationBean.DataBean.QuestionListBean> questions;
    /**
     * 每题一条作答, 顺序同题目: queid 和所选选项的 id (多个以逗号相连, 未答为空).
     */
    public List<QuestionList> questionLists = new ArrayList<>();

    /**
     * Seeds questionLists in question order with each queid and an empty answer. A question never
     * touched is therefore submitted with "".
     */
    public ExaminationSubmitAdapter(ExaminationActivity context, List<View> viewItems,
                                    List<ExaminationBean.DataBean.QuestionListBean> questions) {
        this.context = context;
        this.viewItems = viewItems;
        this.questions = questions;
        for (ExaminationBean.DataBean.QuestionListBean question : questions) {
            QuestionList answer = new QuestionList();
            answer.setQueid(question.getQueid());
            answer.setConvertanswers("");
            questionLists.add(answer);
        }
    }

    @Override
    public int getCount() {
        return viewItems.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewItems.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the view itself, because instantiateItem returns the view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = viewItems.get(position);
        ExaminationBean.DataBean.QuestionListBean question = questions.get(position);
        TextView type = view.findViewById(R.id.activity_prepare_test_no);
        // Any other qtype leaves the label text as it was.
        if (Constant.RADIO.equals(question.getQtype())) {
            type.setText("【单选】");
        } else if (Constant.MULTISELECT.equals(question.getQtype())) {
            type.setText("【多选】");
        } else if (Constant.JUDGMENTQUESTIONS.equals(question.getQtype())) {
            type.setText("【判断题】");
        }
        ((TextView) view.findViewById(R.id.activity_prepare_test_question)).setText(Html.fromHtml(question.getConvertcontent()));
        ((TextView) view.findViewById(R.id.activity_prepare_test_totalTv)).setText(position + 1 + "/" + questions.size());

        RecyclerView list = view.findViewById(R.id.list);
        // A new layout manager and OptionAdapter are made each time the page is instantiated.
        // Selections are kept on the option beans, so they survive the rebuild.
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new OptionAdapter(position));

        // With a single question, page 0 is also the last page and shows 交卷 straight away.
        final boolean last = position == questions.size() - 1;
        ((TextView) view.findViewById(R.id.menu_bottom_nextTV)).setText(last ? "交卷" : "下一题");
        view.findViewById(R.id.menu_bottom_nextIV).setVisibility(last ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.activity_prepare_test_upLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0) {
                    ToastUtils.toastS(context, "已经是第一页");
                } else {
                    context.setCurrentView(position - 1);
                }
            }
        });
        view.findViewById(R.id.activity_prepare_test_nextLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // On the last page, the whole questionLists goes to uploadExamination, answered or
                // not.
                if (last) {
                    context.uploadExamination(questionLists);
                } else {
                    context.setCurrentView(position + 1);
                }
            }
        });
        // The view is added on every instantiation and removed in destroyItem. The same View
        // object serves as both the page and its key.
        container.addView(view);
        return view;
    }

    /**
     * 一道题的选项: 单选和判断只留一个选中, 多选逐个切换.
     */
    class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.ViewHolder> {
        /**
         * Index of this question in both questions and questionLists.
         */
        private final int page;
        private final ExaminationBean.DataBean.QuestionListBean question;

        OptionAdapter(int page) {
            this.page = page;
            this.question = questions.get(page);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView text;
            CheckBox check;

            ViewHolder(View itemView) {
                super(itemView);
                text = itemView.findViewById(R.id.vote_submit_select_text_a);
                check = itemView.findViewById(R.id.vote_submit_select_image_a);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.listview, parent, false));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, because the holder may have been rebound
                    // to another option since it was created.
                    choose(holder.getAdapterPosition());
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ExaminationBean.DataBean.QuestionListBean.OptionListBean option = question.getOptionList().get(position);
            if (Constant.JUDGMENTQUESTIONS.equals(question.getQtype())) {
                // optiontype "01" shows 正确; any other value shows 错误.
                holder.text.setText("01".equals(option.getOptiontype()) ? "正确" : "错误");
            } else {
                // Shows the option letter and its text, for example "A.content".
                holder.text.setText(option.getOptiontype() + "." + option.getOpcontent());
            }
            holder.check.setChecked(option.isSelected());
        }

        @Override
        public int getItemCount() {
            return question.getOptionList().size();
        }

        /**
         * Rebuilds the question's answer from every option after each click. For multi-select,
         * selected != (i == position) flips only the clicked option and keeps the others. Other
         * types select only the clicked option. Example: a multi-select question with option ids
         * 11, 12, 13 has 11 selected; clicking index 2 gives "11,13", in option order.
         */
        private void choose(int position) {
            List<ExaminationBean.DataBean.QuestionListBean.OptionListBean> options = question.getOptionList();
            String ids = "";
            for (int i = 0; i < options.size(); i++) {
                ExaminationBean.DataBean.QuestionListBean.OptionListBean option = options.get(i);
                if (Constant.MULTISELECT.equals(question.getQtype())) {
                    option.setSelected(option.isSelected() != (i == position));
                } else {
                    option.setSelected(i == position);
                }
                if (option.isSelected()) {
                    ids += ids.isEmpty() ? option.getId() : "," + option.getId();
                }
            }
            questionLists.get(page).setConvertanswers(ids);
            // Every row is redrawn, because a single-choice click also clears the other options'
            // checkboxes.
            notifyDataSetChanged();
        }
    }
}
