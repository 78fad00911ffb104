/*
 * Describes an exam response as nested plain data: an outer code plus one DataBean. That DataBean
 * carries the exam settings in ConfigDtoBean, limits and scores as text, two flags, and a list of
 * QuestionListBean entries. Each question holds integer lists and may hold OptionListBean choices.
 * Those choices inherit a selection flag and a text colour from SelectedBean, the only state here
 * with a non-default starting value. Every class has only a no-argument constructor, so instances
 * are filled through setters, and getters return null, false or 0 for anything never set.
 */
package com.renvarix.edu.mobile.bean;

import android.graphics.Color;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;

import java.util.List;

/**
 * Top-level wrapper whose code stays a String such as "200", so checks compare text; data is null
 * until setData runs.
 */
public class ExaminationBean {

    /**
     * code : 200
     * data : {"configDto":{"configid":"402880d3636120fd016361490dc404a2","courseid":"402880d4636e818a01636ed21bf9006f","examranges":[{"id":"402880d4636e818a01636ed280640070","exconfigid":"402880d3636120fd016361490dc404a2","exgrade":"2","level1":"0","rtid":"402880d2634f05880163519076f83735","resource_type_name":"掌握技能"},{"id":"402880d4636e818a01636ed3072d0075","exconfigid":"402880d3636120fd016361490dc404a2","exgrade":"1","level1":"0","rtid":"402880d2634f059f0163519196cc6ac9","resource_type_name":"了解"}],"exampasspoint":"550","examtotalpoint":"100.0","examtime":"40","examanswer":"1","examresult":"0","examtopicnum":"2","exammultipleprecent":"0.3","examradiopercent":"0.5","examjudgepercent":"0.2"},"questionList":[{"queid":"2c9181ce641cd5fe01642178b7cd10e7","name":"test","content":[1],"qtype":"3","courseid":"402880d4636e818a01636ed21bf9006f","defaultgrade":"5.0","answers":[1]},{"queid":"2c9181ce641cd5fe01642ce263a61c4d","name":"lxe6d6e5","content":[0],"qtype":"1","courseid":"402880d4636e818a01636ed21bf9006f","defaultgrade":"5.0","answers":[0]}],"courseid":"402880d4636e818a01636ed21bf9006f","timelimit":"40","passscore":"550","totalpoint":"100.0","starttime":0,"showAnswers":false,"iserror":false}
     */

    private String code;
    private DataBean data;

    /**
     * Boolean.FALSE unboxes to false, so this println never runs; the block only leaves a
     * reference to AntilazyLoad.str in the constructor.
     */
    public ExaminationBean() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
        }
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each field starts at its Java default and is filled through the setters. totalQuestion is
     * the one field that the sample payload above lacks.
     */
    public static class DataBean {
        /**
         * configDto : {"configid":"402880d3636120fd016361490dc404a2","courseid":"402880d4636e818a01636ed21bf9006f","examranges":[{"id":"402880d4636e818a01636ed280640070","exconfigid":"402880d3636120fd016361490dc404a2","exgrade":"2","level1":"0","rtid":"402880d2634f05880163519076f83735","resource_type_name":"掌握技能"},{"id":"402880d4636e818a01636ed3072d0075","exconfigid":"402880d3636120fd016361490dc404a2","exgrade":"1","level1":"0","rtid":"402880d2634f059f0163519196cc6ac9","resource_type_name":"了解"}],"exampasspoint":"550","examtotalpoint":"100.0","examtime":"40","examanswer":"1","examresult":"0","examtopicnum":"2","exammultipleprecent":"0.3","examradiopercent":"0.5","examjudgepercent":"0.2"}
         * questionList : [{"queid":"2c9181ce641cd5fe01642178b7cd10e7","name":"test","content":[1],"qtype":"3","courseid":"402880d4636e818a01636ed21bf9006f","defaultgrade":"5.0","answers":[1]},{"queid":"2c9181ce641cd5fe01642ce263a61c4d","name":"lxe6d6e5","content":[0],"qtype":"1","courseid":"402880d4636e818a01636ed21bf9006f","defaultgrade":"5.0","answers":[0]}]
         * courseid : 402880d4636e818a01636ed21bf9006f
         * timelimit : 40
         * passscore : 550
         * totalpoint : 100.0
         * starttime : 0
         * showAnswers : false
         * iserror : false
         */

        private int totalQuestion;
        private ConfigDtoBean configDto;
        private String courseid;
        /**
         * timelimit and passscore hold whole numbers as text. Parse them before comparing, because
         * as strings "550" sorts before "60".
         */
        private String timelimit;
        private String passscore;
        /**
         * Kept as text such as "100.0", so it needs Double.parseDouble or new BigDecimal;
         * Integer.parseInt("100.0") throws NumberFormatException.
         */
        private String totalpoint;
        /**
         * Declared as a String, although the sample payload shows starttime as a bare number.
         */
        private String starttime;
        private boolean showAnswers;
        private boolean iserror;
        /**
         * Null until setQuestionList runs; getQuestionList hands back this same list, not a copy.
         */
        private List<QuestionListBean> questionList;

        public DataBean() {
            if (Boolean.FALSE) {
                System.out.println(AntilazyLoad.str);
            }
        }

        public String getCourseid() {
            return courseid;
        }

        public void setCourseid(String courseid) {
            this.courseid = courseid;
        }

        public String getTimelimit() {
            return timelimit;
        }

        public void setTimelimit(String timelimit) {
            this.timelimit = timelimit;
        }

        public String getPassscore() {
            return passscore;
        }

        public void setPassscore(String passscore) {
            this.passscore = passscore;
        }

        public String getTotalpoint() {
            return totalpoint;
        }

        public void setTotalpoint(String totalpoint) {
            this.totalpoint = totalpoint;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public boolean isShowAnswers() {
            return showAnswers;
        }

        public void setShowAnswers(boolean showAnswers) {
            this.showAnswers = showAnswers;
        }

        public boolean isIserror() {
            return iserror;
        }

        public void setIserror(boolean iserror) {
            this.iserror = iserror;
        }

        /**
         * totalQuestion is missing from the sample payload, so it keeps the int default of 0
         * unless setTotalQuestion is called.
         */
        public int getTotalQuestion() {
            return totalQuestion;
        }

        public void setTotalQuestion(int totalQuestion) {
            this.totalQuestion = totalQuestion;
        }

        public ConfigDtoBean getConfigDto() {
            return configDto;
        }

        public void setConfigDto(ConfigDtoBean configDto) {
            this.configDto = configDto;
        }

        public List<QuestionListBean> getQuestionList() {
            return questionList;
        }

        public void setQuestionList(List<QuestionListBean> questionList) {
            this.questionList = questionList;
        }

        /**
         * All nine settings are Strings, including ratios such as "0.3" and counts such as "2", so
         * each needs parsing before arithmetic. Nothing here relates the three percentages to each
         * other, although in the sample 0.2 + 0.3 + 0.5 gives 1.0.
         */
        public static class ConfigDtoBean {
            /**
             examjudgepercent : 0.2//判断题题目百分比
             examanswer : 1//是否显示答案
             examtime : 40  //考试时长
             exammultipleprecent : 0.3 //多选题题目百分比
             examradiopercent : 0.5  //单选题题目百分比
             exampasspoint : 550     //通过分数线
             examtotalpoint : 100.0  //总分数
             examresult : 0    //显示成绩
             examtopicnum : 2  //总题数
             */

            private String examjudgepercent;
            private String examanswer;
            private String examtime;
            private String exammultipleprecent;
            private String examradiopercent;
            private String exampasspoint;
            private String examtotalpoint;
            private String examresult;
            private String examtopicnum;

            /**
             * The same never-taken branch: only the reference to AntilazyLoad.str remains.
             */
            public ConfigDtoBean() {
                if (Boolean.FALSE) {
                    System.out.println(AntilazyLoad.str);
                }
            }

            public String getExamjudgepercent() {
                return examjudgepercent;
            }

            public void setExamjudgepercent(String examjudgepercent) {
                this.examjudgepercent = examjudgepercent;
            }

            public String getExamanswer() {
                return examanswer;
            }

            public void setExamanswer(String examanswer) {
                this.examanswer = examanswer;
            }

            public String getExamtime() {
                return examtime;
            }

            public void setExamtime(String examtime) {
                this.examtime = examtime;
            }

            public String getExammultipleprecent() {
                return exammultipleprecent;
            }

            public void setExammultipleprecent(String exammultipleprecent) {
                this.exammultipleprecent = exammultipleprecent;
            }

            public String getExamradiopercent() {
                return examradiopercent;
            }

            public void setExamradiopercent(String examradiopercent) {
                this.examradiopercent = examradiopercent;
            }

            public String getExampasspoint() {
                return exampasspoint;
            }

            public void setExampasspoint(String exampasspoint) {
                this.exampasspoint = exampasspoint;
            }

            public String getExamtotalpoint() {
                return examtotalpoint;
            }

            public void setExamtotalpoint(String examtotalpoint) {
                this.examtotalpoint = examtotalpoint;
            }

            public String getExamresult() {
                return examresult;
            }

            public void setExamresult(String examresult) {
                this.examresult = examresult;
            }

            public String getExamtopicnum() {
                return examtopicnum;
            }

            public void setExamtopicnum(String examtopicnum) {
                this.examtopicnum = examtopicnum;
            }
        }

        /**
         * content and answers are lists of Integer, as in the sample [1] and [0]. optionList and
         * convertcontent do not appear in the sample payload and stay null until their setters
         * run.
         */
        public static class QuestionListBean {
            /**
             * queid : 2c9181ce641cd5fe01642178b7cd10e7
             * name : test
             * content : [1]
             * qtype : 3
             * courseid : 402880d4636e818a01636ed21bf9006f
             * defaultgrade : 5.0
             * answers : [1]
             */

            private List<OptionListBean> optionList;
            private String convertcontent;

            private String queid;
            private String name;
            /**
             * Compare elements with equals, not ==, because Integer identity holds reliably only
             * for cached small values. Unboxing a null element to int throws NullPointerException.
             */
            private List<Integer> content;
            private String qtype;
            private String courseid;
            private String defaultgrade;
            private List<Integer> answers;

            public QuestionListBean() {
                if (Boolean.FALSE) {
                    System.out.println(AntilazyLoad.str);
                }
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getQueid() {
                return queid;
            }

            public void setQueid(String queid) {
                this.queid = queid;
            }

            public String getConvertcontent() {
                return convertcontent;
            }

            public void setConvertcontent(String convertcontent) {
                this.convertcontent = convertcontent;
            }

            public String getQtype() {
                return qtype;
            }

            public void setQtype(String qtype) {
                this.qtype = qtype;
            }

            public String getDefaultgrade() {
                return defaultgrade;
            }

            public void setDefaultgrade(String defaultgrade) {
                this.defaultgrade = defaultgrade;
            }

            public String getCourseid() {
                return courseid;
            }

            public void setCourseid(String courseid) {
                this.courseid = courseid;
            }

            public List<Integer> getContent() {
                return content;
            }

            public void setContent(List<Integer> content) {
                this.content = content;
            }

            public List<Integer> getAnswers() {
                return answers;
            }

            public void setAnswers(List<Integer> answers) {
                this.answers = answers;
            }

            public List<OptionListBean> getOptionList() {
                return optionList;
            }

            public void setOptionList(List<OptionListBean> optionList) {
                this.optionList = optionList;
            }

            /**
             * Adds the option's own text fields to the state inherited from SelectedBean. Creating
             * one runs SelectedBean's field initializer first, so a new option starts unselected,
             * with textColor already set from #9a9a9a.
             */
            public static class OptionListBean extends SelectedBean {
                /**
                 * id : 2c9181ce64321d0d016432762b7e105f
                 * opcontent : 对
                 * queid : 2c9181ce642ff629016433b5299a00d4
                 * optiontype : 1
                 */
                private String id;
                private String opcontent;
                /**
                 * Holds its own question id, separate from the owning QuestionListBean's queid;
                 * nothing in this class checks that the two match.
                 */
                private String queid;

                private String optiontype;

                public OptionListBean() {
                    if (Boolean.FALSE) {
                        System.out.println(AntilazyLoad.str);
                    }
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getQueid() {
                    return queid;
                }

                public void setQueid(String queid) {
                    this.queid = queid;
                }


                public String getOpcontent() {
                    return opcontent;
                }

                public void setOpcontent(String opcontent) {
                    this.opcontent = opcontent;
                }

                public String getOptiontype() {
                    return optiontype;
                }

                public void setOptiontype(String optiontype) {
                    this.optiontype = optiontype;
                }
            }

            /**
             * Holds state that the sample payloads lack, a selection flag and a colour int;
             * OptionListBean inherits both.
             */
            public static class SelectedBean {
                private boolean isSelected;
                /**
                 * Color.parseColor reads the six-digit #RRGGBB form as fully opaque, so textColor
                 * starts as 0xFF9A9A9A. The call runs for every new instance, before the
                 * constructor body.
                 */
                private int textColor = Color.parseColor("#9a9a9a");

                public SelectedBean() {
                    if (Boolean.FALSE) {
                        System.out.println(AntilazyLoad.str);
                    }
                }

                /**
                 * Under JavaBeans naming, isSelected and setSelected form a property called
                 * selected, even though the field is named isSelected.
                 */
                public boolean isSelected() {
                    return isSelected;
                }

                public void setSelected(boolean selected) {
                    isSelected = selected;
                }

                public int getTextColor() {
                    return textColor;
                }

                /**
                 * Accepts any ARGB int, for example one returned by Color.parseColor; there is no
                 * range check.
                 */
                public void setTextColor(int textColor) {
                    this.textColor = textColor;
                }
            }
        }
    }
}
