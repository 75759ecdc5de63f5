/*
 * String keys for the destination types that the service's JSON can name; the code here only
 * defines them, and matching is meant to be by exact string equality, which is case-sensitive, so
 * "QRPresence" and "speedDial" must be compared exactly as written.
 */
package net.cyritro.libuniversiacore;

/**
 * Define the destinyType variable return from
 * service in JSON file
 */

public class DestinyTypes {

    public final static String destTypeHome = "home";

    public final static String destTypeProfile = "profile";

    public final static String destTypeNews = "news";

    public final static String destTypeForms = "forms";

    public final static String destTypeNotifications = "notifications";

    public final static String destTypeSpeedDial = "speedDial";

    public final static String destTypeApp = "app";

    public final static String destTypeContact = "contact";

    /**
     * Differs from destTypeForms ("forms") by one letter; mixing up the two constants changes
     * which destination matches.
     */
    public final static String destTypeForm = "form";

    public final static String destTypeSimpleText = "simpleText";

    public final static String destTypeWebview = "webview";

    public final static String destTypeWebviewExt = "webviewExternal";

    public final static String destTypeDirectory = "directory";

    public final static String destTypeEvents = "events";

    public final static String destTypeTimetable = "timetable";

    /**
     * The value is "general", not "notifications", so this does not collide with
     * destTypeNotifications.
     */
    public final static String destTypeGeneralNotifications = "general";

    public final static String destTypePublicInfo = "publicInfo";

    public final static String destTypeCustomTab = "customTab";

    public final static String destTypePromotions = "promotions";

    /**
     * The service value is "tuiShortcut", longer than the constant's name suggests.
     */
    public final static String destTypeTui = "tuiShortcut";

    public final static String desTypeBlackboard = "blackboard";

    public final static String destAssistance = "assistance";

    public final static String destSigmaSurveys = "surveys";

    public final static String destTypeMyExams = "myExams";

    public final static String destTypeComplaints = "complaintSystem";

    public final static String destTypeAcademic = "academic";

    public final static String destTypeChallenges = "challenges";

    public final static String destTypeMarks = "marks";

    public final static String destTypeCalendar = "calendar";

    public final static String destTypeTesa = "tesa";

    /**
     * Singular "promotion", a separate key from destTypePromotions ("promotions").
     */
    public final static String destTypePromotion = "promotion";

    public final static String destTypeDigitek = "digitek";

    public final static String destTypeSpec = "spec";

    public final static String destTypeQR = "QRPresence";

    public final static String destTypeSigmaMarks = "sigmaMarks";

    public final static String destTypeAvanza = "avanza";

    /**
     * Four hardware or identity keys share this prefix, but their values ("salto", "iseo",
     * "elatec", "identityQr") carry no common prefix.
     */
    public final static String destTypeSeldatroSalto = "salto";
    public final static String destTypeSeldatroIseo = "iseo";
    public final static String destTypeSeldatroElatec = "elatec";
    public final static String destTypeSeldatroQrActivation = "identityQr";

    public final static String destTypeEtBooking = "etBooking";
    public final static String destTypeEtEditData = "etEditData";
    /**
     * The value lacks the "et" prefix that the two constants above use in their values.
     */
    public final static String destTypeEtPreviewPdf = "previewPdf";
    public final static String destTypeNavList = "navList";
    public final static String destTypeNavText = "navText";

    /**
     * The value is "universitasxxi", all lowercase.
     */
    public final static String destTypeUniversitas = "universitasxxi";

    public final static String destTypeSymposium = "symposium";

    public final static String destTypeMessages = "messages";

    public final static String destTypeSocial = "social";
}
