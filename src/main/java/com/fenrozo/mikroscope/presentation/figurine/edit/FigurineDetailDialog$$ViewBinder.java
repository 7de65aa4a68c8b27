package com.fenrozo.mikroscope.presentation.figurine.edit;

import android.view.View;

import butterknife.ButterKnife;

import unnamed.FigurineDetailDateClickListener;
import unnamed.FigurineDetailOkClickListener;
import unnamed.FigurineDetailCancelClickListener;

/**
 * Binds the dialog's fields and click handlers to views in source. findRequiredView throws if a
 * view is absent, and castView throws if its type doesn't match. The quoted strings name the field
 * in that error.
 */
public class FigurineDetailDialog$$ViewBinder<T extends FigurineDetailDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131624170, "field 'mTxtFigurine'");
        target.mTxtFigurine = finder.castView(view, 2131624170, "field 'mTxtFigurine'");
        view = finder.findRequiredView(source, 2131624171, "field 'mTxtAction'");
        target.mTxtAction = finder.castView(view, 2131624171, "field 'mTxtAction'");
        view = finder.findRequiredView(source, 2131624172, "field 'mTxtPrice'");
        target.mTxtPrice = finder.castView(view, 2131624172, "field 'mTxtPrice'");
        view = finder.findRequiredView(source, 2131624177, "field 'mTxtNote'");
        target.mTxtNote = finder.castView(view, 2131624177, "field 'mTxtNote'");
        view = finder.findRequiredView(source, 2131624175, "field 'mChkCode'");
        target.mChkCode = finder.castView(view, 2131624175, "field 'mChkCode'");
        view = finder.findRequiredView(source, 2131624173, "field 'mBtnDate' and method 'callShowDatePicker'");
        target.mBtnDate = finder.castView(view, 2131624173, "field 'mBtnDate'");
        // The date, OK and cancel buttons get their click listeners here, each holding the target
        // dialog.
        view.setOnClickListener(new FigurineDetailDateClickListener(this, target));
        view = finder.findRequiredView(source, 2131624178, "field 'mBtnOk' and method 'callOnOk'");
        target.mBtnOk = finder.castView(view, 2131624178, "field 'mBtnOk'");
        view.setOnClickListener(new FigurineDetailOkClickListener(this, target));
        view = finder.findRequiredView(source, 2131624169, "field 'mBtnCancel' and method 'callOnCancel'");
        target.mBtnCancel = finder.castView(view, 2131624169, "field 'mBtnCancel'");
        view.setOnClickListener(new FigurineDetailCancelClickListener(this, target));
        view = finder.findRequiredView(source, 2131624123, "field 'mCboLang'");
        target.mCboLang = finder.castView(view, 2131624123, "field 'mCboLang'");
        view = finder.findRequiredView(source, 2131624174, "field 'mSwitchFigurineType'");
        target.mSwitchFigurineType = finder.castView(view, 2131624174, "field 'mSwitchFigurineType'");
        view = finder.findRequiredView(source, 2131624176, "field 'mSwitchCreateVirtual'");
        target.mSwitchCreateVirtual = finder.castView(view, 2131624176, "field 'mSwitchCreateVirtual'");
    }

    @Override
    public void unbind(T target) {
        target.mTxtFigurine = null;
        target.mTxtAction = null;
        target.mTxtPrice = null;
        target.mTxtNote = null;
        target.mChkCode = null;
        target.mBtnDate = null;
        target.mBtnOk = null;
        target.mBtnCancel = null;
        target.mCboLang = null;
        target.mSwitchFigurineType = null;
        target.mSwitchCreateVirtual = null;
    }
}
