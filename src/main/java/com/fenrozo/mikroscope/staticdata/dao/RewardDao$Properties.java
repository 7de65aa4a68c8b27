package com.fenrozo.mikroscope.staticdata.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity Reward.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class RewardDao$Properties {
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Label = new Property(1, String.class, "Label", false, "LABEL");
    public final static Property RewardLevelId = new Property(2, int.class, "RewardLevelId", false, "REWARD_LEVEL_ID");
    public final static Property Description = new Property(3, String.class, "Description", false, "DESCRIPTION");
    public final static Property Description_Html = new Property(4, String.class, "Description_Html", false, "Description_Html");
    public final static Property Type = new Property(5, String.class, "Type", false, "TYPE");
    public final static Property RulesVersion = new Property(6, String.class, "RulesVersion", false, "RULES_VERSION");
};
