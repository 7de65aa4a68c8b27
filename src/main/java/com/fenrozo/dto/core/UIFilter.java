/*
 * Gathers every filter the UI can apply: owner and mob flags, one existence flag per spell kind, a
 * label text filter, five numeric ranges and three id lists. getIsEnabled reports whether any part
 * is active, and toJson and fromJson convert the whole object to and from a JSON string with Gson,
 * nested filters included.
 */
package com.fenrozo.dto.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class UIFilter
{
    /**
     * Ids named per spell kind, running from 2 to 12; each element has separate plain and frozen
     * ids, and heal has no frozen one.
     */
    public static final long CST_SPELL_NEUTRAL = 2L;
    public static final long CST_SPELL_WATER = 3L;
    public static final long CST_SPELL_FIRE = 4L;
    public static final long CST_SPELL_EARTH = 5L;
    public static final long CST_SPELL_AIR = 6L;
    public static final long CST_SPELL_HEAL = 7L;
    public static final long CST_SPELL_NEUTRAL_FROZEN = 8L;
    public static final long CST_SPELL_WATER_FROZEN = 9L;
    public static final long CST_SPELL_FIRE_FROZEN = 10L;
    public static final long CST_SPELL_EARTH_FROZEN = 11L;
    public static final long CST_SPELL_AIR_FROZEN = 12L;

    /**
     * The flags are boxed Booleans starting at false; getIsEnabled unboxes them, so a flag set to
     * null makes it throw NullPointerException.
     */
    public Boolean OwnerVirtualFilter = false;
    public Boolean OwnerRealFilter = false;
    public Boolean ShowMobFilter = false;
    public Boolean ExistsSpellNeutralFilter = false;
    public Boolean ExistsSpellWaterFilter = false;
    public Boolean ExistsSpellFireFilter = false;
    public Boolean ExistsSpellEarthFilter = false;
    public Boolean ExistsSpellAirFilter = false;
    public Boolean ExistsSpellHealFilter = false;
    public Boolean ExistsSpellNeutralFrozenFilter = false;
    public Boolean ExistsSpellWaterFrozenFilter = false;
    public Boolean ExistsSpellFireFrozenFilter = false;
    public Boolean ExistsSpellEarthFrozenFilter = false;
    public Boolean ExistsSpellAirFrozenFilter = false;
    public Boolean ExistsSpellInvocFilter = false;
    /**
     * Each nested filter tracks its own enabled state, so changing one through its setters is
     * enough for getIsEnabled to see it.
     */
    public FilterText Label = new FilterText();
    public FilterRange Level = new FilterRange();
    public FilterRange Init = new FilterRange();
    public FilterRange Pa = new FilterRange();
    public FilterRange Pm = new FilterRange();
    public FilterRange Pv = new FilterRange();
    public FilterIdList Classes = new FilterIdList();
    public FilterIdList Powers = new FilterIdList();
    public FilterIdList Collections = new FilterIdList();

    /**
     * Short-circuits on the first true flag or the first nested filter reporting enabled; it
     * returns false only when all fifteen flags are false and all nine nested filters are
     * disabled.
     */
    public boolean getIsEnabled()
    {
        return OwnerVirtualFilter || OwnerRealFilter || ShowMobFilter || ExistsSpellNeutralFilter || ExistsSpellWaterFilter || ExistsSpellFireFilter || ExistsSpellEarthFilter || ExistsSpellAirFilter || ExistsSpellHealFilter ||
                ExistsSpellNeutralFrozenFilter || ExistsSpellWaterFrozenFilter || ExistsSpellFireFrozenFilter || ExistsSpellEarthFrozenFilter || ExistsSpellAirFrozenFilter || ExistsSpellInvocFilter ||
                Label.getIsEnabled() || Level.getIsEnabled() || Init.getIsEnabled() ||
                Pa.getIsEnabled() || Pm.getIsEnabled() || Pv.getIsEnabled() || Classes.getIsEnabled() || Powers.getIsEnabled() || Collections.getIsEnabled();
    }

    /**
     * Gson reads fields by reflection, so the private enabled, min, max, text and id fields of the
     * nested filters are written too, while the static spell constants are left out.
     */
    public String toJson() {
        Gson gson = new GsonBuilder().create();
        return gson.toJson(this);
    }
    /**
     * With a no-argument constructor available, Gson starts from the field defaults, so keys
     * missing from the JSON keep their initial values; null or empty input returns null.
     */
    public static UIFilter fromJson(String json) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(json, UIFilter.class);
    }
}
