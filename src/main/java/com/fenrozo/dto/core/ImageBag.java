/*
 * Holds image paths for no language, for French and for English, built by two factories that fill
 * either the single path or the two localized ones and set the rest to empty strings. Lists of
 * bags convert to and from JSON with Gson, using the Type objects obtained from
 * ImageBagListWriteType and ImageBagListReadType.
 */
package com.fenrozo.dto.core;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import unnamed.ImageBagListReadType;
import unnamed.ImageBagListWriteType;

public class ImageBag {
    private String pathForNone = "";
    private String pathForFR = "";
    private String pathForEN = "";

    public String getPathForNone() { return pathForNone; }
    public String getPathForFR() { return pathForFR; }
    public String getPathForEN() { return pathForEN; }

    /**
     * Leaves the language-neutral path empty, so a bag made here carries only the two localized
     * paths.
     */
    public static ImageBag createLocalizedBag(String pathForFR, String pathForEN) {
        ImageBag res = new ImageBag();
        res.pathForNone = "";
        res.pathForFR = pathForFR;
        res.pathForEN = pathForEN;
        return res;
    }

    public static ImageBag createSingleBag(String pathForNone) {
        ImageBag res = new ImageBag();
        res.pathForNone = pathForNone;
        res.pathForFR = "";
        res.pathForEN = "";
        return res;
    }

    /**
     * Gson writes the private path fields directly by reflection, so all three keys appear in the
     * output even when a path is empty.
     */
    public static String imageBagListToJson(ArrayList<ImageBag> list) {
        Type type = new ImageBagListWriteType().getType();
        Gson gson = new Gson();
        return gson.toJson(list, type);
    }

    /**
     * Gson returns null for null or empty JSON, so callers get null rather than an empty list
     * then; malformed JSON makes Gson throw.
     */
    public static ArrayList<ImageBag> jsonToImageBagList(String json) {
        Type type = new ImageBagListReadType().getType();
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }
}
