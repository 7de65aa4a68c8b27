/*
 * Turns small integer game codes into Android resource ids (colours, drawables) or short string
 * keys. Each method is a stateless switch with no link to the others. Codes outside the known
 * range get a fallback value and never throw. The scope and distance codes line up: for example
 * scope 2 is "ldv" and distance 2 is the variable-range drawable, while scope 3 is "ldvfixe" and
 * distance 3 is the fixed-range drawable.
 */
package com.fenrozo.mikroscope.domain.helper.resource;

import com.fenrozo.mikroscope.R;

/**
 * Maps game codes to resource names and resource ids.
 */
public class RessourceConverter {

    /**
     * The ints returned by this class are resource ids (colours and drawables). Codes 2 to 4 have
     * their own value; any other code gets the fallback.
     */
    public static int getSpellColorId(int id){
        switch(id){
            case 2:
                return R.color.spell_frequency_2;
            case 3:
                return R.color.spell_frequency_3;
            case 4:
                return R.color.spell_frequency_4;
            default:
                return R.color.spell_frequency_other;
        }
    }

    /**
     * Codes 2 to 6 and 8 to 12 map to the same five element names, so 3 and 9 both give "water".
     * Code 7 is "heal", and 1 or any unknown code gives "none".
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
     * Codes 1 to 8 each have their own key; any other code falls back to "perso", the same key as
     * code 1.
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
     * Even codes 2, 4 and 6 give the variable-range drawable, and odd codes 3, 5 and 7 give the
     * fixed one. Every other code returns 0, which is not a valid Android resource id, so callers
     * must treat 0 as "no icon".
     */
    public static int getSpellDistance(int id){
        switch(id){
            case 2:
            case 4:
            case 6:
                return R.drawable.spell_range_variable;
            case 3:
            case 5:
            case 7:
                return R.drawable.spell_range_fixed;
            default:
                return 0;
        }
    }

    /**
     * Only code 1 has its own image; 2, 3 and every other code share the "other" image.
     */
    public static int getLevelImage(int id){
        switch (id){
            case 1:
                return R.drawable.level_image_1;
            case 2:
            case 3:
            default:
                return R.drawable.level_image_other;
        }
    }

    /**
     * Codes outside 1 to 3 reuse the level 2 indicator rather than a separate default.
     */
    public static int getLevelIndicator(int id){
        switch (id){
            case 1:
                return R.drawable.level_indicator_1;
            case 2:
                return R.drawable.level_indicator_2;
            case 3:
                return R.drawable.level_indicator_3;
            default:
                return R.drawable.level_indicator_2;
        }
    }

    /**
     * As with the other label colours, codes outside 1 to 3 reuse the level 2 colour.
     */
    public static int getLabelInvertFrontColor(int id){
        switch (id){
            case 1:
                return R.color.label_invert_front_1;
            case 2:
                return R.color.label_invert_front_2;
            case 3:
                return R.color.label_invert_front_3;
            default:
                return R.color.label_invert_front_2;
        }
    }

    /**
     * Codes outside 1 to 3 reuse the level 2 back colour.
     */
    public static int getLabelInvertBackColor(int id){
        switch (id){
            case 1:
                return R.color.label_invert_back_1;
            case 2:
                return R.color.label_invert_back_2;
            case 3:
                return R.color.label_invert_back_3;
            default:
                return R.color.label_invert_back_2;
        }
    }

    /**
     * Codes outside 1 to 3 reuse the level 2 front colour.
     */
    public static int getLabelFrontColor(int id){
        switch (id){
            case 1:
                return R.color.label_front_1;
            case 2:
                return R.color.label_front_2;
            case 3:
                return R.color.label_front_3;
            default:
                return R.color.label_front_2;
        }
    }
}
