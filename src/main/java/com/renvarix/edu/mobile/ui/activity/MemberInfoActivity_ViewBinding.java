/*
 * Connects MemberInfoActivity's view fields to the views of its layout and sends their clicks back
 * to the activity. The constructor looks up each view by resource id under a root view and stores
 * it on the activity. For the thirteen RelativeLayout rows and the editDelete LinearLayout it also
 * installs a debouncing listener that calls the activity's single onClick(View). Those fourteen
 * clickable views are also kept in this object's own fields, so unbind can clear the activity's
 * references and then detach every listener. The binding holds the activity in target from
 * construction until unbind, which can run only once.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.widget.CircleImageView;

/**
 * Implements Unbinder so the code holding this instance can later release the views and listeners
 * it set up.
 */
public class MemberInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value means the bindings have
   * already been cleared.
   */
  private MemberInfoActivity target;

  /**
   * Each ...View field keeps the clickable view itself rather than reading it back from the
   * activity, because unbind nulls the activity's fields before it removes these listeners.
   */
  private View relayoutHeadView;


  private View relayoutUsernameView;


  private View relayoutBalanceView;


  private View relayoutNameView;


  private View relayoutIdNumberView;


  private View relayoutSexView;


  private View relayoutBirthdayView;


  private View relayoutEducationalStatusView;


  private View relayoutJobTitleView;


  private View relayoutPersonnelAccountView;


  private View relayoutCompanyNameView;


  private View relayouAddressView;


  private View relayoutZipCodeView;


  /**
   * Holds the edit/delete container, the one clickable view bound as a LinearLayout instead of a
   * RelativeLayout; its clicks also go to onClick.
   */
  private View editDeleteView;

  /**
   * Uses the activity window's decor view as the search root, so the activity's content must
   * already be in the window or the first required lookup throws IllegalStateException.
   */
  @UiThread
  public MemberInfoActivity_ViewBinding(MemberInfoActivity target) {
    // Boolean.FALSE unboxes to false, so this print never runs; the same guard recurs in every
    // constructor and listener initializer below.
    this(target, target.getWindow().getDecorView());if (Boolean.FALSE) System.out.println(AntilazyLoad.str);
  }

  /**
   * Lookups run one pair at a time, first a value view and then its clickable row. A missing id or
   * a wrong view type throws IllegalStateException part-way, which leaves the fields bound before
   * it set on the activity.
   */
  @UiThread
  public MemberInfoActivity_ViewBinding(MemberInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted description is used only in
    // the exception message when the id is missing or the view is not a CircleImageView.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    // The row is fetched as a plain View first so that the same object can be cast for the
    // activity field and also kept uncast for unbind.
    view = Utils.findRequiredView(source, R.id.relayout_head, "field 'relayoutHead' and method 'onClick'");
    // castView throws IllegalStateException naming relayoutHead if the found view is not a
    // RelativeLayout.
    target.relayoutHead = Utils.castView(view, R.id.relayout_head, "field 'relayoutHead'", RelativeLayout.class);
    relayoutHeadView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // debounced clicks after the previous one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) System.out.println(AntilazyLoad.str);
      }

      @Override
      public void doClick(View p0) {
        // All fourteen listeners call the same onClick with the clicked view, so onClick has to
        // tell the rows apart by the view it is passed, for example by its id.
        target.onClick(p0);
      }
    });
    // Same pattern as the head row: the value view is bound first, then its clickable
    // RelativeLayout row with a listener.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relayout_username, "field 'relayoutUsername' and method 'onClick'");
    target.relayoutUsername = Utils.castView(view, R.id.relayout_username, "field 'relayoutUsername'", RelativeLayout.class);
    relayoutUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) System.out.println(AntilazyLoad.str);
      }

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relayout_balance, "field 'relayoutBalance' and method 'onClick'");
    target.relayoutBalance = Utils.castView(view, R.id.relayout_balance, "field 'relayoutBalance'", RelativeLayout.class);
    relayoutBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) System.out.println(AntilazyLoad.str);
      }

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relayout_name, "field 'relayoutName' and method 'onClick'");
    target.relayoutName = Utils.castView(view, R.id.relayout_name, "field 'relayoutName'", RelativeLayout.class);
    relayoutNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) System.out.println(AntilazyLoad.str);
      }

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.idNumber = Utils.findRequiredViewAsType(source, R.id.id_number, "field 'idNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relayout_id_number, "field 'relayoutIdNumber' and method 'onClick'");
    target.relayoutIdNumber = Utils.castView(view, R.id.relayout_id_number, "field 'relayoutIdNumber'", RelativeLayout.class);
    relayoutIdNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) System.out.println(AntilazyLoad.str);
      }

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relayout_sex, "field 'relayoutSex' and method 'onClick'");
    target.relayoutSex = Utils.castView(view, R.id.relayout_sex, "field 'relayoutSex'", RelativeLayout.class);
    relayoutSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) System.out.println(AntilazyLoad.str);
      }

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relayout_birthday, "field 'relayoutBirthday' and method 'onClick'");
    target.relayoutBirthday = Utils.castView(view, R.id.relayout_birthday, "field 'relayoutBirthday'", RelativeLayout.class);
    relayoutBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) System.out.println(AntilazyLoad.str);
      }

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.educationalStatus = Utils.findRequiredViewAsType(source, R.id.educational_status, "field 'educationalStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relayout_educational_status, "field 'relayoutEducationalStatus' and method 'onClick'");
    target.relayoutEducationalStatus = Utils.castView(view, R.id.relayout_educational_status, "field 'relayoutEducationalStatus'", RelativeLayout.class);
    relayoutEducationalStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) System.out.println(AntilazyLoad.str);
      }

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jobTitle = Utils.findRequiredViewAsType(source, R.id.job_title, "field 'jobTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relayout_job_title, "field 'relayoutJobTitle' and method 'onClick'");
    target.relayoutJobTitle = Utils.castView(view, R.id.relayout_job_title, "field 'relayoutJobTitle'", RelativeLayout.class);
    relayoutJobTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) System.out.println(AntilazyLoad.str);
      }

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.personnelAccount = Utils.findRequiredViewAsType(source, R.id.personnel_account, "field 'personnelAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relayout_personnel_account, "field 'relayoutPersonnelAccount' and method 'onClick'");
    target.relayoutPersonnelAccount = Utils.castView(view, R.id.relayout_personnel_account, "field 'relayoutPersonnelAccount'", RelativeLayout.class);
    relayoutPersonnelAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) System.out.println(AntilazyLoad.str);
      }

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relayout_company_name, "field 'relayoutCompanyName' and method 'onClick'");
    target.relayoutCompanyName = Utils.castView(view, R.id.relayout_company_name, "field 'relayoutCompanyName'", RelativeLayout.class);
    relayoutCompanyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) System.out.println(AntilazyLoad.str);
      }

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mailingAddress = Utils.findRequiredViewAsType(source, R.id.mailing_address, "field 'mailingAddress'", TextView.class);
    // The value field here is mailingAddress while its row is relayouAddress with id
    // relayou_address; these names must match the layout ids and activity fields exactly.
    view = Utils.findRequiredView(source, R.id.relayou_address, "field 'relayouAddress' and method 'onClick'");
    target.relayouAddress = Utils.castView(view, R.id.relayou_address, "field 'relayouAddress'", RelativeLayout.class);
    relayouAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) System.out.println(AntilazyLoad.str);
      }

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zipCode = Utils.findRequiredViewAsType(source, R.id.zip_code, "field 'zipCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relayout_zip_code, "field 'relayoutZipCode' and method 'onClick'");
    target.relayoutZipCode = Utils.castView(view, R.id.relayout_zip_code, "field 'relayoutZipCode'", RelativeLayout.class);
    relayoutZipCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) System.out.println(AntilazyLoad.str);
      }

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // editDelete has no value view bound before it; its label edit_delete_text is bound afterwards
    // without a listener.
    view = Utils.findRequiredView(source, R.id.edit_delete, "field 'editDelete' and method 'onClick'");
    target.editDelete = Utils.castView(view, R.id.edit_delete, "field 'editDelete'", LinearLayout.class);
    editDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) System.out.println(AntilazyLoad.str);
      }

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // edit_delete_text is display-only, so there is no stored View and no listener for it to clear
    // in unbind.
    target.edit_delete_text = Utils.findRequiredViewAsType(source, R.id.edit_delete_text, "field 'edit_delete_text'", TextView.class);if (Boolean.FALSE) System.out.println(AntilazyLoad.str);
  }

  /**
   * Clears the activity's view fields and detaches the click listeners, each of which captured
   * target, so the views stop holding the activity through them.
   */
  @Override
  @CallSuper
  public void unbind() {
    MemberInfoActivity target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so that this binding no longer references the activity.
    this.target = null;

    // The 28 activity fields are nulled in the same order they were bound.
    target.head = null;
    target.relayoutHead = null;
    target.userName = null;
    target.relayoutUsername = null;
    target.balance = null;
    target.relayoutBalance = null;
    target.name = null;
    target.relayoutName = null;
    target.idNumber = null;
    target.relayoutIdNumber = null;
    target.sex = null;
    target.relayoutSex = null;
    target.birthday = null;
    target.relayoutBirthday = null;
    target.educationalStatus = null;
    target.relayoutEducationalStatus = null;
    target.jobTitle = null;
    target.relayoutJobTitle = null;
    target.personnelAccount = null;
    target.relayoutPersonnelAccount = null;
    target.companyName = null;
    target.relayoutCompanyName = null;
    target.mailingAddress = null;
    target.relayouAddress = null;
    target.zipCode = null;
    target.relayoutZipCode = null;
    target.editDelete = null;
    target.edit_delete_text = null;

    // Setting the listener to null drops the anonymous listener and its captured target; nulling
    // the stored view means this binding keeps no views either.
    relayoutHeadView.setOnClickListener(null);
    relayoutHeadView = null;
    relayoutUsernameView.setOnClickListener(null);
    relayoutUsernameView = null;
    relayoutBalanceView.setOnClickListener(null);
    relayoutBalanceView = null;
    relayoutNameView.setOnClickListener(null);
    relayoutNameView = null;
    relayoutIdNumberView.setOnClickListener(null);
    relayoutIdNumberView = null;
    relayoutSexView.setOnClickListener(null);
    relayoutSexView = null;
    relayoutBirthdayView.setOnClickListener(null);
    relayoutBirthdayView = null;
    relayoutEducationalStatusView.setOnClickListener(null);
    relayoutEducationalStatusView = null;
    relayoutJobTitleView.setOnClickListener(null);
    relayoutJobTitleView = null;
    relayoutPersonnelAccountView.setOnClickListener(null);
    relayoutPersonnelAccountView = null;
    relayoutCompanyNameView.setOnClickListener(null);
    relayoutCompanyNameView = null;
    relayouAddressView.setOnClickListener(null);
    relayouAddressView = null;
    relayoutZipCodeView.setOnClickListener(null);
    relayoutZipCodeView = null;
    editDeleteView.setOnClickListener(null);
    editDeleteView = null;
  }
}
