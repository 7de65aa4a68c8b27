/*
 * Wires the match picker dialog's widgets and button handlers to its inflated view, then releases
 * them. bind looks up each of the nine views by resource id through the finder, casts it to the
 * type of the matching field and stores it on the target. A missing view or a wrong type fails
 * with the quoted field description. The date, create-team, OK and cancel buttons also get
 * debouncing click listeners that call the matching public method on the target. unbind sets the
 * same nine fields back to null.
 */
package com.fenrozo.mikroscope.presentation.match.edit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fenrozo.mikroscope.R;

/**
 * Lives in the dialog's package so it can assign the dialog's package-visible fields directly.
 */
public class MatchPickerDialog$$ViewBinder<T extends com.fenrozo.mikroscope.presentation.match.edit.MatchPickerDialog> implements ViewBinder<T> {
  /**
   * source is the object the finder searches; the dialog passes its inflated root view, and fields
   * are filled in their declaration order.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each view takes two steps, lookup then cast, and the description string appears only in the
    // error raised when either step fails.
    view = finder.findRequiredView(source, R.id.editmatch_txt_action, "field 'mTxtAction'");
    target.mTxtAction = finder.castView(view, R.id.editmatch_txt_action, "field 'mTxtAction'");
    view = finder.findRequiredView(source, R.id.editmatch_txt_team, "field 'mTxtTeam'");
    target.mTxtTeam = finder.castView(view, R.id.editmatch_txt_team, "field 'mTxtTeam'");
    view = finder.findRequiredView(source, R.id.editmatch_spin_score, "field 'mCboScore'");
    target.mCboScore = finder.castView(view, R.id.editmatch_spin_score, "field 'mCboScore'");
    view = finder.findRequiredView(source, R.id.editmatch_txt_note, "field 'mTxtNote'");
    target.mTxtNote = finder.castView(view, R.id.editmatch_txt_note, "field 'mTxtNote'");
    view = finder.findRequiredView(source, R.id.editmatch_spin_opponent, "field 'mCboAdversaire'");
    target.mCboAdversaire = finder.castView(view, R.id.editmatch_spin_opponent, "field 'mCboAdversaire'");
    // For buttons the looked-up view stays in the local variable, so the click listener can be
    // attached after the field is set.
    view = finder.findRequiredView(source, R.id.editmatch_btn_date, "field 'mBtnDate' and method 'callOnShowDatePicker'");
    target.mBtnDate = finder.castView(view, R.id.editmatch_btn_date, "field 'mBtnDate'");
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it, so
    // a quick double tap calls the target method once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          // target is declared final so the anonymous listener can capture it.
          target.callOnShowDatePicker();
        }
      });
    view = finder.findRequiredView(source, R.id.editmatch_btn_createTeam, "field 'mBtnCreateTeam' and method 'callOnShowCreateTeam'");
    target.mBtnCreateTeam = finder.castView(view, R.id.editmatch_btn_createTeam, "field 'mBtnCreateTeam'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.callOnShowCreateTeam();
        }
      });
    view = finder.findRequiredView(source, R.id.editmatch_btn_ok, "field 'mBtnOk' and method 'callOnOk'");
    target.mBtnOk = finder.castView(view, R.id.editmatch_btn_ok, "field 'mBtnOk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.callOnOk();
        }
      });
    view = finder.findRequiredView(source, R.id.editmatch_btn_cancel, "field 'mBtnCancel' and method 'callOnCancel'");
    target.mBtnCancel = finder.castView(view, R.id.editmatch_btn_cancel, "field 'mBtnCancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.callOnCancel();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mTxtAction = null;
    target.mTxtTeam = null;
    target.mCboScore = null;
    target.mTxtNote = null;
    target.mCboAdversaire = null;
    target.mBtnDate = null;
    target.mBtnCreateTeam = null;
    target.mBtnOk = null;
    target.mBtnCancel = null;
  }
}
