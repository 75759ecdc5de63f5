/*
 * Shows a dialog with a spinner of available locales, preselects the entry whose language matches
 * the current locale, and on OK passes the chosen Locale to the callback given to setCallback.
 * onCreateDialog builds the view, and selectCurrentLocale installs a LocaleAdapter that fills the
 * spinner with LocaleItem wrappers and also keeps the raw Locale list, so spinner positions and
 * list indexes line up. The callback must be set before the user presses OK, because the click
 * handler reads the field at that moment.
 */
package org.dratalia.mobile.sigmacore.locale;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.dratalia.mobile.sigmacore.R;

public class LocaleDialog extends DialogFragment {

    private LocaleCallback localeCallback;

    /**
     * Keeps input order, so index i of the result wraps index i of the input; an empty list gives
     * an empty list.
     */
    private static List<LocaleItem> wrapLocales(List<Locale> locales) {
        final List<LocaleItem> items = new ArrayList<>(locales.size());
        for (final Locale locale : locales) {
            items.add(new LocaleItem(locale));
        }
        return items;
    }

    /**
     * Matches on language only, so a current locale of fr-CA selects the first listed locale whose
     * language is fr, whatever its country; when nothing matches, setSelection is never called.
     */
    private void selectCurrentLocale(Spinner spinner) {
        final LocaleAdapter adapter = new LocaleAdapter(getContext());
        spinner.setAdapter(adapter);
        final List<Locale> locales = adapter.getLocales();
        final int size = locales.size();
        final Locale currentLocale = UtilLocale.getCurrentLocale(getContext());
        for (int i = 0; i < size; i++) {
            if (currentLocale.getLanguage().equals(locales.get(i).getLanguage())) {
                spinner.setSelection(i);
                break;
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.locale_dialog_title);
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        final View body = inflater.inflate(R.layout.locale_dialog_body, null);
        final Spinner spinner = body.findViewById(R.id.locale_dialog_spinner);
        builder.setView(body);
        // Must come after the spinner lookup, since this call both attaches the adapter and picks
        // the position.
        this.selectCurrentLocale(spinner);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The selection is read when OK is pressed, so it reflects the user's last choice;
                // the cast holds because the adapter contains only LocaleItem objects.
                localeCallback.localeChanged(((LocaleItem) spinner.getSelectedItem()).locale);
            }
        });
        // A null listener makes cancel just dismiss the dialog without calling the callback.
        builder.setNegativeButton(android.R.string.cancel, null);
        return builder.create();
    }

    public void setCallback(LocaleCallback localeCallback) {
        this.localeCallback = localeCallback;
    }

    private static class LocaleAdapter extends ArrayAdapter<LocaleItem> {

        private final List<Locale> locales;

        LocaleAdapter(Context context) {
            // Row text comes from LocaleItem.toString, since ArrayAdapter renders items that way.
            super(context, android.R.layout.simple_dropdown_item_1line);
            this.locales = UtilLocale.getAvailableLocales(context);
            clear();
            addAll(wrapLocales(this.locales));
        }

        public List<Locale> getLocales() {
            return locales;
        }
    }

    private static class LocaleItem {

        final Locale locale;

        private LocaleItem(Locale locale) {
            this.locale = locale;
        }

        @Override
        public String toString() {
            // Names the language in that language with the first letter upper-cased, so es gives
            // Español and de gives Deutsch; a null locale shows as an empty row.
            return locale != null ? StringUtils.capitalize(locale.getDisplayLanguage(locale)) : "";
        }
    }

    public interface LocaleCallback {
        void localeChanged(Locale locale);
    }

}
