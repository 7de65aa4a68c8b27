/*
 * Shows a full-screen, untitled dialog fragment whose grid lists every figurine from the static
 * database as an avatar choice. newInstance stores the caller's item-click listener on the
 * instance, and the static getListener exposes it so the select listener built in onCreateView can
 * reach it. onCreateView inflates the layout, binds the views and then fills the grid through
 * AvatarAdapter. The instance is marked retained, and onDestroyView clears its dismiss message.
 */
package com.fenrozo.mikroscope.presentation.user.avatar;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.repository.StaticDatabaseService;

import unnamed.AvatarSelectListener;

public class AvatarDialog extends DialogFragment implements DialogInterface.OnClickListener{
    public static final String FRAGMENT_TAG = "DIALOG_AVATAR";

    @Bind(R.id.dialog_avatar_gridview)
    GridView mImages;

    private View rootView;
    private AvatarRecyclerAdapter.OnItemClickListener listener;

    private int selection = 0;

    public static AvatarRecyclerAdapter.OnItemClickListener getListener(AvatarDialog dialog) {
        return dialog.listener;
    }
    @OnClick(R.id.dialog_avatar_cancel)
    public void callOnCancel(){
        getDialog().cancel();
    }

    public static AvatarDialog newInstance(AvatarRecyclerAdapter.OnItemClickListener listener) {
        AvatarDialog dialog = new AvatarDialog();
        Bundle args = new Bundle();
        // The listener is held in a field, not in the arguments bundle, which stays empty.
        dialog.listener = listener;
        dialog.setArguments(args);

        return dialog;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_choice, container, false);
        // Retaining the instance keeps the listener field across configuration changes, since it
        // is not saved in the arguments.
        setRetainInstance(true);
        // Must run before mImages is used below, because it fills the @Bind fields through the
        // matching ViewBinder.
        ButterKnife.bind(this, rootView);

        AvatarSelectListener selectListener= new AvatarSelectListener(this);

        mImages.setAdapter(new AvatarAdapter(getContext(), StaticDatabaseService.getAllFigurines(), selectListener));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        // Keeps the retained dialog from being dismissed on rotation
        if (dialog != null && getRetainInstance())
            dialog.setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button but the positive one cancels the dialog; a positive click does nothing here.
        if (which!=DialogInterface.BUTTON_POSITIVE){
            getDialog().cancel();
        }
    }
}
