/*
 * Reads the bundled address asset and turns it, in one Gson pass, into a list of Province objects
 * that hold their cities and counties.
 */
package com.briverel.hubsanlib.commonwidget.finder.helper;

import android.content.Context;

import com.briverel.hubsanlib.commonwidget.finder.entity.Province;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Loads the province / city / county tree from the JSON asset address.json: a list of
 * {"name", "districts": [...]} down three levels.
 */
public class AddressHelper {
    private static final String ASSET = "address.json";

    public static ArrayList<Province> getAddressProvice(Context context) throws IOException {
        // Try-with-resources closes the asset stream even when parsing throws, and UTF-8 is named
        // so decoding does not depend on the platform charset.
        try (Reader reader = new InputStreamReader(context.getAssets().open(ASSET), StandardCharsets.UTF_8)) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // Province objects rather than plain maps.
            return new Gson().fromJson(reader, new TypeToken<ArrayList<Province>>() {
            }.getType());
        }
    }
}
