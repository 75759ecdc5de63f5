package net.cyritro.base.implementations;

import app.text.StringOps;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import es.seldatro.android.commons.core.interfaces.ITypeFaceProvider;
import es.seldatro.android.commons.core.interfaces.TypeFaceProviderException;

import java.util.HashMap;

/**
 * Library Class created to override the default fonts by TypeFaceProvider coded with
 * caching option to load the fonts just one time
 */

public class TypeFaceProviderImp implements ITypeFaceProvider {

    /**
     * Each font value below is used verbatim as an asset file name by getTypeFace, so it must
     * match the file under assets/fonts exactly, including hyphen or underscore.
     */
    public static final String TAG = "TypeFaceProviderImp";

    //Custom fonts constant names as extensions for each TypeFace
    public static final String FONT_REGULAR = "OpenSans-Regular";
    public static final String FONT_BOLD = "OpenSans-Bold";
    public static final String FONT_SEMIBOLD = "OpenSans-SemiBold";
    public static final String FONT_EXTRABOLD = "OpenSans-ExtraBold";
    public static final String FONT_ITALIC = "OpenSans-Italic";
    public static final String FONT_BOLD_ITALIC = "OpenSans-BoldItalic";
    public static final String FONT_SEMIBOLD_ITALIC = "OpenSans-SemiBoldItalic";
    public static final String FONT_EXTRABOLD_ITALIC = "OpenSans-ExtraBoldItalic";
    public static final String FONT_LIGHT_ITALIC = "OpenSans-LightItalic";
    public static final String FONT_LIGHT = "OpenSans-Light";

    public static final String FONT_MUSEOSANS_100 = "MuseoSans-100";
    public static final String FONT_MUSEOSANS_300 = "MuseoSans_300";
    public static final String FONT_MUSEOSANS_500 = "MuseoSans_500";
    public static final String FONT_MUSEOSANS_700 = "MuseoSans_700";

    public static final String FONT_OCRB = "OCRB";

    public static final String TYPEFACE_EXTENSION = ".otf";
    public static final String TYPEFACE_FOLDER = "fonts";

    //Static constant to take the custom fonts loaded once time.
    private static final HashMap<String, Typeface> sTypeFaces = new HashMap<>(4);

    /**
     * Override font for all views inside parent layout.
     *
     * @param context Application or Activity Context needed to load the Fonts Assets
     * @param rooView Root parent View to get for loop of the views and apply font hierarchy
     * @param rootViewResId Root parent View Resource Id to apply custom font for view and child
     * @param fontName Derivate of font to apply to root view
     * @param sizeTextScale Scale Size for Text. Send 0 as parameter to keep the original scale.
     * @throws TypeFaceProviderException Throws if Root View is null or doesn't exist in RootView id
     */
    @Override
    public void overrideFonts(final Context context, final View rooView, final int rootViewResId,
                              final String fontName, final float sizeTextScale) throws TypeFaceProviderException {

        // findViewById also matches rooView itself, so rootViewResId may be the root's own id.
        if (rooView == null) throw new TypeFaceProviderException("rooView cannot be null");

        //Get rootView from parent layout by ResourceId
        View viewToPath = rooView.findViewById(rootViewResId);

        //If root view doesn't exist throw new exception
        if (viewToPath == null) throw new TypeFaceProviderException("Make sure you are in the correct layout. The view does not exists in " +
                String.valueOf(rooView.getClass()));

        // Missing root or missing id is the only case this path reports as a
        // TypeFaceProviderException; failures during the walk are not.
        overrideFonts(context, viewToPath, fontName, sizeTextScale);
    }

    /**
     * Override font for all views inside parent layout.
     *
     * @param context Application or Activity Context needed to load the Fonts Assets
     * @param rooView Root parent View to get for loop of the views and apply font hierarchy
     * @param rootViewResId Root parent View Resource Id to apply custom font for view and child
     * @param fontName Derivate of font to apply to root view
     * @throws TypeFaceProviderException Throws if Root View is null or doesn't exist in RootView id
     */
    @Override
    public void overrideFonts(final Context context, final View rooView, final int rootViewResId,
                              final String fontName) throws TypeFaceProviderException {
        // A scale of 0 means "leave every text size as it is".
        overrideFonts(context, rooView, rootViewResId, fontName, 0);
    }

    /**
     * Override font for all views inside parent layout.
     *
     * @param context Application or Activity Context needed to load the Fonts Assets
     * @param viewParent Root parent View to get for loop of the views and apply font hierarchy
     * @param fontName Derivate of font to apply to root view
     * @param sizeTextScale Size for the text. Send 0 to keep the original size.
     */
    @Override
    public void overrideFonts(final Context context, final View viewParent, final String fontName, final float sizeTextScale)
            throws TypeFaceProviderException {

        // Each recursive call has its own try, so an exception on one child ends only that child's
        // subtree and its siblings are still visited. Nothing is rethrown from here.
        try {
            //if type of view is ViewGroup. Get all child and set font custom again, if it's necessary.
            if (viewParent instanceof ViewGroup) {
                // Groups get no typeface themselves; only leaf text views below them are changed,
                // depth-first in child order.
                ViewGroup vg = (ViewGroup) viewParent;

                //Loop through the view children to override font properties
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    overrideFonts(context, child, fontName, sizeTextScale);
                }
            } else if (viewParent instanceof TextView) {
                //TextView main element to apply custom font
                TextView textView = (TextView) viewParent;
                // A font that cannot be loaded throws here before the size is touched, so that
                // view keeps both its old typeface and its old size.
                textView.setTypeface(getTypeFace(context, fontName));

                //Set sizeText if exist, otherwise keep the original without changes.
                if (sizeTextScale != 0) textView.setTextSize(sizeTextScale);
            } else if (viewParent instanceof EditText) {
                //EditText option to apply custom font
                EditText editTextView = (EditText) viewParent;
                editTextView.setTypeface(getTypeFace(context, fontName));

                //Set sizeText if exist, otherwise keep the original without changes.
                if (sizeTextScale != 0) editTextView.setTextSize(sizeTextScale);
            } else if (viewParent instanceof Button) {
                //Button option to apply custom font
                Button buttonView = (Button) viewParent;
                buttonView.setTypeface(getTypeFace(context, fontName));

                //Set sizeText if exist, otherwise keep the original without changes.
                if (sizeTextScale != 0) buttonView.setTextSize(sizeTextScale);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Override font for all views inside parent layout.
     *
     * @param context Application or Activity Context needed to load the Fonts Assets
     * @param viewParent Root parent View to get for loop of the views and apply font hierarchy
     * @param fontName Derivate of font to apply to root view
     */
    @Override
    public void overrideFonts(Context context, View viewParent, String fontName)
            throws TypeFaceProviderException {
        // Scale 0 keeps the existing sizes.
        overrideFonts(context, viewParent, fontName, 0);
    }

    /**
     * Override font for a Paint object.
     *
     * @param context Application or Activity Context needed to load the Fonts Assets
     * @param paint View Paint object to apply font hierarchy.
     * @param fontName Derivate of font to apply to root view
     * @param sizeTextScale Size for the text. Send 0 to keep the original size.
     */
    @Override
    public void overrideFonts(Context context, Paint paint, String fontName, float sizeTextScale) throws TypeFaceProviderException {
        // Exceptions, including a font that fails to load, are caught and not reported to the
        // caller.
        try {
            paint.setTypeface(getTypeFace(context, fontName));
            // Paint.setTextSize takes raw pixels, unlike TextView's sp, so the same number gives
            // different sizes on the two paths.
            if (sizeTextScale != 0) paint.setTextSize(sizeTextScale);
        } catch (Exception e) {
        }
    }

    /**
     * Override font for a Paint object.
     *
     * @param context Application or Activity Context needed to load the Fonts Assets
     * @param paint View Paint object to apply font hierarchy.
     * @param fontName Derivate of font to apply to root view
     */
    @Override
    public void overrideFonts(Context context, Paint paint, String fontName)
            throws TypeFaceProviderException {
        // Scale 0 keeps the Paint's current size.
        overrideFonts(context, paint, fontName, 0);
    }


    /**
     * Get TypeFace from the assets, caching the Fonts loaded to save resources
     * in memory and time to load the Font Asset
     *
     * @param context Android Context
     * @param fontName Font name to get (considering that the file is in assets/fonts folder with .otf extension)
     * @return TypeFace loaded
     */
    private static Typeface getTypeFace(Context context, String fontName) {
        // A null entry means "not loaded yet"; a failed load stores nothing, so the next call
        // tries the asset again.
        Typeface cachedTypeFace = sTypeFaces.get(fontName);
        if (cachedTypeFace == null) {
            // Folder, name and extension give the asset path, e.g. "OpenSans-Bold" becomes
            // "fonts/OpenSans-Bold.otf".
            String font = StringOps.concatThreeStrings(
                    TYPEFACE_FOLDER + "/",
                    fontName,
                    TYPEFACE_EXTENSION
            );
            cachedTypeFace = Typeface.createFromAsset(context.getAssets(), font);
            sTypeFaces.put(fontName, cachedTypeFace);
        }
        return cachedTypeFace;
    }

    /**
     * Get the name of Font Regular Asset name
     *
     * @return Font Regular Asset name
     */
    @Override
    public String getFontRegular() {
        return FONT_REGULAR;
    }

    /**
     * Get the name of Font Bold Asset name
     *
     * @return Font Bold Asset name
     */
    @Override
    public String getFontBold() {
        return FONT_BOLD;
    }

    /**
     * Get the name of Font ExtraBold Asset name
     *
     * @return Font ExtraBold Asset name
     */
    @Override
    public String getFontExtraBold() {
        return FONT_EXTRABOLD;
    }

    /**
     * Get the name of Font Italic Asset name
     *
     * @return Font Italic Asset name
     */
    @Override
    public String getFontItalic() {
        return FONT_ITALIC;
    }

    /**
     * Get the name of Font OCRB Asset name
     *
     * @return Font OCRB Asset name
     */
    @Override
    public String getFontOCBR() {
        return FONT_OCRB;
    }
}
