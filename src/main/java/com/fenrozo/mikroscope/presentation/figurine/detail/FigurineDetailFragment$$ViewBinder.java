package com.fenrozo.mikroscope.presentation.figurine.detail;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import unnamed.AddNewItemListener;
import unnamed.CloseScreenListener;
import unnamed.ConnectDropboxListener;
import unnamed.ShowCurrentImageBackListener;
import unnamed.ShowCurrentImageCardListener;
import unnamed.ShowCurrentImageFigurineListener;

public class FigurineDetailFragment$$ViewBinder<T extends FigurineDetailFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the view is missing, so the layout
    // must contain every bound view. castView converts the view to the field's type.
    view = finder.findRequiredView(source, 2131624218, "field 'mCoordinator'");
    target.mCoordinator = finder.castView(view, 2131624218, "field 'mCoordinator'");
    view = finder.findRequiredView(source, 2131624093, "field 'mTxtLabel'");
    target.mTxtLabel = finder.castView(view, 2131624093, "field 'mTxtLabel'");
    view = finder.findRequiredView(source, 2131624221, "field 'mTxtSaison'");
    target.mTxtSaison = finder.castView(view, 2131624221, "field 'mTxtSaison'");
    view = finder.findRequiredView(source, 2131624220, "field 'mTxtClasses'");
    target.mTxtClasses = finder.castView(view, 2131624220, "field 'mTxtClasses'");
    view = finder.findRequiredView(source, 2131624222, "field 'mFrameLevel'");
    target.mFrameLevel = finder.castView(view, 2131624222, "field 'mFrameLevel'");
    view = finder.findRequiredView(source, 2131624226, "field 'mFrameInit'");
    target.mFrameInit = finder.castView(view, 2131624226, "field 'mFrameInit'");
    view = finder.findRequiredView(source, 2131624130, "field 'mImgLevel'");
    target.mImgLevel = finder.castView(view, 2131624130, "field 'mImgLevel'");
    view = finder.findRequiredView(source, 2131624152, "field 'mTxtLevel'");
    target.mTxtLevel = finder.castView(view, 2131624152, "field 'mTxtLevel'");
    view = finder.findRequiredView(source, 2131624153, "field 'mTxtInit'");
    target.mTxtInit = finder.castView(view, 2131624153, "field 'mTxtInit'");
    view = finder.findRequiredView(source, 2131624228, "field 'mTxtPv'");
    target.mTxtPv = finder.castView(view, 2131624228, "field 'mTxtPv'");
    view = finder.findRequiredView(source, 2131624229, "field 'mTxtPa'");
    target.mTxtPa = finder.castView(view, 2131624229, "field 'mTxtPa'");
    view = finder.findRequiredView(source, 2131624227, "field 'mTxtPm'");
    target.mTxtPm = finder.castView(view, 2131624227, "field 'mTxtPm'");
    view = finder.findRequiredView(source, 2131624230, "field 'mLstSpells'");
    target.mLstSpells = finder.castView(view, 2131624230, "field 'mLstSpells'");
    view = finder.findRequiredView(source, 2131624231, "field 'mLstPowers'");
    target.mLstPowers = finder.castView(view, 2131624231, "field 'mLstPowers'");
    // Clickable views are stored in their field and also get a listener built from this binder and
    // the target.
    view = finder.findRequiredView(source, 2131624236, "field 'mImgCarte' and method 'showCurrentImageCard'");
    target.mImgCarte = finder.castView(view, 2131624236, "field 'mImgCarte'");
    view.setOnClickListener(new ShowCurrentImageCardListener(this, target));
    view = finder.findRequiredView(source, 2131624156, "field 'mImgFigurine' and method 'showCurrentImageFigurine'");
    target.mImgFigurine = finder.castView(view, 2131624156, "field 'mImgFigurine'");
    view.setOnClickListener(new ShowCurrentImageFigurineListener(this, target));
    view = finder.findRequiredView(source, 2131624237, "field 'mImgBack' and method 'showCurrentImageBack'");
    target.mImgBack = finder.castView(view, 2131624237, "field 'mImgBack'");
    view.setOnClickListener(new ShowCurrentImageBackListener(this, target));
    view = finder.findRequiredView(source, 2131624219, "field 'mBtnClose' and method 'closeScreen'");
    target.mBtnClose = finder.castView(view, 2131624219, "field 'mBtnClose'");
    view.setOnClickListener(new CloseScreenListener(this, target));
    view = finder.findRequiredView(source, 2131624233, "field 'mTxtStatus'");
    target.mTxtStatus = finder.castView(view, 2131624233, "field 'mTxtStatus'");
    view = finder.findRequiredView(source, 2131624234, "field 'mBtnConnect' and method 'connectToDropbox'");
    target.mBtnConnect = finder.castView(view, 2131624234, "field 'mBtnConnect'");
    view.setOnClickListener(new ConnectDropboxListener(this, target));
    view = finder.findRequiredView(source, 2131624238, "field 'mBtnAdd' and method 'callAddNewItem'");
    target.mBtnAdd = finder.castView(view, 2131624238, "field 'mBtnAdd'");
    view.setOnClickListener(new AddNewItemListener(this, target));
    view = finder.findRequiredView(source, 2131624235, "field 'mTableView'");
    target.mTableView = finder.castView(view, 2131624235, "field 'mTableView'");
  }

  /**
   * Every field set in bind is reset to null here. After unbind the fragment holds no references
   * to its views, so none of them may be used until bind runs again.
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
