/*
 * Room entity for the "escconfig" table that Jackson also fills from JSON, skipping keys the class
 * does not declare. It holds display texts and two flags. ESCConfigRepository clears the table
 * before each insert, so the table keeps one row at a time. That row reaches the UI as LiveData
 * through ESCConfigViewModel.
 */
package es.seldatro.android.tui.room.objects;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@Entity(tableName = "escconfig")
@JsonIgnoreProperties(ignoreUnknown = true)
public class ESCConfig implements Serializable {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private long id;

    /**
     * Each field uses the same string as its JSON key and its column name. Renaming one changes
     * both the accepted JSON and the stored schema.
     */
    @JsonProperty("infoText")
    @ColumnInfo(name = "infoText")
    private String infoText;

    /**
     * If the JSON omits this key, the flag stays false. A missing text key stays null in the same
     * way.
     */
    @JsonProperty("serviceActive")
    @ColumnInfo(name = "serviceActive")
    private boolean serviceActive;

    @JsonProperty("legalText")
    @ColumnInfo(name = "legalText")
    private String legalText;

    @JsonProperty("showAssistant")
    @ColumnInfo(name = "showAssistant")
    private boolean showAssistant;

    /**
     * The key reciveOtpText must match the incoming JSON and the existing column exactly. Keep it
     * as written; it cannot be renamed in one place only.
     */
    @JsonProperty("reciveOtpText")
    @ColumnInfo(name = "reciveOtpText")
    private String reciveOtpText;

    @JsonProperty("warningReciveOtp")
    @ColumnInfo(name = "warningReciveOtp")
    private String warningReciveOtp;

    @JsonProperty("warningErrorOtp")
    @ColumnInfo(name = "warningErrorOtp")
    private String warningErrorOtp;

    @JsonProperty("warningConfirmDelete")
    @ColumnInfo(name = "warningConfirmDelete")
    private String warningConfirmDelete;

    @JsonProperty("welcomeText")
    @ColumnInfo(name = "welcomeText")
    private String welcomeText;

    public long getId() {
        return id;
    }

    public String getInfoText() {
        return infoText;
    }

    public String getLegalText() {
        return legalText;
    }

    public String getReciveOtpText() {
        return reciveOtpText;
    }

    public String getWarningConfirmDelete() {
        return warningConfirmDelete;
    }

    public String getWarningErrorOtp() {
        return warningErrorOtp;
    }

    public String getWarningReciveOtp() {
        return warningReciveOtp;
    }

    public String getWelcomeText() {
        return welcomeText;
    }

    public boolean isServiceActive() {
        return serviceActive;
    }

    public boolean isShowAssistant() {
        return showAssistant;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public void setLegalText(String legalText) {
        this.legalText = legalText;
    }

    public void setReciveOtpText(String reciveOtpText) {
        this.reciveOtpText = reciveOtpText;
    }

    public void setServiceActive(boolean serviceActive) {
        this.serviceActive = serviceActive;
    }

    public void setShowAssistant(boolean showAssistant) {
        this.showAssistant = showAssistant;
    }

    public void setWarningConfirmDelete(String warningConfirmDelete) {
        this.warningConfirmDelete = warningConfirmDelete;
    }

    public void setWarningErrorOtp(String warningErrorOtp) {
        this.warningErrorOtp = warningErrorOtp;
    }

    public void setWarningReciveOtp(String warningReciveOtp) {
        this.warningReciveOtp = warningReciveOtp;
    }

    public void setWelcomeText(String welcomeText) {
        this.welcomeText = welcomeText;
    }


}
