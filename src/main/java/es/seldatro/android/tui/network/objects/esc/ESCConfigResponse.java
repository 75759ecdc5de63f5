package es.seldatro.android.tui.network.objects.esc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import es.seldatro.android.tui.room.objects.ESCConfig;

import java.io.Serializable;

/**
 * Objets esc response
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ESCConfigResponse implements Serializable {

	/** Infotext */
	@JsonProperty("infoText")
	@SerializedName("infoText")
	private String  infoText;

	/** Legal text */
	@JsonProperty("legalText")
	@SerializedName("legalText")
	private String  legalText;

	/** recive otp text */
	@JsonProperty("reciveOtpText")
	@SerializedName("reciveOtpText")
	private String  reciveOtpText;

	/** service active */
	@JsonProperty("serviceActive")
	@SerializedName("serviceActive")
	private boolean serviceActive;

	/** Show assistan */
	@JsonProperty("showAssistant")
	@SerializedName("showAssistant")
	private boolean showAssistant;

	/** Warning confirm delete */
	@JsonProperty("warningConfirmDelete")
	@SerializedName("warningConfirmDelete")
	private String  warningConfirmDelete;

	/** Warning error otp */
	@JsonProperty("warningErrorOtp")
	@SerializedName("warningErrorOtp")
	private String  warningErrorOtp;

	/** Warning recive otp */
	@JsonProperty("warningReciveOtp")
	@SerializedName("warningReciveOtp")
	private String  warningReciveOtp;

	/** Welcome text */
	@JsonProperty("welcomeText")
	@SerializedName("welcomeText")
	private String  welcomeText;

	/**
	 * Get info text
	 * @return the infotext
	 */
	public String getInfoText() {
		return infoText;
	}

	/**
	 * Get legla text
	 * @return the legal text
	 */
	public String getLegalText() {
		return legalText;
	}

	/**
	 * Get recive otp text
	 * @return the recive otp text
	 */
	public String getReciveOtpText() {
		return reciveOtpText;
	}

	/**
	 * Get service active
	 * @return the service active
	 */
	public boolean getServiceActive() {
		// Both flags are primitives, so a flag absent from the JSON stays false. Absent and
		// explicitly false cannot be told apart here or in toESCConfig.
		return serviceActive;
	}

	/**
	 * Get Show assitant
	 * @return the show assistant
	 */
	public boolean getShowAssistant() {
		return showAssistant;
	}

	/**
	 * Get warning confirm delete
	 * @return the warning confirm delete
	 */
	public String getWarningConfirmDelete() {
		return warningConfirmDelete;
	}

	/**
	 * Get warning error otp
	 * @return the warning error otp
	 */
	public String getWarningErrorOtp() {
		return warningErrorOtp;
	}

	/**
	 * Get warning recive otp
	 * @return the warning recive otp
	 */
	public String getWarningReciveOtp() {
		return warningReciveOtp;
	}

	/**
	 * Get welcome text
	 * @return the welcome text
	 */
	public String getWelcomeText() {
		return welcomeText;
	}

	/**
	 * Set info text
	 * @param infoText info text
	 */
	public void setInfoText( String infoText ) {
		this.infoText = infoText;
	}

	/**
	 * Set legal text
	 * @param legalText legal text
	 */
	public void setLegalText( String legalText ) {
		this.legalText = legalText;
	}

	/**
	 * Set recive otp text
	 * @param reciveOtpText recive otp text
	 */
	public void setReciveOtpText( String reciveOtpText ) {
		this.reciveOtpText = reciveOtpText;
	}

	/**
	 * Set service active
	 * @param serviceActive service active
	 */
	public void setServiceActive(boolean serviceActive) {
		this.serviceActive = serviceActive;
	}

	/**
	 * Set show assistant
	 * @param showAssistant show assistant
	 */
	public void setShowAssistant( boolean showAssistant ) {
		this.showAssistant = showAssistant;
	}

	/**
	 * Set warning confirm delete
	 * @param warningConfirmDelete warning confirm delete
	 */
	public void setWarningConfirmDelete( String warningConfirmDelete ) {
		this.warningConfirmDelete = warningConfirmDelete;
	}

	/**
	 * Set warning error otp
	 * @param warningErrorOtp warning error otp
	 */
	public void setWarningErrorOtp( String warningErrorOtp ) {
		this.warningErrorOtp = warningErrorOtp;
	}

	/**
	 * Set warning recive otp
	 * @param warningReciveOtp warning recive otp
	 */
	public void setWarningReciveOtp( String warningReciveOtp ) {
		this.warningReciveOtp = warningReciveOtp;
	}

	/**
	 * Set welcome text
	 * @param welcomeText welcome text
	 */
	public void setWelcomeText( String welcomeText ) {
		this.welcomeText = welcomeText;
	}
	
	/**
	 * Super converter
	 * @return ESCConfig
	 */
	public ESCConfig toESCConfig() {
		// Builds a new ESCConfig with one setter per field. Text missing from the JSON is copied
		// as null, and a missing flag is copied as false.
		ESCConfig escConfig = new ESCConfig();
		escConfig.setServiceActive(this.serviceActive);
		escConfig.setWelcomeText(this.welcomeText);
		escConfig.setLegalText(this.legalText);
		escConfig.setReciveOtpText(this.reciveOtpText);
		escConfig.setInfoText(this.infoText);
		escConfig.setWarningReciveOtp(this.warningReciveOtp);
		escConfig.setWarningErrorOtp(this.warningErrorOtp);
		escConfig.setWarningConfirmDelete(this.warningConfirmDelete);
		// Reads through the getter, which returns the same field as the direct reads above.
		escConfig.setShowAssistant(this.getShowAssistant());
		return escConfig;
	}
}
