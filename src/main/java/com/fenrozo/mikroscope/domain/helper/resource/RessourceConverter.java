package com.fenrozo.mikroscope.domain.helper.resource;

/**
 * Maps game codes to resource names and resource ids.
 */
public class RessourceConverter {

    /**
     * All ints returned by this class are literal generated resource values, so they must be
     * updated whenever the resource set is regenerated. Codes 2 to 4 have their own value; any
     * other code gets the fallback.
     */
    public static int getSpellColorId(int id){
        switch(id){
            case 2:
                return 2131558577;
            case 3:
                return 2131558578;
            case 4:
                return 2131558579;
            default:
                return 2131558576;
        }
    }

    /**
     * Codes 8 to 12 repeat the names of codes 2 to 6, so two codes map to each element; code 1 and
     * unknown codes give "none".
     */
    public static String getSpellDamage(int id){
        switch(id){
            case 1:
                return "none";
            case 2:
                return "neutral";
            case 3:
                return "water";
            case 4:
                return "fire";
            case 5:
                return "earth";
            case 6:
                return "air";
            case 7:
                return "heal";
            case 8:
                return "neutral";
            case 9:
                return "water";
            case 10:
                return "fire";
            case 11:
                return "earth";
            case 12:
                return "air";
            default:
                return "none";
        }
    }

    /**
     * Unknown codes fall back to "perso", the same result as code 1.
     */
    public static String getSpellScope(int id){
        switch(id){
            case 1:
                return "perso";
            case 2:
                return "ldv";
            case 3:
                return "ldvfixe";
            case 4:
                return "droit";
            case 5:
                return "droitfixe";
            case 6:
                return "sldv";
            case 7:
                return "sldvfixe";
            case 8:
                return "cac";
            default:
                return "perso";
        }
    }

    /**
     * Even codes 2, 4 and 6 share one value, odd codes 3, 5 and 7 share another. Codes 1 and 8 and
     * unknown codes return 0, which Android never uses as a resource id, so callers must check for
     * 0.
     */
    public static int getSpellDistance(int id){
        switch(id){
            case 2:
            case 4:
            case 6:
                return 2130837598;
            case 3:
            case 5:
            case 7:
                return 2130837600;
            default:
                return 0;
        }
    }

    /**
     * Only code 1 has its own value; 2, 3 and any other code share the fallback.
     */
    public static int getLevelImage(int id){
        switch (id){
            case 1:
                return 2130837738;
            case 2:
            case 3:
            default:
                return 2130837737;
        }
    }

    /**
     * Codes outside 1 to 3 get the same value as code 2.
     */
    public static int getLevelIndicator(int id){
        switch (id){
            case 1:
                return 2130837752;
            case 2:
                return 2130837753;
            case 3:
                return 2130837751;
            default:
                return 2130837753;
        }
    }

    /**
     * This and the next two methods use code 2's value as the fallback for codes outside 1 to 3.
     */
    public static int getLabelInvertFrontColor(int id){
        switch (id){
            case 1:
                return 2131558521;
            case 2:
                return 2131558522;
            case 3:
                return 2131558523;
            default:
                return 2131558522;
        }
    }

    public static int getLabelInvertBackColor(int id){
        switch (id){
            case 1:
                return 2131558406;
            case 2:
                return 2131558407;
            case 3:
                return 2131558408;
            default:
                return 2131558407;
        }
    }

    public static int getLabelFrontColor(int id){
        switch (id){
            case 1:
                return 2131558586;
            case 2:
                return 2131558587;
            case 3:
                return 2131558588;
            default:
                return 2131558587;
        }
    }
}
