/*
 * Connects a FigurineDetailFragment to its inflated layout. bind looks up each required view by
 * resource id, casts it to the type of the matching field on the target and stores it. For six of
 * these views it also attaches a click listener built from this binder and the target. unbind
 * later sets every field that bind assigned back to null. The two run in that order on one target,
 * and the fields are null before bind and after unbind.
 */
package com.fenrozo.mikroscope.presentation.figurine.detail;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fenrozo.mikroscope.R;

import unnamed.AddNewItemListener;
import unnamed.CloseScreenListener;
import unnamed.ConnectDropboxListener;
import unnamed.ShowCurrentImageBackListener;
import unnamed.ShowCurrentImageCardListener;
import unnamed.ShowCurrentImageFigurineListener;

public class FigurineDetailFragment$$ViewBinder<T extends FigurineDetailFragment> implements ViewBinder<T> {
  /**
   * Every view is located in source through finder. findRequiredView throws with the quoted
   * description naming the field when the id is absent, and castView throws the same way when the
   * view has the wrong type.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    // Reused for every lookup. After each findRequiredView it holds the view just found, and the
    // castView and setOnClickListener that follow act on it.
    View view;
    // Lookups run top to bottom. The first missing or mistyped view throws and leaves every later
    // field unassigned.
    view = finder.findRequiredView(source, R.id.coordinator, "field 'mCoordinator'");
    target.mCoordinator = finder.castView(view, R.id.coordinator, "field 'mCoordinator'");
    view = finder.findRequiredView(source, R.id.txt_label, "field 'mTxtLabel'");
    target.mTxtLabel = finder.castView(view, R.id.txt_label, "field 'mTxtLabel'");
    view = finder.findRequiredView(source, R.id.txt_saison, "field 'mTxtSaison'");
    target.mTxtSaison = finder.castView(view, R.id.txt_saison, "field 'mTxtSaison'");
    view = finder.findRequiredView(source, R.id.txt_classes, "field 'mTxtClasses'");
    target.mTxtClasses = finder.castView(view, R.id.txt_classes, "field 'mTxtClasses'");
    view = finder.findRequiredView(source, R.id.frame_level, "field 'mFrameLevel'");
    target.mFrameLevel = finder.castView(view, R.id.frame_level, "field 'mFrameLevel'");
    view = finder.findRequiredView(source, R.id.frame_init, "field 'mFrameInit'");
    target.mFrameInit = finder.castView(view, R.id.frame_init, "field 'mFrameInit'");
    view = finder.findRequiredView(source, R.id.img_level, "field 'mImgLevel'");
    target.mImgLevel = finder.castView(view, R.id.img_level, "field 'mImgLevel'");
    view = finder.findRequiredView(source, R.id.txt_level, "field 'mTxtLevel'");
    target.mTxtLevel = finder.castView(view, R.id.txt_level, "field 'mTxtLevel'");
    view = finder.findRequiredView(source, R.id.txt_init, "field 'mTxtInit'");
    target.mTxtInit = finder.castView(view, R.id.txt_init, "field 'mTxtInit'");
    view = finder.findRequiredView(source, R.id.txt_pv, "field 'mTxtPv'");
    target.mTxtPv = finder.castView(view, R.id.txt_pv, "field 'mTxtPv'");
    view = finder.findRequiredView(source, R.id.txt_pa, "field 'mTxtPa'");
    target.mTxtPa = finder.castView(view, R.id.txt_pa, "field 'mTxtPa'");
    view = finder.findRequiredView(source, R.id.txt_pm, "field 'mTxtPm'");
    target.mTxtPm = finder.castView(view, R.id.txt_pm, "field 'mTxtPm'");
    view = finder.findRequiredView(source, R.id.list_spells, "field 'mLstSpells'");
    target.mLstSpells = finder.castView(view, R.id.list_spells, "field 'mLstSpells'");
    view = finder.findRequiredView(source, R.id.list_powers, "field 'mLstPowers'");
    target.mLstPowers = finder.castView(view, R.id.list_powers, "field 'mLstPowers'");
    view = finder.findRequiredView(source, R.id.img_carte, "field 'mImgCarte' and method 'showCurrentImageCard'");
    target.mImgCarte = finder.castView(view, R.id.img_carte, "field 'mImgCarte'");
    // The listener must be attached right after its own lookup, because the next findRequiredView
    // replaces view with a different view.
    view.setOnClickListener(new ShowCurrentImageCardListener(this, target));
    view = finder.findRequiredView(source, R.id.img_figurine, "field 'mImgFigurine' and method 'showCurrentImageFigurine'");
    target.mImgFigurine = finder.castView(view, R.id.img_figurine, "field 'mImgFigurine'");
    view.setOnClickListener(new ShowCurrentImageFigurineListener(this, target));
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'showCurrentImageBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view.setOnClickListener(new ShowCurrentImageBackListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'closeScreen'");
    target.mBtnClose = finder.castView(view, R.id.btn_close, "field 'mBtnClose'");
    view.setOnClickListener(new CloseScreenListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_status, "field 'mTxtStatus'");
    target.mTxtStatus = finder.castView(view, R.id.txt_status, "field 'mTxtStatus'");
    view = finder.findRequiredView(source, R.id.btn_connect, "field 'mBtnConnect' and method 'connectToDropbox'");
    target.mBtnConnect = finder.castView(view, R.id.btn_connect, "field 'mBtnConnect'");
    view.setOnClickListener(new ConnectDropboxListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'callAddNewItem'");
    target.mBtnAdd = finder.castView(view, R.id.btn_add, "field 'mBtnAdd'");
    view.setOnClickListener(new AddNewItemListener(this, target));
    view = finder.findRequiredView(source, R.id.table_figurines, "field 'mTableView'");
    target.mTableView = finder.castView(view, R.id.table_figurines, "field 'mTableView'");
  }

  /**
   * Nulls the same 22 fields that bind assigned, so the target keeps no references to views once
   * its layout is gone. The click listeners set in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mCoordinator = null;
    target.mTxtLabel = null;
    target.mTxtSaison = null;
    target.mTxtClasses = null;
    target.mFrameLevel = null;
    target.mFrameInit = null;
    target.mImgLevel = null;
    target.mTxtLevel = null;
    target.mTxtInit = null;
    target.mTxtPv = null;
    target.mTxtPa = null;
    target.mTxtPm = null;
    target.mLstSpells = null;
    target.mLstPowers = null;
    target.mImgCarte = null;
    target.mImgFigurine = null;
    target.mImgBack = null;
    target.mBtnClose = null;
    target.mTxtStatus = null;
    target.mBtnConnect = null;
    target.mBtnAdd = null;
    target.mTableView = null;
  }
}
