/*
 * Builds the singleton SurveysAPI from Retrofit and binds it under the name
 * ApiServicesSurveysSecured, so injection sites must carry the same @Named qualifier. The HTTP
 * client comes from the Surveys instance for the module's Context.
 */
package net.cyritro.dynsurveys.di.modules;

import android.content.Context;

import net.cyritro.AppCrueApplication;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import net.cyritro.dynsurveys.Surveys;
import net.cyritro.dynsurveys.network.api.SurveysAPI;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 *	Dagger Module: Provides the API Object service for Polls.
 */
@Module
public class SurveysNetworkModule {
	
	private final Context context;

	public SurveysNetworkModule(Context context) {
		this.context = context;
	}
	
	@Provides
	@Singleton
	@Named("ApiServicesSurveysSecured")
	SurveysAPI provideRetrofitApiSurveys() {
		
		// The base URL is read from the running application instance when this is first provided.
		// The scalars converter is added before Gson, and Retrofit tries converters in order, so
		// String and primitive bodies go through scalars and all other bodies through Gson.
		Retrofit.Builder builder = new Retrofit.Builder()
			.baseUrl(AppCrueApplication.Companion.getAppInstance().getBaseUrl())
				.addConverterFactory(ScalarsConverterFactory.create())
				.addConverterFactory(GsonConverterFactory.create());

		// Every call made through this API uses the OkHttp client held by the Surveys instance.
		builder.client(Surveys.getInstance(context).getOkHttpRes());
		Retrofit retrofit = builder.build();
		
		return retrofit.create(SurveysAPI.class);
	}
	
}
