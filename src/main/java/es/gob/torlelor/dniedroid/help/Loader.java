package es.gob.torlelor.dniedroid.help;

import android.content.Context;
import android.nfc.Tag;

import de.tsenger.androsmex.data.CANSpecDO;
import de.tsenger.androsmex.data.CANSpecDOStore;

import es.gob.torlelor.dniedroid.gui.SignatureNotification;
import es.gob.ralmetro.card.baseCard.mrtd.MrtdCard;
import es.gob.ralmetro.jse.provider.DnieLoadParameter;
import es.gob.ralmetro.jse.provider.DnieProvider;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Security;

/**
 * Reads a DNIe through an NFC tag and exposes it as a JCA KeyStore.
 */
public class Loader {

	private static final DnieProvider dnieProvider = new DnieProvider();
	static {
		// Runs once, when the class is loaded. It puts the provider at position 1, so lookups that
		// name no provider try it before any other. If a provider with the same name is already
		// installed, the call returns -1 and changes nothing.
		Security.insertProviderAt(dnieProvider, 1);
	}

	/**
	 * Immutable result of init, filled from the load parameter after the KeyStore has been loaded.
	 */
	public static class InitInfo {

		private final String can;
		private final KeyStore keyStore;
		private final String keyStoreType;
		private final MrtdCard mrtdCardInfo;

		private InitInfo ( final KeyStore ks, final String can, final String keyStoreType, final MrtdCard mrtdCardInfo ) {
			this.can = can;
			this.keyStore = ks;
			this.keyStoreType = keyStoreType;
			this.mrtdCardInfo = mrtdCardInfo;
		}

		public String getCan ( ) {
			return this.can;
		}

		public KeyStore getKeyStore ( ) {
			return this.keyStore;
		}

		public String getKeyStoreType ( ) {
			return this.keyStoreType;
		}

		public MrtdCard getMrtdCardInfo ( ) {
			return this.mrtdCardInfo;
		}
	}

	/**
	 * Inicia el proceso de carga del DNIe.
	 * @param can CAN del DNIe
	 * @param tag Tag NFC detectado en la actividad
	 * @return Par de valores con el CAN (clave usada) y el KeyStore de acceso al DNIe
	 * @throws GeneralSecurityException Si hay problemas al configurar el JCA.
	 * @throws IOException Si ocurre la carga de las claves privadas.
	 */
	public static InitInfo init(final String can, final Tag tag) throws GeneralSecurityException, IOException {
		// A single CAN is wrapped in a one-element array. No signature notification is passed, and
		// the store type is left to the builder's default.
		return init(new String[] {can}, tag, null);
	}

	/**
	 * Inicia el proceso de carga del DNIe.
	 * @param can CAN del DNIe
	 * @param tag Tag NFC detectado en la actividad
	 * @return Par de valores con el CAN (clave usada) y el KeyStore de acceso al DNIe
	 * @throws GeneralSecurityException Si hay problemas al configurar el JCA.
	 * @throws IOException Si ocurre la carga de las claves privadas.
	 */
	public static InitInfo init(final String[] can, final Tag tag) throws GeneralSecurityException, IOException {
		return init(can, tag, null);
	}

	/**
	 * Inicia el proceso de carga del DNIe.
	 * @param can CAN del DNIe
	 * @param tag Tag NFC detectado en la actividad
	 * @param signN Notificación de firma
	 * @return Par de valores con el CAN (clave usada) y el KeyStore de acceso al DNIe
	 * @throws GeneralSecurityException Si hay problemas al configurar el JCA.
	 * @throws IOException Si ocurre la carga de las claves privadas.
	 */
	public static InitInfo init(final String[] can, final Tag tag, final SignatureNotification signN) throws GeneralSecurityException,
	IOException {
		return init(can, tag, signN, null);
	}

	/**
	 * Inicia el proceso de carga del DNIe.
	 * @param can CAN del DNIe
	 * @param tag Tag NFC detectado en la actividad
	 * @param signN Notificación de firma
	 * @param keyStoreType Tipo de almacen
	 * @return Par de valores con el CAN (clave usada) y el KeyStore de acceso al DNIe
	 * @throws GeneralSecurityException Si hay problemas al configurar el JCA.
	 * @throws IOException Si ocurre la carga de las claves privadas.
	 */
	public static InitInfo init(final String[] can, final Tag tag, final SignatureNotification signN, final String keyStoreType) throws GeneralSecurityException, IOException {
		// The store is taken from this exact provider instance, not looked up by name.
		final KeyStore ks = KeyStore.getInstance("DNIeKS", dnieProvider); //$NON-NLS-1$

		final DnieLoadParameter.Builder parameterCard = DnieLoadParameter.getBuilder(can, tag).setSignatureNotification(signN);
		// When null, the builder keeps its own default type, and getKeyStoreType reports that
		// default.
		if (keyStoreType != null) {
			parameterCard.setKeyStoreType(keyStoreType);
		}
		final DnieLoadParameter dnieParameter = parameterCard.build();
		// The card is read here, through the tag. Failures come out as IOException or
		// GeneralSecurityException.
		ks.load(dnieParameter);

		// These values are read after load, so they reflect what load left in the parameter, for
		// example which of several CANs was used.
		return new InitInfo(ks, dnieParameter.getSelectedCan(), dnieParameter.getKeyStoreType(), dnieParameter.getMrtdCardInfo());
	}

	public static void saveCan2DB(final CANSpecDO can, final  Context appContext) {
		// A new store object is built on every call.
		final CANSpecDOStore canStore = new CANSpecDOStore(appContext);
		canStore.save(can);
	}
}
