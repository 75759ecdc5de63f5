/*
 * Presents a notice form with a category spinner, an area field for the message, a text field for
 * a location description, and buttons that open location and image picker activities for a result.
 * Picker results return through onActivityResult and are kept in the location button's latitude
 * and longitude text views and in imagePath. Those values are read again when a picker is reopened
 * and when the request is built. Tapping send shows a loader and, one second later, builds a
 * NoticeSendRequest from the launch item and the form values and sends it through the view model.
 * Success locks the form, and error codes 401, 409 and 500 lead to logout, restart or a toast.
 */
package com.caltemex.features.notices.activities.mvvm.view;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;

import com.caltemex.AppCrueApplication;
import com.caltemex.R;
import com.caltemex.databinding.ActivityNoticesBinding;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.features.form.fragments.custom.view.fields.BaseField;
import com.caltemex.features.form.fragments.custom.view.fields.FormField;
import com.caltemex.features.form.fragments.custom.view.fields.FormFieldArea;
import com.caltemex.features.notices.activities.mvvm.adapter.NoticesCategoriesAdapter;
import com.caltemex.features.notices.activities.mvvm.model.NoticesViewModel;
import com.caltemex.global.models.ContentField;
import com.caltemex.global.models.FieldType;
import com.caltemex.network.managers.RequestManager;
import com.caltemex.network.requests.NoticeSendRequest;
import com.caltemex.utils.global.Analytics;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.navigation.NavigationManager;

import java.util.ArrayList;
import java.util.Arrays;

import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.LocaleHelper;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;

public class NoticesActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, BaseField.OnFieldChanged {

  public static final String TAG = "NoticesActivity";
  /**
   * Intent extra key under which the launching screen passes the BaseItem whose name titles the
   * toolbar and whose id becomes the request's widget id.
   */
  public static final String BASE_INFO_ITEM = "mBaseInfoItem";
  /**
   * Request codes matched in onActivityResult to tell a location picker result from an image
   * picker result.
   */
  public static final int LOCATION_RESULT_CODE = 100;
  public static final int IMAGE_RESULT_CODE = 110;

  private NoticesViewModel viewModel3;
  private BaseItem baseItem;
  private ActivityNoticesBinding binding;
  /**
   * Path returned by the image picker. It stays null until a result arrives, is passed back to the
   * picker so it can show the current choice, and is sent as the message image.
   */
  private String imagePath;


  //region ************************************ LIFECYCLE **************************************
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding must exist before any step below, because every setup method reaches views
    // through it.
    binding =
        DataBindingUtil.setContentView(this, R.layout.activity_notices);
    viewModel3 = AppCrueApplication.getAppInstance().getAppViewModelFactory().getViewModel(NoticesViewModel.class);
    // Reads baseItem from the intent extras. This must run before the toolbar setup reads its name
    // and before a send reads its id.
    unregisterAllReceivers();
    initActivity();
    // Configures the toolbar: title from baseItem, a tinted up arrow and back navigation.
    hideSystemUi();
    // Builds the form views. The send button starts disabled here until the message field reports
    // that it is valid.
    registerDownloadReceiver();
    // The send click listener is attached last, after every field it reads from has been added to
    // its container.
    setupSendButtonListener();
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Cancels any notice request still running when the screen stops, so a late response is not
    // delivered to a stopped activity.
    viewModel3.getNoticeRepository().cancelNoticeCall();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results with any other request code, or any result code other than RESULT_OK, are ignored,
    // and the previous location or image stays shown.
    switch (requestCode) {
      case LOCATION_RESULT_CODE:
        if (resultCode == RESULT_OK) {
          updateLocation(data);
        }
        break;
      case IMAGE_RESULT_CODE:
        if (resultCode == RESULT_OK) {
          updateImage(data);
        }
        break;
    }
  }
  //endregion

  //region *********************************** LOGIC ****************************************
  private void updateLocation(Intent data) {
    double lat = data.getDoubleExtra("latitude", 0.0);
    double lon = data.getDoubleExtra("longitude", 0.0);
    // Both coordinates at exactly 0.0, which is also the default when an extra is missing, mean no
    // location. The title reverts to the add text and the coordinate views are cleared, so a later
    // send carries empty strings. A result of 40.4 and 0.0 is kept, because only both values at
    // zero count as empty.
    if (lat == 0.0 && lon == 0.0) {
      binding.btnNoticeAddLocation.tvNoticeTitle.setText(getResources().getString(R.string.NOTICES_BUTTON_ADD_LOCATION));
      binding.btnNoticeAddLocation.llNoticeSubtitle.setVisibility(View.GONE);
      binding.btnNoticeAddLocation.tvNoticeLat.setText("");
      binding.btnNoticeAddLocation.tvNoticeLong.setText("");
    } else {
      // The coordinates are kept as String.valueOf text, so openLocationPicker can parse them back
      // to the same doubles with Double.parseDouble.
      String latitude = String.valueOf(lat);
      String longitude = String.valueOf(lon);
      binding.btnNoticeAddLocation.tvNoticeTitle.setText(getResources().getString(R.string.NOTICES_BUTTON_EDIT_LOCATION));
      binding.btnNoticeAddLocation.llNoticeSubtitle.setVisibility(View.VISIBLE);
      binding.btnNoticeAddLocation.tvNoticeLat.setText(latitude);
      binding.btnNoticeAddLocation.tvNoticeLong.setText(longitude);
    }
  }

  private void updateImage(Intent data) {
    imagePath = data.getStringExtra("image_path");
    // An empty or missing path shows the add title again, but the empty value is still stored and
    // is sent as the image.
    if (StringUtils.isEmptyOrNull(imagePath)) {
      binding.btnNoticeAddImage.tvNoticeTitle.setText(getResources().getString(R.string.NOTICES_BUTTON_ADD_PHOTO));
    } else {
      binding.btnNoticeAddImage.tvNoticeTitle.setText(getResources().getString(R.string.NOTICES_BUTTON_EDIT_PHOTO));
    }
  }

  private void initActivity() {
    // Logs an openScreen event with a fixed screen name as soon as the screen is created.
    Bundle bundle = new Bundle();
    bundle.putString("screenName", "complaintsSystem");
    logAnalytics(bundle, "openScreen");
  }

  @Override
  public void logAnalytics(Bundle bundle, String... eventName) {
    // Nothing is logged when the bundle is null or no event name is given. Only the first event
    // name is used, and any extra names are ignored.
    if (bundle != null && eventName != null && eventName.length > 0) {
      Analytics.getInstance(this).logEvent(eventName[0], bundle, "Produccion");
    }
  }

  private void unregisterAllReceivers() {
    // Without the extra, baseItem stays null and only a warning is logged.
    Bundle b = getIntent().getExtras();
    if (b != null && b.containsKey(BASE_INFO_ITEM))
      baseItem = b.getParcelable(BASE_INFO_ITEM);
    else
      AppLog.w(TAG, "onCreate: NoticesActivity parameters are null");
  }
  //endregion

  //region Methods
  private void hideSystemUi() {
    setSupportActionBar(binding.tbNotices);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
      // The same name is set as the ActionBar title and as the activity title.
      actionBar.setTitle(baseItem.getName());
      String pageTitle = baseItem.getName();
      actionBar.setTitle(pageTitle);
      setTitle(pageTitle);
      // Takes the AppCompat back arrow drawable and tints it with the app's text and icon color
      // using SRC_ATOP, so the arrow keeps its shape but takes that color.
      Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, getTheme());
      assert upArrow != null;
      upArrow.setColorFilter(BlendModeColorFilterCompat
          .createBlendModeColorFilterCompat(getColor(R.color.appCrueColorTextAndIcons), BlendModeCompat.SRC_ATOP));
      getSupportActionBar().setHomeAsUpIndicator(upArrow);

    }

    // The toolbar title color follows the dark mode setting: white on dark, black otherwise.
    if (Global.isDarkModeEnabled(this))
      binding.tbNotices.setTitleTextColor(Color.WHITE);
    else
      binding.tbNotices.setTitleTextColor(Color.BLACK);

    binding.tbNotices.setNavigationOnClickListener(new OnSafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        onBackPressed();
      }
    });
  }

  private void registerDownloadReceiver() {
    // Disabled first, so nothing can be sent before the message field's first validity
    // notification arrives.
    setSendEnabled(false);
    setupMessageField();
    setupDescriptionField();
    setupLocationButton();
    setupImageButton();
    setupSendButton();
  }

  private void setupMessageField() {
    // Tints the spinner background, including its dropdown arrow, with the same color used for the
    // toolbar icons.
    binding.noticesSpinner.getBackground().setColorFilter(
        BlendModeColorFilterCompat
            .createBlendModeColorFilterCompat(getColor(R.color.appCrueColorTextAndIcons),
                BlendModeCompat.SRC_ATOP));

    // The categories come from a string array resource, and the selected entry's text is what is
    // sent as the message type.
    ArrayList<String> spinnerItems = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.NOTICES_CATEGORIES)));
    NoticesCategoriesAdapter customArrayAdapter = new NoticesCategoriesAdapter(this, spinnerItems);
    binding.noticesSpinner.setAdapter(customArrayAdapter);
    binding.noticesSpinner.setOnItemSelectedListener(this);
  }

  private void setupDescriptionField() {
    // Builds the message field from a placeholder string and the AREA type. Its text is later read
    // through getMessageText.
    ContentField content = new ContentField(getResources().getString(R.string.HELP_MESSAGE_PLACEHOLDER), FieldType.AREA.getValue(), true);
    BaseField formField = new FormFieldArea(this, content);
    formField.setFieldType(FieldType.AREA);
    // Registers this activity for the field's callbacks. Only this field has a notifier, so only
    // its validity controls the send button.
    formField.setNotifier(this);
    binding.flNoticeMsgField.addView(formField);
  }

  private void setupImageButton() {
    // Builds the location description as a plain text field. It has no notifier, so it never
    // changes whether send is enabled.
    ContentField content = new ContentField(getResources().getString(R.string.NOTICES_LOCATION_DESCRIPTION_PLACEHOLDER), FieldType.TEXT.getValue(), true);
    BaseField formField = new FormField(this, content);
    formField.setFieldType(FieldType.TEXT);
    binding.flNoticeDescField.addView(formField);
  }

  private void setupLocationButton() {
    // Sets up the image picker button's title, camera icon and tint. Tapping it opens
    // NoticesImageActivity for IMAGE_RESULT_CODE.
    binding.btnNoticeAddImage.tvNoticeTitle.setText(R.string.NOTICES_BUTTON_ADD_PHOTO);
    binding.btnNoticeAddImage.ivNoticeIcon.setImageResource(R.drawable.ic_camera_alt_black_24dp);
    binding.btnNoticeAddImage.ivNoticeIcon.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.appCrueColorTextAndIcons)));
    binding.btnNoticeAddImage.cvNotices.setOnClickListener(new OnSafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        openImagePicker();
      }

      private void openImagePicker() {
        Bundle args = new Bundle();
        // The current path is passed only when one exists, so the picker opens empty on first use.
        if (!StringUtils.isEmptyOrNull(imagePath)) {
          args.putString("image_path", imagePath);
        }
        NavigationManager.navigateToActivityForResult(NoticesActivity.this, NoticesImageActivity.class, args, IMAGE_RESULT_CODE);
      }
    });
  }

  private void setupSendButton() {
    // Sets up the location picker button. Its own latitude and longitude text views also act as
    // the stored coordinates.
    binding.btnNoticeAddLocation.tvNoticeTitle.setText(R.string.NOTICES_BUTTON_ADD_LOCATION);
    binding.btnNoticeAddLocation.ivNoticeIcon.setImageResource(R.drawable.ic_baseline_location_on_24);
    binding.btnNoticeAddLocation.ivNoticeIcon.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.appCrueColorTextAndIcons)));
    binding.btnNoticeAddLocation.cvNotices.setOnClickListener(new OnSafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        openLocationPicker();
      }

      private void openLocationPicker() {
        String latString = binding.btnNoticeAddLocation.tvNoticeLat.getText().toString();
        String longString = binding.btnNoticeAddLocation.tvNoticeLong.getText().toString();
        Bundle args = new Bundle();
        // Coordinates are passed only when both text views hold text, meaning a picked location is
        // shown. Otherwise the picker gets an empty bundle.
        if (!StringUtils.isEmptyOrNull(latString) && !StringUtils.isEmptyOrNull(longString)) {
          double latitude = Double.parseDouble(latString);
          double longitude = Double.parseDouble(longString);
          args.putDouble("latitude", latitude);
          args.putDouble("longitude", longitude);
        }
        NavigationManager.navigateToActivityForResult(NoticesActivity.this, NoticesLocationActivity.class, args, LOCATION_RESULT_CODE);
      }
    });
  }

  private void setupSendButtonListener() {
    binding.rlBtnSendNotice.setOnClickListener(new OnSafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        showLoader(true);
        // The loader appears at once, and the request is built and sent one second later on the
        // main thread.
        new Handler().postDelayed(() -> buildAndSend(), 1000);
      }

      //region Send
      private void buildAndSend() {
        // Fills the request from baseItem's id, the locale config for the given key, and the
        // current form values. Latitude and longitude are sent as the text views' strings, which
        // are empty when no location was picked.
        NoticeSendRequest request = RequestManager.getInstance().getRequest(NoticeSendRequest.class);
        request.setWidgetId(baseItem.getId());
        request.setLocale(LocaleHelper.getInstance(getApplicationContext()).getLocaleAppConfig("ucomillas"));
        NoticeSendRequest.NoticeMessage message = new NoticeSendRequest.NoticeMessage();
        message.setType(binding.noticesSpinner.getSelectedItem().toString());
        message.setDescription(getMessageText());
        message.setLocationLat(binding.btnNoticeAddLocation.tvNoticeLat.getText().toString());
        message.setLocationLong(binding.btnNoticeAddLocation.tvNoticeLong.getText().toString());
        message.setLocationDescription(getDescriptionText());
        message.setImage(imagePath);
        request.setMessage(message);
        sendNotice(request);
      }

      private void sendNotice(NoticeSendRequest request) {
        // Both the result and the error observers are tied to this activity's lifecycle, so they
        // stop delivering when the activity is destroyed.
        viewModel3.sendMessage(request)
            .observe(NoticesActivity.this, this::onSendResult);
        viewModel3.getError()
            .observe(NoticesActivity.this, this::handleError);
      }

      private void onSendResult(String result) {
        // On any result value the loader is hidden and the form is locked, so the same notice
        // cannot be sent twice.
        showLoader(false);
        lockForm();
      }

      // The loader is hidden for every error. A null code or any code other than 401, 409 and 500
      // shows nothing further.
      private void handleError(Integer errorCode) {
        showLoader(false);
        if (errorCode != null) {
          if (errorCode == 401) {
            launchLogoutEvent(true);
          } else if (errorCode == 409) {
            launchRestartEvent();
          } else if (errorCode == 500) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.OTHER_ERROR), Toast.LENGTH_LONG).show();
          }
        }
      }

      // Disables and dims both picker buttons and the spinner, and runs the send button background
      // transition over 300 ms. That cast requires the background to be a TransitionDrawable.
      private void lockForm() {
        binding.noticesSpinner.setEnabled(false);
        binding.noticesSpinner.setAlpha(0.5f);
        binding.btnNoticeAddLocation.cvNotices.setEnabled(false);
        binding.btnNoticeAddLocation.cvNotices.setAlpha(0.5f);
        binding.btnNoticeAddImage.cvNotices.setEnabled(false);
        binding.btnNoticeAddImage.cvNotices.setAlpha(0.5f);
        ((TransitionDrawable) binding.rlBtnSendNotice.getBackground()).startTransition(300);
        binding.imgCheckNotice.setVisibility(View.VISIBLE);
        binding.txtSendNotice.setText(getResources().getString(R.string.BTN_SENDED));
        // After the send button is disabled, each field is taken as child 0 of its container,
        // which relies on each setup method adding exactly one view.
        binding.rlBtnSendNotice.setEnabled(false);
        ((BaseField) binding.flNoticeMsgField.getChildAt(0)).toggleEnabled(false);
        ((BaseField) binding.flNoticeDescField.getChildAt(0)).toggleEnabled(false);
      }

      //endregion
    });
  }

  private void setSendEnabled(boolean isValid) {
    binding.rlBtnSendNotice.setEnabled(isValid);
  }

  private String getMessageText() {
    // Reads the message from the single field added by setupDescriptionField. The description text
    // below comes from the field added by setupImageButton.
    return ((BaseField) binding.flNoticeMsgField.getChildAt(0)).getText();
  }

  private String getDescriptionText() {
    return ((BaseField) binding.flNoticeDescField.getChildAt(0)).getText();
  }
  //endregion

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar up button behaves like the system back button.
    if (item.getItemId() == android.R.id.home)
      onBackPressed();
    return super.onOptionsItemSelected(item);
  }

  /**
   * Selection changes need no handling, because the spinner's selected item is read directly when
   * the request is built.
   */
  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }

  @Override
  public void onRequiredFieldContentChanged(boolean hasContent) {
  }

  @Override
  public void onFieldStateNotified() {
    // Each state notification from the message field re-evaluates its validity and enables or
    // disables the send button to match.
    setSendEnabled(((BaseField) binding.flNoticeMsgField.getChildAt(0)).isValid());
  }
}
