/*
 * Builds a text export of figurines from the user's choices and hands it to a share chooser.
 * onCreateView fills the type spinner with four ExportType items, each pairing an
 * ExportFigurineSelect ordinal with its label. It then shows the widgets for the default type and
 * puts the current date on the date button, both as text and as tag. callShowDatePicker seeds a
 * picker from that tag. callOnExport turns the selected ordinal, both checkboxes and the tag date
 * into an ExportFigurineFilter, runs ExportFigurine on it and sends the result as plain text.
 */
package com.fenrozo.mikroscope.presentation.figurine.export;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrozo.dto.core.ExportFigurineFilter;
import com.fenrozo.dto.core.ExportParam;
import com.fenrozo.dto.enums.ExportFigurineSelect;
import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.export.ExportFigurine;
import com.fenrozo.mikroscope.presentation.date.DialogDatePicker;
import com.fenrozo.mikroscope.service.date.DateHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import unnamed.FigurineExportDateSetListener;
import unnamed.FigurineExportTypeSelectedListener;

public class FigurineExportFragment extends Fragment
{
    /**
     * Tag fragment
     */
    public static final String FRAGMENT_TAG = "EXPORT_FIGURINE";

    @Bind(R.id.cbo_export_select) Spinner mCboType;
    @Bind(R.id.chk_show_mob) CheckBox mChkMob;
    @Bind(R.id.chk_grp_by_col) CheckBox mChkGroupByCol;
    /**
     * Its tag holds the selected Date, and both click handlers read it, so onCreateView has to set
     * the tag before either handler can run.
     */
    @Bind(R.id.txt_exp_date) public Button mBtnDate;
    @Bind(R.id.txt_lbl_date) TextView mLblDate;
    @Bind(R.id.btn_export) Button mBtnExport;

    /**
     * Created once per fragment with a reference to it, and passed as callback to each date picker
     * that callShowDatePicker opens.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new FigurineExportDateSetListener(this);

    @OnClick(R.id.txt_exp_date)
    public void callShowDatePicker(){
        DialogDatePicker newFragment = new DialogDatePicker();
        // The tag must hold a Date; its year, month and day become the picker's starting day.
        Calendar calendar = DateHelper.DateToCalendar((Date)mBtnDate.getTag());
        Bundle args = new Bundle();
        args.putInt("year", calendar.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so a tag date in March passes month 2 to the picker.
        args.putInt("month",calendar.get(Calendar.MONTH));
        args.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));
        newFragment.setArguments(args);
        newFragment.setCallBack(dateSetListener);
        newFragment.show(getActivity().getSupportFragmentManager(), "Date Picker");
    }

    /**
     * Appel click sur l'export
     */
    @OnClick(R.id.btn_export)
    public void callOnExport(){

        //Setup filter
        ExportFigurineFilter filter = new ExportFigurineFilter();
        // The item's first value is the ExportFigurineSelect ordinal stored in onCreateView, so
        // indexing values() with it gives back the same constant: the Missing entry holds
        // Missing.ordinal() and maps to Missing.
        ExportType selected = (ExportType) mCboType.getSelectedItem();
        filter.Select = ExportFigurineSelect.values()[selected.first.intValue()];
        filter.ShowMob = mChkMob.isChecked();
        filter.GroupByCollection = mChkGroupByCol.isChecked();
        // The tag date is copied into From for every export type, even when the date button is
        // hidden.
        filter.From.setDate((Date)mBtnDate.getTag());

        // The returned text becomes the body of the share intent.
        String data = new ExportFigurine().run(filter, new ExportParam(), getResources());

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The subject is the chosen type's label followed by " !".
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, selected.second + " !");
        sendIntent.putExtra(Intent.EXTRA_TEXT, data);
        // createChooser lets the user pick the receiving app under the share_to title.
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_to)));
    }

    public static FigurineExportFragment newInstance() {
        FigurineExportFragment fragment = new FigurineExportFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_export_figurine, container, false);
        // Binding must happen before any of the bound fields below are used; until then they are
        // null.
        ButterKnife.bind(this, rootView);

        FragmentActivity activity = getActivity();

        // Spinner positions follow this list order, but each item carries its own ordinal, so
        // reordering the list does not change what callOnExport selects.
        ArrayList<ExportType> listExportType = new ArrayList<>();
        listExportType.add(new ExportType(this, (long) ExportFigurineSelect.Real.ordinal(), getResourceString(R.string.figurine_select_real)));
        listExportType.add(new ExportType(this, (long) ExportFigurineSelect.Missing.ordinal(), getResourceString(R.string.figurine_select_missing)));
        listExportType.add(new ExportType(this, (long) ExportFigurineSelect.New.ordinal(), getResourceString(R.string.figurine_select_newfigurine)));
        listExportType.add(new ExportType(this, (long) ExportFigurineSelect.UnusedCode.ordinal(), getResourceString(R.string.figurine_select_unusedcode)));
        ArrayAdapter<ExportType> adapterExportType = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, listExportType);
        mCboType.setAdapter(adapterExportType);
        mCboType.setOnItemSelectedListener(new FigurineExportTypeSelectedListener(this));
        // The spinner shows its first item, Real, by default, so the starting visibility is set
        // for Real.
        updateVisibility(Long.valueOf(ExportFigurineSelect.Real.ordinal()));

        mChkMob.setChecked(false);
        Date dt = new Date();
        mBtnDate.setText(DateHelper.dateToString_DD_MMM_YYYY(dt));
        mBtnDate.setTag(dt);

        return rootView;
    }

    /**
     * Static entry point that lets code outside the class, holding a fragment reference, reach the
     * private updateVisibility.
     */
    public static void updateVisibility(FigurineExportFragment fragment, Long select) {
        fragment.updateVisibility(select);
    }

    /**
     * Affiche la checkbox selon la sélection de l'export
     * @param select: Type sélectionné
     */
    private void updateVisibility(Long select){
        // Every widget is first reset to its default, then the switch reveals the extras. The
        // group-by checkbox stays visible for all types, and UnusedCode matches no case, so it
        // shows only that checkbox.
        mChkGroupByCol.setVisibility(View.VISIBLE);
        mChkMob.setVisibility(View.GONE);
        mBtnDate.setVisibility(View.GONE);
        mLblDate.setVisibility(View.GONE);

        // select must be a valid ExportFigurineSelect ordinal, or indexing values() throws
        // ArrayIndexOutOfBoundsException.
        switch(ExportFigurineSelect.values()[select.intValue()])
        {
            case Real:
            case Missing:
                mChkMob.setVisibility(View.VISIBLE);
                break;
            case New:
                mBtnDate.setVisibility(View.VISIBLE);
                mLblDate.setVisibility(View.VISIBLE);
                mChkMob.setVisibility(View.VISIBLE);
                break;
        }
    }

    private String getResourceString(int id){
        // getActivity is dereferenced, so the fragment must be attached.
        return getActivity().getResources().getString(id);
    }

    /**
     * Type d'export
     */
    public static class ExportType extends Pair<Long,String>
    {
        final FigurineExportFragment fragment;

        public ExportType(FigurineExportFragment fragment, Long select, String label){
            super(select, label);
            this.fragment = fragment;
        }

        @Override
        public String toString(){ return second; }
    }
}
