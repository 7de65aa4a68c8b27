/*
 * Lets the user edit an inventory UIFilter and broadcast the result. onCreateView fills each
 * min/max spinner pair with every integer between its range's default bounds. It loads classes,
 * powers and collections from StaticDatabaseService into three MultiSpinners, then copies the
 * filter's current values into all widgets. Apply reads the widgets back into the same filter
 * object, posts its JSON in a FilterUpdatedEvent on the bus and cancels the dialog; reset posts
 * the JSON of a new default filter instead. onCreate reads the "filter" argument, so instances
 * have to come from newInstance, which creates the arguments bundle.
 */
package com.fenrozo.mikroscope.presentation.figurine.filter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenrozo.dto.core.FilterRange;
import com.fenrozo.dto.core.UIFilter;
import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.factory.UIFilterFactory;
import com.fenrozo.mikroscope.domain.repository.StaticDatabaseService;
import com.fenrozo.mikroscope.presentation.control.MultiSpinner;
import com.fenrozo.mikroscope.service.bus.BusProvider;
import com.fenrozo.mikroscope.service.bus.events.FilterUpdatedEvent;
import com.fenrozo.mikroscope.staticdata.dto.Classes;
import com.fenrozo.mikroscope.staticdata.dto.Collection;
import com.fenrozo.mikroscope.staticdata.dto.Power;

import java.util.ArrayList;
import java.util.List;

import unnamed.FigurineFilterClickListener;
import unnamed.FigurineFilterResetClickListener;

/**
 * Dialogue de configuration du filtre de l'inventaire
 */
public class FigurineFilterDialog extends DialogFragment implements MultiSpinner.MultiSpinnerListener
{
    /**
     * Passed to newInstance and edited in place by applyFilter; its JSON form is also kept in the
     * arguments, from which onCreate rebuilds it when the system recreates the dialog after
     * killing the process.
     */
    private UIFilter filter;

    private View rootView;
    private TextView labelView;
    private Button applyButton;
    private Button resetButton;
    /**
     * Filled in onCreateView in the same order as the options given to the matching MultiSpinner.
     * applyFilter indexes these lists by selected position to recover ids, so the two orders must
     * stay aligned.
     */
    private List<Classes> classes;
    private List<Power> powers;
    private List<Collection> collections;
    private CheckBox ownerRealCheck;
    private CheckBox ownerVirtualCheck;
    private CheckBox showMobCheck;
    private CheckBox spellNeutralCheck;
    private CheckBox spellWaterCheck;
    private CheckBox spellFireCheck;
    private CheckBox spellEarthCheck;
    private CheckBox spellAirCheck;
    private CheckBox spellHealCheck;
    private CheckBox spellNeutralFrozenCheck;
    private CheckBox spellWaterFrozenCheck;
    private CheckBox spellFireFrozenCheck;
    private CheckBox spellEarthFrozenCheck;
    private CheckBox spellAirFrozenCheck;
    private CheckBox spellInvocCheck;
    /**
     * The range spinners work in min/max pairs, and each pair shares one adapter built by
     * populateRangeSpinners.
     */
    private Spinner levelMinSpinner;
    private Spinner levelMaxSpinner;
    private Spinner initMinSpinner;
    private Spinner initMaxSpinner;
    private Spinner paMinSpinner;
    private Spinner paMaxSpinner;
    private Spinner pvMinSpinner;
    private Spinner pvMaxSpinner;
    private Spinner pmMinSpinner;
    private Spinner pmMaxSpinner;
    private MultiSpinner classesSpinner;
    private MultiSpinner powersSpinner;
    private MultiSpinner collectionsSpinner;

    /**
     * @return Une instance
     */
    public static FigurineFilterDialog newInstance(UIFilter filter){
        // filter must not be null, since toJson is called on it before anything else is stored.
        FigurineFilterDialog fgm = new FigurineFilterDialog();
        fgm.setArguments(new Bundle());
        fgm.getArguments().putString("filter", filter.toJson());
        fgm.filter = filter;
        return fgm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The rebuilt filter is equal in content to the one passed to newInstance but is a
        // separate object from the caller's.
        if (filter == null)
            filter = UIFilter.fromJson(getArguments().getString("filter"));
        // The style is set in onCreate, before the dialog is built, so it takes effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppBaseThemeDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.dialog_filter_figurine, container, false);
        // Keeping the instance also keeps the filter field across configuration changes.
        setRetainInstance(true);

        //Instanciation des composants
        labelView = (TextView)rootView.findViewById(R.id.lbl_figurine_filter);
        ownerRealCheck = (CheckBox)rootView.findViewById(R.id.chk_own_real);
        ownerVirtualCheck = (CheckBox)rootView.findViewById(R.id.chk_own_virtual);
        showMobCheck = (CheckBox)rootView.findViewById(R.id.chk_show_mob);
        levelMinSpinner = (Spinner)rootView.findViewById(R.id.lvl_spin_min);
        levelMaxSpinner = (Spinner)rootView.findViewById(R.id.lvl_spin_max);
        initMinSpinner = (Spinner)rootView.findViewById(R.id.init_spin_min);
        initMaxSpinner = (Spinner)rootView.findViewById(R.id.init_spin_max);
        paMinSpinner = (Spinner)rootView.findViewById(R.id.pa_spin_min);
        paMaxSpinner = (Spinner)rootView.findViewById(R.id.pa_spin_max);
        pvMinSpinner = (Spinner)rootView.findViewById(R.id.pv_spin_min);
        pvMaxSpinner = (Spinner)rootView.findViewById(R.id.pv_spin_max);
        pmMinSpinner = (Spinner)rootView.findViewById(R.id.pm_spin_min);
        pmMaxSpinner = (Spinner)rootView.findViewById(R.id.pm_spin_max);
        spellNeutralCheck = (CheckBox)rootView.findViewById(R.id.chk_spell_neutral);
        spellWaterCheck = (CheckBox)rootView.findViewById(R.id.chk_spell_water);
        spellFireCheck = (CheckBox)rootView.findViewById(R.id.chk_spell_fire);
        spellEarthCheck = (CheckBox)rootView.findViewById(R.id.chk_spell_earth);
        spellAirCheck = (CheckBox)rootView.findViewById(R.id.chk_spell_air);
        spellHealCheck = (CheckBox)rootView.findViewById(R.id.chk_spell_heal);
        spellNeutralFrozenCheck = (CheckBox)rootView.findViewById(R.id.chk_neutral_frozen);
        spellWaterFrozenCheck = (CheckBox)rootView.findViewById(R.id.chk_water_frozen);
        spellFireFrozenCheck = (CheckBox)rootView.findViewById(R.id.chk_fire_frozen);
        spellEarthFrozenCheck = (CheckBox)rootView.findViewById(R.id.chk_earth_frozen);
        spellAirFrozenCheck = (CheckBox)rootView.findViewById(R.id.chk_air_frozen);
        spellInvocCheck = (CheckBox)rootView.findViewById(R.id.chk_spell_invoc);
        applyButton = (Button)rootView.findViewById(R.id.btn_filter);
        resetButton = (Button)rootView.findViewById(R.id.btn_reset_filter);

        // Both listeners receive this dialog; the public static applyFilter and resetFilter are
        // how code outside the class reaches the private methods.
        applyButton.setOnClickListener(new FigurineFilterClickListener(this));
        resetButton.setOnClickListener(new FigurineFilterResetClickListener(this));

        classesSpinner = (MultiSpinner)rootView.findViewById(R.id.multi_classes);
        powersSpinner = (MultiSpinner)rootView.findViewById(R.id.multi_pouvoirs);
        collectionsSpinner = (MultiSpinner)rootView.findViewById(R.id.multi_collections);

        //Peuple les tranches
        populateRangeSpinners(levelMinSpinner, levelMaxSpinner, filter.Level);
        populateRangeSpinners(initMinSpinner, initMaxSpinner, filter.Init);
        populateRangeSpinners(paMinSpinner, paMaxSpinner, filter.Pa);
        populateRangeSpinners(pvMinSpinner, pvMaxSpinner, filter.Pv);
        populateRangeSpinners(pmMinSpinner, pmMaxSpinner, filter.Pm);

        //Récupère liste des classes disponibles
        classes = StaticDatabaseService.getAllClasses();
        powers = StaticDatabaseService.getAllPowers();
        collections = StaticDatabaseService.getAllCollections();

        //Chaine les classes/pouvoirs/collections
        List<String> str_classes_options = new ArrayList();
        List<String> str_classes_selected = new ArrayList<>();
        List<String> str_powers_options = new ArrayList<>();
        List<String> str_powers_selected = new ArrayList<>();
        List<String> str_collections_options = new ArrayList<>();
        List<String> str_collections_selected = new ArrayList<>();
        // A label is preselected only when its list filter is enabled and its id is among the
        // filter's ids; a disabled list starts with nothing selected.
        for (Classes cls : classes) {
            str_classes_options.add(cls.getLabel());
            if (filter.Classes.getIsEnabled() && filter.Classes.getIds().contains(cls.getId()))
                str_classes_selected.add(cls.getLabel());
        }
        for (Power pow : powers) {
            str_powers_options.add(pow.getLabel());
            if (filter.Powers.getIsEnabled() && filter.Powers.getIds().contains(pow.getId()))
                str_powers_selected.add(pow.getLabel());
        }
        for (Collection col : collections) {
            str_collections_options.add(col.getLabel());
            if (filter.Collections.getIsEnabled() && filter.Collections.getIds().contains(col.getId()))
                str_collections_selected.add(col.getLabel());
        }

        //Init
        classesSpinner.setItems(str_classes_options, "Classes", this);
        powersSpinner.setItems(str_powers_options, "Pouvoirs", this);
        collectionsSpinner.setItems(str_collections_options, "Collections", this);
        classesSpinner.setSelection(str_classes_selected);
        powersSpinner.setSelection(str_powers_selected);
        collectionsSpinner.setSelection(str_collections_selected);

        // A disabled label filter shows an empty field rather than any stored text.
        if (filter.Label.getIsEnabled())
            labelView.setText(filter.Label.getText());
        else
            labelView.setText("");
        ownerRealCheck.setChecked(filter.OwnerRealFilter);
        ownerVirtualCheck.setChecked(filter.OwnerVirtualFilter);
        showMobCheck.setChecked(filter.ShowMobFilter);

        //Définit les valeurs selectionnées
        selectSpinnerValue(levelMinSpinner, filter.Level.getMin());
        selectSpinnerValue(levelMaxSpinner, filter.Level.getMax());
        selectSpinnerValue(initMinSpinner, filter.Init.getMin());
        selectSpinnerValue(initMaxSpinner, filter.Init.getMax());
        selectSpinnerValue(paMinSpinner, filter.Pa.getMin());
        selectSpinnerValue(paMaxSpinner, filter.Pa.getMax());
        selectSpinnerValue(pvMinSpinner, filter.Pv.getMin());
        selectSpinnerValue(pvMaxSpinner, filter.Pv.getMax());
        selectSpinnerValue(pmMinSpinner, filter.Pm.getMin());
        selectSpinnerValue(pmMaxSpinner, filter.Pm.getMax());

        spellNeutralCheck.setChecked(filter.ExistsSpellNeutralFilter);
        spellWaterCheck.setChecked(filter.ExistsSpellWaterFilter);
        spellFireCheck.setChecked(filter.ExistsSpellFireFilter);
        spellEarthCheck.setChecked(filter.ExistsSpellEarthFilter);
        spellAirCheck.setChecked(filter.ExistsSpellAirFilter);
        spellHealCheck.setChecked(filter.ExistsSpellHealFilter);
        spellNeutralFrozenCheck.setChecked(filter.ExistsSpellNeutralFrozenFilter);
        spellWaterFrozenCheck.setChecked(filter.ExistsSpellWaterFrozenFilter);
        spellFireFrozenCheck.setChecked(filter.ExistsSpellFireFrozenFilter);
        spellEarthFrozenCheck.setChecked(filter.ExistsSpellEarthFrozenFilter);
        spellAirFrozenCheck.setChecked(filter.ExistsSpellAirFrozenFilter);
        spellInvocCheck.setChecked(filter.ExistsSpellInvocFilter);

        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        Dialog dialog = getDialog();
        // With the instance retained, clearing the dismiss message keeps the dialog's teardown
        // during a configuration change from being delivered as a dismissal of this fragment.
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onItemsSelected(boolean[] selected) {}

    public void onClick(DialogInterface dialog, int which)
    {
        // Any button other than BUTTON_POSITIVE resets the filter.
        if (which == DialogInterface.BUTTON_POSITIVE)
            applyFilter();
        else
            resetFilter();
    }

    public static void applyFilter(FigurineFilterDialog dialog) {
        dialog.applyFilter();
    }

    public static void resetFilter(FigurineFilterDialog dialog) {
        dialog.resetFilter();
    }

    /**
     * Applique le filtre
     */
    private void applyFilter(){

        // An empty field stores an empty label text instead of leaving the earlier one in place.
        if (labelView.getText().length() > 0)
            filter.Label.setText(labelView.getText().toString());
        else
            filter.Label.setText("");
        filter.ShowMobFilter = showMobCheck.isChecked();
        filter.OwnerRealFilter = ownerRealCheck.isChecked();
        filter.OwnerVirtualFilter = ownerVirtualCheck.isChecked();

        //Tranches
        readRangeSpinners(levelMinSpinner, levelMaxSpinner, filter.Level);
        readRangeSpinners(initMinSpinner, initMaxSpinner, filter.Init);
        readRangeSpinners(paMinSpinner, paMaxSpinner, filter.Pa);
        readRangeSpinners(pvMinSpinner, pvMaxSpinner, filter.Pv);
        readRangeSpinners(pmMinSpinner, pmMaxSpinner, filter.Pm);

        filter.ExistsSpellNeutralFilter = spellNeutralCheck.isChecked();
        filter.ExistsSpellWaterFilter = spellWaterCheck.isChecked();
        filter.ExistsSpellFireFilter = spellFireCheck.isChecked();
        filter.ExistsSpellEarthFilter = spellEarthCheck.isChecked();
        filter.ExistsSpellAirFilter = spellAirCheck.isChecked();
        filter.ExistsSpellHealFilter = spellHealCheck.isChecked();
        filter.ExistsSpellNeutralFrozenFilter = spellNeutralFrozenCheck.isChecked();
        filter.ExistsSpellWaterFrozenFilter = spellWaterFrozenCheck.isChecked();
        filter.ExistsSpellFireFrozenFilter = spellFireFrozenCheck.isChecked();
        filter.ExistsSpellEarthFrozenFilter = spellEarthFrozenCheck.isChecked();
        filter.ExistsSpellAirFrozenFilter = spellAirFrozenCheck.isChecked();
        filter.ExistsSpellInvocFilter = spellInvocCheck.isChecked();

        //Classes
        if (classesSpinner.isAllSelected())
            filter.Classes.setDisabled();
        else
        {
            List<Long> ids = new ArrayList<>();
            for (Integer i : classesSpinner.getSelectedItemsPosition()){
                ids.add(classes.get(i).getId().longValue());
            }
            filter.Classes.setIds(ids);
        }

        //Pouvoirs
        if (powersSpinner.isAllSelected())
            filter.Powers.setDisabled();
        else
        {
            List<Long> ids = new ArrayList<>();
            for (Integer i : powersSpinner.getSelectedItemsPosition()){
                ids.add(powers.get(i).getId().longValue());
            }
            filter.Powers.setIds(ids);
        }

        //Collections
        if (collectionsSpinner.isAllSelected())
            filter.Collections.setDisabled();
        else
        {
            List<Long> ids = new ArrayList<>();
            for (Integer i : collectionsSpinner.getSelectedItemsPosition()){
                ids.add(collections.get(i).getId().longValue());
            }
            filter.Collections.setIds(ids);
        }

        //Notifie la modification du filtre
        BusProvider.getInstance().post(new FilterUpdatedEvent(filter.toJson()));

        // The dialog is cancelled only after the event has been posted.
        getDialog().cancel();
    }

    /**
     * Réinitialise le filtre
     */
    private void resetFilter(){
        // The filter field is left unchanged; subscribers receive a fresh default filter from the
        // factory instead.
        BusProvider.getInstance().post(new FilterUpdatedEvent(UIFilterFactory.create().toJson()));
        getDialog().cancel();
    }

    private static void selectSpinnerValue(Spinner spinner, int value)
    {
        // The cast holds because populateRangeSpinners gives every range spinner an ArrayAdapter.
        ArrayAdapter myAdap = (ArrayAdapter) spinner.getAdapter(); //cast to an ArrayAdapter
        // value is autoboxed to Integer and found by equality among the adapter's Integer items.
        int spinnerPosition = myAdap.getPosition(value);
        spinner.setSelection(spinnerPosition);
    }

    private void populateRangeSpinners(Spinner minSpinner, Spinner maxSpinner, FilterRange range)
    {
        //Remplie les listes
        List<Integer> lvls = new ArrayList<>();
        // Bounds are inclusive: DefaultMin 1 and DefaultMax 5 give items 1 to 5, so a value v sits
        // at position v - DefaultMin, here v - 1. If DefaultMin exceeds DefaultMax, the list is
        // empty.
        for (int i = range.DefaultMin; i <= range.DefaultMax; i++)
        {
            lvls.add(i);
        }
        ArrayAdapter<Integer> dataAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, lvls);
        // One adapter instance serves both spinners, so they always offer the same values.
        minSpinner.setAdapter(dataAdapter);
        maxSpinner.setAdapter(dataAdapter);
    }

    private static void readRangeSpinners(Spinner minSpinner, Spinner maxSpinner, FilterRange range)
    {
        // The items are Integers, so this cast unboxes the selected value.
        int min = (int) minSpinner.getSelectedItem();
        int max = (int) maxSpinner.getSelectedItem();
        range.setMax(max);
        range.setMin(min);
    }
}
