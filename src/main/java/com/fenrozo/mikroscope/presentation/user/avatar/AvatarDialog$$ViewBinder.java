/*
 * Binds AvatarDialog's views from a layout source. bind looks up the required grid view into
 * mImages and gives the cancel button a listener holding this binder and the dialog. unbind clears
 * mImages.
 */
package com.fenrozo.mikroscope.presentation.user.avatar;

import android.view.View;

import butterknife.ButterKnife;

import com.fenrozo.mikroscope.R;

import unnamed.AvatarCancelClickListener;

public class AvatarDialog$$ViewBinder <T extends AvatarDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
                // findRequiredView fails with the quoted description if the id is absent from the
                // layout.
                target.mImages = finder.castView(finder.findRequiredView(source, R.id.dialog_avatar_gridview, "field 'mImages'"), R.id.dialog_avatar_gridview, "field 'mImages'");
        View view = finder.findRequiredView(source, R.id.dialog_avatar_cancel, "method 'callOnCancel'");
        view.setOnClickListener(new AvatarCancelClickListener(this, target));

    }
    @Override
    public void unbind(T target) {
        target.mImages = null;
    }
}
