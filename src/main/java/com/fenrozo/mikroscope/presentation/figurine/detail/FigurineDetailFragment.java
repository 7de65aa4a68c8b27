/*
 * Shows one static figurine, with header, stats, spells, powers and up to three images, above a
 * table of the user's owned copies read from the local database. onCreateView loads the figurine
 * by the id argument, then populateData fills the static part and loadOwnedFigurines rebuilds the
 * table. onResume repeats both calls and registers on the bus, and onPause unregisters, so
 * created, updated and sync-completed events reload the table only while resumed. Taps open a
 * full-screen image viewer, a login screen whose result starts a sync, an edit dialog for a new
 * copy, or a per-row popup. All of these read the figurine field, so it must be loaded first.
 */
package com.fenrozo.mikroscope.presentation.figurine.detail;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.ListPopupWindow;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.cloud.service.SyncIntentService;
import com.fenrozo.mikroscope.domain.converter.Converter;
import com.fenrozo.mikroscope.domain.helper.UIService;
import com.fenrozo.mikroscope.domain.helper.image.HtmlImageGetter;
import com.fenrozo.mikroscope.domain.helper.image.ImageService;
import com.fenrozo.mikroscope.domain.helper.resource.RessourceConverter;
import com.fenrozo.mikroscope.domain.repository.LocalDatabaseService;
import com.fenrozo.mikroscope.domain.repository.StaticDatabaseService;
import com.fenrozo.mikroscope.localdata.dto.Figurine;
import com.fenrozo.mikroscope.presentation.figurine.edit.FigurineDetailDialog;
import com.fenrozo.mikroscope.presentation.imageviewer.FullScreenImageActivity;
import com.fenrozo.mikroscope.presentation.imageviewer.FullScreenImageAdapter;
import com.fenrozo.mikroscope.presentation.user.connect.LoginActivity;
import com.fenrozo.mikroscope.service.bus.BusProvider;
import com.fenrozo.mikroscope.service.bus.events.FigurineCreatedEvent;
import com.fenrozo.mikroscope.service.bus.events.FigurineUpdatedEvent;
import com.fenrozo.mikroscope.service.bus.events.SyncServiceCompletedEvent;
import com.fenrozo.mikroscope.service.date.DateHelper;
import com.fenrozo.mikroscope.service.preference.PreferencesManager;
import com.fenrozo.mikroscope.service.textutils.TextHelper;
import com.fenrozo.mikroscope.staticdata.dto.FigurineStatic;
import com.fenrozo.mikroscope.staticdata.dto.Power;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

import unnamed.PopupItemClickListener;
import unnamed.PowerClickListener;
import unnamed.ShowListPopupListener;

public class FigurineDetailFragment extends Fragment {
    /**
     * The fragment argument representing the item ID that this fragment
     * represents.
     */
    public static final String ARG_ITEM_ID = "id";
    public static final String ARG_ITEM_IDS = "ids";
    public static final String ARG_ITEM_PAGE_POSITION = "pos";
    public static final String FRAGMENT_TAG = "DETAIL_FIGURINE";
    /**
     * Read from the arguments in onCreateView, and 0 when the key is absent.
     */
    private long pagePosition;

    /**
     * Each Bind field is assigned when onCreateView calls ButterKnife.bind on the inflated root,
     * so none of them can be used before that call.
     */
    @Bind(R.id.coordinator)
    CoordinatorLayout mCoordinator;

    /**
     * The static figurine this fragment is presenting.
     */
    private FigurineStatic figurine;
    @Bind(R.id.txt_label)
    TextView mTxtLabel;
    @Bind(R.id.txt_saison)
    TextView mTxtSaison;
    @Bind(R.id.txt_classes)
    TextView mTxtClasses;

    @Bind(R.id.frame_level)
    FrameLayout mFrameLevel;
    @Bind(R.id.frame_init)
    FrameLayout mFrameInit;

    @Bind(R.id.img_level)
    ImageView mImgLevel;
    @Bind(R.id.txt_level)
    TextView mTxtLevel;
    @Bind(R.id.txt_init)
    TextView mTxtInit;
    @Bind(R.id.txt_pv)
    TextView mTxtPv;
    @Bind(R.id.txt_pa)
    TextView mTxtPa;
    @Bind(R.id.txt_pm)
    TextView mTxtPm;
    @Bind(R.id.lst_spells)
    LinearLayout mLstSpells;
    @Bind(R.id.lst_powers)
    LinearLayout mLstPowers;
    @Bind(R.id.img_carte)
    ImageView mImgCarte;
    @Bind(R.id.img_figurine)
    ImageView mImgFigurine;
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.btn_close)
    ImageButton mBtnClose;
    @Bind(R.id.txtStatus)
    TextView mTxtStatus;
    @Bind(R.id.btnConnect)
    Button mBtnConnect;
    @Bind(R.id.btnAdd)
    FloatingActionButton mBtnAdd;
    @Bind(R.id.tableView)
    TableLayout mTableView;

    /**
     * Takes the page position first and the figurine id second. Both go into the arguments bundle,
     * not into fields, so they survive the fragment manager recreating the fragment through the
     * empty constructor.
     */
    public static FigurineDetailFragment newInstance(long position, long id) {
        FigurineDetailFragment f = new FigurineDetailFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_ITEM_ID, id);
        args.putLong(ARG_ITEM_PAGE_POSITION, position);
        f.setArguments(args);
        return f;
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public FigurineDetailFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent gives the root no layout params from container. The
        // fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_detail_screen, null);
        ButterKnife.bind(this, rootView);
        // Loaded right after binding and before populateData, because every other method reads
        // figurine. A missing id argument looks up id 0.
        figurine = StaticDatabaseService.getFigurine(getArguments().getLong(ARG_ITEM_ID, 0));
        pagePosition = getArguments().getLong(ARG_ITEM_PAGE_POSITION, 0);
        mBtnAdd.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        // First fill of both sections. onResume repeats these two calls each time the fragment
        // returns to the foreground.
        populateData();
        loadOwnedFigurines();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        populateData();
        loadOwnedFigurines();
        // Registering after the reload means the table built above exists before any bus event can
        // trigger another rebuild.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 55 is the request code that connectToDropbox passes to startActivityForResult. A sync
        // starts for that code whatever resultCode the login screen returned.
        if (requestCode == 55) {
            startSyncService();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.btn_close)
    public void closeScreen() {
        getActivity().finish();
    }

    @OnClick(R.id.img_carte)
    public void showCurrentImageCard() {
        openFullScreenImages(figurine, ImageService.Type.Card);
    }

    @OnClick(R.id.img_figurine)
    public void showCurrentImageFigurine() {
        openFullScreenImages(figurine, ImageService.Type.Figurine);
    }

    @OnClick(R.id.img_back)
    public void showCurrentImageBack() {
        openFullScreenImages(figurine, ImageService.Type.Back);
    }

    @OnClick(R.id.btnAdd)
    public void callAddNewItem() {
        // On crée une figurine par défaut
        Figurine figToEdit = new Figurine();
        // Besides the language below, only the static figurine id is filled in here. The dialog
        // edits everything else.
        figToEdit.setFigurineId(figurine.getId());
        // On sette la langue en fonction du local du téléphone
        String localLang = Locale.getDefault().getLanguage();
        // The language is copied only for the six listed codes. For example, a device locale of
        // fr_FR gives "fr", which is set, while "ja" leaves lang as the new Figurine had it.
        switch (localLang) {
            case "en":
            case "fr":
            case "es":
            case "de":
            case "it":
            case "pt":
                figToEdit.setLang(localLang);
                break;
        }
        FigurineDetailFragment.showFigurineDetailDialog(this, figToEdit);
    }

    @OnClick(R.id.btnConnect)
    public void connectToDropbox() {
        Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
        // The result arrives in onActivityResult under this request code, and that starts a sync.
        startActivityForResult(intent, 55);
    }

    private void populateData() {
        //Ecriture des données
        Timber.d("setData - %s", "Start");
        /*************************************************************************
         * En tête */
        mTxtLabel.setText(figurine.getLabel());
        mTxtClasses.setText(Converter.getStringClasses(figurine));
        // la saison
        mTxtSaison.setText(figurine.getCollection().getLabel());
        //choix de la bannière
        mTxtLabel.setBackgroundResource(RessourceConverter.getLabelInvertBackColor(figurine.getTeamLimit()));
        // All three header texts take the same background and text colour, chosen from the team
        // limit, so they always match each other.
        mTxtLabel.setTextColor(getResources().getColor(RessourceConverter.getLabelInvertFrontColor(figurine.getTeamLimit())));
        mTxtClasses.setBackgroundResource(RessourceConverter.getLabelInvertBackColor(figurine.getTeamLimit()));
        mTxtClasses.setTextColor(getResources().getColor(RessourceConverter.getLabelInvertFrontColor(figurine.getTeamLimit())));
        // Les saisons sont toutes inversées
        mTxtSaison.setBackgroundResource(RessourceConverter.getLabelInvertBackColor(figurine.getTeamLimit()));
        mTxtSaison.setTextColor(getResources().getColor(RessourceConverter.getLabelInvertFrontColor(figurine.getTeamLimit())));
        //Choix du bouton close
        if (figurine.getTeamLimit() == 2 || figurine.getIsMob())
            mBtnClose.setImageResource(R.drawable.shape_oval_blue);
        else {
            // White is the default. Blue is used when the team limit is 2 or the figurine is a
            // mob.
            mBtnClose.setImageResource(R.drawable.shape_oval_white);
        }
        /**********************************************************************
         * Level & autres */
        mTxtLevel.setText(Converter.getDisplayCarac(figurine.getLevel()));
        mTxtInit.setText(Converter.getDisplayCarac(figurine.getInit()));

        mTxtPa.setText(Converter.getDisplayCarac(figurine.getPa()));
        mTxtPv.setText(Converter.getDisplayCarac(figurine.getPv()));
        mTxtPm.setText(Converter.getDisplayCarac(figurine.getPm()));

        mImgLevel.setBackgroundResource(RessourceConverter.getLevelImage(figurine.getTeamLimit()));
        // si Mob
        if (figurine.getIsMob()) {
            // For a mob, the level and initiative frames and the figurine image are hidden.
            // loadImage below also keeps the figurine image hidden for mobs, so the two agree.
            mFrameLevel.setVisibility(View.GONE);
            mFrameInit.setVisibility(View.GONE);
            mImgFigurine.setVisibility(View.GONE);
        }

        /**********************************************************************
         * Les sorts */
        SpellAdapter sa = new SpellAdapter(getActivity(), R.layout.spell_listview_item_layout, figurine.getSpellList());
        UIService.LoadLinearLayoutFromAdapter(mLstSpells, sa);


        /**********************************************************************
         * Les powers */
        mLstPowers.removeAllViews();
        // The power list is emptied just before this loop, so the repeated populateData calls from
        // onCreateView and onResume rebuild it instead of appending duplicates.
        for (final Power power : figurine.getPowersList()) {
            TextView tmpPowerTxt = new TextView(getActivity());
            // The HTML label is wrapped in u tags to underline it. HtmlImageGetter is the
            // ImageGetter that Html.fromHtml calls for each img tag in the label.
            tmpPowerTxt.setText(Html.fromHtml("<u>" + power.getLabel_Html() + "</u>", new HtmlImageGetter(getResources()), null));
            // The Power is kept as the view's tag, and the view itself is handed to
            // PowerClickListener, so the tapped power travels with the view.
            tmpPowerTxt.setTag(power);
            tmpPowerTxt.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
            // Padding of 5 dp is converted to pixels because setPadding takes pixel values.
            int padd5 = (int) UIService.convertDipToPixel(getResources(), 5);
            tmpPowerTxt.setPadding(padd5, padd5, 0, padd5);
            tmpPowerTxt.setTextColor(Color.BLACK);
            // getDimension already returns pixels, so the unit is PX to keep the size from being
            // scaled a second time.
            tmpPowerTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_12));
            tmpPowerTxt.setOnClickListener(new PowerClickListener(this, tmpPowerTxt));
            mLstPowers.addView(tmpPowerTxt);
        }

        /*************************************************************************
         * Images */
        // Ajout de la carte
        String langFigurineNeeded = ImageService.getCardLangToShow(figurine.getId());
        loadImage(mImgCarte, figurine.getId(), ImageService.Type.Card, PreferencesManager.getInstance().showCard(), (langFigurineNeeded != null), langFigurineNeeded);

        // Ajout du verso
        loadImage(mImgBack, figurine.getId(), ImageService.Type.Back, PreferencesManager.getInstance().showBack(), figurine.getImageVerso(), null);

        // The figurine image needs the preference, the image flag and a non-mob figurine. If any
        // of the three is false, the view is hidden.
        loadImage(mImgFigurine, figurine.getId(), ImageService.Type.Figurine, PreferencesManager.getInstance().showFigurine(), figurine.getImageFigurine() && !figurine.getIsMob(), null);
        Timber.d("setData - %s", "End");
    }

    private void loadOwnedFigurines() {
        Timber.d("setDropboxData %s : %s", "Start for fig", figurine.getId());
        // When connected, the add button and status text show and the connect button is hidden.
        // When disconnected, it is the reverse.
        Boolean isConnected = CloudManager.getInstance().isConnected();
        // Gestion des boutons et message de connexion.
        mBtnConnect.setVisibility(isConnected ? View.GONE : View.VISIBLE);
        mBtnAdd.setVisibility(isConnected ? View.VISIBLE : View.GONE);
        mTxtStatus.setVisibility(isConnected ? View.VISIBLE : View.GONE);

        // Starts empty, so a failing database read below leaves zero rows instead of a null list.
        List<Figurine> listFig = new ArrayList<>();

        // après la connexion, chargement des figurines
        // on charge depuis la db
        try {
            listFig = LocalDatabaseService.getFigurineDetail(figurine.getId());
        } catch (Exception Ex) {
            // The error is only logged, and the table is then built from whatever list is in hand.
            Timber.d(Ex, "error in load figurines");
        }

        // message selon le nombre de figurines possédées
        if (listFig.size() == 0) {
            mTxtStatus.setText(getStringRes(R.string.nofigurine));
        } else if (listFig.size() == 1) {
            mTxtStatus.setText(getStringRes(R.string.youown) + " " + listFig.size() + " " + getStringRes(R.string.figurine_available));
        } else {
            mTxtStatus.setText(getStringRes(R.string.youown) + " " + listFig.size() + " " + getStringRes(R.string.figurines_available));
        }
        // construction de la table contenant les figurines
        mTableView.removeAllViews();

        // The table is emptied just before this, so every call rebuilds it from scratch.
        // positionAdd counts rows built so far, and the two totals split real copies from virtual
        // ones.
        int positionAdd = 0;
        int NbTotalMyFigurines = 0;
        int NbTotalVirtualFigurines = 0;
        for (final Figurine fig : listFig) {
            // Each row is inflated without a parent and added to the table at the end of this loop
            // body.
            TableRow myrow = (TableRow) getActivity().getLayoutInflater().inflate(R.layout.fragment_property_fiche_item, null);
            View vline = myrow.findViewById(R.id.vertical_line);
            TextView txtdate = (TextView) myrow.findViewById(R.id.txtDate);
            TextView txtprice = (TextView) myrow.findViewById(R.id.txtPrice);
            ImageView imgset = (ImageView) myrow.findViewById(R.id.imgSet);
            ImageView imgflag = (ImageView) myrow.findViewById(R.id.imgFlag);
            CircleImageView imgcode = (CircleImageView) myrow.findViewById(R.id.imgCode);
            TextView txtnote = (TextView) myrow.findViewById(R.id.txtNote);

            // Only the first row hides its vertical line. For example, with three copies, rows two
            // and three show it.
            if (positionAdd == 0)
                vline.setVisibility(View.GONE);
            else
                vline.setVisibility(View.VISIBLE);
            positionAdd++;

            // sur le fragment contenant la "..." :
            ImageButton btnmore = (ImageButton) myrow.findViewById(R.id.btnmore);
            // The Figurine is stored as the button's tag, and the button is passed to
            // ShowListPopupListener, so the row's copy goes with the tap.
            btnmore.setTag(fig);
            btnmore.setOnClickListener(new ShowListPopupListener(this, btnmore));

            // la ligne
            if (fig.getIsVirtual())
                NbTotalVirtualFigurines++;
            else
                NbTotalMyFigurines++;
            // la date
            txtdate.setText(DateHelper.getDD_MM_YYYY(fig.getDate()));

            // si il y a un prix de renseigné le texter sera visible sinon il sera gone.
            if (fig.getPrice() != null && fig.getPrice() > 0.0) {
                // Shown only for a non-null price above 0. For example, 12.5 gives "12.5 "
                // followed by the euro currency string, while null or 0 hides the text.
                txtprice.setVisibility(View.VISIBLE);
                txtprice.setText(fig.getPrice() + " " + getResources().getString(R.string.currency_euro));
            } else {
                txtprice.setVisibility(View.GONE);
            }
            // Looks up the drawable named "flag_" plus the language code, e.g. "fr" gives flag_fr.
            // getIdentifier returns 0 when no such drawable exists, and the row then shows no flag.
            int resourceId = getResources().getIdentifier("flag_" + fig.getLang(), "drawable", getContext().getPackageName());
            if (resourceId != 0)
                Picasso.with(getContext()).load(resourceId).noFade().into(imgflag);


            String filename = "file:///android_asset/img/common/small_figurines/" + fig.getFigurineId() + ".png";
            // Virtual copies get the virtual icon. Real copies get the real icon and, when their
            // code has been used, a badge in imgcode.
            if (fig.getIsVirtual())
                Picasso.with(getContext()).load(R.drawable.icon_virtual_white).noFade().into(imgset);
            else {
                Picasso.with(getContext()).load(R.drawable.icon_real).noFade().into(imgset);

                // On ajoute le badge
                if (fig.getIsCodeUsed())
                    Picasso.with(getContext()).load(R.drawable.icon_virtual_white).noFade().into(imgcode);
            }

            txtnote.setText(String.valueOf(fig.getNote()));

            mTableView.addView(myrow);
        }
        // The final status text is built from the two counts above. For example, two real copies
        // and one virtual copy pass 2 and 1.
        mTxtStatus.setText(Converter.getFigurinerTitle(NbTotalMyFigurines, NbTotalVirtualFigurines, getActivity()));
        Timber.d("FragmentDetailFigurine.setDropboxData - %s", "End");
    }

    /**
     * Builds parallel lists of ids and modes in the fixed order card, figurine, back. Each entry
     * is added only when its preference is on, and the figurine also skips mobs. The index of the
     * tapped type becomes the start page.
     */
    private void openFullScreenImages(FigurineStatic figu, ImageService.Type currentType) {

        ArrayList<Long> ids = new ArrayList<>();
        ArrayList<Integer> modes = new ArrayList<>();
        int currentPos = 0;

        if (PreferencesManager.getInstance().showCard()) {
            ids.add(figu.getId());
            modes.add(FullScreenImageAdapter.MODE_CARAC);
            // ids.size() - 1 is the index just added. For example, with the card preference off
            // and figurine and back on, tapping back gives currentPos 1. If the tapped type was
            // not added, currentPos stays 0.
            if (currentType == ImageService.Type.Card)
                currentPos = ids.size() - 1;
        }

        if (PreferencesManager.getInstance().showFigurine() && !figu.getIsMob()) {
            ids.add(figu.getId());
            modes.add(FullScreenImageAdapter.MODE_FIGURINE);
            if (currentType == ImageService.Type.Figurine)
                currentPos = ids.size() - 1;
        }

        if (PreferencesManager.getInstance().showBack()) {
            ids.add(figu.getId());
            modes.add(FullScreenImageAdapter.MODE_BACK);
            if (currentType == ImageService.Type.Back)
                currentPos = ids.size() - 1;
        }

        // With every preference off, nothing is added and no viewer is started.
        if (ids.size() > 0) {
            // The boxed lists are copied into primitive arrays so they can be passed as long[] and
            // int[] extras.
            long[] idsArray = new long[ids.size()];
            int[] modesArray = new int[modes.size()];
            for (int i = 0; i < ids.size(); i++)
                idsArray[i] = ids.get(i);
            for (int i = 0; i < modes.size(); i++)
                modesArray[i] = modes.get(i);
            Intent intent = new Intent(getActivity(), FullScreenImageActivity.class);
            intent.putExtra(FullScreenImageActivity.ARG_POSITION, currentPos);
            intent.putExtra(FullScreenImageActivity.ARG_IDS, idsArray);
            intent.putExtra(FullScreenImageActivity.ARG_MODES, modesArray);
            getActivity().startActivity(intent);
        }
    }

    /**
     * Shows img only when forceShow and hasImage are both true. A null langCode picks the
     * two-argument buildUri, and any other value picks the language-specific one. Picasso shows
     * the empty-photo placeholder while loading and the error drawable if the load fails.
     */
    private void loadImage(ImageView img, long figurineId, ImageService.Type imageType, boolean forceShow, boolean hasImage, String langCode) {
        if (forceShow && hasImage) {
            String path = langCode == null
                    ? ImageService.buildUri(figurineId, imageType)
                    : ImageService.buildUri(figurineId, imageType, langCode);
            img.setVisibility(View.VISIBLE);
            Picasso.with(getActivity().getBaseContext())
                    .load(path).placeholder(R.drawable.empty_photo).error(R.drawable.load_error).into(img);
        } else
            img.setVisibility(View.GONE);
    }


    /**
     * Anchored to the row's more button. It offers the capitalised lose and delete strings and
     * hands the Figurine and the popup itself to PopupItemClickListener.
     */
    public void showListPopup(View anchorView, Figurine fig) {
        final ListPopupWindow listPopup = new ListPopupWindow(getActivity());
        listPopup.setAnchorView(anchorView);
        final String[] items = {
                TextHelper.CapitalizeFirst(getStringRes(R.string.lose)),
                TextHelper.CapitalizeFirst(getStringRes(R.string.delete))
        };
        ArrayAdapter<String> mAdapter
                = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_list_item_1, items);
        listPopup.setAdapter(mAdapter);
        listPopup.setContentWidth(400); //in pixels
        listPopup.setContentWidth(UIService.measureContentWidth(mAdapter, getActivity()));
        listPopup.setOnItemClickListener(new PopupItemClickListener(this, fig, listPopup));
        listPopup.show();

    }

    /**
     * Goes through getActivity, so it needs the fragment attached to an activity, since
     * getActivity returns null otherwise.
     */
    private String getStringRes(int id) {
        return getActivity().getResources().getString(id);
    }

    private void startSyncService() {
        Timber.d("Call synchronize Service for Figurine");
        Intent intent = new Intent(getContext(), SyncIntentService.class);
        // The extra under CLASSNAME is the simple class name of Figurine.
        intent.putExtra("CLASSNAME", Figurine.class.getSimpleName());
        getActivity().startService(intent);
    }

    // Ouvre le dialogue d'édition de la figurine
    public static void showFigurineDetailDialog(FigurineDetailFragment fragment, Figurine fig) {
        FigurineDetailDialog f = FigurineDetailDialog.newInstance(fig);
        // Shown on the fragment's own FragmentManager under the tag DIALOG_FIGURINE_DETAIL.
        f.show(fragment.getFragmentManager(), "DIALOG_FIGURINE_DETAIL");
    }

    /**
     * Deletes the copy, then starts a sync, then rebuilds the table, in that order. If any step
     * throws, the exception is only logged and the remaining steps are skipped.
     */
    public static void deleteFigurine(FigurineDetailFragment fragment, Figurine fig) {
        try {
            LocalDatabaseService.deleteFigurineDetail(fig);
            fragment.startSyncService();
            fragment.loadOwnedFigurines();
        } catch (Exception e) {
            Timber.d(e, "error while deleting fig");
        }
    }

    /**
     * Like the other two handlers, this reloads only the owned-copies table, not the static data.
     * It runs only while the fragment is registered, between onResume and onPause.
     */
    @Subscribe
    public void handleFigurineUpdatedEvent(FigurineUpdatedEvent event) {
        // A figurine has been updated so we reload the detail
        loadOwnedFigurines();
    }

    @Subscribe
    public void handleFigurineCreatedEvent(FigurineCreatedEvent event) {
        // load
        loadOwnedFigurines();
    }

    @Subscribe
    public void handleSyncServiceCompletedEvent(SyncServiceCompletedEvent event) {
        Timber.d("received SyncServiceCompletedEvent");
        loadOwnedFigurines();
    }
}
