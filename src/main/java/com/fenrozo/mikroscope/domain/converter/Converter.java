/*
 * Static helpers that turn stored figurines, matches and team compositions into display text,
 * drawable or color ids, and validation messages. checkTeamValidity resolves each figurine id
 * through StaticDatabaseService and collects rule violations into a set; showStatus then joins
 * such a set into a TextView and hides the view when the set is empty. Match helpers read the
 * score codes "1" and "2", and the count helpers also read the key "N". loadActivityEditTeamCompo
 * opens TeamEditActivity in personal-team creation mode.
 */
package com.fenrozo.mikroscope.domain.converter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.enums.EditTeamMode;
import com.fenrozo.mikroscope.domain.repository.StaticDatabaseService;
import com.fenrozo.mikroscope.localdata.dto.Figurine;
import com.fenrozo.mikroscope.localdata.dto.Match;
import com.fenrozo.mikroscope.presentation.team.edit.TeamEditActivity;
import com.fenrozo.mikroscope.service.date.DateHelper;
import com.fenrozo.mikroscope.service.textutils.TextHelper;
import com.fenrozo.mikroscope.staticdata.dto.Classes;
import com.fenrozo.mikroscope.staticdata.dto.FigurineStatic;
import com.fenrozo.mikroscope.staticdata.dto.Power;
import com.fenrozo.mikroscope.staticdata.dto.Spell;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Converter {

    /**
     * Class ids that make a figurine count toward bossCount in checkTeamValidity.
     */
    public final static int BOSS_CLASS_ID = 19;
    public final static int BOSS_LIST_CLASS_ID = 48;

    /**
     * TeamEditActivity receives the team id under "id" and the EditTeamMode under "mode".
     */
    public static void loadActivityEditTeamCompo(final Context ctx, String idTeam)
    {
        Intent loadCompoActivity = new Intent(ctx, TeamEditActivity.class);
        loadCompoActivity.putExtra("id", idTeam);
        loadCompoActivity.putExtra("mode", EditTeamMode.CreatePersonnalTeam);
        ctx.startActivity(loadCompoActivity);
    }

    /**
     * Joins the static names of the ids with ", "; an empty list gives "". A repeated id appears
     * once per occurrence.
     */
    public static String getTeamFigurinesLabel(List<Long> listFigurine)
    {
        String texte = "";
        for (Long figurine : listFigurine)
        {
            texte += ((texte.length() > 0) ? ", " :  "") +  StaticDatabaseService.getFigurineName(figurine);
        }
        return texte;
    }

    /**
     * Lowercased text before the first hyphen, trimmed, e.g. "Maximilian - Archer" gives
     * "maximilian"; a label without a hyphen is returned whole, lowercased.
     */
    public static String getShortLabel(FigurineStatic figurine)
    {
        String label = figurine.getLabel().toLowerCase();
        if (label.contains("-"))
            label = figurine.getLabel().split("-")[0].trim().toLowerCase();

        return label;
    }

    public static String getFigurineTextDetail(Figurine fig, Context ctx)
    {
        String detail = ctx.getResources().getString(R.string.bought) + " " + DateHelper.getDD_MM_YYYY(fig.getDate());
        // The price part is added only for a non-null price above zero, so zero or null shows just
        // the purchase date.
        if (fig.getPrice() != null && fig.getPrice() > 0)
        {
            detail += " " + ctx.getResources().getString(R.string.ofValue)+ " " + fig.getPrice() + ctx.getResources().getString(R.string.price_euro);
        }
        return detail;
    }

    // Icon Figurine
    public static int getFigurineIsVirtualImage(Figurine fig)
    {
        return (fig.getIsVirtual()) ? R.drawable.icon_virtual_figurine : R.drawable.icon_physical_figurine;
    }

    // Figurine title
    public static String getFigurinerTitle(
            int countFig,
            int countBonus,
            Context ctx
    ) {

        String text = "";
        // Both counts zero gives the "any" text; otherwise the sum picks singular or plural, and
        // bonus figurines are shown again in parentheses, e.g. countFig 2, countBonus 1 gives
        // "<figurines> 3 <plural>  (1)".
        if (countFig == 0 && countBonus == 0) {
            text = ctx.getResources().getString(R.string.any_Figurine);
        } else {

            int total = countFig + countBonus;
            if (total > 1)
                text = ctx.getResources().getString(R.string.figurines) + " " + total + " " + ctx.getResources().getString(R.string.figurinePlural);
            else
                text = ctx.getResources().getString(R.string.figurines) + " " + total + " " + ctx.getResources().getString(R.string.figurine);

            if (countBonus > 0)
                text += "  (" +  countBonus + ")";
        }

        return text;
    }

    /**
     * Checks a team as a whole: the summed levels must equal exactly 12, the size must be from 3
     * to 8 inclusive, at most one figurine may carry a boss class, no figurine may be a mob, and
     * each figurine and each shared short label must stay within the team limit. Messages go into
     * HashSets, so the same error found for several members is kept once and the order of the
     * result is not defined. Each id is looked up in the static database, and hyphenated figurines
     * trigger a second pass over the whole team.
     */
    public static Set<String> checkTeamValidity(Context ctx, List<Long> teamCompo)
    {
        Set<String> result = new HashSet<>();
        Set<String> limitErrors = new HashSet<>();
        Set<String> mobErrors = new HashSet<>();

        int bossCount = 0;

        int level = 0;
        for (Long idFig : teamCompo)
        {
            // Looked up once per entry, so duplicated ids are processed, and counted for level,
            // once per occurrence.
            FigurineStatic fig = StaticDatabaseService.getFigurine(idFig);

            // Check Level
            level += fig.getLevel();

            // Check if the team has more than one BOSSL
            for (Classes classe : fig.getClassesList())
            {
                // Counted once per figurine, even one that carries both boss class ids.
                if (classe.getId() == Converter.BOSS_CLASS_ID || classe.getId() == Converter.BOSS_LIST_CLASS_ID) {
                    bossCount++;
                    break;
                }
            }

            // Check for a mob
            if (fig.getIsMob())
                mobErrors.add(getStringResource(ctx, R.string.bosslist) + " : " + fig.getLabel());

            // Check for Team Limit
            if (fig.getLabel().contains("-")) {
                // Multi character Figurine  (ie: Maximilian Archer & Maximilian Mage)
                // So check that the short label "Maximilian" does not exceed the team limit

                String shortLabel = Converter.getShortLabel(fig);
                // The count includes this figurine itself and every duplicate, e.g. two
                // "Maximilian - Archer" plus one "Maximilian - Mage" give 3, which exceeds a limit
                // of 2.
                int countShortInTeamCompo = 0;
                for (Long otherIdFig : teamCompo)
                {
                    FigurineStatic otherFig = StaticDatabaseService.getFigurine(otherIdFig);
                    if (Converter.getShortLabel(otherFig).equals(shortLabel))
                    {
                        countShortInTeamCompo++;
                    }
                }

                // The limit of the figurine being checked is used, so members of one group with
                // different limits can give different messages.
                if ((countShortInTeamCompo > fig.getTeamLimit() ))
                {
                    limitErrors.add(TextHelper.CapitalizeFirst(shortLabel) +
                            " " + getStringResource(ctx, R.string.exceed) +
                            " " + fig.getTeamLimit() + " " + getStringResource(ctx, R.string.time)
                    );
                }
            }

            // Classic case : same figurine more often than its team limit
            if (Collections.frequency(teamCompo, idFig) > fig.getTeamLimit())
            {
                // The message uses the short label, so a figurine over its own limit and its
                // hyphen group over the same limit produce identical text and collapse into one
                // entry.
                limitErrors.add( TextHelper.CapitalizeFirst(Converter.getShortLabel(fig)) +
                        " " + getStringResource(ctx, R.string.exceed) +
                        " " + fig.getTeamLimit() + " " + getStringResource(ctx, R.string.time)
                );
            }
        }

        // Together with the check below, any total other than exactly 12 adds one level message.
        if (level > 12)
            result.add(getStringResource(ctx, R.string.exceedintlevel));

        if (level < 12)
            result.add(getStringResource(ctx, R.string.lowlevel));

        // Size limits are inclusive: 3 and 8 figurines pass.
        if (teamCompo.size() < 3)
            result.add(getStringResource(ctx, R.string.lowcombatant));

        if (teamCompo.size() > 8)
            result.add(getStringResource(ctx, R.string.exceedFigurinelist));

        // A single boss is allowed; a second one adds this message once.
        if (bossCount > 1)
            result.add(getStringResource(ctx, R.string.severalboss));

        // Limit and mob messages are merged after the general ones; the set drops any duplicates.
        if (limitErrors.size() > 0)
        {
            for (String text : limitErrors)
                result.add(text);
        }

        if (mobErrors.size() > 0)
        {
            for (String text : mobErrors)
                result.add(text);
        }

        return result;
    }

    /**
     * An empty set clears and hides the view; otherwise the messages are joined with ", " in the
     * set's iteration order.
     */
    public static void showStatus(TextView tv, Set<String> statuses )
    {
        if (statuses.size() == 0)
        {
            tv.setText("");
            tv.setVisibility(View.GONE);
        }
        else
        {
            String text = "";
            for (String sts : statuses)
            {
                text += ((text.length() > 0) ? ", " : "") + sts;
            }
            tv.setText(text);
            tv.setVisibility(View.VISIBLE);
        }
    }

    private static String getStringResource(Context ctx, int res_id)
    {
        return ctx.getResources().getString(res_id);
    }

    // MATCH
    public static int getMatchResultImage(Match mc)
    {
        // Match image Icon
        return (mc.getScore().equals("1"))
                ?
                R.drawable.win
                :
                (
                        (mc.getScore().equals("2"))
                                ?
                                R.drawable.lost
                                :
                                R.drawable.equal
                );
    }

    /**
     * The match date is always shown; opponent names are added only when the opponent list is
     * non-null and non-empty.
     */
    public static String getMatchDetail(Match mc, Context ctx)
    {

        String result = ctx.getResources().getString(R.string.SubInfo_MatchDate) + " " + DateHelper.getDD_MM_YYYY(mc.getDate());
        if  (mc.getOpponentFigurineIdList() != null && mc.getOpponentFigurineIdList().size() > 0)
        {
            result += "  " + ctx.getResources().getString(R.string.SubInfo_MatchOpponentTeam) + " " + Converter.getTeamFigurinesLabel(mc.getOpponentFigurineIdList());
        }

        return result;
    }

    /**
     * A missing key counts as 0. More wins than losses gives winBackColor, fewer gives
     * fail1BackColor, a tie (an empty map included) gives equalBackColor, e.g. {"1":2,"2":2} gives
     * equalBackColor.
     */
    public static int getMatchTitleBackColor(Map<String,Integer> countResult)
    {
        int win = (countResult.containsKey("1")) ? countResult.get("1") : 0;
        int empty = (countResult.containsKey("N")) ? countResult.get("N") : 0;
        int lost = (countResult.containsKey("2")) ? countResult.get("2") : 0;

        // Banner Color
        return (win > lost) ?
                R.color.winBackColor
                :
                (
                        (win < lost) ? R.color.fail1BackColor  : R.color.equalBackColor
                );
    }

    public static int getMatchTitleForeColor(Map<String,Integer> countResult)
    {
        // Variable
        int win = (countResult.containsKey("1")) ? countResult.get("1") : 0;
        int empty = (countResult.containsKey("N")) ? countResult.get("N") : 0;
        int lost = (countResult.containsKey("2")) ? countResult.get("2") : 0;

        // White text for any win or loss majority, black only on a tie, matching the tie
        // background above.
        return (win > lost) ? Color.WHITE
                :
                (
                        (win < lost) ?
                                Color.WHITE
                                :
                                Color.BLACK
                );
    }

    /**
     * Parts are built in the order won, lost, then "N", each with a singular or plural word, e.g.
     * {"1":3,"N":1} gives "3 <won plural>, 1 <equal singular>"; with no positive count the "none"
     * text is returned.
     */
    public static String getMatchTitle(Map<String,Integer> countResult, Context ctx)
    {
         // Variables
        int win = (countResult.containsKey("1")) ? countResult.get("1") : 0;
        int empty = (countResult.containsKey("N")) ? countResult.get("N") : 0;
        int lost = (countResult.containsKey("2")) ? countResult.get("2") : 0;

        String text = "";
        if (win > 0) {
            // A separator is added only when an earlier part is already in the text.
            if (text.equals("")) text += "";
            else text += ", ";
            text += String.valueOf(win) + " " + ((win > 1) ? ctx.getResources().getString(R.string.SubInfo_MatchWonPlural) : ctx.getResources().getString(R.string.SubInfo_MatchWon));
        }

        if (lost > 0) {
            if (text.equals("")) text += "";
            else text += ", ";
            text += String.valueOf(lost) + " " + ((lost > 1) ? ctx.getResources().getString(R.string.SubInfo_MatchLostPlural) : ctx.getResources().getString(R.string.SubInfo_MatchLost));
        }

        if (empty > 0) {
            if (text.equals("")) text += "";
            else text += ", ";
            text += String.valueOf(empty) + " " + ((empty > 1) ? ctx.getResources().getString(R.string.SubInfo_MatchEqualPlural) : ctx.getResources().getString(R.string.SubInfo_MatchEqual));
        }

        if (text.equals(""))
        {
            text = ctx.getResources().getString(R.string.SubInfo_MatchNone);
        }
        return text;
    }

    public static String getStringClasses(FigurineStatic f)
    {
        String strClasses = "";
        for (Classes cls : f.getClassesList())
            strClasses += ( (strClasses.length()>0) ? ", ":"" ) + cls.getLabel();

        return strClasses;
    }

    public static String getStringPowers(FigurineStatic f)
    {
        String strPowers = "";
        // Powers use their HTML label, so the caller has to render the result as HTML.
        for (Power pow : f.getPowersList())
            strPowers += ( (strPowers.length()>0) ? ", ":"" ) + pow.getLabel_Html();

        return strPowers;
    }

    public static String getStringSpells(FigurineStatic f)
    {
        String strSpells = "";
        for (Spell spell : f.getSpellList())
            strSpells += ( (strSpells.length()>0) ? ", ":"" ) + spell.getLabel();

        return strSpells;
    }

    public static String getDisplayCarac(int value)
    {
        // Negative values show as "-", e.g. -1 gives "-" while 0 gives "0".
        return (value>= 0) ? String.valueOf(value):"-";
    }

    // Spell
    public static String getSpellContentDamage(Spell s)
    {
        // Effect type id 1 shows an empty string; any other type shows its effect number.
        return (s.getEffectType().getId() == 1) ?
                "" :
                String.valueOf(s.getEffectNumber());
    }

}
