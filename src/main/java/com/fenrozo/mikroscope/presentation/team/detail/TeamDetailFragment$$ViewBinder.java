package com.fenrozo.mikroscope.presentation.team.detail;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenrozo.mikroscope.presentation.control.FlowLayout;

import unnamed.TeamDetailAddItemClickListener;
import unnamed.TeamDetailCloseClickListener;
import unnamed.TeamDetailConnectClickListener;

public class TeamDetailFragment$$ViewBinder<T extends com.fenrozo.mikroscope.presentation.team.detail.TeamDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the view is absent, so every bound id must exist in the
    // inflated layout.
    view = finder.findRequiredView(source, 2131624218, "field 'mCoordinator'");
    target.mCoordinator = finder.castView(view, 2131624218, "field 'mCoordinator'");
    view = finder.findRequiredView(source, 2131624093, "field 'mTxtLabel'");
    target.mTxtLabel = finder.castView(view, 2131624093, "field 'mTxtLabel'");
    view = finder.findRequiredView(source, 2131624130, "field 'mImgLevel'");
    target.mImgLevel = finder.castView(view, 2131624130, "field 'mImgLevel'");
    view = finder.findRequiredView(source, 2131624152, "field 'mTxtLevel'");
    target.mTxtLevel = finder.castView(view, 2131624152, "field 'mTxtLevel'");
    view = finder.findRequiredView(source, 2131624153, "field 'mTxtInit'");
    target.mTxtInit = finder.castView(view, 2131624153, "field 'mTxtInit'");
    view = finder.findRequiredView(source, 2131624228, "field 'mTxtPv'");
    target.mTxtPv = finder.castView(view, 2131624228, "field 'mTxtPv'");
    view = finder.findRequiredView(source, 2131624227, "field 'mTxtPm'");
    target.mTxtPm = finder.castView(view, 2131624227, "field 'mTxtPm'");
    view = finder.findRequiredView(source, 2131624229, "field 'mTxtPa'");
    target.mTxtPa = finder.castView(view, 2131624229, "field 'mTxtPa'");
    view = finder.findRequiredView(source, 2131624155, "field 'mLstFigurines'");
    target.mLstFigurines = finder.castView(view, 2131624155, "field 'mLstFigurines'");
    view = finder.findRequiredView(source, 2131624219, "field 'mBtnClose' and method 'callCloseScreen'");
    target.mBtnClose = finder.castView(view, 2131624219, "field 'mBtnClose'");
    // The close, connect and add views also get click listeners, named alongside their fields as
    // callCloseScreen, callConnect and callAddNewItem.
    view.setOnClickListener(new TeamDetailCloseClickListener(this, target));
    view = finder.findRequiredView(source, 2131624239, "field 'mTxtSpellNeutral'");
    target.mTxtSpellNeutral = finder.castView(view, 2131624239, "field 'mTxtSpellNeutral'");
    view = finder.findRequiredView(source, 2131624240, "field 'mTxtSpellFire'");
    target.mTxtSpellFire = finder.castView(view, 2131624240, "field 'mTxtSpellFire'");
    view = finder.findRequiredView(source, 2131624241, "field 'mTxtSpellWater'");
    target.mTxtSpellWater = finder.castView(view, 2131624241, "field 'mTxtSpellWater'");
    view = finder.findRequiredView(source, 2131624243, "field 'mTxtSpellEarth'");
    target.mTxtSpellEarth = finder.castView(view, 2131624243, "field 'mTxtSpellEarth'");
    view = finder.findRequiredView(source, 2131624242, "field 'mTxtSpellAir'");
    target.mTxtSpellAir = finder.castView(view, 2131624242, "field 'mTxtSpellAir'");
    view = finder.findRequiredView(source, 2131624244, "field 'mTxtSpellHeal'");
    target.mTxtSpellHeal = finder.castView(view, 2131624244, "field 'mTxtSpellHeal'");
    view = finder.findRequiredView(source, 2131624245, "field 'mTxtSpellInvocations'");
    target.mTxtSpellInvocations = finder.castView(view, 2131624245, "field 'mTxtSpellInvocations'");
    view = finder.findRequiredView(source, 2131624246, "field 'mTxtTeamStatus'");
    target.mTxtTeamStatus = finder.castView(view, 2131624246, "field 'mTxtTeamStatus'");
    view = finder.findRequiredView(source, 2131624233, "field 'mTxtStatus'");
    target.mTxtStatus = finder.castView(view, 2131624233, "field 'mTxtStatus'");
    view = finder.findRequiredView(source, 2131624234, "field 'mBtnConnect' and method 'callConnect'");
    target.mBtnConnect = finder.castView(view, 2131624234, "field 'mBtnConnect'");
    view.setOnClickListener(new TeamDetailConnectClickListener(this, target));
    view = finder.findRequiredView(source, 2131624238, "field 'mBtnAdd' and method 'callAddNewItem'");
    target.mBtnAdd = finder.castView(view, 2131624238, "field 'mBtnAdd'");
    view.setOnClickListener(new TeamDetailAddItemClickListener(this, target));
    view = finder.findRequiredView(source, 2131624248, "field 'mTableView'");
    target.mTableView = finder.castView(view, 2131624248, "field 'mTableView'");
  }

  @Override
  public void unbind(T target) {
    target.mCoordinator = null;
    target.mTxtLabel = null;
    target.mImgLevel = null;
    target.mTxtLevel = null;
    target.mTxtInit = null;
    target.mTxtPv = null;
    target.mTxtPm = null;
    target.mTxtPa = null;
    target.mLstFigurines = null;
    target.mBtnClose = null;
    target.mTxtSpellNeutral = null;
    target.mTxtSpellFire = null;
    target.mTxtSpellWater = null;
    target.mTxtSpellEarth = null;
    target.mTxtSpellAir = null;
    target.mTxtSpellHeal = null;
    target.mTxtSpellInvocations = null;
    target.mTxtTeamStatus = null;
    target.mTxtStatus = null;
    target.mBtnConnect = null;
    target.mBtnAdd = null;
    target.mTableView = null;
  }
}
