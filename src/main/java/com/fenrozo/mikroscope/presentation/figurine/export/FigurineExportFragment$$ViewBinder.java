/*
 * Looks up the export fragment's six widgets in the source view by resource id, casts each one to
 * its widget type and stores it in the matching fragment field. The date button and the export
 * button also get click listeners built from this binder and the target. Each lookup is a required
 * one, so a layout that lacks any of these ids fails during bind. unbind clears the same six
 * fields and pairs with an earlier bind.
 */
package com.fenrozo.mikroscope.presentation.figurine.export;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fenrozo.mikroscope.R;

import unnamed.FigurineExportClickListener;
import unnamed.FigurineExportDateClickListener;

public class FigurineExportFragment$$ViewBinder<T extends FigurineExportFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cbo_export_select, "field 'mCboType'");
    target.mCboType = finder.<Spinner>castView(view, R.id.cbo_export_select, "field 'mCboType'");
    view = finder.findRequiredView(source, R.id.chk_show_mob, "field 'mChkMob'");
    target.mChkMob = finder.<CheckBox>castView(view, R.id.chk_show_mob, "field 'mChkMob'");
    view = finder.findRequiredView(source, R.id.chk_grp_by_col, "field 'mChkGroupByCol'");
    target.mChkGroupByCol = finder.<CheckBox>castView(view, R.id.chk_grp_by_col, "field 'mChkGroupByCol'");
    // The same view is passed to setOnClickListener below, so the listener goes on the button just
    // stored in mBtnDate.
    view = finder.findRequiredView(source, R.id.txt_exp_date, "field 'mBtnDate' and method 'callShowDatePicker'");
    target.mBtnDate = finder.<Button>castView(view, R.id.txt_exp_date, "field 'mBtnDate'");
    view.setOnClickListener(
      new FigurineExportDateClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.txt_lbl_date, "field 'mLblDate'");
    target.mLblDate = finder.<TextView>castView(view, R.id.txt_lbl_date, "field 'mLblDate'");
    view = finder.findRequiredView(source, R.id.btn_export, "field 'mBtnExport' and method 'callOnExport'");
    target.mBtnExport = finder.<Button>castView(view, R.id.btn_export, "field 'mBtnExport'");
    view.setOnClickListener(
      new FigurineExportClickListener(this, target)
    );
  }

  /**
   * Only the fields are cleared; the listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mCboType = null;
    target.mChkMob = null;
    target.mChkGroupByCol = null;
    target.mBtnDate = null;
    target.mLblDate = null;
    target.mBtnExport = null;
  }
}
