package app.card.store;

import es.gob.torlelor.dniedroid.gui.SignatureNotification;
import es.gob.ralmetro.apdu.connection.ApduConnection;
import es.gob.ralmetro.card.CryptoCardException;
import es.gob.ralmetro.card.Location;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.dnie.smartcard.AbstractDnieCard;
import app.io.WrappedIOException;

import crypto.CertificateParser;

import pkcs15.CertificateInfoList;
import pkcs15.PrivateKeyInfoList;

import smartcard.BaseSmartCard;
import smartcard.CardConstants;
import smartcard.CardSession;
import smartcard.CertificateRecord;
import smartcard.TestCardData;

import exceptions.CertificateStoreException;

import auth.CardAuthOptions;

/** Almacen de certificados de DNIe, bien en tarjeta real, o en tarjeta de test.
 * <p>Para utilizar la tarjeta de test, se ha de establecer el valor de la
 * propiedad de sistema <code>es.gob.ralmetro.Tif.test</code> a
 * <code>true</code>.</p>
  */
public final class CardCertificateStore extends AbstractDnieCard {

	/**
	 * Keyed by the identifier from the certificate list, with CertificateEntry values. Both maps
	 * are created only in loadCertificates, so it must run before any lookup or key loading.
	 */
	private HashMap entries;
	/**
	 * Maps the alias taken from the subject CN to the identifier used as the key in entries.
	 */
	private HashMap aliasIndex;

    /**
     * Static, so the value read by the most recent constructor applies to every instance.
     * Boolean.getBoolean is true only when the property equals "true", ignoring case. When unset,
     * production data is used.
     */
    private static boolean testMode = false;

    /** Construye una instancia de almac&eacute;n de certificados basado en tarjeta.
     * @param con Conexi&oacute;n con la tarjeta.
     * @param p Implementaci&oacute;n del gestor de la tarjeta.
     * @param notification Notificador de firma. */
	public CardCertificateStore(final ApduConnection con, final es.gob.ralmetro.PasswordCallback p, SignatureNotification notification) {
        super(con, p, notification);
        testMode = Boolean.getBoolean("es.gob.ralmetro.Tif.test");
    }

	/**
	 * Obtiene los alias del almac&eacute;n que tienen clave privada asociada.
	 * @return Devuelve un array de String con los alias del almacén.
	 * */
	@Override
	public String[] getAliases()
	{
		final ArrayList aliases = new ArrayList();
		for (final Iterator it = aliasIndex.entrySet().iterator(); it.hasNext();)
		{
			final Map.Entry pairs = (Map.Entry) it.next();
			// Only entries that got a key in loadPrivateKeys count, so before that call the result
			// is empty. The order follows HashMap iteration, not the card.
			if (((CertificateEntry) entries.get(pairs.getValue())).privateKey != null)
			{
				aliases.add(pairs.getKey());
			}
		}

		return (String[]) aliases.toArray(new String[aliases.size()]);
	}

    /**
     * Obtiene el certificado asociado al alias especificado.
     * @param alias Alias del certificado buscado.
     * @return certificado, o null si no existe.
     * */
    @Override
    public X509Certificate getCertificateByAlias(final String alias)
    {

    	// An unknown or null alias gives null.
    	if (!entries.isEmpty() && aliasIndex.containsKey(alias))
    	{
    			return ((CertificateEntry) entries.get(aliasIndex.get(alias))).certificate;
    	}
    	else
    	{
    		return null;
    	}
    }

	/**
	 * Devuelve la clave privada identificada por el alias especificado.
     * @param alias alias de la clave.
     * @return Clave privada.
     * @throws CryptoCardException En caso de error en la obtenci&oacute;n de la clave privada.
     * */
	@Override
	public CardSession getPrivateKey(final String alias) throws CryptoCardException
	{
		// Null covers both an unknown alias and a certificate with no key attached.
		if (!entries.isEmpty() && aliasIndex.containsKey(alias))
		{
			return ((CertificateEntry) entries.get(aliasIndex.get(alias))).privateKey;
		}
		else
		{
			return null;
		}
	}

    /**
     * Devuelve el certificado correspondiente al modo indicado.
     * @param userCert modo de autenticaci&oacute;n.
     * @return certificado, o null si el modo no tiene ninguno.
     */
    @Override
    public byte[] getCertBytes(final CardAuthOptions.AuthMode userCert)
    {
       // Los modos se distinguen por su posición en la enumeración.
       switch(userCert.ordinal())
       {
           // Ordinal 1 selects the subscriber data and 2 the basic data. Reordering the AuthMode
           // constants changes the result. getRsaKey and prepareVerification rely on the same
           // mapping.
           case 1:
            return testMode ? TestCardData.SUBSCRIBER_CERT : ProductionCardData.SUBSCRIBER_CERT;
           case 2:
            return testMode ? TestCardData.BASIC_CERT : ProductionCardData.BASIC_CERT;
           default:
               return null;
       }
    }

    @Override
    public byte[] getCaKey() throws WrappedIOException
    {
    	return readPublicKey(-112);
    }

    @Override
    public void verifyCaChain() throws IOException {
        try
        {
            // Se crea el objeto PublicKey a partir de la clave publica
            final PublicKey clavePublica;
            if (testMode) {
                // The stored key must be an X.509 SubjectPublicKeyInfo encoding of an RSA key. Any
                // other form fails in generatePublic and is caught below.
                clavePublica = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(TestCardData.COMPONENTS_CA_VERIFICATION_KEY.getEncoded()));
            } else {
                clavePublica = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(((ProductionCardData.PublicKeyData) ProductionCardData.COMPONENTS_CA_VERIFICATION_KEY).getEncoded()));
            }

            // Se lee el certificado CA Intermedia Componentes de la tarjeta, para comprobar que ha sido emitido por la clave privada de la CA
            final byte[] certCaIntermediaComponentes = readCertificate(BaseSmartCard.CERT_CA_INT_COMPONENTS);
            // Finalmente, se define el objeto X509Certificate al que se inserta el certificado as&iacute; convertido desde el byte[], y se verif&iacute;ca
            componentsCaCertificate = ((CertificateParser) cryptoHelper).parseCertificate(certCaIntermediaComponentes);
            // componentsCaCertificate is already assigned here, so a failed signature check leaves
            // the rejected certificate in the field.
            componentsCaCertificate.verify(clavePublica);
        }
        catch (final Exception ex)
        {
            // Every failure in the block, from building the key to reading, parsing or the
            // signature check, is reported as this one exception with the cause attached.
            throw new CertificateStoreException("Error al verificar certificado de la CA intermedia de componentes", ex); //$NON-NLS-1$
        }
    }

    /**
     * Verifica en la tarjeta la cadena de certificados de Terminal correspondiente al modo indicado.
     * @param auth modo de autenticaci&oacute;n.
     * @throws WrappedIOException Si falla alguno de los pasos previos o el modo no es v&aacute;lido.
     * @return siempre <code>null</code>.
     */
    @Override
    public byte[] prepareVerification(CardAuthOptions.AuthMode auth) throws WrappedIOException
    {
        try
        {
            try
            {
                // Order matters. The root CA key selected here verifies the Terminal CA
                // certificate, and that certificate's key is then selected to verify the Terminal
                // certificate in the switch below.
                if (testMode)
                	selectPublicKey(TestCardData.ROOT_CA_KEY_REF);
                else
                	selectPublicKey(CardConstants.ROOT_CA_KEY_REF);
            }
            catch (final CertificateStoreException ex)
            {
                throw new CertificateStoreException("Error al seleccionar para verificacion la clave publica de la CA raiz de los certificados verificables por la tarjeta", ex); //$NON-NLS-1$
            }
            try
            {
                if (testMode)
                	verifyCertificate(TestCardData.TERMINAL_CA_CERT, false);
                else
                	verifyCertificate(ProductionCardData.TERMINAL_CA_CERT, false);
            }
            catch (final CertificateStoreException ex)
            {
                throw new CertificateStoreException("Error en la verificacion del certificado de la CA intermedia de Terminal", ex); //$NON-NLS-1$
            }
            try
            {
                if (testMode)
                	selectPublicKey(TestCardData.TERMINAL_CA_KEY_REF);
                else
                	selectPublicKey(ProductionCardData.TERMINAL_CA_KEY_REF);
            }
            catch (final CertificateStoreException ex)
            {
                throw new CertificateStoreException("Error al establecer la clave publica del certificado de CA intermedia de Terminal para su verificacion en tarjeta", ex); //$NON-NLS-1$
            }
        }
        catch (final IOException e)
        {
            // Only the message text is carried into the rethrown exception.
            throw new WrappedIOException(e.getMessage());
        }
        // Los modos se distinguen por su posición en la enumeración.
        switch (auth.ordinal())
        {
            // Ordinal 7 is rejected only after the three chain steps above have already run on the
            // card.
            case 7:
                throw new WrappedIOException("Channel type not valid!");
            case 1:
                try
                {
                    if (testMode)
                    	verifyCertificate(TestCardData.SUBSCRIBER_TERMINAL_CERT, false);
                    else
                        verifyCertificate(ProductionCardData.SUBSCRIBER_TERMINAL_CERT, false);
                }
                catch (final CertificateStoreException ex)
                {
                    throw new CertificateStoreException("Error en la verificacion del certificado de Terminal", ex); //$NON-NLS-1$
                }
                break;
            case 2:
                try
                {
                    if (testMode)
                    	verifyCertificate(TestCardData.BASIC_TERMINAL_CERT, false);
                    else
                        verifyCertificate(ProductionCardData.BASIC_TERMINAL_CERT, false);
                }
                catch (final CertificateStoreException ex)
                {
                    throw new CertificateStoreException("Error en la verificacion del certificado de Terminal", ex); //$NON-NLS-1$
                }
                break;

            // Other modes stop once the Terminal CA key is selected, with no Terminal certificate
            // verified.
            default:
                break;
        }
        return null;
    }

    /**
     * Devuelve los certificados del almacén que no tienen clave privada asociada.
     * @return Un array de certificados, o null si no hay alias.
     * */
    @Override
    public X509Certificate[] getCertificates()
    {
       // Returns null when no certificate was loaded, but an empty array when every certificate
       // has a key. Callers must handle both.
       if (!aliasIndex.isEmpty())
       {
    	   //creamos una lista donde iremos añadiendo los certificados.
           final List<X509Certificate> certificates = new ArrayList<X509Certificate>();
           for (final CertificateEntry ce : (Collection<CertificateEntry>) entries.values())
           {
        	   // Iterates entries, not aliases, so a certificate whose alias was overwritten by a
        	   // duplicate is still returned.
        	   if (ce.privateKey == null) certificates.add(ce.certificate);
           }
           return certificates.toArray(new X509Certificate[certificates.size()]);
       }
       else
        return null;
    }

    /**
     * Carga las claves privadas a partir de PrKDF
     * @param carga
     */
    @Override
    public void loadPrivateKeys(final PrivateKeyInfoList carga) {
        try {
            // Each key attaches to the entry with the same identifier. An identifier with no
            // loaded certificate is skipped.
            for (int i = 0; i < carga.size(); i++) {
                final CertificateEntry entry = (CertificateEntry) entries.get(carga.getIdentifier(i));
                if (entry == null) {
                    continue;
                }
                //Se establece la clave privada en la entrada del certificado con el keyInfo correspondiente
                entry.privateKey = new CardSession(this,carga.getIdentifier(i),new Location(carga.getPath(i)),carga.getLabel(i), notification);
            }
        }
        catch(Exception ex)
        {
            // On Android, NullPointerException messages carry this text, so such a failure ends
            // the loop quietly and later keys stay unattached.
            if(ex.getMessage() == null || !ex.getMessage().contains("null object reference")) {
                // Other failures surface with the original exception's text in the message and no
                // cause attached.
                throw new IllegalStateException("No se han podido leer las claves del PrKDF de la tarjeta: " + ex);
            }
        }
    }


    /** Carga los certificados en el almac&eacute;n. */
    @Override
    public void loadCertificates(CertificateInfoList certificateList, boolean isWindows) {
        // Fresh maps drop any keys attached by an earlier loadPrivateKeys, so keys must be loaded
        // again after this call.
        entries = new HashMap();
        aliasIndex = new HashMap();

        for (int i = 0; i < certificateList.size(); i++) {
            final X509Certificate cert;
            final Location tipo = new Location(certificateList.getPath(i));
            // Only this branch reads each certificate file from the card. The other branch builds
            // a CertificateRecord from the list's subject, issuer and serial number without card
            // I/O.
            if (isWindows) {
                try {
                    cert = ((CertificateParser) cryptoHelper)
                            .parseCertificate(
                                    BaseSmartCard.decodeCertificateData(readFile(tipo)));
                }
                catch (IOException | CertificateException e) {
                    // A read or parse failure aborts the loop and leaves the maps holding the
                    // certificates processed so far.
                    throw new RuntimeException(e);
                }
            }
            else {
                cert = new CertificateRecord(
                        certificateList.getSubject(i),
                        certificateList.getIssuer(i),
                        certificateList.getSerialNumber(i),
                        true
                );
            }
            // The alias is the CN value. A quoted CN ends at the closing quote, since it may hold
            // commas: O=X, CN="Doe, Ana" gives Doe, Ana. Otherwise the CN ends at the next comma:
            // CN=Ana Doe, O=X gives Ana Doe. With no CN, the whole DN string is the alias.
            String alias = cert.getSubjectDN().toString();

            if (alias.contains("CN=\"")) {
                // The offset 4 skips CN=" and a missing closing quote takes the rest of the
                // string.
                int indice = alias.indexOf("CN=\"") + 4;
                int indiceFinal = alias.indexOf("\"", indice);
                if (indiceFinal < 0) {
                    indiceFinal = alias.length();
                }
                alias = alias.substring(indice, indiceFinal);
            }
            else if (alias.contains("CN=")) {
                // The offset 3 skips CN= and a missing comma takes the rest of the string.
                int indice = alias.indexOf("CN=") + 3;
                int indiceFinal = alias.indexOf(",", indice);
                if (indiceFinal < 0) {
                    indiceFinal = alias.length();
                }
                alias = alias.substring(indice, indiceFinal);
            }

            // A duplicate alias replaces the earlier identifier, so the earlier certificate stays
            // reachable only through getCertificates.
            aliasIndex.put(alias, certificateList.getIdentifier(i));
            // Se vuelve a construir la ubicación, aunque no se usa.
            new Location(certificateList.getPath(i));
            // A duplicate identifier replaces the earlier entry.
            entries.put(
                    certificateList.getIdentifier(i),
                    new CertificateEntry(cert)
            );
        }
    }


    /**
     * Pairs a certificate with its key session. privateKey stays null until loadPrivateKeys finds
     * a matching identifier.
     */
    public final class CertificateEntry {
        public final X509Certificate certificate;
        public CardSession privateKey = null;

        public CertificateEntry(final X509Certificate cert) {
            this.certificate = cert;
        }
    }

    /**
     * Devuelve la clave privada en funci&oacute;n del tipo de canal requerido.
     *
     * @param mode modo de autenticaci&oacute;n requerida.
     * @return Clave privada
     */
    @Override
    public RSAPrivateKey getRsaKey(CardAuthOptions.AuthMode mode) {
        // Los modos se distinguen por su posición en la enumeración.
        switch (mode.ordinal())
        {
            // Uses the same ordinal mapping as getCertBytes, so both must change together.
            case 1:
                return testMode ? TestCardData.SUBSCRIBER_PRIVATE_KEY : ProductionCardData.SUBSCRIBER_PRIVATE_KEY;
            case 2:
                return testMode ? TestCardData.BASIC_PRIVATE_KEY : ProductionCardData.BASIC_PRIVATE_KEY;
            default:
                return null;
        }
    }
}
