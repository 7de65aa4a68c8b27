/*
 * Shows one wizard step: a title, an image from the app's assets, a background color and a
 * floating action button. Its settings come from a step parameter set copied into the fragment's
 * arguments, which onCreateView reads back each time the view is built. postNextEvent puts a
 * NextEvent on the event bus, which WizardActivity handles by moving to the next page or
 * finishing.
 */
package com.fenrozo.mikroscope.presentation.wizard;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.service.bus.BusProvider;
import com.fenrozo.mikroscope.service.bus.events.NextEvent;
import com.squareup.picasso.Picasso;

import unnamed.WizardStepClickListener;

public class WizardStepFragment extends Fragment {

    public static final String ARG_ITEM_TITLE = "title";
    public static final String ARG_ITEM_IMAGE_NAME = "image_name";
    public static final String ARG_ITEM_COLOR_PRIMARY = "resource_color_primary";
    public static final String ARG_ITEM_COLOR_SECONDARY = "resource_color_secondary";
    public static final String ARG_ITEM_BUTTON_IMAGE = "resource_button_image";
    private View rootView;
    private RelativeLayout container;
    private TextView titleView;
    private ImageView imageView;

    private FloatingActionButton actionButton;
    private String title;
    private String imageName;
    private int colorPrimary;
    private int colorSecondary;
    private int buttonImage;


    /**
     * Arguments are kept by the fragment framework, so the values survive the fragment being
     * recreated, unlike a reference to the parameter object itself.
     */
    public static WizardStepFragment newInstance(WizardActivity.FragParam param) {

        WizardStepFragment fragment = new WizardStepFragment();
        Bundle args = new Bundle();

        args.putString(ARG_ITEM_TITLE, param.Title);
        args.putString(ARG_ITEM_IMAGE_NAME, param.ImageName);
        args.putInt(ARG_ITEM_COLOR_PRIMARY, param.ColorPrimaryResource);
        args.putInt(ARG_ITEM_COLOR_SECONDARY, param.ColorSecondaryResource);
        args.putInt(ARG_ITEM_BUTTON_IMAGE, param.ButtonResource);

        fragment.setArguments(args);
        return fragment;
    }


    public static void postNextEvent() {
        BusProvider.getInstance().post(new NextEvent());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_wizard_step_page, container, false);


        //region Obtener valores

        title = getArguments().getString(ARG_ITEM_TITLE);
        // Defaults of 0 apply only when a key is missing; 0 is not a color or drawable resource,
        // so the getColor calls below could not resolve it.
        imageName = getArguments().getString(ARG_ITEM_IMAGE_NAME);
        colorPrimary = getArguments().getInt(ARG_ITEM_COLOR_PRIMARY, 0);
        colorSecondary = getArguments().getInt(ARG_ITEM_COLOR_SECONDARY, 0);
        buttonImage = getArguments().getInt(ARG_ITEM_BUTTON_IMAGE, 0);

        //endregion

        //region Inicializar vistas
        this.container = (RelativeLayout) rootView.findViewById(R.id.container);
        // These ids must exist in the step layout, or the later calls on the views fail.
        titleView = (TextView) rootView.findViewById(R.id.textView2);
        actionButton = (FloatingActionButton) rootView.findViewById(R.id.floatingActionButton);
        imageView = (ImageView) rootView.findViewById(R.id.imageView);
        //endregion

        //region Asignar valores a controles
        titleView.setText(title);

        //Cargar la imagen con Picasso
        String img = "file:///android_asset/img/common/wizard/" + imageName;
        Picasso.with(getActivity()).load(img).noFade().into(imageView);

        //Cambiar colores
        actionButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(colorSecondary)));
        actionButton.setImageResource(buttonImage);
        // Color arguments are resource ids, so they are resolved through getResources().getColor,
        // as for the button tint; the activity passes the dark shade as secondary for the button
        // and the plain shade as primary for this background.
        this.container.setBackgroundColor(getResources().getColor(colorPrimary));

        //Escuchar eventos
        actionButton.setOnClickListener(new WizardStepClickListener(this));
        //endregion

        return rootView;

    }
}
