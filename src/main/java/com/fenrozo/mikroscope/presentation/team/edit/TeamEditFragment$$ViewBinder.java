/*
 * Binds TeamEditFragment's six view fields to views found by id in the given source and clears
 * them again in unbind. bind has to run before the fragment touches these fields, and after unbind
 * every one of them is null.
 */
package com.fenrozo.mikroscope.presentation.team.edit;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fenrozo.mikroscope.R;

public class TeamEditFragment$$ViewBinder<T extends TeamEditFragment> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, naming the quoted field in its error;
        // castView then casts the view to the field's type.
        view = finder.findRequiredView(source, R.id.team_edit_txt_lvl, "field 'mTxtLevel'");
        target.mTxtLevel = finder.castView(view, R.id.team_edit_txt_lvl, "field 'mTxtLevel'");
        view = finder.findRequiredView(source, R.id.team_edit_txt_ini, "field 'mTxtInit'");
        target.mTxtInit = finder.castView(view, R.id.team_edit_txt_ini, "field 'mTxtInit'");
        view = finder.findRequiredView(source, R.id.text_team_status, "field 'mTxtStatus'");
        target.mTxtStatus = finder.castView(view, R.id.text_team_status, "field 'mTxtStatus'");
        view = finder.findRequiredView(source, R.id.team_edit_img_ini, "field 'mImgInit'");
        target.mImgInit = finder.castView(view, R.id.team_edit_img_ini, "field 'mImgInit'");
        view = finder.findRequiredView(source, R.id.team_edit_img_lvl, "field 'mImgLevel'");
        target.mImgLevel = finder.castView(view, R.id.team_edit_img_lvl, "field 'mImgLevel'");
        // The figurine list is bound last; every id here is required, so a layout missing any of
        // them fails binding.
        view = finder.findRequiredView(source, R.id.team_edit_fixed_lst_figurines, "field 'mLstFigurines'");
        target.mLstFigurines = finder.castView(view, R.id.team_edit_fixed_lst_figurines, "field 'mLstFigurines'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the fragment's references to views that belong to a destroyed
        // view hierarchy.
        target.mTxtLevel = null;
        target.mTxtInit = null;
        target.mTxtStatus = null;
        target.mImgInit = null;
        target.mImgLevel = null;
        target.mLstFigurines = null;
    }
}
