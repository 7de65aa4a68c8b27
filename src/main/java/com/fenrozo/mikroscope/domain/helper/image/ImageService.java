package com.fenrozo.mikroscope.domain.helper.image;

import com.fenrozo.mikroscope.domain.AppContext;
import com.fenrozo.mikroscope.domain.repository.StaticDatabaseService;
import com.fenrozo.mikroscope.staticdata.dto.EffectArea;
import com.fenrozo.mikroscope.staticdata.dto.FigurineStatic;
import com.fenrozo.mikroscope.staticdata.dto.Reward;
import com.fenrozo.mikroscope.staticdata.dto.Spell;

@SuppressWarnings("SpellCheckingInspection")
/**
 * Manager pour les images
 * Une image est identifiée par son id
 */
public class ImageService {

    /**
     * Adresse de l'asset local
     */
    public static final String URI_IMG_SAMLL_FIGS = "file:///android_asset/img/common/small_figurines/";

    /**
     * Adresse du serveur d'images (la propriété système mikroscope.images.url la remplace, par exemple par le serveur de stubs/cloud)
     */
    static String imagesUrl() {
        return System.getProperty("mikroscope.images.url", "http://www.cardgame.example/api/v2/ressources/images/");
    }

    /**
     * Renvoie l'adresse d'une image, en se basant sur le type de l'image
     * @param id Id de l'image
     * @param t Type
     * @return URL
     */
    public static String buildUri(long id, Type t)
    {
        // Only small figurines get a ".png" suffix, e.g. id 42 gives "42.png" in the local asset
        // folder; other types append the bare id to a remote base.
        return t == Type.Small_Figurine
                ? getBaseUri(t) + id + ".png"
                : getBaseUri(t)+id;
    }

    /**
     * Renvoie l'adresse d'une image, en se basant sur le langage
     * @param id Id de l'image
     * @param t Type
     * @param langage 2 char du langage
     * @return URL
     */
    public static String buildUri(long id, Type t, String langage)
    {
        // langage is used only for Card; every other type ignores it and gives the same result as
        // the two-argument overload.
        if(t == Type.Small_Figurine)
            return getBaseUri(t) + id + ".png";
        else if(t == Type.Card)
        {
            return imagesUrl() + "front/"+ langage +"/" + id;
        }
        else
            return getBaseUri(t)+id;
    }

    /**
     * Construit l'adresse de base de l'image selon son type
     * @param t Type
     * @return URL
     */
    public static String getBaseUri(Type t)
    {
        if(t == Type.Back)
        {
            return imagesUrl() + "back/";
        }
        else if(t == Type.Figurine)
        {
            return imagesUrl() + "figurine/";
        }
        else if(t == Type.Small_Figurine)
        {
            return URI_IMG_SAMLL_FIGS;
        }
        // Card and any type not listed above land here; the current language is read on each call.
        return imagesUrl() + "front/" + AppContext.CURRENT_LANGAGE+"/";
    }

    /**
     * Construit l'adresse d'une image des règles
     * @param id Id de l'image
     * @param t Type de l'image
     * @return URL
     */
    public static String buildRuleUri(long id, String t)
    {
        return imagesUrl() + "rule/" + AppContext.CURRENT_LANGAGE + "/" + t + "/" + id;
    }

    /**
     * Convertit un dp par un autre sur l'écran actuel
     * @param dp Valeur en dp
     * @return Valeur en pixel
     */
    public static float convertDpToPixel(float dp) {
        // Plain multiplication by AppContext.SCREEN_DENSITY_DPI, not tied to any Resources; e.g.
        // 10 dp with a factor of 2 gives 20.
        return dp * AppContext.SCREEN_DENSITY_DPI;
    }

    public static String fromSymbolAsset(String id)
    {
        // The id is used verbatim as the file name, e.g. "scope_2" gives symbol/scope_2.png.
        return "file:///android_asset/img/common/symbol/"+id+".png";
    }

    public static String getSpellDamageUri(Spell s)
    {
        return ImageService.fromSymbolAsset("damage_" + s.getEffectType().getId());
    }

    public static String getSpellScopeUri(Spell s)
    {
        return ImageService.fromSymbolAsset("scope_" + s.getScope().getId());
    }
    public static String getSpellAreaUri(EffectArea l)
    {
        return ImageService.fromSymbolAsset("area_" + l.getId());
    }

    public static String getRewardLevelUri(Reward r)
    {
        return ImageService.fromSymbolAsset("reward_" + r.getRewardLevelId());
    }

    /**
     * Returns the current language if the figurine has a picture in it, else the first available
     * of en, fr, pt, it, de, es, else null.
     */
    public static String getCardLangToShow(long id){
        boolean choix;
        String lang = AppContext.CURRENT_LANGAGE;
        FigurineStatic fig = StaticDatabaseService.getFigurine(id);
        // A null CURRENT_LANGAGE makes this String switch throw NullPointerException; an unknown
        // code goes straight to the fallback.
        switch (lang){
            case "fr" :
                choix = fig.getImageCaracFr();
                break;
            case "en" :
                choix = fig.getImageCaracEn();
                break;
            case "pt" :
                choix = fig.getImageCaracPt();
                break;
            case "it" :
                choix = fig.getImageCaracIt();
                break;
            case "de" :
                choix = fig.getImageCaracDe();
                break;
            case "es" :
                choix = fig.getImageCaracEs();
                break;
            default :choix = false;
        }

        if (!choix){
        if (fig.getImageCaracEn())
            lang = "en";
        else if (fig.getImageCaracFr())
            lang = "fr";
        else if (fig.getImageCaracPt())
            lang = "pt";
        else if (fig.getImageCaracIt())
            lang = "it";
        else if (fig.getImageCaracDe())
            lang = "de";
        else if (fig.getImageCaracEs())
            lang = "es";
        else
            lang=null;
        }
    return lang;
    }

    /**
     * getBaseUri treats every constant other than Back, Figurine and Small_Figurine as Card, so a
     * new one gets front-image URIs unless handled there.
     */
    public enum Type
    {
        /**
         * Représente les images des cartes recto
         */
        Card,
        /**
         * Represente les images des cartes verso
         */
        Back,
        /**
         * Images des figurines
         */
        Figurine,
        /**
         * Petites figurines, lues depuis l'asset local
         */
        Small_Figurine;
    }
}
