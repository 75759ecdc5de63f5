/*
 * Shows one push notification in detail when the launching intent carries a serialized
 * PushNotification under NOTIF_DETAIL_MODE. onCreate first runs the loader, which inflates the
 * data-bound layout and stores the notification, then sets up the toolbar and then fills the
 * views. The toolbar setup and the view fill both read the binding and notification fields the
 * loader set, so they must run after it. Without that extra nothing is inflated, and only the
 * analytics event is logged. The collapsing toolbar reveals the title only once the app bar has
 * scrolled close to collapse, and a tap on the rich URL row hands it to the navigation manager.
 */
package com.caltemex.features.twinpush.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.View;

import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.caltemex.R;
import com.caltemex.databinding.ActivityNotificationTwinpushDetailBinding;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.utils.navigation.NavigationManager;
import com.caltemex.utils.texts.HtmlParser;
import com.ralsania.twinpush.sdk.notifications.PushNotification;

import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.PatternUtils;
import net.cyritro.libuniversiacore.StringUtils;

import org.ocpsoft.prettytime.PrettyTime;

public class UserInboxDetailActivity extends BaseActivity
{
   public static final String TAG = "UserInboxDetailActivity";
   /**
    * Intent extra key under which the serialized PushNotification arrives; its presence alone
    * decides whether the screen is built at all.
    */
   public static final String NOTIF_DETAIL_MODE = "NOTIF_DETAIL_MODE";
   public static final String BASE_INFO_ITEM = "mBaseInfoItem";
   private PushNotification notification;
   private ActivityNotificationTwinpushDetailBinding binding;

   /**
    * Plain constructor call outside the framework, so onCreate never runs on the result and
    * binding and notification stay null.
    */
   public static UserInboxDetailActivity newInstance()
   {
      return new UserInboxDetailActivity();
   }

   // #######################################################################################
   // LifeCycle Activity Methods
   // #######################################################################################

   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      // Builds the whole screen; initActivity afterwards only logs analytics, and does so whether
      // or not the extra was present.
      unregisterAllReceivers();
      initActivity();
   }

   // ---------------------------------------------------------------------------------------
   // Activity Methods
   // ---------------------------------------------------------------------------------------

   /**
    * Logs the screen opening in analytics
    */
   private void initActivity()
   {
      Bundle bundle = new Bundle();
      bundle.putString("screenName", "notificationDetail");
      logAnalytics(bundle, "openScreen");
   }

   /**
    * Binds the layout and loads the notification from the intent extras
    */
   private void unregisterAllReceivers()
   {
      if (getIntent() != null)
      {
         Bundle extras = getIntent().getExtras();

         if (extras != null && extras.containsKey(NOTIF_DETAIL_MODE))
         {
            // The layout is inflated only inside this branch, so binding stays null when the extra
            // is missing and none of the view methods below are reached.
            binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_twinpush_detail);

            // Notification
            notification = (PushNotification) extras.getSerializable(NOTIF_DETAIL_MODE);

            // The action bar title is cleared again in the toolbar setup, so the visible heading
            // comes from the collapsing layout instead.
            setTitle(notification.getTitle());
            // Toolbar setup runs before the view fill, and both depend on the binding and
            // notification assigned just above.
            registerDownloadReceiver();
            hideSystemUi();
         }
      }
   }

   private void hideSystemUi()
   {
      if (notification != null)
      {
         // Date
         PrettyTime pt = new PrettyTime(new Date());
         // Formats relative to the moment the screen opens in the device locale; for example, a
         // notification from two hours ago reads as "2 hours ago" in English.
         pt.setLocale(Locale.getDefault());
         binding.tvDateFromTo.setText(pt.format(new Date(notification.getDate()
                                                                     .getTime())));

         // Header Information
         binding.tvUserNotificationTitle.setText(notification.getTitle());
         // Lets links in the HTML body, set further below, respond to taps.
         binding.tvUserNotificationBody.setMovementMethod(LinkMovementMethod.getInstance());

         // RichUrl
         if (notification.getRichURL() != null && PatternUtils.match(Patterns.WEB_URL, notification.getRichURL()))
         {
            // The row is clickable and shown only when the rich URL is non-null and matches
            // Android's WEB_URL pattern.
            binding.rlUserNotificationUrl.setOnClickListener(this::openRichUrl);
            binding.rlUserNotificationUrl.setVisibility(View.VISIBLE);
         }
         else
         {
            // INVISIBLE keeps the row's space in the layout, unlike GONE, so the layout does not
            // shift when there is no valid URL.
            binding.rlUserNotificationUrl.setVisibility(View.INVISIBLE);
         }

         // Message
         HtmlParser.TextViewParams htmlParams = new HtmlParser.TextViewParams("notification",
            notification.getId(),
            notification.getTitle(),
            notification.getMessage());

         // The body shows the parser's output built from the "notification" tag, id, title and
         // message, not the raw message text.
         binding.tvUserNotificationBody.setText(HtmlParser.setTextViewHTML(htmlParams,
            UserInboxDetailActivity.this,
            true));

         // Image Notification
         String url_image = notification.getCustomProperties()
                                                 .get("url_image");
         // The image view is only ever made visible here; when url_image is empty or absent its
         // visibility stays as the layout defines it.
         if (!StringUtils.isEmptyOrNull(url_image))
         {
            binding.imgNotifUserInbox.setVisibility(View.VISIBLE);
            BitmapsUtils.GlideLoadImage(this,
               url_image,
               R.drawable.not_found_drawable,
               binding.imgNotifUserInbox,
               null,
               null,
               false,
               false,
               null);
         }
      }
   }

   private void openRichUrl(View view)
   {
      BaseItem item = new BaseItem();
      // Destiny type "customTab" tells the navigation manager how to open the rich URL.
      item.setUrl(notification.getRichURL());
      item.setDestinyType("customTab");

      NavigationManager.navigateToDestiny(this, item);
   }

   /**
    * Sets up the toolbar, the back button and the collapsing title
    */
   private void registerDownloadReceiver()
   {
      // Set toolbar
      setSupportActionBar(binding.tbUserNotificationDetailToolbar);
      // requireNonNull fails fast with a NullPointerException if the toolbar did not become the
      // action bar.
      Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
      // An empty action bar title leaves the collapsing layout as the only place the title
      // appears.
      getSupportActionBar().setTitle("");

      // Set Back Button
      Objects.requireNonNull(binding.tbUserNotificationDetailToolbar.getNavigationIcon())
         .setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getColor(R.color.appCrueColorTextAndIcons),
            BlendModeCompat.SRC_ATOP));
      binding.tbUserNotificationDetailToolbar.setNavigationOnClickListener(this::onBackClicked);

      // Set Title Toolbar on CollapsingToolbarLayout
      binding.userNotificationAppbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, offset) -> onAppBarOffsetChanged(
         layout,
         offset));
      // With a transparent expanded title, the title can only appear in the collapsed state.
      binding.userNotificationCollapsing.setExpandedTitleColor(Color.TRANSPARENT);
   }

   private void onBackClicked(View view)
   {
      this.onBackPressed();
   }

   private void onAppBarOffsetChanged(AppBarLayout layout, int offset)
   {
      // Offsets run from 0 down to minus the scroll range as the bar collapses, hence Math.abs;
      // with a range of 400 and a title height of 60, the title shows once the offset reaches
      // -340.
      if (Math.abs(offset) >= layout.getTotalScrollRange() - binding.tvUserNotificationTitle.getHeight())
      {
         // Titulo del detalle de la nota
         binding.userNotificationCollapsing.setTitle(notification.getTitle());

         // Color del titulo del detalle de la nota
         if (Global.isDarkModeEnabled(this))
         {
            // White in dark mode and black otherwise, so the collapsed title contrasts with the
            // theme.
            binding.userNotificationCollapsing.setCollapsedTitleTextColor(Color.WHITE);
         }
         else
         {
            binding.userNotificationCollapsing.setCollapsedTitleTextColor(Color.BLACK);
         }
      }
      else
      {
         // Only the colour changes, so the title set earlier stays in place but invisible until
         // the threshold is crossed again.
         binding.userNotificationCollapsing.setCollapsedTitleTextColor(Color.TRANSPARENT);
      }
   }
}
