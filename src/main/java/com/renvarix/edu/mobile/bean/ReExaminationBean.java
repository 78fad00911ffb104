/*
 * Reference-answer response for one course. Each question carries its qtype, converted content and
 * answers as strings, plus its own list of options with id, type, content and selected marker. No
 * field is parsed or checked here, so comparisons such as selected against "selected" are left to
 * the readers.
 */
package com.renvarix.edu.mobile.bean;

import java.util.List;

/**
 * 参考答案返回: {code, data:{courseid, questionList:[{qtype, convertcontent, convertanswers,
 * optionList:[{id, optiontype, opcontent, selected}]}]}}; selected 为 "selected" 的是用户上次的选择.
 */
public class ReExaminationBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String courseid;
        private List<QuestionListBean> questionList;

        public String getCourseid() {
            return courseid;
        }

        public List<QuestionListBean> getQuestionList() {
            return questionList;
        }

        public static class QuestionListBean {
            private String qtype;
            private String convertcontent;
            private String convertanswers;
            /**
             * These options belong to this question only; the list is null when the key is
             * missing.
             */
            private List<OptionListBean> optionList;

            public String getQtype() {
                return qtype;
            }

            public String getConvertcontent() {
                return convertcontent;
            }

            public String getConvertanswers() {
                return convertanswers;
            }

            public List<OptionListBean> getOptionList() {
                return optionList;
            }

            public static class OptionListBean {
                private String id;
                private String optiontype;
                private String opcontent;
                /**
                 * Any value other than "selected", including null when absent, means the option
                 * was not chosen last time.
                 */
                private String selected;

                public String getId() {
                    return id;
                }

                public String getOptiontype() {
                    return optiontype;
                }

                public String getOpcontent() {
                    return opcontent;
                }

                public String getSelected() {
                    return selected;
                }
            }
        }
    }
}
