/*
 * Keeps one FontCache, built from the application context, that maps font names to files under
 * assets/fonts and creates each Typeface on first request. The constructor fills fontFileNames
 * once; getTypeface resolves a name to a file and caches the Typeface by file name. Both maps are
 * static, so cached fonts are shared for the whole process.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Cache dei font impiegati nella app
 */
public class FontCache {

    public static FontCache instance;

    public static Map<String, Typeface> typefaces =
            new HashMap<>();

    public static Map<String, String> fontFileNames = new HashMap<>();

    public Context context;

    public static FontCache getInstance(Context context) {
        if(instance == null) {
            // The application context is stored so the cached instance does not hold on to an
            // activity.
            instance = new FontCache(context.getApplicationContext());
        }

        return instance;
    }

    public FontCache(Context context) {
        this.context = context;

        AssetManager assetManager = context.getResources().getAssets();

        String[] list = {};

        try {
            // If the folder cannot be listed, the constructor returns with no names registered,
            // and every getTypeface call then returns null.
            list = assetManager.list("fonts");
        } catch (IOException e) {
            return;
        }

        for (String f : list) {
            // Each asset name needs a dot, since lastIndexOf returns -1 otherwise and substring
            // throws. "Roboto-Bold.ttf" registers the keys "Roboto-Bold" and "roboto-bold".
            String name = f.substring(0, f.lastIndexOf('.'));
            fontFileNames.put(name, f);
            fontFileNames.put(name.toLowerCase(), f);
        }
    }

    public Typeface getTypeface(String fontName) {
        // Lookup is exact, so only the original base name or its full lower-case form match;
        // "ROBOTO-BOLD" returns null.
        String fontFile = fontFileNames.get(fontName);
        if (fontFile == null) {
            return null;
        }
        // Keyed by file name, so the original and lower-case names share one Typeface.
        if(typefaces.containsKey(fontFile)) {
            return typefaces.get(fontFile);
        }

        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontFile);
        typefaces.put(fontFile, tf);

        return tf;
    }
}
