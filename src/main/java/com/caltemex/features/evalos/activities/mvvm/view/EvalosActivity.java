package com.caltemex.features.evalos.activities.mvvm.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.caltemex.AppCrueApplication;
import com.caltemex.R;
import com.caltemex.databinding.ActivityEvalosBinding;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.features.evalos.activities.mvvm.model.EvalosViewModel;
import com.caltemex.network.responses.EvalosResponse;
import com.caltemex.utils.global.Analytics;
import com.caltemex.utils.images.ImageUtils;

import java.net.HttpURLConnection;
import java.util.HashMap;

import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;

/**
 * This class is used to show the Evalos identity QR code
 */
public class EvalosActivity extends BaseActivity {

    public static final String TAG = "EvalosActivity";

    /**
     * Extras key of the BaseItem parcelable used for the title and analytics.
     */
    public static final String BASE_INFO_ITEM = "mBaseInfoItem";

    private ActivityEvalosBinding binding;

    private EvalosViewModel viewModel;

    private BaseItem baseItem;

    /**
     * Target position of the latest move; it becomes the resting position when the QR is released
     * in bounds.
     */
    private float dragX;
    private float dragY;

    /**
     * Offset from the finger, in raw screen coordinates, to the view's position, so the QR keeps
     * the point where it was grabbed.
     */
    private float touchOffsetX;
    private float touchOffsetY;

    /**
     * Resting position. It is set after the first layout and updated by every in-bounds release.
     */
    private float originalX;
    private float originalY;

    private boolean inBounds = true;

    private CountDownTimer countdownTimer;

    /**
     * Margins in pixels, compared directly against getX, getY and the container's size.
     */
    public static final int LR_LIMIT_QR_MARGINS = 10;
    public static final int TB_LIMIT_QR_MARGINS = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_evalos);

        // initActivity must run before the toolbar setup below, because the title reads baseItem.
        viewModel = AppCrueApplication.getAppInstance().getAppViewModelFactory().getViewModel(EvalosViewModel.class);

        // Initialize activity
        initActivity();

        // Set up the toolbar
        unregisterAllReceivers();

        // Request the identity and observe the results
        hideSystemUi();

        // Set up the retry and refresh click listeners
        registerDownloadReceiver();
    }

    @Override
    protected void onStop() {
        // Cancelling makes Retrofit report a failure, posted as error -1. The error observer
        // receives it when the activity becomes active again.
        super.onStop();

        // Cancel evalos requests
        viewModel.getEvalosRepository().cancelEvalosCall();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancel the countdown
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    /**
     * Initialize activity
     */
    private void initActivity() {

        // Get extras
        Bundle extras = getIntent().getExtras();

        // Without this extra, baseItem stays null and the toolbar falls back to "Evalos".
        if (extras != null && extras.containsKey(BASE_INFO_ITEM)) {

            // Get base item to send analytics
            baseItem = extras.getParcelable(BASE_INFO_ITEM);

            // Fill extra with name
            extras.putString("nameKey", baseItem.getName());

            // Analytics screen
            logAnalytics(extras);
        }
    }

    /**
     * Set up the toolbar
     */
    private void unregisterAllReceivers() {

        // Set support action bar to this activity
        setSupportActionBar(binding.tbEvalos);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {

            // Set up the action bar with the name of the base item
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle((baseItem != null? baseItem.getName() : "Evalos"));

            // Get vector drawable
            Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, getTheme());
            assert upArrow != null;

            // Set tint icon color
            upArrow.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getColor(R.color.appCrueColorTextAndIcons), BlendModeCompat.SRC_ATOP));

            // Set up action bar up indicator
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }

        // Background color
        if (Global.isDarkModeEnabled(this)) {  // Dark Mode

            // Set up the toolbar text color
            binding.tbEvalos.setTitleTextColor(Color.WHITE);
        }
        else {  // Light Mode

            // Set up the toolbar text color
            binding.tbEvalos.setTitleTextColor(Color.BLACK);
        }

        // Set up on click listener for back button
        binding.tbEvalos.setNavigationOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                // Launch back pressed
                onBackPressed();
            }
        });
    }

    /**
     * Hide the content, request the identity and observe the results
     */
    private void hideSystemUi() {

        // Hide layouts
        binding.flEvalosCont.setVisibility(View.GONE);
        // Everything stays hidden until an identity or an error arrives.
        binding.flEvalosBottom.setVisibility(View.GONE);
        binding.flEvalosRefresh.setVisibility(View.GONE);
        binding.llEvalosError.setVisibility(View.GONE);

        // Loading and error observers are set once; a retry or refresh only requests a new identity.
        if (!viewModel.getEvalosError().hasObservers()) {

            // Set loading observer
            viewModel.getLoading().observe(this, loading -> setLoading(loading));

            // Set error observer
            viewModel.getEvalosError().observe(this, this::handleError);
        }

        // Set up QR code
        viewModel.getEvalosIdentity().observe(this, new Observer<EvalosResponse>() {
            @Override
            public void onChanged(EvalosResponse identity) {

                showIdentity(identity);
            }

            private void showIdentity(EvalosResponse identity) {

                // Check identity
                if (identity != null) {

                    // Getting the identity identification
                    String code = identity.getIdentity().getCode();

                    // Show QR code
                    showQrCode(code);

                    // Starts evalos countdown
                    startCountdown(identity.getIdentity().getExpiresAt());

                    // Show identity state
                    showErrorState(false);
                }
                else {

                    // Show error state
                    showErrorState(true);
                }
            }

            private void showQrCode(String code) {

                // Recover view position
                binding.ivEvalosQr.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        originalX = binding.ivEvalosQr.getX();
                        originalY = binding.ivEvalosQr.getY();

                        binding.ivEvalosQr.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });

                // Show QR code
                binding.ivEvalosQr.setImageBitmap(ImageUtils.decodeImageFromBase64(code));

                // Set image on touch listener
                binding.ivEvalosQr.setOnTouchListener((view, motionEvent) -> {

                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN: {

                            // Get touch distance to QR code
                            touchOffsetX = view.getX() - motionEvent.getRawX();
                            touchOffsetY = view.getY() - motionEvent.getRawY();

                            // Start from the current position
                            dragX = view.getX();
                            dragY = view.getY();

                            break;
                        }
                        case MotionEvent.ACTION_MOVE: {

                            // Get drag values
                            dragX = motionEvent.getRawX() + touchOffsetX;
                            dragY = motionEvent.getRawY() + touchOffsetY;

                            // Check margins
                            boolean scrollRight = view.getX() > LR_LIMIT_QR_MARGINS;
                            boolean scrollLeft = (view.getX() + view.getWidth()) < (binding.flEvalosCont.getWidth() - LR_LIMIT_QR_MARGINS);
                            boolean scrollUp = view.getY() > TB_LIMIT_QR_MARGINS;
                            boolean scrollBottom = (view.getY() + view.getHeight()) < (binding.flEvalosCont.getHeight() - TB_LIMIT_QR_MARGINS);

                            // All four margins must hold. Entering any edge band marks the QR out
                            // of bounds.
                            inBounds = scrollRight && scrollLeft && scrollUp && scrollBottom;

                            // Update QR code view x and y axis
                            view.animate().x(dragX).y(dragY).setDuration(0).start();

                            break;
                        }
                        case MotionEvent.ACTION_UP: {

                            // Check if the QR is on borders
                            if (!inBounds) {

                                // Return to initial position
                                view.animate().x(originalX).y(originalY).setDuration(0).start();
                            }
                            else {

                                // Keep moving QR code
                                originalX = dragX;
                                originalY = dragY;
                            }

                            break;
                        }
                        // Other actions, such as cancel, are not consumed and leave the resting
                        // position unchanged.
                        default: {

                            // Do nothing
                            return false;
                        }
                    }

                    // The touch event has been handled
                    return true;
                });
            }
        });
    }

    /**
     * Manage evalos loading
     * @param loading the loading state
     */
    private void setLoading(Boolean loading) {

        // A null loading value is ignored.
        if (loading != null) {

            // Show loader
            showLoader(loading);
        }
    }

    /**
     * Handle the identity errors: log out on 401, restart the app on 409, show the error otherwise
     * @param error the error info
     */
    private void handleError(HashMap error) {

        if (error != null) {

            // Get error info
            String errorCode = (String)error.get(EvalosViewModel.ERROR_CODE_KEY);

            // Check error code
            if (errorCode != null && Integer.parseInt(errorCode) == HttpURLConnection.HTTP_UNAUTHORIZED) {

                // Launch log out event
                launchLogoutEvent(true);
            }
            else if (errorCode != null && Integer.parseInt(errorCode) == HttpURLConnection.HTTP_CONFLICT) {

                // Launch application restart
                launchRestartEvent();
            }
            else {

                // Show error state
                showErrorState(true);

                // Show error message
                showErrorMessage(error, errorCode);
            }
        }
    }

    /**
     * Show error state
     * @param showError show error
     */
    private void showErrorState(boolean showError) {

        if (showError) {

            // Hide evalos views
            binding.flEvalosCont.setVisibility(View.GONE);
            binding.flEvalosBottom.setVisibility(View.GONE);

            // Show error views
            binding.llEvalosError.setVisibility(View.VISIBLE);
        }
        else {

            // Show evalos views
            binding.flEvalosCont.setVisibility(View.VISIBLE);
            binding.flEvalosBottom.setVisibility(View.VISIBLE);

            // Hide error views
            binding.llEvalosError.setVisibility(View.GONE);

            // Paint QR
            binding.ivEvalosQr.setAlpha(1f);
        }
    }

    /**
     * Show error message in the error view
     * @param error error model
     * @param errorCode error code
     */
    private void showErrorMessage(HashMap<String, String> error, String errorCode) {

        // Set up the error message
        binding.tvEvalosError.setText(errorCode + ": " + error.get(EvalosViewModel.ERROR_MESSAGE_KEY));

        // Get api error
        String apiError = error.get(EvalosViewModel.API_ERROR_KEY);
        String apiErrorMessage = error.get(EvalosViewModel.API_ERROR_MESSAGE_KEY);

        // Empty after network failures, so only the first line is shown then.
        if (!StringUtils.isEmptyOrNull(apiError)) {

            // Show api error in new line
            binding.tvEvalosError.append("\n" + apiError);
        }

        if (!StringUtils.isEmptyOrNull(apiErrorMessage)) {

            // Show api error message after the api error
            binding.tvEvalosError.append(": " + apiErrorMessage);
        }
    }

    /**
     * Starts the countdown
     * @param expiresAt QR expires at
     */
    private void startCountdown(long expiresAt) {

        // Calculate expiresAt left time
        long milliseconds = (expiresAt * 1000) - System.currentTimeMillis();
        // The cast applies before the division, so milliseconds must fit in an int.
        int countdownInitialValue = (int) milliseconds / 1000;

        binding.rlEvalosProgressBar.setVisibility(View.VISIBLE);

        // Set max to progress bar
        binding.progressBarEvalos.setMax(countdownInitialValue);
        // The bar starts full and empties as the seconds run down.
        binding.progressBarEvalos.setProgress(countdownInitialValue);

        // Cancel the previous countdown
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

        // Create countdown timer
        countdownTimer = new CountDownTimer(milliseconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Write countdown text
                binding.tvEvalosProgress.setText(String.valueOf(millisUntilFinished / 1000));

                // Set progress bar progress
                binding.progressBarEvalos.setProgress((int) millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {

                // On expiry the countdown is hidden and the refresh overlay offers a new request.
                binding.rlEvalosProgressBar.setVisibility(View.GONE);

                // QR has expired
                binding.flEvalosRefresh.setVisibility(View.VISIBLE);

                // Paint QR
                binding.ivEvalosQr.setAlpha(0.4f);
            }
        };

        // Start countdown timer
        countdownTimer.start();
    }

    /**
     * Set up the retry and refresh click listeners
     */
    private void registerDownloadReceiver() {

        // Add click listener
        binding.btnEvalosRetry.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                // Request the new identity
                hideSystemUi();
            }
        });

        // Add refresh QR click listener
        binding.flEvalosRefresh.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                // Request data again
                hideSystemUi();
            }
        });
    }

    @Override
    public void logAnalytics(Bundle bundle, String... items) {

        // Set event type
        bundle.putString("screenName", "evalos");

        // Add the item identifier if there is one
        if (baseItem.getId() != null) {

            // IDENTIFIER
            bundle.putInt("identifier", baseItem.getId());
        }

        // NAME
        bundle.putString("name", baseItem.getName());

        // Log analytics event
        Analytics.getInstance(this).logEvent("openScreen", bundle, "Produccion");
    }
}
