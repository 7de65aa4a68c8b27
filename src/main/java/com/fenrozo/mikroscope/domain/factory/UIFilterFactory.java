/*
 * Computes, in one pass over all static figurines, the lowest and highest level, init, PA, PM and
 * PV, and returns them as a UIFilter holding one FilterRange per stat. Negative values are
 * ignored.
 */
package com.fenrozo.mikroscope.domain.factory;

import com.fenrozo.dto.core.FilterRange;
import com.fenrozo.dto.core.UIFilter;
import com.fenrozo.mikroscope.domain.repository.StaticDatabaseService;
import com.fenrozo.mikroscope.staticdata.dto.FigurineStatic;

public class UIFilterFactory {
    public static UIFilter create() {
        // Minimums start at 100, so the minimum is capped at 100. For example, if every level is
        // 150, the range is 100..150.
        int minPa = 100;
        int minPm = 100;
        int minInit = 100;
        int minLvl = 100;
        int minPv = 100;
        // Maximums start at 0; with no figurines, or only negative values, a stat's range stays
        // 100..0.
        int maxPa = 0;
        int maxPm = 0;
        int maxInit = 0;
        int maxLvl = 0;
        int maxPv = 0;

        for (FigurineStatic figurine: StaticDatabaseService.getAllFigurines()) {
            int lvl = figurine.getLevel();
            // A negative value never reaches either bound; the same test is repeated for each stat
            // below.
            if (lvl >= 0)
            {
                if (lvl > maxLvl) {
                    maxLvl = lvl;
                }

                if (lvl < minLvl) {
                    minLvl = lvl;
                }
            }

            int init = figurine.getInit();
            if (init >= 0)
            {
                if (init > maxInit) {
                    maxInit = init;
                }

                if (init < minInit) {
                    minInit = init;
                }
            }

            int pa = figurine.getPa();
            if (pa >= 0)
            {
                if (pa > maxPa) {
                    maxPa = pa;
                }

                if (pa < minPa) {
                    minPa = pa;
                }
            }

            int pm = figurine.getPm();
            if (pm >= 0)
            {
                if (pm > maxPm) {
                    maxPm = pm;
                }

                if (pm < minPm) {
                    minPm = pm;
                }
            }

            int pv = figurine.getPv();
            if (pv >= 0)
            {
                if (pv > maxPv) {
                    maxPv = pv;
                }

                if (pv < minPv) {
                    minPv = pv;
                }
            }
        }

        // Each FilterRange is built as (minimum, maximum).
        UIFilter filters = new UIFilter();
        filters.Level = new FilterRange(minLvl, maxLvl);
        filters.Init = new FilterRange(minInit, maxInit);
        filters.Pa = new FilterRange(minPa, maxPa);
        filters.Pm = new FilterRange(minPm, maxPm);
        filters.Pv = new FilterRange(minPv, maxPv);

        return filters;
    }
}
