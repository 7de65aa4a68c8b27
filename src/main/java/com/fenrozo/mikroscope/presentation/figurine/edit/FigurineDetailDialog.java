/*
 * Edits or creates one figurine record in a dialog. newInstance stores the figurine in fields and
 * in the arguments, and onCreate restores it from the arguments when the fields are empty.
 * onCreateView binds the widgets and copies the figurine's name, language, type, code flag, note,
 * price and date into them. OK copies the widgets back into the figurine. It then updates the
 * record when it has an id or adds it otherwise, starts the sync service, posts a bus event and
 * closes the dialog. The date button's tag holds the chosen Date for the picker and for saving.
 */
package com.fenrozo.mikroscope.presentation.figurine.edit;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrozo.androidtoggleswitch.widgets.ToggleSwitch;
import com.fenrozo.dto.core.Language;
import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.cloud.service.SyncIntentService;
import com.fenrozo.mikroscope.domain.repository.LocalDatabaseService;
import com.fenrozo.mikroscope.domain.repository.StaticDatabaseService;
import com.fenrozo.mikroscope.localdata.dto.Figurine;
import com.fenrozo.mikroscope.presentation.date.DialogDatePicker;
import com.fenrozo.mikroscope.service.bus.BusProvider;
import com.fenrozo.mikroscope.service.bus.events.FigurineCreatedEvent;
import com.fenrozo.mikroscope.service.bus.events.FigurineUpdatedEvent;
import com.fenrozo.mikroscope.service.date.DateHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

import unnamed.FigurineDetailToggleSwitchListener;
import unnamed.FigurineDetailVirtualCheckListener;
import unnamed.FigurineDetailDateSetListener;

public class FigurineDetailDialog extends DialogFragment implements DialogInterface.OnClickListener {

    public static final String FRAGMENT_TAG = "DIALOG_FIGURINE_DETAIL";
    @Bind(R.id.txtFigurine)
    TextView mTxtFigurine;
    @Bind(R.id.txtAction)
    TextView mTxtAction;
    @Bind(R.id.txtPrice)
    EditText mTxtPrice;
    @Bind(R.id.txtNote)
    EditText mTxtNote;
    /**
     * Figurine Code is used ?
     */
    @Bind(R.id.chkCode)
    public CheckBox mChkCode;
    @Bind(R.id.btnDate)
    public Button mBtnDate;
    @Bind(R.id.btnOk)
    Button mBtnOk;
    @Bind(R.id.btnCancel)
    Button mBtnCancel;
    @Bind(R.id.cboLang)
    Spinner mCboLang;
    @Bind(R.id.swFigType)
    ToggleSwitch mSwitchFigurineType;
    @Bind(R.id.swCreateVirtual)
    public SwitchCompat mSwitchCreateVirtual;
    /**
     * Figurine to update
     */
    private Figurine figurine;
    /**
     * Copied once in newInstance, or from the arguments in onCreate. It decides only the edit/add
     * title, while saving checks figurine.getId().
     */
    private Long figurineId = null;

    /**
     * Built when the dialog is constructed and handed to each date picker as its callback.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new FigurineDetailDateSetListener(this);

    /**
     * Gives the listeners access to the edited figurine.
     */
    public static Figurine getFigurine(FigurineDetailDialog dialog) {
        return dialog.figurine;
    }

    @OnClick(R.id.btnDate)
    public void callShowDatePicker() {
        DialogDatePicker dialog = new DialogDatePicker();
        // The tag holds the Date set in onCreateView, or set later. Calendar.MONTH is zero-based,
        // so March is passed to the picker as 2.
        Calendar c = DateHelper.DateToCalendar((Date) mBtnDate.getTag());

        Bundle b = new Bundle();
        b.putInt("year", c.get(Calendar.YEAR));
        b.putInt("month", c.get(Calendar.MONTH));
        b.putInt("day", c.get(Calendar.DAY_OF_MONTH));
        dialog.setArguments(b);

        dialog.setCallBack(dateSetListener);
        // Shown through the activity's fragment manager, not this fragment's child manager.
        dialog.show(getActivity().getSupportFragmentManager(), "Date Picker");
    }

    @OnClick(R.id.btnOk)
    public void callOnOk() {
        saveFigurine();
    }

    @OnClick(R.id.btnCancel)
    public void callOnCancel() {
        // Closes the dialog without saving.
        getDialog().cancel();
    }


    /**
     * The figurine must be non-null. It is kept in fields, which setRetainInstance in onCreateView
     * keeps across activity recreation, and in the arguments, from which onCreate takes it back
     * when the system recreates the dialog after killing the process.
     */
    public static FigurineDetailDialog newInstance(final Figurine figurine) {
        final FigurineDetailDialog frag = new FigurineDetailDialog();
        final Bundle args = new Bundle();
        args.putSerializable("figurine", figurine);
        // The local id is transient, so it is not serialized with the figurine.
        args.putSerializable("id", figurine.getId());
        frag.setArguments(args);
        // The fields are set directly, so onCreate skips the argument path for a newly built
        // instance.
        frag.figurineId = figurine.getId();
        frag.figurine = figurine;
        return frag;
    }

    //<editor-fold desc="Lifecycle">
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // figurine is still set when the instance was just built or retained. Only a recreated
        // instance reads the arguments, and it puts back the id, which the serialized figurine
        // does not carry.
        if (figurine == null) {
            figurine = (Figurine) getArguments().getSerializable("figurine");
            figurineId = (Long) getArguments().getSerializable("id");
            figurine.setId(figurineId);
        }

        // The style must be set before the dialog is created, so it is done here rather than in
        // onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_figurine_detail, container, false);

        // Keeps this instance, and so figurine and figurineId, across activity recreation.
        setRetainInstance(true);
        ButterKnife.bind(this, view);
        mSwitchFigurineType.setOnToggleSwitchChangeListener(new FigurineDetailToggleSwitchListener(this));

        // A figurine without an id is new. The create-virtual switch is then shown, turned on and
        // disabled, so it is visible but cannot be toggled here.
        if (figurine.getId() == null) {
            mSwitchCreateVirtual.setVisibility(View.VISIBLE);
            mSwitchCreateVirtual.setChecked(true);
            mSwitchCreateVirtual.setEnabled(false);
        } else {
            mSwitchCreateVirtual.setVisibility(View.GONE);
        }

        mTxtFigurine.setText(StaticDatabaseService.getFigurineName(Long.valueOf(figurine.getFigurineId())));

        if (figurineId != null) {
            mTxtAction.setText(resolveString(R.string.lblFigurineEdit));
        } else {
            mTxtAction.setText(resolveString(R.string.lblFigurineAdd));
        }

        //<editor-fold desc="Language Spinner">
        FragmentActivity context = getActivity();
        // Six codes in fixed order; a language's spinner position is its index in this list.
        ArrayList<Language> list = new ArrayList<Language>();
        list.add(new Language("fr"));
        list.add(new Language("en"));
        list.add(new Language("it"));
        list.add(new Language("es"));
        list.add(new Language("de"));
        list.add(new Language("pt"));

        Resources res = getResources();
        LanguageAdapter adapter = new LanguageAdapter(context, R.layout.spinner_lang_row, list, res);
        mCboLang.setAdapter(adapter);
        // getPositionByCode falls back to position 0, which is "fr", when the code is not in the
        // list.
        mCboLang.setSelection(adapter.getPositionByCode(figurine.getLang()));
        //</editor-fold>

        if (figurine.getIsVirtual()) {
            // Toggle position 1 means virtual, and the code checkbox is hidden for a virtual
            // figurine.
            mSwitchFigurineType.setCheckedTogglePosition(1);
            mChkCode.setVisibility(View.GONE);
        } else {
            // Toggle position 0 means not virtual.
            mSwitchFigurineType.setCheckedTogglePosition(0);
        }
        mChkCode.setChecked(figurine.getIsCodeUsed());

        mTxtNote.setText(figurine.getNote());
        // Shown through Double.toString, so 4.5 shows "4.5" and 4 shows "4.0".
        mTxtPrice.setText(Double.toString(figurine.getPrice().doubleValue()));
        mBtnDate.setText(DateHelper.dateToString_DD_MMM_YYYY(figurine.getDate()));
        // The tag carries the Date itself, and saving reads it back from here.
        mBtnDate.setTag(figurine.getDate());

        //<editor-fold desc="Listeners">
        mChkCode.setOnCheckedChangeListener(new FigurineDetailVirtualCheckListener(this));
        //</editor-fold>

        return view;
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        // For a retained dialog, the dismiss message is cleared before the view is destroyed, so
        // recreating the activity does not dismiss the dialog.
        if (dialog != null && getRetainInstance())
            dialog.setDismissMessage(null);

        super.onDestroyView();
    }
    //</editor-fold>

    private String resolveString(int resId) {
        return getActivity().getResources().getString(resId);
    }

    private void saveFigurine() {
        //Parse value
        double price = 0;
        try {
            // Text that does not parse leaves the price at 0. For example, "" or "abc" saves 0.0,
            // and the exception is ignored.
            price = Double.parseDouble(mTxtPrice.getText().toString());
        } catch (Exception ex) {
        }

        figurine.setPrice(price);
        figurine.setNote(mTxtNote.getText().toString());
        // The date comes from the button's tag, not from its text.
        figurine.setDate((Date) mBtnDate.getTag());

        // Toggle position 0 saves the figurine as not virtual; any other position saves it as
        // virtual.
        if (mSwitchFigurineType.getCheckedTogglePosition() == 0)
            figurine.setIsVirtual(false);
        else
            figurine.setIsVirtual(true);

        figurine.setIsCodeUsed(mChkCode.isChecked());

        Language language = (Language) mCboLang.getSelectedItem();
        figurine.setLang(language.getCode());

        // The figurine's own id, not figurineId, decides between update and add.
        if (figurine.getId() != null) {
            try {
                LocalDatabaseService.updateFigurineDetail(this.figurine);

                // Synchronize
                syncFigurine();

                BusProvider.getInstance().post(new FigurineUpdatedEvent(this.figurine.getId()));
            } catch (final Exception ex) {
                // A failure in the update, the sync or the post is only logged; the dialog still
                // closes below.
                Timber.d(ex, "Error in onOK");
            }
        } else {
            //Figurine with no ID = Figurine Creation
            try {
                LocalDatabaseService.addFigurineDetail(this.figurine);

                // Only applies to a new, non-virtual figurine with the code box checked and the
                // create switch on. It adds a second, virtual figurine with the same figurine id,
                // language, date, note and user, with its code marked used. The price is not
                // copied.
                if (mChkCode.isChecked() && mSwitchCreateVirtual.isChecked() && mSwitchFigurineType.getCheckedTogglePosition() == 0) {
                    Figurine f = new Figurine();
                    f.setFigurineId(figurine.getFigurineId());
                    f.setIsVirtual(true);
                    f.setIsCodeUsed(true);
                    f.setLang(figurine.getLang());
                    f.setDate(figurine.getDate());
                    f.setNote(figurine.getNote());
                    f.setUserId(figurine.getUserId());

                    LocalDatabaseService.addFigurineDetail(f);
                }

                // Synchronize
                syncFigurine();

                // Posted with whatever id the figurine holds after addFigurineDetail.
                BusProvider.getInstance().post(new FigurineCreatedEvent(this.figurine.getId()));
            } catch (Exception ex) {
                Timber.d(ex, "Error in on OK");
            }
        }

        // Reached after either branch, including when saving threw.
        getDialog().cancel();
    }

    private void syncFigurine() {
        Timber.d("Call synchronize Service for Figurine");
        Intent intent = new Intent(getContext(), SyncIntentService.class);
        // The service is told which class to synchronize by its simple name.
        intent.putExtra("CLASSNAME", Figurine.class.getSimpleName());
        getActivity().startService(intent);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Handles the dialog's own buttons: positive saves the same way as OK, and any other
        // button cancels.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            saveFigurine();
        } else {
            getDialog().cancel();
        }
    }
}
