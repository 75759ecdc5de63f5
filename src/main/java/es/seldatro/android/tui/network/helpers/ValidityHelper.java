/*
 * Reads a Validity from the TuiSettings preferences and writes one back to them. readValidity
 * builds a new Validity on every call and replaces any stored date that fails to parse with the
 * current instant. writeValidity stores only the values that are present: it writes NONE for a
 * missing action and leaves a stored date unchanged when the matching field is null. Instances
 * come from the Builder, which must be given settings before build is called.
 */
package es.seldatro.android.tui.network.helpers;

import es.seldatro.android.tui.network.objects.Validity;
import es.seldatro.android.tui.preferences.TuiSettings;

import java.text.ParseException;
import java.util.Date;

/**
 * Lee y escribe en las preferencias la validez de las credenciales.
 *
 */
public final class ValidityHelper
implements IValidityHelper
{

    /**
     * Set once from the Builder; every read and write goes through it.
     */
    private TuiSettings settings;

    /**
     * Constructor oculto.
     */
    private ValidityHelper()
    {
        super();
    }

    /**
     * Constructor a partir del Builder.
     */
    private ValidityHelper(final Builder builder)
    {
        settings = Builder.getSettings(builder);
    }

    @Override
    public Validity readValidity()
    {
        final Validity validity = new Validity();
        validity.setAction(settings.getValidityAction());
        // All three fallbacks use this one instant. If both validFrom and validTo fail to parse,
        // both hold this same instant, and inRange on the result then returns false.
        final Date dnow = new Date();
        try
        {
            validity.setCreation(settings.getValidityCreation());
        }
        catch (final ParseException ex)
        {
            validity.setCreation(dnow);
        }
        try
        {
            validity.setValidFrom(settings.getValidityValidFrom());
        }
        catch (final ParseException exception)
        {
            validity.setValidFrom(dnow);
        }
        try
        {
            validity.setValidTo(settings.getValidityValidTo());
        }
        catch (final ParseException ex)
        {
            validity.setValidTo(dnow);
        }
        return validity;
    }

    @Override
    public void writeValidity(final Validity validity)
    {
        // A null argument writes nothing.
        if (validity != null)
        {
            if (validity.getAction() != null)
            {
                settings.setCardsValidityAction(validity.getAction());
            }
            else
            {
                settings.setCardsValidityAction(Validity.Action.NONE);
            }
            // A null date keeps whatever value was stored before instead of clearing it.
            if (validity.getCreation() != null)
            {
                settings.setValidityCreation(validity.getCreation());
            }
            if (validity.getValidFrom() != null)
            {
                settings.setValidityValidFrom(validity.getValidFrom());
            }
            if (validity.getValidTo() != null)
            {
                settings.setValidityValidTo(validity.getValidTo());
            }
        }
    }

    /**
     * Patron Builder
     */
    public static class Builder
    {

        /**
         * Herramienta de preferencias.
         */
        private TuiSettings settings;

        public static TuiSettings getSettings(final Builder builder)
        {
            return builder.settings;
        }

        /**
         * Genera el wrapper de validez.
         *
         * @return el wrapper generado.
         */
        public ValidityHelper build()
        {
            // Builder.this is this builder itself; the constructor copies its settings reference.
            return new ValidityHelper(Builder.this);
        }

        /**
         * Inserta la herramienta de preferencias.
         *
         * @param pref herramienta de preferencias.
         *
         * @return el Builder en curso.
         */
        public Builder settings(final TuiSettings pref)
        {
            settings = pref;
            return Builder.this;
        }
    }
}
