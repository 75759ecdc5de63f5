/*
 * Fetches a content-info string for a key, destiny type and item id and reports the outcome
 * through a ContentInfoListener. A Retrofit Call is built for each request: a POST carrying the
 * stored backend token when one exists, otherwise a GET with fixed extra arguments. The call is
 * enqueued only when the network object exists and both keys are non-empty. HTTP 200 delivers the
 * body and other codes are passed through as the error. Transport failures, exceptions while
 * enqueuing and missing inputs all report -1.
 */
package com.caltemex.features.universitas.activities.mvvm.repository;

import androidx.annotation.NonNull;

import com.caltemex.base.repository.BaseRepository;
import com.caltemex.network.requests.ContentInfoRequest;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;

import net.cyritro.libuniversiacore.LocaleHelper;
import net.cyritro.libuniversiacore.PaginationController;
import net.cyritro.libuniversiacore.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UniversitasRepository extends BaseRepository
{
   public static final String TAG = "UniversitasRepository";
   /**
    * Lazily created by newInstance and also used as the holder of the current call.
    */
   private static UniversitasRepository instance;

   /**
    * Most recently built call, replaced on every getContentInfo.
    */
   private Call<String> call;

   /**
    * Constructor
    */
   public UniversitasRepository()
   {
   }

   public static UniversitasRepository newInstance()
   {
      // Returns the same instance on every call after the first.
      if (instance == null)
      {
         instance = new UniversitasRepository();
      }

      return instance;
   }


   /**
    * @param keyName         The key name
    * @param destinyType     The detailType name
    * @param pagesController The pagination
    */
   @Override
   public void getContentInfo(ContentInfoListener contentInfoListener,
                              String keyName,
                              String destinyType,
                              int itemId,
                              PaginationController... pagesController)
   {
      // The call is stored on the static instance, so newInstance must have run first. When the
      // network exists, the request is built before the checks below, even when a key is empty.
      UniversitasRepository.instance.call = getAPICrueNetwork() != null ? requestContentInfo(destinyType, keyName, itemId) : null;

      // A missing network object or an empty keyName or destinyType goes to the else branch, which
      // reports -1 without enqueuing anything.
      if (getAPICrueNetwork() != null && !StringUtils.isEmptyOrNull(keyName) && !StringUtils.isEmptyOrNull(destinyType))
      {
         try
         {
            // enqueue returns at once, and the listener is notified later from the callbacks
            // below.
            UniversitasRepository.instance.call.enqueue(new Callback<String>()
            {
               @Override
               public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response)
               {
                  // With no listener the response is dropped without notice.
                  if (contentInfoListener != null)
                  {
                     // CASO ESTÁ EN LÍNEA Y LA RESPUESTA ES EXITOSA
                     if ((response.code() == 200))
                     {
                        // CONTENIDOS
                        contentInfoListener.onContentInfoReceived(response.body());
                     }
                     else
                     {
                        // Any status other than 200, including other 2xx codes, is passed on
                        // unchanged, for example 401 or 409.
                        contentInfoListener.onContentInfoError(response.code());
                     }
                  }
               }

               @Override
               public void onFailure(@NonNull Call<String> call, @NonNull Throwable t)
               {
                  AppLog.e(TAG, "onResponse: " + t.getMessage());

                  if (contentInfoListener != null)
                  {
                     // -1 marks a failure that has no HTTP status, kept apart from real codes.
                     contentInfoListener.onContentInfoError(-1);
                  }
               }
            });
         }
         catch (Exception e)
         {
            // An exception thrown synchronously by enqueue is reported the same way as a transport
            // failure.
            AppLog.e(TAG, "onResponse: " + e.getMessage());

            if (contentInfoListener != null)
            {
               contentInfoListener.onContentInfoError(-1);
            }
         }
      }
      else
      {
         AppLog.e(TAG, "KeyName or DestinyType are NULL or Empty");

         if (contentInfoListener != null)
         {
            contentInfoListener.onContentInfoError(-1);
         }
      }
   }

   /**
    * Method to request the content info depending on keyName and destinyType
    * received
    *
    * @param destinyType     The detailType name
    * @param keyName         The key name
    * @param pagesController The pagination
    */
   private Call<String> requestContentInfo(String destinyType,
                                           String keyName,
                                           int itemId,
                                           PaginationController... pagesController)
   {
      // Whether a stored token exists decides the request shape: a non-empty token makes a POST
      // with a request body.
      String backendHash = AppCrueCryptedPrefs.getInstance()
                                              .getLastStoredToken();

      if (!StringUtils.isEmptyOrNull(backendHash))
      {
         ContentInfoRequest request = new ContentInfoRequest(
            backendHash,
            LocaleHelper.getInstance(getContext())
                        .getLanguage(),
            destinyType,
            keyName,
            itemId);

         return getAPICrueNetwork().postContentInfoSerializedItem(request);
      }
      else
      {
         // Without a stored token, a GET is built from the language, the same keys and item id,
         // two fixed values and two nulls.
         return getAPICrueNetwork().getContentInfoSerializedItem(LocaleHelper.getInstance(getContext())
                                                                             .getLanguage(),
            destinyType,
            keyName,
            itemId,
            "YOUR_KNOCK_PASS",
            "7.15.0",
            null,
            null);
      }
   }
}
