/*
 * Shows the detail of a normal or a commercial notification, received in the intent either as a
 * ready parcelable or as an id that is fetched through NotificationsDetailViewModel. A ready
 * object has its layout inflated straight away in onCreate. An id defers inflation until the
 * observed LiveData delivers the object, and then the same toolbar, populate and analytics steps
 * run. Populating clears the stored pending entries of that kind, renders the relative date, HTML
 * body and optional image, and fades the content in. Error codes log the user out on 401, restart
 * on 409, and otherwise close the screen.
 */
package com.caltemex.features.notifications.activities.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;

import com.caltemex.AppCrueApplication;
import com.caltemex.R;
import com.caltemex.databinding.ActivityCommercialNotificationDetailBinding;
import com.caltemex.databinding.ActivityNotificationDetailBinding;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.features.notifications.activities.model.NotificationsDetailViewModel;
import com.caltemex.global.models.CommercialNotification;
import com.caltemex.global.models.Notification;
import com.caltemex.utils.navigation.NavigationManager;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;
import com.caltemex.utils.secure.ciphers.PrefSharedKey;
import com.caltemex.utils.texts.HtmlParser;

import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;

import org.ocpsoft.prettytime.PrettyTime;

public class NotificationDetailActivity extends BaseActivity {

    /**
     * Tipo de notificación en cuya vista se carga la imagen.
     */
    private enum ImageKind {
        /**
         * Selects which binding's image view loadImage fills. COMMERCIAL needs commercialBinding
         * to be inflated already.
         */
        NORMAL, COMMERCIAL
    }


    //<editor-fold desc="StaticConstants">
    public final static String NOTIFICATION_SELECTED_KEY = "NOTIFICATION_DETAIL_KEY";
    /**
     * Id extras are carried as Strings and later parsed with Integer.parseInt, so they must be
     * plain decimal digits.
     */
    public final static String NOTIFICATION_ID_KEY = "NOTIFICATION_ID_KEY";
    /**
     * Origin values only feed the originItemType analytics parameter and do not change what is
     * shown.
     */
    public final static String NOTIFICATION_ORIGIN = "NOTIFICATION_ORIGIN";

    public final static String COMMERCIAL_NOTIFICATION_SELECTED_KEY = "COMMERCIAL_NOTIFICATION_DETAIL_KEY";
    public final static String COMMERCIAL_NOTIFICATION_ID_KEY = "COMMERCIAL_NOTIFICATION_ID_KEY";
    public final static String COMMERCIAL_NOTIFICATION_ORIGIN = "COMMERCIAL_NOTIFICATION_ORIGIN";
    //</editor-fold>

    //<editor-fold desc="Variables">
    //<editor-fold desc="ViewModels">
    private NotificationsDetailViewModel viewModel4;
    //</editor-fold>

    //<editor-fold desc="Views">
    private ActivityNotificationDetailBinding notificationBinding;
    /**
     * Each binding stays null until its layout is inflated, either in onCreate for a passed object
     * or in the load callback for a fetched one. The toolbar and populate methods of each kind
     * touch only their own binding.
     */
    private ActivityCommercialNotificationDetailBinding commercialBinding;
    //</editor-fold>

    //<editor-fold desc="Normales">
    private Notification notification;
    /**
     * This id is used only when no parcelable notification was passed under
     * NOTIFICATION_SELECTED_KEY.
     */
    private String notificationId;
    private String notificationOrigin;
    //</editor-fold>

    //<editor-fold desc="Comerciales">
    private CommercialNotification commercialNotification;
    /**
     * This id is used only when no parcelable commercial notification was passed.
     */
    private String commercialNotificationId;
    private String commercialNotificationOrigin;
    //</editor-fold>

    //</editor-fold>

    //<editor-fold desc="Metodos">
    //<editor-fold desc="Ciclo de vida">
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is obtained before anything else because both observe paths and onDestroy
        // depend on it.
        viewModel4 = AppCrueApplication.getAppInstance().getAppViewModelFactory().getViewModel(NotificationsDetailViewModel.class);
        // Extras must be read first, since every branch below tests the fields this call fills.
        readIntentExtras();

        if (this.notification != null) {

            this.notificationBinding =
                    DataBindingUtil.setContentView(NotificationDetailActivity.this,
                            R.layout.activity_notification_detail);

            // The scroll view starts fully transparent, and populateNotification fades it to
            // opaque over 300 ms once the content is set.
            notificationBinding.scrViewNotificationDetail.setAlpha(0f);

            setupNotificationToolbar();
            populateNotification();
            logNotificationAnalytics();

        } else {
            // With only an id, no layout is inflated here, so the screen shows no detail content
            // until onNotificationLoaded inflates and fills it.
            if (this.notificationId != null) {
                //observamos la notificacion del viewModel
                observeNotification(notificationId);
            }
        }

        // This check is independent of the normal branch. If the intent also carried a normal
        // notification, this setContentView replaces that layout as the activity's content.
        if (this.commercialNotification != null) {

            this.commercialBinding =
                    DataBindingUtil.setContentView(NotificationDetailActivity.this,
                            R.layout.activity_commercial_notification_detail);

            commercialBinding.scrViewNotificationDetail.setAlpha(0f);

            setupCommercialToolbar();
            populateCommercialNotification();
            logCommercialAnalytics();

        } else {
            if (this.commercialNotificationId != null) {
                //observamos la notificacion del viewModel
                observeCommercialNotification(commercialNotificationId);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels pending detail fetches once the screen is destroyed.
        viewModel4.getNotifRepository().cancelNotifCalls();
    }
    //</editor-fold>

    //<editor-fold desc="Analytics">
    //<editor-fold desc="Normal">
    private void logNotificationAnalytics() {
        // Log analíticas
        Bundle params = new Bundle();
        // These parameters make up the openScreen event. getId() must be non-null here because
        // toString is called on it.
        params.putString("screenName", "notificationDetail");
        params.putString("name", notification.getTitle());
        params.putString("identifier", notification.getId().toString());
        params.putString("originItemType", notificationOrigin);
        logAnalytics(params, "openScreen");
    }
    //</editor-fold>

    //<editor-fold desc="Commercial">
    private void logCommercialAnalytics() {
        // Log analíticas
        Bundle params = new Bundle();
        params.putString("screenName", "commercialNotificationDetail");
        params.putString("name", commercialNotification.getTitle());
        params.putString("identifier", commercialNotification.getId().toString());
        params.putString("originItemType", commercialNotificationOrigin);
        logAnalytics(params, "openScreen");
    }

    //</editor-fold>

    //</editor-fold>

    //<editor-fold desc="Intent">

    private void readIntentExtras() {

        // Without an intent or extras every field stays null, and onCreate then inflates neither
        // layout.
        if (getIntent() != null && getIntent().getExtras() != null) {

            Bundle data = getIntent().getExtras();

            // Each key is read independently, so a parcelable and an id can both be present.
            // onCreate then uses the parcelable and never fetches by id.
            if (data.containsKey(NOTIFICATION_SELECTED_KEY)) {
                //con extras obtenemos la notificacion pasada como parametro en el bundle
                this.notification = data.getParcelable(NOTIFICATION_SELECTED_KEY);

            }
            if (data.containsKey(NOTIFICATION_ID_KEY)) {
                //si lo que recogemos del bundle es un Id
                //guardamos el ID que hemos recogido
                this.notificationId = data.getString(NOTIFICATION_ID_KEY);
            }
            if (data.containsKey(NOTIFICATION_ORIGIN)) {
                //getting origin of the notification
                notificationOrigin = data.getString(NOTIFICATION_ORIGIN);
            }

            if (data.containsKey(COMMERCIAL_NOTIFICATION_SELECTED_KEY)) {
                //con extras obtenemos la notificacion comercial pasada como parametro en el bundle
                this.commercialNotification = data.getParcelable(COMMERCIAL_NOTIFICATION_SELECTED_KEY);
            }
            if (data.containsKey(COMMERCIAL_NOTIFICATION_ID_KEY)) {
                //si lo que recogemos del bundle es un Id
                //guardamos el ID que hemos recogido
                this.commercialNotificationId = data.getString(COMMERCIAL_NOTIFICATION_ID_KEY);
            }
            if (data.containsKey(COMMERCIAL_NOTIFICATION_ORIGIN)) {
                //getting origin of the notification
                commercialNotificationOrigin = data.getString(COMMERCIAL_NOTIFICATION_ORIGIN);
            }
        }
    }

    //</editor-fold>

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home item finishes the activity directly, whereas the toolbar's
        // navigation listener goes through onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //<editor-fold desc="Toolbar">
    //<editor-fold desc="Notification">
    private void setupNotificationToolbar() {
        setSupportActionBar(notificationBinding.tbNotificationDetailToolbar);
        // requireNonNull fails fast if setSupportActionBar left no action bar. The bar title is
        // cleared because the collapsing toolbar below shows the title instead.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        setTitle(notification.getTitle());
        // Tints the up arrow with appCrueColorTextAndIcons. requireNonNull throws if the toolbar
        // has no navigation icon at this point.
        Objects.requireNonNull(notificationBinding.tbNotificationDetailToolbar.getNavigationIcon())
                .setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getColor(R.color.appCrueColorTextAndIcons), BlendModeCompat.SRC_ATOP));

        notificationBinding.tbNotificationDetailToolbar.setNavigationOnClickListener(this::onNotificationBackClicked);

        notificationBinding.notificationCollapsing.setTitle(notification.getTitle());
        // Both the collapsed and expanded titles use a fixed black, whatever the theme.
        notificationBinding.notificationCollapsing.setCollapsedTitleTextColor(Color.BLACK);
        notificationBinding.notificationCollapsing.setExpandedTitleColor(Color.BLACK);

        // TODO: Encontrar método que nos permita trabajar con el color del tema y no solo de si el modo nocturno está activo o no.
        notificationBinding.notificationCollapsing.setExpandedTitleTextAppearance(R.style.HeadingLarge);
    }

    private void onNotificationBackClicked(View view) {
        onBackPressed();
    }
    //</editor-fold>

    //<editor-fold desc="Commercial">
    private void setupCommercialToolbar() {
        // Does the same as setupNotificationToolbar, applied to the commercial binding and object.
        setSupportActionBar(commercialBinding.tbNotificationDetailToolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        setTitle(commercialNotification.getTitle());
        Objects.requireNonNull(commercialBinding.tbNotificationDetailToolbar.getNavigationIcon())
                .setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getColor(R.color.appCrueColorTextAndIcons), BlendModeCompat.SRC_ATOP));

        commercialBinding.tbNotificationDetailToolbar.setNavigationOnClickListener(this::onCommercialBackClicked);

        commercialBinding.notificationCollapsing.setTitle(commercialNotification.getTitle());
        commercialBinding.notificationCollapsing.setCollapsedTitleTextColor(Color.BLACK);
        commercialBinding.notificationCollapsing.setExpandedTitleColor(Color.BLACK);

        // TODO: Encontrar método que nos permita trabajar con el color del tema y no solo de si el modo nocturno está activo o no.
        commercialBinding.notificationCollapsing.setExpandedTitleTextAppearance(R.style.HeadingLarge);
    }


    private void onCommercialBackClicked(View view) {
        onBackPressed();
    }
    //</editor-fold>

    //</editor-fold>

    //<editor-fold desc="Populate">
    private void populateNotification() {
        if (notification != null) {

            // Clears the stored pending entries kept under PENDING_NOTIFICATIONS. The commercial
            // path clears PENDING_COMMERCIALS instead.
            AppCrueCryptedPrefs.getInstance().removePendingNotifications(PrefSharedKey.PENDING_NOTIFICATIONS);

            // CREAR FORMATO DE LA FECHA EN RELATIVA: Ej Hoy 12:00 ...
            PrettyTime prettyTime = new PrettyTime(new Date());
            // PrettyTime measures the distance from the Date passed to its constructor and uses
            // the device's default locale for the wording.
            prettyTime.setLocale(Locale.getDefault());
            String timeStringPrettyformat = prettyTime.format(new Date(notification.getDateMillis()));
            // Uppercases only the first character and lowercases the rest, so "moments ago"
            // becomes "Moments ago" and "3 HOURS ago" becomes "3 hours ago".
            notificationBinding.tvDateFromTo.setText(String.format("%s%s", timeStringPrettyformat.substring(0, 1).toUpperCase(), timeStringPrettyformat.substring(1).toLowerCase()));

            //Getting the HTML String
            HtmlParser.TextViewParams textViewParams = new HtmlParser.TextViewParams(
                    "notification",
                    String.valueOf(notification.getId()),
                    notification.getTitle(),
                    notification.getBody()
            );

            //Loading the parsed HTML into the Text view
            notificationBinding.tvNotificationBody.setText(HtmlParser.setTextViewHTML(textViewParams, this, true));
            // LinkMovementMethod makes the links in the parsed HTML respond to taps.
            notificationBinding.tvNotificationBody.setMovementMethod(LinkMovementMethod.getInstance());

            // When the image URL is null or empty, the image view keeps the visibility set in the
            // layout.
            loadImage(ImageKind.NORMAL, notification.getImgDetail());

            //show the button if the notification has a button
            if (notification.getItem() != null) {

                // The button is made visible only here, so a notification without an item leaves
                // it at its layout visibility.
                notificationBinding.btnNotificationShowMore.setVisibility(View.VISIBLE);

                notificationBinding.btnNotificationShowMore.setOnClickListener(new OnSafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {

                        //Creando un nuevo base item con los valores pasados en el constructor
                        BaseItem buttonBaseItem = new BaseItem(
                                notification.getItem().getKeyName(),
                                notification.getItem().getName(),
                                notification.getItem().getDestinyType());


                        //Ponemos por defecto GET
                        buttonBaseItem.setMethod("GET");

                        //Seteo del destinytype como WEBVIEW
                        buttonBaseItem.setDestinyType("webview");

                        // Whatever destiny type the item had, the button always opens it as a GET
                        // webview. The BaseItem is passed under "mBaseInfoItem", the same key
                        // NotificationGeneralActivity reads as BASE_INFO_ITEM to set its title.
                        Bundle args = new Bundle();
                        args.putParcelable("mBaseInfoItem", buttonBaseItem);
                        //Navegacion
                        NavigationManager.navigateToDestiny(NotificationDetailActivity.this, buttonBaseItem, args);

                    }
                });

            }
        }
        // The scroll reset and fade-in run even when notification is null, so notificationBinding
        // must already be inflated before this method is called.
        notificationBinding.scrViewNotificationDetail.scrollTo(0, 0);
        notificationBinding.scrViewNotificationDetail.animate().setDuration(300).alpha(1f);
    }

    private void loadImage(ImageKind kind, String imageUrl) {
        // A null or empty URL leaves the image view untouched.
        if (!StringUtils.isEmptyOrNull(imageUrl)) {
            ImageView imageView;
            if (kind == ImageKind.NORMAL) {
                imageView = notificationBinding.imgNotifDetail;
            } else {
                imageView = commercialBinding.imgNotifDetail;
            }
            // The view is made visible before Glide loads the image into it asynchronously.
            imageView.setVisibility(View.VISIBLE);
            //TODO: ¿Faltan placeholders?
            BitmapsUtils.GlideLoadImage(this, imageUrl,
                    R.drawable.not_found_drawable,
                    imageView,
                    null,
                    null,
                    false,
                    false,
                    null
            );
        }
    }

    private void populateCommercialNotification() {
        if (commercialNotification != null) {
            // Clears the pending entries kept under PENDING_COMMERCIALS, which pairs with
            // PENDING_NOTIFICATIONS on the normal path.
            AppCrueCryptedPrefs.getInstance().removePendingNotifications(PrefSharedKey.PENDING_COMMERCIALS);

            // CREAR FORMATO DE LA FECHA EN RELATIVA: Ej Hoy 12:00 ...
            PrettyTime prettyTime = new PrettyTime(new Date());
            prettyTime.setLocale(Locale.getDefault());
            String timeStringPrettyformat = prettyTime.format(new Date(commercialNotification.getDateMillis()));
            commercialBinding.tvDateFromTo.setText(String.format("%s%s", timeStringPrettyformat.substring(0, 1).toUpperCase(), timeStringPrettyformat.substring(1).toLowerCase()));

            //Getting the HTML String
            HtmlParser.TextViewParams textViewParams = new HtmlParser.TextViewParams(
                    "commercialNotification",
                    String.valueOf(commercialNotification.getId()),
                    commercialNotification.getTitle(),
                    commercialNotification.getBody()
           );

            loadImage(ImageKind.COMMERCIAL, commercialNotification.getImgDetail());
            //Loading the parsed HTML into the Text view
            commercialBinding.tvNotificationBody.setText(HtmlParser.setTextViewHTML(textViewParams, this, true));
            commercialBinding.tvNotificationBody.setMovementMethod(LinkMovementMethod.getInstance());

            // TODO: ¿show bank in this notification?
            commercialBinding.tvBankNotification.setVisibility(commercialNotification.isFromBank() ? View.VISIBLE : View.INVISIBLE);
        }
        // Runs even when commercialNotification is null, so commercialBinding must already exist.
        commercialBinding.scrViewNotificationDetail.scrollTo(0, 0);
        commercialBinding.scrViewNotificationDetail.animate().setDuration(300).alpha(1f);
    }
    //</editor-fold>

    //<editor-fold desc="Observers">
    //<editor-fold desc="Notification">
    private void observeNotification(String notificationIdKey) {
        // Both observers use this activity as their lifecycle owner, so they stop delivering once
        // it is destroyed. The error stream is the same one the commercial path observes.
        viewModel4.getError().observe(this, this::handleNotificationError);

        // parseInt throws NumberFormatException for a non-numeric id, and because this is called
        // from onCreate the exception surfaces there.
        viewModel4.getNotificationByiD(Integer.parseInt(notificationIdKey)).observe(this, this::onNotificationLoaded);
    }

    private void handleNotificationError(Integer errorCode) {
        //Handle Error
        if (errorCode != null) {
            // 401 triggers a logout and 409 a restart. Any other non-null code finishes the
            // activity, and a null code is ignored.
            if (errorCode == 401) {
                launchLogoutEvent(true);
            } else if (errorCode == 409) {
                launchRestartEvent(); //conflict
            } else {
                finish();
            }
        }
    }

    private void onNotificationLoaded(Notification notification) {
        if (notification != null) {
            // The layout is inflated only once data arrives, because onCreate skipped inflation
            // for the id-only case. Each further non-null emission inflates a fresh layout.
            notificationBinding =
                    DataBindingUtil.setContentView(NotificationDetailActivity.this,
                            R.layout.activity_notification_detail);

            // Asigno la notificacion descargada a la nueva instancia.
            this.notification = notification;

            // this.notification has to be assigned before these calls, because each of them reads
            // the field rather than the callback parameter.
            setupNotificationToolbar();
            populateNotification();
            logNotificationAnalytics();
        }
    }
    //</editor-fold>

    //<editor-fold desc="Commercial">
    private void observeCommercialNotification(String notificationIdKey) {
        viewModel4.getError().observe(this, this::handleCommercialError);

        // Like the normal path, a non-numeric id makes parseInt throw.
        viewModel4.getCommNotificationByiD(Integer.parseInt(notificationIdKey)).observe(this, this::onCommercialNotificationLoaded);
    }

    private void handleCommercialError(Integer errorCode) {
        //Handle Error
        if (errorCode != null) {
            // Uses the same mapping as the normal path: 401 logs out, 409 restarts, and any other
            // non-null code closes the screen.
            if (errorCode == 401) {
                launchLogoutEvent(true);
            } else if (errorCode == 409) {
                launchRestartEvent(); //conflict
            } else {
                finish();
            }
        }
    }

    private void onCommercialNotificationLoaded(CommercialNotification notification) {
        if (notification != null) {
            commercialBinding =
                    DataBindingUtil.setContentView(NotificationDetailActivity.this,
                            R.layout.activity_commercial_notification_detail);

            // Asigno la notificacion comercial descargada a la nueva instancia.
            this.commercialNotification = notification;

            // commercialNotification has to be assigned before these calls, because they read the
            // field rather than the callback parameter.
            setupCommercialToolbar();
            populateCommercialNotification();
            logCommercialAnalytics();
        }
    }
    //</editor-fold>

    //</editor-fold>
    //</editor-fold>
}
