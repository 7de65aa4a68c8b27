/*
 * Binds the dialog's widgets for ButterKnife. bind looks up each required view in the source by id
 * and casts it into the matching field of the target. For the date, OK and cancel buttons, it also
 * sets a click listener built from this binder and the target. unbind nulls the same eleven
 * fields, so the target holds no views once they are gone. The listeners set in bind stay on their
 * views.
 */
package com.fenrozo.mikroscope.presentation.figurine.edit;

import android.view.View;

import butterknife.ButterKnife;

import com.fenrozo.mikroscope.R;

import unnamed.FigurineDetailDateClickListener;
import unnamed.FigurineDetailOkClickListener;
import unnamed.FigurineDetailCancelClickListener;

public class FigurineDetailDialog$$ViewBinder<T extends FigurineDetailDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair of calls works the same way: findRequiredView fails with the given description
        // when the id is absent, and castView casts the view to the field's type.
        view = finder.findRequiredView(source, R.id.txt_figurine, "field 'mTxtFigurine'");
        target.mTxtFigurine = finder.castView(view, R.id.txt_figurine, "field 'mTxtFigurine'");
        view = finder.findRequiredView(source, R.id.txt_action, "field 'mTxtAction'");
        target.mTxtAction = finder.castView(view, R.id.txt_action, "field 'mTxtAction'");
        view = finder.findRequiredView(source, R.id.txt_price, "field 'mTxtPrice'");
        target.mTxtPrice = finder.castView(view, R.id.txt_price, "field 'mTxtPrice'");
        view = finder.findRequiredView(source, R.id.txt_note, "field 'mTxtNote'");
        target.mTxtNote = finder.castView(view, R.id.txt_note, "field 'mTxtNote'");
        view = finder.findRequiredView(source, R.id.chk_code, "field 'mChkCode'");
        target.mChkCode = finder.castView(view, R.id.chk_code, "field 'mChkCode'");
        // The description also names callShowDatePicker, because this view gets a click listener
        // as well as a field.
        view = finder.findRequiredView(source, R.id.btn_date, "field 'mBtnDate' and method 'callShowDatePicker'");
        target.mBtnDate = finder.castView(view, R.id.btn_date, "field 'mBtnDate'");
        // The listener is built from this binder and the target.
        view.setOnClickListener(new FigurineDetailDateClickListener(this, target));
        view = finder.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'callOnOk'");
        target.mBtnOk = finder.castView(view, R.id.btn_ok, "field 'mBtnOk'");
        // The description ties this button to callOnOk.
        view.setOnClickListener(new FigurineDetailOkClickListener(this, target));
        view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'callOnCancel'");
        target.mBtnCancel = finder.castView(view, R.id.btn_cancel, "field 'mBtnCancel'");
        // The description ties this button to callOnCancel.
        view.setOnClickListener(new FigurineDetailCancelClickListener(this, target));
        view = finder.findRequiredView(source, R.id.cbo_lang, "field 'mCboLang'");
        target.mCboLang = finder.castView(view, R.id.cbo_lang, "field 'mCboLang'");
        view = finder.findRequiredView(source, R.id.figurineType, "field 'mSwitchFigurineType'");
        target.mSwitchFigurineType = finder.castView(view, R.id.figurineType, "field 'mSwitchFigurineType'");
        view = finder.findRequiredView(source, R.id.createVirtual, "field 'mSwitchCreateVirtual'");
        target.mSwitchCreateVirtual = finder.castView(view, R.id.createVirtual, "field 'mSwitchCreateVirtual'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the views and their listeners are left as they are.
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
