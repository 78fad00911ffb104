/*
 * Shows an exam for review in a ViewPager, one page per supplied View in viewItems, paired by
 * index with the question list inside examinationBean. For each page, instantiateItem fills the
 * page's widgets through a fresh ViewHolder: a question-type label, the unescaped question text, a
 * "current/total" counter, the correct answer turned from option ids into option letters, and a
 * nested RecyclerView whose ListViewAdapter lists the options with the chosen ones checked but not
 * editable. The previous and next buttons get a LinearOnClickListener that asks the
 * ExaminationActivity to switch pages, or shows a toast at either end. The fields listBeen, holder
 * and convertView are shared and rewritten by each instantiateItem call.
 */
package com.renvarix.edu.mobile.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.QuestionList;
import com.renvarix.edu.mobile.bean.ReExaminationBean;
import com.renvarix.edu.mobile.ui.activity.ExaminationActivity;

import java.util.ArrayList;
import java.util.List;

import me.xiaopan.android.widget.ToastUtils;

public class ReExaminationAdapter extends PagerAdapter {
    ExaminationActivity context;
    List<View> viewItems;
    public ReExaminationBean examinationBean;
    View convertView;
    public List<QuestionList> questionLists = new ArrayList<>();

    /**
     * 是否点击
     */
    boolean isClick = false;

    /**
     * 是否点击下一题
     */
    boolean isNext = false;


    ViewHolder holder = null;


    List<ReExaminationBean.DataBean.QuestionListBean> listBeen = new ArrayList<>();
    int pagerPosition;
    String examstatus;
    String convertAnswers = "";

    public ReExaminationAdapter(ExaminationActivity context, List<View> viewItems, String examstatus, ReExaminationBean examinationBean) {
        this.context = context;
        this.viewItems = viewItems;
        this.examinationBean = examinationBean;
        this.examstatus = examstatus;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
        }
    }

    /**
     * The page count comes from viewItems, not from the question list, while instantiateItem
     * indexes both lists with the same position.
     */
    @Override
    public int getCount() {
        return viewItems.size();
    }

    /**
     * This only detaches the view, which stays in viewItems, so a later instantiateItem for the
     * same position adds the same View object again.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewItems.get(position));
    }

    /**
     * instantiateItem returns the page View itself as the key object, so an identity comparison is
     * enough.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new holder is made per page, and the field keeps only the holder of the page
        // instantiated last, while each page's listeners keep their own holder.
        holder = new ViewHolder();

        // This is re-read on every call, and ListViewAdapter and the click listeners read the
        // field later.
        listBeen = examinationBean.getData().getQuestionList();

        convertView = viewItems.get(position);

        holder.questionType = convertView.findViewById(R.id.activity_prepare_test_no);
        holder.question = convertView.findViewById(R.id.activity_prepare_test_question);
        holder.previousBtn = convertView.findViewById(R.id.activity_prepare_test_upLayout);
        holder.nextBtn = convertView.findViewById(R.id.activity_prepare_test_nextLayout);

        holder.nextText = convertView.findViewById(R.id.menu_bottom_nextTV);
        holder.totalText = convertView.findViewById(R.id.activity_prepare_test_totalTv);
        holder.nextImage = convertView.findViewById(R.id.menu_bottom_nextIV);

        holder.list = convertView.findViewById(R.id.list);
        holder.correct = convertView.findViewById(R.id.correct);

        holder.activity_prepare_test_wrongLayout = convertView.findViewById(R.id.activity_prepare_test_wrongLayout);
        holder.activity_prepare_test_wrongLayout.setVisibility(View.VISIBLE);

        // This holds the comma-separated option ids of the right answer, which the branches below
        // turn into option letters.
        String convertanswers = listBeen.get(position).getConvertanswers();

        // The field is reset because it still holds the answer of the page instantiated before.
        convertAnswers = "";
        // With a single id, the matching option's optiontype is taken as is, with no sorting or
        // comma, and if no option matches, the result stays empty.
        if (convertanswers.indexOf(',') == -1) {
            for (ReExaminationBean.DataBean.QuestionListBean.OptionListBean optionListBean : listBeen.get(position).getOptionList()) {

                if (convertanswers.equals(optionListBean.getId())) {
                    convertAnswers = optionListBean.getOptiontype();
                }

            }
        } else {
            // For example, ids "idC,idA" with option A as idA and option C as idC append "C" and
            // then "A", giving "CA", which is sorted below to "AC" and joined as "A,C".
            String[] convertanswersArry = me.xiaopan.java.lang.StringUtils.split(convertanswers, ',');

            for (int a = 0; a < convertanswersArry.length; a++) {
                for (ReExaminationBean.DataBean.QuestionListBean.OptionListBean optionListBean : listBeen.get(position).getOptionList()) {

                    if (convertanswersArry[a].equals(optionListBean.getId())) {
                        convertAnswers += optionListBean.getOptiontype();
                    }

                }
            }

            // Sort the option letters ascending
            char[] con = convertAnswers.toCharArray();

            // This exchange sort compares char codes one character at a time, so an optiontype
            // longer than one character is split into its characters.
            for (int i = 0; i < con.length; i++) {
                for (int j = i + 1; j < con.length; j++) {
                    if (con[i] > con[j]) {
                        char c = con[i];
                        con[i] = con[j];
                        con[j] = c;

                    }
                }
            }

            convertAnswers = "";
            for (int k = 0; k < con.length; k++) {
                // A char plus a String concatenates, so each letter gets a trailing comma, which
                // the substring below cuts off the end.
                convertAnswers += con[k] + ",";
            }

            // If no id matched, the string is empty and stays empty.
            convertAnswers = convertAnswers.substring(0, Math.max(0, convertAnswers.length() - 1));

        }

        // The answers "01" and "02" get the same two fixed labels that onBindViewHolder uses for
        // those option types, and any other answer is shown as its letters.
        if ("01".equals(convertAnswers)) {
            holder.correct.setText("正确");
        } else if ("02".equals(convertAnswers)) {
            holder.correct.setText("错误");
        } else {
            holder.correct.setText(convertAnswers);
        }


        // Each page gets its own vertical RecyclerView and ListViewAdapter, keyed by the page
        // position.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.list.setLayoutManager(linearLayoutManager);
        ListViewAdapter listViewAdapter = new ListViewAdapter(position, listBeen.get(position).getOptionList());
        holder.list.setAdapter(listViewAdapter);

        // Only these three qtype ids set a label, and any other value leaves the text unchanged.
        switch (listBeen.get(position).getQtype()) {
            case "4af04def240565d1012405e4ff4a0006":
                holder.questionType.setText("【单选】");
                break;
            case "4af04def240565d1012405e560a40007":
                holder.questionType.setText("【多选】");
                break;
            case "4af04def240565d1012405e597830008":
                holder.questionType.setText("【判断题】");
                break;

        }

        // For example, position 0 of 10 questions gives "1/10", because position + 1 is evaluated
        // as int addition before the concatenation.
        holder.totalText.setText(position + 1 + "/" + listBeen.size());

        // Unescape HTML entities in the question text
        convertcontent = listBeen.get(position).getConvertcontent();
        // Unescaping runs only when an '&' is present, and "&nbsp;" is removed rather than turned
        // into a space.
        if (convertcontent.contains("&")) {
            convertcontent = convertcontent.replace("&#039;", "'");
            convertcontent = convertcontent.replace("&quot;", "\"");
            convertcontent = convertcontent.replace("&lt;", "<");
            convertcontent = convertcontent.replace("&gt;", ">");
            // "&amp;" is replaced after the others, so "&amp;lt;" becomes "&lt;" and not "<".
            convertcontent = convertcontent.replace("&amp;", "&");
            convertcontent = convertcontent.replace("&nbsp;", "");
        }


        holder.question.setText(convertcontent);
        pagerPosition = position;
        // The previous button targets position - 1 and the next button position + 1, and onClick
        // treats -1 and viewItems.size() as out of range.
        holder.previousBtn.setOnClickListener(new LinearOnClickListener(position - 1, false, position, holder));
        holder.nextBtn.setOnClickListener(new LinearOnClickListener(position + 1, true, position, holder));

        // The same view is added and returned, which isViewFromObject relies on.
        container.addView(viewItems.get(position));
        return viewItems.get(position);
    }

    /**
     * This holds the unescaped question text of the page instantiated last.
     */
    String convertcontent;

    /**
     * This plain holder is filled by findViewById in instantiateItem, not by ButterKnife.
     */
    public class ViewHolder {
        TextView questionType;
        TextView question;
        LinearLayout previousBtn, nextBtn;
        TextView nextText;
        TextView totalText;
        ImageView nextImage;
        RecyclerView list;
        TextView correct;
        RelativeLayout activity_prepare_test_wrongLayout;

        public ViewHolder() {
            if (Boolean.FALSE) {
                System.out.println(AntilazyLoad.str);
            }
        }
    }


    /**
     * mPosition is the target page, and mCurrentPosition is the page the button sits on, which
     * chooses the question whose qtype is checked.
     */
    class LinearOnClickListener implements View.OnClickListener {
        private int mPosition;
        private int mCurrentPosition;
        private boolean mIsNext;
        private ViewHolder viewHolder;

        public LinearOnClickListener(int position, boolean isNext, int currentPosition, ViewHolder viewHolder) {
            this.mPosition = position;
            this.mCurrentPosition = currentPosition;
            this.viewHolder = viewHolder;
            this.mIsNext = isNext;
            if (Boolean.FALSE) {
                System.out.println(AntilazyLoad.str);
            }
        }

        @Override
        public void onClick(View v) {
            // Bounds are checked first, so a target of -1 or viewItems.size() never reaches
            // setCurrentView.
            if (mPosition == ReExaminationAdapter.this.viewItems.size()) {
                ToastUtils.toastS(ReExaminationAdapter.this.context, "已经是最后一页");

            } else if (mPosition == -1) {
                ToastUtils.toastS(ReExaminationAdapter.this.context, "已经是第一页");
            } else {
                // Navigation happens only when the current question's qtype is one of the three
                // known ids, and for any other qtype the click does nothing. Each branch records
                // the direction in isNext before asking the activity to show mPosition.
                if (listBeen.get(mCurrentPosition).getQtype().equals("4af04def240565d1012405e4ff4a0006")) {
                    isNext = mIsNext;
                    context.setCurrentView(mPosition);

                } else if (listBeen.get(mCurrentPosition).getQtype().equals("4af04def240565d1012405e560a40007")) {
                    isNext = mIsNext;
                    context.setCurrentView(mPosition);
                } else if (listBeen.get(mCurrentPosition).getQtype().equals("4af04def240565d1012405e597830008")) {

                    isNext = mIsNext;
                    context.setCurrentView(mPosition);
                }


            }


        }
    }

    /**
     * This adapter lists the options of question curPosition from the outer listBeen, so its rows
     * follow whatever list instantiateItem stored there last.
     */
    public class ListViewAdapter extends RecyclerView.Adapter<ListViewAdapter.ViewHolder> {

        private int curPosition;

        public ListViewAdapter(int position, List<ReExaminationBean.DataBean.QuestionListBean.OptionListBean> optionList) {
            curPosition = position;
            if (Boolean.FALSE) {
                System.out.println(AntilazyLoad.str);
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.vote_submit_select_text_a)
            TextView voteSubmitSelectTextA;
            @BindView(R.id.vote_submit_select_image_a)
            CheckBox voteSubmitSelectImageA;

            public ViewHolder(View itemView) {
                super(itemView);
                // This fills the two @BindView fields through the generated
                // ViewHolder_ViewBinding, which fails if either id is missing from the row.
                ButterKnife.bind(this, itemView);
                if (Boolean.FALSE) {
                    System.out.println(AntilazyLoad.str);
                }
            }


        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated without attaching it to the parent, because RecyclerView
            // attaches it itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.listview, parent, false);
            ViewHolder myViewHolder = new ViewHolder(convertView);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holders, int position) {
            // For the qtype labeled 【判断题】 in instantiateItem, the optiontypes "01" and "02" get
            // fixed labels, and other questions show the letter and content, as in "A.content".
            if ("4af04def240565d1012405e597830008".equals(listBeen.get(curPosition).getQtype())) {
                switch (listBeen.get(curPosition).getOptionList().get(position).getOptiontype()) {
                    case "01":
                        holders.voteSubmitSelectTextA.setText("正确");
                        break;
                    case "02":
                        holders.voteSubmitSelectTextA.setText("错误");
                        break;

                }
            } else {
                holders.voteSubmitSelectTextA.setText(listBeen.get(curPosition).getOptionList().get(position).getOptiontype() +
                        "." + listBeen.get(curPosition).getOptionList().get(position).getOpcontent());
            }

            // Checked for the options the user chose, cleared for the others (rows are recycled).
            if (listBeen.get(curPosition).getOptionList().get(position).getSelected() != null
                    && "selected".equals(listBeen.get(curPosition).getOptionList().get(position).getSelected())) {
                holders.voteSubmitSelectImageA.setChecked(true);
            } else {
                holders.voteSubmitSelectImageA.setChecked(false);
            }

            // The CheckBox is disabled, so its check state is display-only and cannot be toggled.
            holders.voteSubmitSelectImageA.setEnabled(false);


        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public int getItemCount() {
            // The row count is the option count of question curPosition, so an empty option list
            // shows no rows.
            return listBeen.get(curPosition).getOptionList().size();
        }
    }
}
