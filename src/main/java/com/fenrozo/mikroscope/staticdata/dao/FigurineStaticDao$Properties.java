package com.fenrozo.mikroscope.staticdata.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity FigurineStatic.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class FigurineStaticDao$Properties {
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Label = new Property(1, String.class, "label", false, "LABEL");
    public final static Property Level = new Property(2, int.class, "level", false, "LEVEL");
    public final static Property Init = new Property(3, int.class, "init", false, "INIT");
    public final static Property Pm = new Property(4, int.class, "pm", false, "PM");
    public final static Property Pv = new Property(5, int.class, "pv", false, "PV");
    public final static Property Pa = new Property(6, int.class, "pa", false, "PA");
    public final static Property TeamLimit = new Property(7, int.class, "teamLimit", false, "TEAM_LIMIT");
    public final static Property IsMob = new Property(8, boolean.class, "isMob", false, "IS_MOB");
    public final static Property ImageCaracFr = new Property(9, boolean.class, "imageCaracFr", false, "IMAGE_CARAC_FR");
    public final static Property ImageCaracEn = new Property(10, boolean.class, "imageCaracEn", false, "IMAGE_CARAC_EN");
    public final static Property ImageCaracIt = new Property(11, boolean.class, "imageCaracIt", false, "IMAGE_CARAC_IT");
    public final static Property ImageCaracPt = new Property(12, boolean.class, "imageCaracPt", false, "IMAGE_CARAC_PT");
    public final static Property ImageCaracDe = new Property(13, boolean.class, "imageCaracDe", false, "IMAGE_CARAC_DE");
    public final static Property ImageCaracEs = new Property(14, boolean.class, "imageCaracEs", false, "IMAGE_CARAC_ES");
    public final static Property ImageVerso = new Property(15, boolean.class, "imageVerso", false, "IMAGE_VERSO");
    public final static Property ImageFigurine = new Property(16, boolean.class, "imageFigurine", false, "IMAGE_FIGURINE");
    public final static Property CollectionId = new Property(17, long.class, "collectionId", false, "COLLECTION_ID");
};
