/*
 * Option picker for grade entries. The constructor copies the supplied DataBean list into yearBeen
 * and adds each entry's code name to the inherited options, so option index i names yearBeen entry
 * i. On submit, the entry at the selected index supplies its id, code name and code parent to the
 * registered listener.
 */
package com.renvarix.edu.mobile.widget.picker;

import android.app.Activity;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.renvarix.edu.mobile.bean.YearBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 年级 - 选择
 */
public class YearPicker extends OptionPicker {

  private YearPicker.OnYearListener onYearListener;
  public  List<YearBean.DataBean> yearBeen = new ArrayList<>();

  public YearPicker(Activity activity, List<YearBean.DataBean>  university){
    super(activity);
    parseData(university);
    if (Boolean.FALSE) {
      System.out.println(AntilazyLoad.str);
    }
  }

  /**
   * 解析数据 年级数据筛选
   * @param data
   */
  private void parseData(List<YearBean.DataBean> data) {
    int yearSize = data.size();
    yearBeen.clear();
    yearBeen.addAll(data);
    // Code names are appended, not replaced, so the index match with yearBeen holds only if
    // options started empty.
    for(int i=0;i<yearSize;i++) {
      ArrayList<String> year = new ArrayList<String>();
      YearBean.DataBean yearBean = data.get(i);
      year.add(yearBean.getCodeName());
      options.addAll(year);
    }
  }

  @Override
  public void setSelectedItem(String option) {
    super.setSelectedItem(option);
  }

  @Override
  public void setLabel(String label) {
    super.setLabel(label);
  }

  public void setOnYearListener(YearPicker.OnYearListener onYearListener) {
    this.onYearListener = onYearListener;
  }

  /**
   * Reads the entry at the inherited selectedOption index, which must lie within yearBeen, or get
   * throws IndexOutOfBoundsException.
   */
  public String getYeatId() {
    return  yearBeen.get(selectedOption).getId();
  }
  public String getYearCodename() {
    return  yearBeen.get(selectedOption).getCodeName();
  }
  public String getYearCodeParent() {
    return  yearBeen.get(selectedOption).getCodeParent();
  }

  @Override
  public void onSubmit() {
    // With no listener set, submitting does nothing.
    if (onYearListener != null) {
      String yearId = getYeatId();
      String yearCodename = getYearCodename();
      String yearCodeParent = getYearCodeParent();
      onYearListener.onYeardata(yearId, yearCodename,yearCodeParent);
    }
  }

  /**
   * 接口
   */
  public interface OnYearListener {
    //年级
    public void onYeardata(String yearId, String yearCodename,String yearCodeparent);
  }
}
