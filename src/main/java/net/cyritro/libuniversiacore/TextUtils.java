package net.cyritro.libuniversiacore;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TextUtils {

    public final static String TAG = "TextUtils";

    /**
     * Only direct TextView children are changed, and nested ViewGroups are not searched. Any
     * exception, such as a missing font asset, is swallowed, and children already processed keep
     * the new font.
     */
    public static void changeTextFont(ViewGroup viewGroup, String activTextFont, Float textSize){
        try {
            //To get all objects of text view instance
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                View nextChild = viewGroup.getChildAt(i);
                if (nextChild instanceof TextView) {
                    TextView textView = (TextView) nextChild;
                    Typeface mainTypeface = Typeface.createFromAsset(
                            viewGroup.getContext().getAssets(),
                            activTextFont);
                    textView.setTypeface(mainTypeface);
                    // The size is in sp. Null leaves the current size.
                    if (textSize != null) textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                }
            }
        } catch (Exception exceptionTextView) {
            exceptionTextView.getMessage();
        }
    }

    /**
     * Check if string is null or empty
     * @return Returns true if input string is not null or empty, else false
     */
    public static boolean validateString(String string) {
        // Same result as the negation of StringUtils.isEmptyOrNull.
        return string != null && !"".equalsIgnoreCase(string);
    }
}
