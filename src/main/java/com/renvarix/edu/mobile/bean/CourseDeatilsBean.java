/*
 * Holds a nested response. The top level keeps a code string and one data object; that object
 * holds a course object plus two strings, and the course holds many scalar fields, a list of
 * integers and a list of ListBean entries. Each level is a holder with a no-arg constructor and
 * getter/setter pairs, and nothing validates or derives values. Reaching a ListBean means calling
 * getData, getCourse and getList in turn, and any of these returns null if never set. Primitive
 * fields read 0, 0.0 or false when unset, so for them an unset value cannot be told from a real
 * zero or false.
 */
package com.renvarix.edu.mobile.bean;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;

import java.math.BigDecimal;
import java.util.List;

public class CourseDeatilsBean {

    /**
     * data is a single object rather than a list as in the sibling beans, and getData returns null
     * until setData runs.
     */
    private DataBean data;
    private String code;

    /**
     * Boolean.FALSE unboxes to false, so the println is skipped and both fields start null.
     */
    public CourseDeatilsBean() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * DataBean is a static nested class, so it can be built without a CourseDeatilsBean instance;
     * the outer bean links to it only through setData.
     */
    public static class DataBean {

        /**
         * course, descStr and memo all start null, so a caller chaining getData().getCourse() must
         * check each step, since either call can return null.
         */
        private CourseBean course;
        private String descStr;
        private String memo;

        public DataBean() {
            if (Boolean.FALSE) {
                System.out.println(AntilazyLoad.str);
            }
        }

        public CourseBean getCourse() {
            return course;
        }

        public void setCourse(CourseBean course) {
            this.course = course;
        }

        public String getDescStr() {
            return descStr;
        }

        public void setDescStr(String descStr) {
            this.descStr = descStr;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        /**
         * CourseBean is also static, so new CourseDeatilsBean.DataBean.CourseBean() works on its
         * own; DataBean reaches it only through the course field.
         */
        public static class CourseBean {

            private String id;
            /**
             * coursePercent is held as text, so code that needs a number must parse it, and
             * Integer.parseInt throws NumberFormatException on null or non-numeric input.
             */
            private String coursePercent;
            private String cno;
            private String cname;
            /**
             * client_flg, degree, comments, parameters and cperiod are int, so an unset value
             * reads 0 and cannot be told apart from an explicit 0.
             */
            private int client_flg;
            private String canTry;
            private String courseTypeName;
            private String cimage;
            /**
             * creditnum and ccost are BigDecimal while saleprice is double, so mixing them needs a
             * conversion. BigDecimal.valueOf(0.1) gives 0.1, while new BigDecimal(0.1) gives
             * 0.1000000000000000055511151231257827021181583404541015625.
             */
            private BigDecimal creditnum;
            private int degree;
            private int comments;
            private String creditYear;
            private String isShow;
            private String pkgFlag;
            private boolean isIncludePackage;
            private String courseStatus;
            private String teachername;
            private BigDecimal ccost;
            private String coursetype;
            private String baseCourseType;
            private String baseCourseTypeName;
            private int parameters;
            private String teacherid;
            private int cperiod;
            private boolean isCommen;
            private boolean commenEnable;
            private boolean isExamOnline;
            private boolean isApplyTrain;
            private String eduType;
            private boolean excludeCw;
            private boolean noWaterMark;
            private String classify;
            /**
             * saleprice is a double, so sums are inexact: 0.1 + 0.2 evaluates to
             * 0.30000000000000004, not 0.3.
             */
            private double saleprice;
            /**
             * cdesc holds boxed Integer values, so an element can be null, and unboxing such an
             * element into an int throws NullPointerException.
             */
            private List<Integer> cdesc;
            /**
             * setList keeps the caller's list and getList returns that same object, or null if
             * setList was never called.
             */
            private List<ListBean> list;

            /**
             * Leaves every field at its default: reference fields null, numbers 0 or 0.0, booleans
             * false.
             */
            public CourseBean() {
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

            public String getCoursePercent() {
                return coursePercent;
            }

            public void setCoursePercent(String coursePercent) {
                this.coursePercent = coursePercent;
            }

            public String getCno() {
                return cno;
            }

            public void setCno(String cno) {
                this.cno = cno;
            }

            public String getCname() {
                return cname;
            }

            public void setCname(String cname) {
                this.cname = cname;
            }

            public int getClient_flg() {
                return client_flg;
            }

            public void setClient_flg(int client_flg) {
                this.client_flg = client_flg;
            }

            public String getCanTry() {
                return canTry;
            }

            public void setCanTry(String canTry) {
                this.canTry = canTry;
            }

            public String getCourseTypeName() {
                return courseTypeName;
            }

            public void setCourseTypeName(String courseTypeName) {
                this.courseTypeName = courseTypeName;
            }

            public String getCimage() {
                return cimage;
            }

            public void setCimage(String cimage) {
                this.cimage = cimage;
            }

            /**
             * Returns the stored BigDecimal itself; BigDecimal is immutable, so a caller cannot
             * change the value through it.
             */
            public BigDecimal getCreditnum() {
                return creditnum;
            }

            public void setCreditnum(BigDecimal creditnum) {
                this.creditnum = creditnum;
            }

            public int getDegree() {
                return degree;
            }

            public void setDegree(int degree) {
                this.degree = degree;
            }

            public int getComments() {
                return comments;
            }

            public void setComments(int comments) {
                this.comments = comments;
            }

            public String getCreditYear() {
                return creditYear;
            }

            public void setCreditYear(String creditYear) {
                this.creditYear = creditYear;
            }

            public String getIsShow() {
                return isShow;
            }

            public void setIsShow(String isShow) {
                this.isShow = isShow;
            }

            public String getPkgFlag() {
                return pkgFlag;
            }

            public void setPkgFlag(String pkgFlag) {
                this.pkgFlag = pkgFlag;
            }

            /**
             * For the boolean field isIncludePackage the accessor is isIsIncludePackage, and
             * JavaBeans introspection derives the property name isIncludePackage from it, so
             * renaming the method changes that property name. The same holds for isIsCommen,
             * isIsExamOnline and isIsApplyTrain.
             */
            public boolean isIsIncludePackage() {
                return isIncludePackage;
            }

            public void setIsIncludePackage(boolean isIncludePackage) {
                this.isIncludePackage = isIncludePackage;
            }

            public String getCourseStatus() {
                return courseStatus;
            }

            public void setCourseStatus(String courseStatus) {
                this.courseStatus = courseStatus;
            }

            public String getTeachername() {
                return teachername;
            }

            public void setTeachername(String teachername) {
                this.teachername = teachername;
            }

            /**
             * Returns null when unset, unlike the primitive fields, so arithmetic on the result
             * needs a null check first.
             */
            public BigDecimal getCcost() {
                return ccost;
            }

            public void setCcost(BigDecimal ccost) {
                this.ccost = ccost;
            }

            public String getCoursetype() {
                return coursetype;
            }

            public void setCoursetype(String coursetype) {
                this.coursetype = coursetype;
            }

            public String getBaseCourseType() {
                return baseCourseType;
            }

            public void setBaseCourseType(String baseCourseType) {
                this.baseCourseType = baseCourseType;
            }

            public String getBaseCourseTypeName() {
                return baseCourseTypeName;
            }

            public void setBaseCourseTypeName(String baseCourseTypeName) {
                this.baseCourseTypeName = baseCourseTypeName;
            }

            public int getParameters() {
                return parameters;
            }

            public void setParameters(int parameters) {
                this.parameters = parameters;
            }

            public String getTeacherid() {
                return teacherid;
            }

            public void setTeacherid(String teacherid) {
                this.teacherid = teacherid;
            }

            public int getCperiod() {
                return cperiod;
            }

            public void setCperiod(int cperiod) {
                this.cperiod = cperiod;
            }

            public boolean isIsCommen() {
                return isCommen;
            }

            public void setIsCommen(boolean isCommen) {
                this.isCommen = isCommen;
            }

            /**
             * The field commenEnable has no "is" prefix, so its accessor is isCommenEnable and the
             * derived property is commenEnable, while isIsCommen serves the separate field
             * isCommen.
             */
            public boolean isCommenEnable() {
                return commenEnable;
            }

            public void setCommenEnable(boolean commenEnable) {
                this.commenEnable = commenEnable;
            }

            public boolean isIsExamOnline() {
                return isExamOnline;
            }

            public void setIsExamOnline(boolean isExamOnline) {
                this.isExamOnline = isExamOnline;
            }

            public boolean isIsApplyTrain() {
                return isApplyTrain;
            }

            public void setIsApplyTrain(boolean isApplyTrain) {
                this.isApplyTrain = isApplyTrain;
            }

            public String getEduType() {
                return eduType;
            }

            public void setEduType(String eduType) {
                this.eduType = eduType;
            }

            public boolean isExcludeCw() {
                return excludeCw;
            }

            public void setExcludeCw(boolean excludeCw) {
                this.excludeCw = excludeCw;
            }

            public boolean isNoWaterMark() {
                return noWaterMark;
            }

            public void setNoWaterMark(boolean noWaterMark) {
                this.noWaterMark = noWaterMark;
            }

            public String getClassify() {
                return classify;
            }

            public void setClassify(String classify) {
                this.classify = classify;
            }

            /**
             * Returns 0.0 when unset; a double cannot signal absence the way the BigDecimal fields
             * do with null.
             */
            public double getSaleprice() {
                return saleprice;
            }

            public void setSaleprice(double saleprice) {
                this.saleprice = saleprice;
            }

            /**
             * Returns the stored list itself, so editing it changes this bean's cdesc.
             */
            public List<Integer> getCdesc() {
                return cdesc;
            }

            public void setCdesc(List<Integer> cdesc) {
                this.cdesc = cdesc;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Each ListBean is a flat record of strings, ints and one double, with no nested
             * types. Several field names repeat ones on CourseBean, such as id, teacherid,
             * client_flg and creditnum, but each copy is set on its own, and nothing here keeps
             * them in step.
             */
            public static class ListBean {

                private String id;
                private String teacherid;
                private int client_flg;
                private String courseid;
                private String ismultiBit;
                private int period;
                private String cwname;
                /**
                 * creditnum is a double here but a BigDecimal on CourseBean, so comparing the two
                 * needs a conversion such as BigDecimal.valueOf(getCreditnum()), which builds the
                 * value from the double's shortest decimal string.
                 */
                private double creditnum;
                private String moduldtype;
                private String studystatus;
                private String createtype;
                /**
                 * lessonlocation, lessonprocess, period and client_flg are int, so each reads 0
                 * until set, the same as a stored 0.
                 */
                private int lessonlocation;
                private int lessonprocess;
                private String zbostate;
                private String time;
                private String cwimage;
                private String cwno;
                private String cwreleasedir;
                private String cwscorm;

                /**
                 * All string fields start null and the numeric fields start at 0 or 0.0; the
                 * println never runs because Boolean.FALSE unboxes to false.
                 */
                public ListBean() {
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

                public String getCwname() {
                    return cwname;
                }

                public void setCwname(String cwname) {
                    this.cwname = cwname;
                }

                public int getPeriod() {
                    return period;
                }

                public void setPeriod(int period) {
                    this.period = period;
                }

                public String getModuldtype() {
                    return moduldtype;
                }

                public void setModuldtype(String moduldtype) {
                    this.moduldtype = moduldtype;
                }

                public String getCwno() {
                    return cwno;
                }

                public void setCwno(String cwno) {
                    this.cwno = cwno;
                }

                /**
                 * createtype, like moduldtype, studystatus, zbostate and ismultiBit, is a free
                 * string whose allowed values nothing here restricts.
                 */
                public String getCreatetype() {
                    return createtype;
                }

                public void setCreatetype(String createtype) {
                    this.createtype = createtype;
                }

                /**
                 * Returns 0.0 when never set, so a missing credit and a credit of zero read the
                 * same.
                 */
                public double getCreditnum() {
                    return creditnum;
                }

                public void setCreditnum(double creditnum) {
                    this.creditnum = creditnum;
                }

                public String getCourseid() {
                    return courseid;
                }

                public void setCourseid(String courseid) {
                    this.courseid = courseid;
                }

                public String getTeacherid() {
                    return teacherid;
                }

                public void setTeacherid(String teacherid) {
                    this.teacherid = teacherid;
                }

                public String getCwreleasedir() {
                    return cwreleasedir;
                }

                public void setCwreleasedir(String cwreleasedir) {
                    this.cwreleasedir = cwreleasedir;
                }

                public String getCwscorm() {
                    return cwscorm;
                }

                public void setCwscorm(String cwscorm) {
                    this.cwscorm = cwscorm;
                }

                /**
                 * time is kept as text with no parsing, so code that needs a duration or an
                 * instant must convert it.
                 */
                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public int getClient_flg() {
                    return client_flg;
                }

                public void setClient_flg(int client_flg) {
                    this.client_flg = client_flg;
                }

                public String getZbostate() {
                    return zbostate;
                }

                public void setZbostate(String zbostate) {
                    this.zbostate = zbostate;
                }

                public String getIsmultiBit() {
                    return ismultiBit;
                }

                public void setIsmultiBit(String ismultiBit) {
                    this.ismultiBit = ismultiBit;
                }

                public String getStudystatus() {
                    return studystatus;
                }

                public void setStudystatus(String studystatus) {
                    this.studystatus = studystatus;
                }

                /**
                 * lessonlocation and lessonprocess have no range check, so the setters accept
                 * negatives and any other int value.
                 */
                public int getLessonlocation() {
                    return lessonlocation;
                }

                public void setLessonlocation(int lessonlocation) {
                    this.lessonlocation = lessonlocation;
                }

                public int getLessonprocess() {
                    return lessonprocess;
                }

                public void setLessonprocess(int lessonprocess) {
                    this.lessonprocess = lessonprocess;
                }

                /**
                 * Like the other accessors, this pair stores and returns the value unchanged, null
                 * included.
                 */
                public String getCwimage() {
                    return cwimage;
                }

                public void setCwimage(String cwimage) {
                    this.cwimage = cwimage;
                }
            }
        }
    }
}
