/*
 * Connects a TeamDetailFragment to the views of its layout and releases them again. bind looks up
 * each view by id in source through the finder and casts it into the matching field of target. For
 * the close, connect and add buttons, bind also installs a click listener built from this binder
 * and the target. unbind sets the same fields back to null so the target stops holding the views.
 * bind must run before the target reads any of these fields.
 */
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

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.presentation.control.FlowLayout;

import unnamed.TeamDetailAddItemClickListener;
import unnamed.TeamDetailCloseClickListener;
import unnamed.TeamDetailConnectClickListener;

/**
 * The type bound lets one binder serve TeamDetailFragment or any subclass, since bind only writes
 * fields declared on that class.
 */
public class TeamDetailFragment$$ViewBinder<T extends com.fenrozo.mikroscope.presentation.team.detail.TeamDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each found view is only used until the next lookup
    // replaces it.
    View view;
    // In ButterKnife, findRequiredView fails when the id is absent from source, and the
    // description string names the field in that error. A layout missing any of these ids
    // therefore stops bind at that field.
    view = finder.findRequiredView(source, R.id.coordinator, "field 'mCoordinator'");
    target.mCoordinator = finder.castView(view, R.id.coordinator, "field 'mCoordinator'");
    view = finder.findRequiredView(source, R.id.txt_label, "field 'mTxtLabel'");
    target.mTxtLabel = finder.castView(view, R.id.txt_label, "field 'mTxtLabel'");
    view = finder.findRequiredView(source, R.id.img_level, "field 'mImgLevel'");
    target.mImgLevel = finder.castView(view, R.id.img_level, "field 'mImgLevel'");
    view = finder.findRequiredView(source, R.id.txt_level, "field 'mTxtLevel'");
    target.mTxtLevel = finder.castView(view, R.id.txt_level, "field 'mTxtLevel'");
    view = finder.findRequiredView(source, R.id.txt_init, "field 'mTxtInit'");
    target.mTxtInit = finder.castView(view, R.id.txt_init, "field 'mTxtInit'");
    view = finder.findRequiredView(source, R.id.txt_pv, "field 'mTxtPv'");
    target.mTxtPv = finder.castView(view, R.id.txt_pv, "field 'mTxtPv'");
    view = finder.findRequiredView(source, R.id.txt_pm, "field 'mTxtPm'");
    target.mTxtPm = finder.castView(view, R.id.txt_pm, "field 'mTxtPm'");
    view = finder.findRequiredView(source, R.id.txt_pa, "field 'mTxtPa'");
    target.mTxtPa = finder.castView(view, R.id.txt_pa, "field 'mTxtPa'");
    view = finder.findRequiredView(source, R.id.list_figurines, "field 'mLstFigurines'");
    target.mLstFigurines = finder.castView(view, R.id.list_figurines, "field 'mLstFigurines'");
    // The description names both the field and the handler method because this one view serves
    // both; the listener below is attached to the same view object.
    view = finder.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'callCloseScreen'");
    target.mBtnClose = finder.castView(view, R.id.btn_close, "field 'mBtnClose'");
    // The close listener receives both the binder and the target fragment.
    view.setOnClickListener(new TeamDetailCloseClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_spell_neutral, "field 'mTxtSpellNeutral'");
    target.mTxtSpellNeutral = finder.castView(view, R.id.txt_spell_neutral, "field 'mTxtSpellNeutral'");
    view = finder.findRequiredView(source, R.id.txt_spell_fire, "field 'mTxtSpellFire'");
    target.mTxtSpellFire = finder.castView(view, R.id.txt_spell_fire, "field 'mTxtSpellFire'");
    view = finder.findRequiredView(source, R.id.txt_spell_water, "field 'mTxtSpellWater'");
    target.mTxtSpellWater = finder.castView(view, R.id.txt_spell_water, "field 'mTxtSpellWater'");
    view = finder.findRequiredView(source, R.id.txt_spell_earth, "field 'mTxtSpellEarth'");
    target.mTxtSpellEarth = finder.castView(view, R.id.txt_spell_earth, "field 'mTxtSpellEarth'");
    view = finder.findRequiredView(source, R.id.txt_spell_air, "field 'mTxtSpellAir'");
    target.mTxtSpellAir = finder.castView(view, R.id.txt_spell_air, "field 'mTxtSpellAir'");
    view = finder.findRequiredView(source, R.id.txt_spell_heal, "field 'mTxtSpellHeal'");
    target.mTxtSpellHeal = finder.castView(view, R.id.txt_spell_heal, "field 'mTxtSpellHeal'");
    view = finder.findRequiredView(source, R.id.txt_spell_invocations, "field 'mTxtSpellInvocations'");
    target.mTxtSpellInvocations = finder.castView(view, R.id.txt_spell_invocations, "field 'mTxtSpellInvocations'");
    view = finder.findRequiredView(source, R.id.txt_team_status, "field 'mTxtTeamStatus'");
    target.mTxtTeamStatus = finder.castView(view, R.id.txt_team_status, "field 'mTxtTeamStatus'");
    view = finder.findRequiredView(source, R.id.txt_status, "field 'mTxtStatus'");
    target.mTxtStatus = finder.castView(view, R.id.txt_status, "field 'mTxtStatus'");
    view = finder.findRequiredView(source, R.id.btn_connect, "field 'mBtnConnect' and method 'callConnect'");
    target.mBtnConnect = finder.castView(view, R.id.btn_connect, "field 'mBtnConnect'");
    // The connect listener is built the same way, from the binder and the target.
    view.setOnClickListener(new TeamDetailConnectClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'callAddNewItem'");
    target.mBtnAdd = finder.castView(view, R.id.btn_add, "field 'mBtnAdd'");
    // The add listener is built the same way, from the binder and the target.
    view.setOnClickListener(new TeamDetailAddItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.table_matchs, "field 'mTableView'");
    target.mTableView = finder.castView(view, R.id.table_matchs, "field 'mTableView'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field written in bind, in the same order. A field added to bind also needs a
    // line here, or the target keeps a view from a layout that is gone.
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
