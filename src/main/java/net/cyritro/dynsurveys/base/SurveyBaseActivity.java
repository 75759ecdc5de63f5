package net.cyritro.dynsurveys.base;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.play.core.splitcompat.SplitCompat;
import net.cyritro.features.base.BaseActivity;
import net.cyritro.features.base.FeaturesDataProvider;
import net.cyritro.utils.logs.AppLog;

import net.cyritro.dynsurveys.Surveys;
import net.cyritro.dynsurveys.SurveysInterface;
import net.cyritro.libuniversiacore.BaseItem;

import okhttp3.OkHttpClient;

/**
 * Si se necesita realizar peticiones a la red, la activity que contenga el fragment debe extender de esta clase
 */
public class SurveyBaseActivity extends BaseActivity {
    /**
     * Tag used for the lifecycle log lines below.
     */
    public static final String TAG = "SurveyBaseActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Si no he configurado los Surveys, los configuro
        if(Surveys.getSurveysComponent() == null){
            Surveys.getInstance(this);
        }

        // Configuration runs only when the intent has extras. getParcelable returns null when the
        // BASE_ITEM key is absent, and that null is passed on as the base item.
        if(getIntent() != null && getIntent().getExtras() != null){
            BaseItem baseItem = getIntent().getExtras().getParcelable("BASE_ITEM");
            configureSurveys(baseItem);
        }
    }

    @Override
    public void onStop() {
        AppLog.d(TAG, "onStop: ");
        // The loader is hidden whenever the activity pauses or stops, before the superclass
        // handles the event.
        showLoader(false);
        super.onStop();
    }

    @Override
    public void onPause() {
        AppLog.d(TAG, "onPause: ");
        showLoader(false);
        super.onPause();
    }

    @Override
    public void onResume(){
        AppLog.d(TAG, "onResume: ");
        super.onResume();
    }

    @Override
    public void onDestroy(){
        AppLog.d(TAG, "onDestroy: ");
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        boolean mIsBackPressed = false;
        // The first SurveyBaseFragment that returns true consumes the press. Later fragments are
        // not asked, and the default back handling is skipped.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof SurveyBaseFragment) {
                boolean backPressed = ((SurveyBaseFragment) f).onBackPressed();
                if (backPressed) {
                    mIsBackPressed = true;
                    break;
                }
            }
        }
        if (!mIsBackPressed) {
            super.onBackPressed();
        }
    }

    /***
     * Configura clases Surveys necesarias para que se ejecute el flujo correctamente
     * @param baseItem datos necesarios para su correcta configuracion
     */
    private void configureSurveys(BaseItem baseItem) {
        Surveys mSurveys = Surveys.getInstance(this);
        // If Surveys is already configured, this baseItem is ignored and the earlier configuration
        // stays in place. A null baseItem does not configure Surveys.
        if (!mSurveys.isConfigured() && baseItem != null) {
            mSurveys.getComponentIfz().configure(new SurveysInterface() {
                @Override
                public OkHttpClient getOkHttp() {
                    return FeaturesDataProvider.getInstance().getSecuredHttpClient();
                }

                @Override
                public BaseItem getBaseItem() {
                    return baseItem;
                }
            });
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);

        // SplitCompat is installed after the base context is attached, so this activity can reach
        // the code and resources of its feature split.
        SplitCompat.installActivity(this);
    }
}
