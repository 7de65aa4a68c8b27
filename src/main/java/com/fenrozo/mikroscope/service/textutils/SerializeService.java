/*
 * Turns a list of Long values into one semicolon-separated string and back, for example [3, 7] to
 * "3;7" and back, with null or empty input giving an empty result.
 */
package com.fenrozo.mikroscope.service.textutils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SerializeService {

    public static List<Long> convertStringToListLong(String value) {

        List<Long> list = new ArrayList<Long>();

        if (value != null && value.length() != 0) {
            List<String> items = Arrays.asList(value.split(";"));
            for (String item : items) {
                // A non-numeric item throws NumberFormatException.
                list.add(Long.parseLong(item));
            }
        }

        return list;
    }

    public static String convertListLongToString(List<Long> list) {

        String datasSerialized = "";

        if (list != null && list.size() > 0){
           datasSerialized =  TextUtils.join(";", list.toArray());
        }

        return datasSerialized;
    }


}
