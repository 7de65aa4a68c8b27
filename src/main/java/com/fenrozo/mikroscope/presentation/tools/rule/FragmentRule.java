package com.fenrozo.mikroscope.presentation.tools.rule;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.AppContext;
import com.fenrozo.mikroscope.domain.helper.L;
import com.fenrozo.mikroscope.presentation.imageviewer.FullScreenImageActivity;
import com.fenrozo.mikroscope.presentation.imageviewer.FullScreenImageAdapter;
import com.fenrozo.mikroscope.service.analytics.AnalyticsHelper;
import com.fenrozo.mikroscope.service.bus.BusProvider;
import com.fenrozo.mikroscope.service.bus.events.FragmentAttachedEvent;
import com.fenrozo.mikroscope.service.file.AssetHelper;

import java.io.File;
import java.io.IOException;

import unnamed.ArenaClickListener;
import unnamed.FrigostClickListener;
import unnamed.RuleFileInfo;
import unnamed.RuleOpenListener;
import unnamed.RuleSelectListener;
import unnamed.Saison2ClickListener;

/**
 * Fragment with the links to the rules files
 */
public class FragmentRule extends Fragment {
    // fragment constants
    public static final String FRAGMENT_TAG = "FRAGMENT_CHRONO";

    //region Constantes
    public static final String RULE_TYPE_FRIGOST = "frigost";
    public static final String RULE_TYPE_ARENA = "arena";
    public static final String RULE_TYPE_SEASON2 = "saison2";

    /**
     * Page counts passed to showPageImages. Each is the number of images shown for that rule type.
     */
    public static final int RULE_PAGENUMBER_FRIGOST = 8;
    public static final int RULE_PAGENUMBER_ARENA = 34;
    public static final int RULE_PAGENUMBER_SEASON2 = 2;
    //endregion Constantes

    //region Gestion des événements des clics
    public static void showPageImages(FragmentRule fragment, String ruleType, int pageNumber){
        // Kept when ruleType matches no case, so unknown types use the arena mode.
        int imageMode = FullScreenImageAdapter.MODE_RULE_ARENA;
        AnalyticsHelper.rule(ruleType);

        long [] allIds = new long[pageNumber];
        int [] allModes = new int[pageNumber];
        switch (ruleType){
            case FragmentRule.RULE_TYPE_ARENA:
                imageMode = FullScreenImageAdapter.MODE_RULE_ARENA;
                break;
            case FragmentRule.RULE_TYPE_FRIGOST:
                imageMode = FullScreenImageAdapter.MODE_RULE_FRIGOST;
                break;
            case FragmentRule.RULE_TYPE_SEASON2:
                imageMode = FullScreenImageAdapter.MODE_RULE_SEASON2;
                break;
        }

        for (int i = 1; i <= pageNumber; i++) {
            allIds[i - 1] = i;
            allModes[i - 1] = imageMode;
        }
        Intent intent = new Intent(fragment.getActivity(), FullScreenImageActivity.class);
        intent.putExtra(FullScreenImageActivity.ARG_POSITION, 0);
        intent.putExtra(FullScreenImageActivity.ARG_IDS, allIds);
        intent.putExtra(FullScreenImageActivity.ARG_MODES, allModes);
        fragment.getActivity().startActivity(intent);
    }
    //endregion Gestion des événements des clics

    public static FragmentRule newInstance() {
        FragmentRule fragment = new FragmentRule();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().post(new FragmentAttachedEvent(R.id.title_drawer_rule));
    }

    // fragment properties
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate layout views
        rootView = inflater.inflate(R.layout.fragment_rules, null);

        // button binding
        Button arenaButton = (Button) rootView.findViewById(R.id.button_arena);
        Button frigostButton = (Button) rootView.findViewById(R.id.button_frigost);
        Button saison2Button = (Button) rootView.findViewById(R.id.button_saison2);
        Button comprehensiveButton = (Button) rootView.findViewById(R.id.button_comprehensive);
        Button tournamentButton = (Button) rootView.findViewById(R.id.button_tournament);

        // display custom files for comprehensive and tournament chronos
        RuleFileInfo comprehensiveRule = this.findRule("comprehensive");
        // Each is null when no matching asset exists, and then its button is hidden.
        RuleFileInfo tournamentRule = this.findRule("tournament");
        if (comprehensiveRule == null)
            comprehensiveButton.setVisibility(View.GONE);
        else
            comprehensiveButton.setText(comprehensiveRule.formatLabel(this.getStringResource(R.string.comprehensive)));

        if (tournamentRule == null)
            tournamentButton.setVisibility(View.GONE);
        else
            tournamentButton.setText(tournamentRule.formatLabel(this.getStringResource(R.string.tournament)));

        // button event registration
        arenaButton.setOnClickListener(new ArenaClickListener(this));
        frigostButton.setOnClickListener(new FrigostClickListener(this));
        saison2Button.setOnClickListener(new Saison2ClickListener(this));
        // The rule passed here may be null, but only when its button is hidden.
        comprehensiveButton.setOnClickListener(new RuleOpenListener(this, comprehensiveRule));
        tournamentButton.setOnClickListener(new RuleSelectListener(this, tournamentRule));

        return rootView;
    }

    /**
     * Find a rule corresponding to the specified type in the app
     *
     * @param ruleType Type of rule
     * @return Rule file info object corresponding to the rule
     */
    private RuleFileInfo findRule(String ruleType) {
        return this.findRuleInLanguage(ruleType, AppContext.CURRENT_LANGAGE);
    }

    /**
     * Find a rule in a specified language in the app, falling back to the French one
     *
     * @param ruleType Type of rule
     * @param language Language of rule
     * @return Rule file info object corresponding to the rule
     */
    private RuleFileInfo findRuleInLanguage(String ruleType, String language) {
        // Scans the root asset names. The first name starting with "<language>-<ruleType>" wins at
        // once. Otherwise the last name starting with "fr-<ruleType>" in listing order is used.
        // For example, with "en" and "tournament", "en-tournament…" is returned if present, or
        // else the last "fr-tournament…" asset.
        AssetManager am = getActivity().getAssets();

        try {
            String latestAsset = null;
            for (String asset : am.list("")) {
                if (asset.startsWith(language + "-" + ruleType)) {
                    return new RuleFileInfo(this, asset);
                } else if (asset.startsWith("fr-" + ruleType)) {
                    latestAsset = asset;
                }
            }

            return latestAsset == null ? null : new RuleFileInfo(this, latestAsset);
        } catch (IOException e) {
            e.printStackTrace();
            L.error("File find error", e.getMessage());
            // On a listing failure this returns an info object built from an empty asset name
            // instead of null, so the caller still shows the button.
            return new RuleFileInfo(this, "");
        }
    }

    /**
     * Retrieve a string resource from the app
     *
     * @param resource Identifier of the resource
     * @return String returned from the identifier
     */
    private String getStringResource(int resource) {
        return getActivity().getResources().getString(resource);
    }


    /**
     * Open a rule file from the specified file information
     *
     * @param rule Rule information to open (file name, version and language)
     */
    public static void openRuleFile(FragmentRule fragment, RuleFileInfo rule) {
        // check if the file exists. If not, copy it from assets
        File pdfFile = new File(fragment.getActivity().getFilesDir(), rule.language + "-" + rule.name + "-" + rule.version + ".pdf");
        if (!pdfFile.exists())
        {
            AssetHelper.copyAssetsToCache(fragment.getActivity(), rule.infoString, rule.language + "-" + rule.name + "-" + rule.version + ".pdf");
        }
        // set the file as readable
        pdfFile.setReadable(true, false);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(pdfFile), "application/pdf");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try
        {
            // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK, which is set
            // just above.
            fragment.getActivity().getApplicationContext().startActivity(intent);
        }
        catch (ActivityNotFoundException e)
        {
            // Thrown when no installed app handles application/pdf.
            Toast.makeText(fragment.getActivity(), fragment.getStringResource(R.string.no_pdf_viewer_toast_msg), Toast.LENGTH_SHORT).show();
        }

    }

}
