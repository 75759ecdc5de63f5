/*
 * Loads data groups from the card over the connection on demand and keeps each one after its first
 * read. Later requests for the same number return the stored object without touching the card
 * again. Every read goes through the connection cast to CardCapabilityProbe, and every failure,
 * including that cast, surfaces as IllegalStateException.
 */
package datagroup;

import de.tsenger.androsmex.mrtd.DG11;
import de.tsenger.androsmex.mrtd.DG13;
import de.tsenger.androsmex.mrtd.DG1_Dnie;
import de.tsenger.androsmex.mrtd.DG2;
import de.tsenger.androsmex.mrtd.DG7;
import de.tsenger.androsmex.mrtd.EF_COM;
import de.tsenger.androsmex.mrtd.EF_SOD;

import es.gob.ralmetro.apdu.connection.ApduConnection;

import card.CardCapabilityProbe;

public final class DataGroupLoader {

	/**
	 * Each field stays null until its first load returns an object. If a getter returns null, the
	 * field stays null and the next request reads the card again.
	 */
	private EF_COM comFile = null;
	private EF_SOD sodFile = null;

	private DG1_Dnie dg1File = null;
	private DG2 dg2File = null;
	private DG7 dg7File = null;
	private DG11 dg11File = null;
	private DG13 dg13File = null;

	/**
	 * This must be a CardCapabilityProbe when getDataGroup runs, because the constructor does not
	 * check its type.
	 */
	private ApduConnection connection;
	public DataGroupLoader(final ApduConnection conn) {
		connection=conn;
	}

	/**
	 * Example: the first getDataGroup(4) calls getDg2 and stores the result in dg2File, and a
	 * second getDataGroup(4) returns that same object. 0, 8 or any other unlisted number throws.
	 */
	public final Object getDataGroup(final int numDG) {
		Object dg = null;
		String errMsg = null;
		try {
			// Data groups are numbered from 1: COM, SOD, DG1, DG2, DG7, DG11, DG13
			switch (numDG) {
				case 1:
					if (this.comFile == null) {
						this.comFile = ((CardCapabilityProbe)connection).getCom();
					}
					dg = this.comFile;
					break;
				case 3:
					if (this.dg1File == null) {
						this.dg1File = ((CardCapabilityProbe)connection).getDg1();
					}
					dg = this.dg1File;
					break;
				case 4:
					if (this.dg2File == null) {
						this.dg2File = ((CardCapabilityProbe)connection).getDg2();
					}
					dg = this.dg2File;
					break;
				case 5:
					if (this.dg7File == null) {
						this.dg7File = ((CardCapabilityProbe)connection).getDg7();
					}
					dg = this.dg7File;
					break;
				case 6:
					if (this.dg11File == null) {
						this.dg11File = ((CardCapabilityProbe)connection).getDg11();
					}
					dg = this.dg11File;
					break;
				case 2:
					if (this.sodFile == null) {
						this.sodFile = ((CardCapabilityProbe)connection).getSod();
					}
					dg = this.sodFile;
					break;
				case 7:
					if (this.dg13File == null) {
						this.dg13File = ((CardCapabilityProbe)connection).getDg13();
					}
					dg = this.dg13File;
					break;
				default:
					errMsg = "No es posible acceder al DG solicitado";
			}
		} catch (final Exception e) {
			// Any exception from the cast or the card read is replaced by an IllegalStateException
			// naming the group, and the original exception is not attached as its cause.
			errMsg = new StringBuilder("No se ha podido cargar el DG indicado (DG-").append(DataGroup.nameOf(numDG)).append(")").toString();
		}
		// Both an unknown number and a failed load leave through this single throw, after the try
		// has finished.
		if (errMsg != null) {
			throw new IllegalStateException(errMsg);
		}
		return dg;
	}


}
