package com.solravex.tesalocklibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

/**
 * The parcelled form keeps id, site id, names, logo path, type and validity. workingFrom and
 * workingUntil are not written, so they are null after unparcelling.
 */
public class SiteCard implements Parcelable {

    public enum CARD_TYPE {HOTEL, SITE, UNKNOWN}

    public static final Parcelable.Creator<SiteCard> CREATOR = new Parcelable.Creator<SiteCard>() {
        @Override
        public SiteCard createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public SiteCard[] newArray(int size) {
            return newArrayOf(size);
        }

        public SiteCard readFromParcel(Parcel parcel) {
            return new SiteCard(parcel);
        }

        public SiteCard[] newArrayOf(int size) {
            return new SiteCard[size];
        }
    };
    /**
     * Identifier of this site in the system.
     */
    private final Integer cardId;
    private final String siteId;
    /**
     * User name
     */
    private String userName;
    /**
     * Card name
     */
    private String cardName;
    /**
     * 2 - Site
     * 3 - Hotel
     */
    private Integer siteTypeCode = null;
    /**
     * Name of the site
     */
    private String siteName;
    /**
     * File name of the header logo
     */
    private String headerLogoPath;
    /**
     * Date when from this key is valid
     */
    private Date workingFrom;
    /**
     * Date when this key is valid until
     */
    private Date workingUntil;
    /**
     * A valid card is a card which can be opened
     */
    private boolean valid;

    public SiteCard(DatabaseSite site) {
        this.cardId = site.getId();
        // The overridden name takes precedence over the site's own name.
        this.siteName = site.getOverriddenName() == null ? site.getName() : site.getOverriddenName();
        // The path is kept only once the header has been loaded, so getHeaderLogo returns null
        // until then.
        this.headerLogoPath = site.hasLoadedHeader() ? site.getHeaderLogo() : null;
        this.siteTypeCode = site.getType();
        this.workingFrom = site.getStartDate();
        this.workingUntil = site.getEndDate();
        this.userName = site.getUserName();
        this.cardName = site.getCardInfo();
        // Validity is fixed here and never recomputed. It needs an open key and the current time
        // strictly inside the dates, where a null bound counts as open. Example: from null and
        // until tomorrow gives true; until equal to now gives false.
        this.valid = site.getOpenKey() != null && (this.getWorkingFrom() == null || this.getWorkingFrom().getTime() < (new Date()).getTime()) && (this.getWorkingUntil() == null || this.getWorkingUntil().getTime() > (new Date()).getTime());
        this.siteId = site.getRemoteId();
    }

    /**
     * Read order must mirror writeToParcel exactly; each nullable Integer is preceded by a 0/1
     * presence byte.
     */
    public SiteCard(Parcel parcel) {
        if (parcel.readByte() == 0) {
            this.cardId = null;
        } else {
            this.cardId = parcel.readInt();
        }
        this.siteId = parcel.readString();
        this.siteName = parcel.readString();
        this.headerLogoPath = parcel.readString();
        this.userName = parcel.readString();
        this.cardName = parcel.readString();
        if (parcel.readByte() == 0) {
            this.siteTypeCode = null;
        } else {
            this.siteTypeCode = parcel.readInt();
        }
        this.valid = parcel.readByte() != 0;
    }

    public Integer getBoxedId() {
        return cardId;
    }

    /**
     * Zero because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gets the card name. Null if no card info
     */
    public String getCardName() {
        return cardName;
    }

    /**
     * Retrieves the site logo.
     *
     * @return the Bitmap object containing the image, or null if there is no logo.
     */
    public Bitmap getHeaderLogo(Context context, View imageView) throws IOException {
        if (headerLogoPath == null) {
            return null;
        }
        InputStream fis = context.openFileInput(headerLogoPath);
        byte[] buffer = new byte[1024];
        int total = 0;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // Reads the whole file in 1024-byte chunks and stops when read returns 0 or -1.
            while ((total = fis.read(buffer)) > 0) {
                baos.write(buffer, 0, total);
            }
        } finally {
            fis.close();
        }
        int width = 1362, height = 250; // Default size when the view has not been measured
        if (imageView.getHeight() > 0 && imageView.getWidth() > 0) {
            width = imageView.getWidth();
            height = imageView.getHeight();
        }
        return TESALockLib.decodeBitmap(baos.toByteArray(), width, height);
    }

    /**
     * Unboxes the id; throws NullPointerException when getBoxedId() is null.
     */
    public int getId() {
        return cardId;
    }

    public String getSiteId() {
        return this.siteId;
    }

    /**
     * Get site/hotel name.
     *
     * @return Name of the site which can be used in user interfaces
     */
    public String getSiteName() {
        return siteName;
    }

    /**
     * 2 maps to SITE and 3 to HOTEL; null, negative and any other code give UNKNOWN.
     */
    public CARD_TYPE getSiteType() {
        if (this.siteTypeCode == null || this.siteTypeCode < 0) {
            return CARD_TYPE.UNKNOWN;
        }
        switch (this.siteTypeCode) {
            case 2:
                return CARD_TYPE.SITE;
            case 3:
                return CARD_TYPE.HOTEL;
            default:
                return CARD_TYPE.UNKNOWN;
        }
    }

    /**
     * Get the user name which can be used on a user interface.
     *
     * @return Name of the user who is attached to this card.
     */
    public String getUserName() {
        return userName;
    }

    public Date getWorkingFrom() {
        return workingFrom;
    }

    public Date getWorkingUntil() {
        return workingUntil;
    }

    /**
     * Unboxes cardId, so a card without an id throws NullPointerException.
     */
    public boolean isCardWithId(int id) {
        return this.cardId == id;
    }

    /**
     * Null ids never match, not even when a card is compared with itself.
     */
    public boolean isSameCard(SiteCard card) {
        return this.cardId != null && card.cardId != null && (this.cardId.equals(card.cardId));
    }

    /**
     * Keys which are valid in this date can be used to open a door.
     *
     * @return True when the card has an open key and current time is between working From and Working Until
     */
    public boolean isValid() {
        return valid;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.cardId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.cardId);
        }
        parcel.writeString(this.siteId);
        parcel.writeString(this.siteName);
        parcel.writeString(this.headerLogoPath);
        parcel.writeString(this.userName);
        parcel.writeString(this.cardName);
        if (this.siteTypeCode == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.siteTypeCode);
        }
        parcel.writeByte((byte) (this.valid ? 1 : 0));
    }

}
