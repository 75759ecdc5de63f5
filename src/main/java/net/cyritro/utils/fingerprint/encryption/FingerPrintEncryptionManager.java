/*
 * Wraps Android fingerprint authentication around a cipher-based encryption object, so that a
 * password is encrypted or decrypted only after a fingerprint read. For encryption,
 * checkAuthenticationPossible prepares the encryption cipher and the read listener,
 * startAuthenticationForEncoding starts the read, and encryptMessage then encrypts and stores the
 * password. For decryption, startAuthenticationForDecoding rebuilds a decryption cipher from the
 * stored value and starts the read, after which decryptMessage returns the plain text. The
 * encryption object, the crypto object and the listeners are shared fields, so these calls rely on
 * running in that order on one instance.
 */
package net.cyritro.utils.fingerprint.encryption;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;

import androidx.core.content.ContextCompat;

import com.google.common.base.Charsets;

import javax.crypto.Cipher;

import net.bytebuddy.agent.builder.LogHelpers;
import net.cyritro.network.responses.AppInfoResponse;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

public class FingerPrintEncryptionManager {

    public static final String TAG = "FingerPrintManager";
    private static final String SEPARATOR = "-";
    private final KeyguardManager mKeyguardManager;
    /**
     * Null when the device offers no fingerprint service, which checkFingerPrintAvailable tests
     * before calling it.
     */
    private final FingerprintManager mFingerprintManager;

    /**
     * Set only by checkAuthenticationPossible and used later by startAuthenticationForEncoding,
     * whereas the decryption crypto object is built locally each time.
     */
    private FingerprintManager.CryptoObject mCryptoObjectEncrypt;

    /**
     * App-side callbacks are attached to the system-side read listeners when those are prepared,
     * and a read listener is created lazily if none was supplied.
     */
    private AuthenticationResultListener mAuthenticationForEncResultListener;
    private AuthenticationResultListener mAuthenticationForDescResultListener;
    private FingerPrintReadListener mFingerprintListenerForEncoding;
    private FingerPrintReadListener mFingerprintListenerForDecoding;
    private FingerPrintEncryptionObject mEncryptionObject;

    @SuppressLint("CommitPrefEdits")
    public FingerPrintEncryptionManager(Context context)
    {
        // Initializing both Android Keyguard Manager and Fingerprint Manager
        mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        mFingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);

    }

    public FingerPrintEncryptionManager(Context context, FingerPrintReadListener fingerPrintListenerForEncoding, FingerPrintReadListener fingerPrintListenerForDecoding)
    {
        this(context);
        this.mFingerprintListenerForEncoding = fingerPrintListenerForEncoding;
        this.mFingerprintListenerForDecoding = fingerPrintListenerForDecoding;
    }

    /**
     * These callbacks are attached to the read listeners that checkAuthenticationPossible or
     * startAuthenticationForDecoding create or reuse later.
     */
    public FingerPrintEncryptionManager(Context context, AuthenticationResultListener authenticationForEncResultListener, AuthenticationResultListener authenticationForDescResultListener)
    {
        this(context);
        this.mAuthenticationForEncResultListener = authenticationForEncResultListener;
        this.mAuthenticationForDescResultListener = authenticationForDescResultListener;
    }

    /**
     * Cancels on whichever listeners exist, and unlike removeListeners it keeps the references.
     */
    public void  cancelOperation()
    {
        if(this.mFingerprintListenerForEncoding != null)
            this.mFingerprintListenerForEncoding.cancelOperationAuth();

        if(this.mFingerprintListenerForDecoding != null)
            this.mFingerprintListenerForDecoding.cancelOperationAuth();
    }

    public boolean checkAuthenticationPossible(Context context)
    {
        try{

            // Created once and reused, so encryptMessage and decryptMessage work with the same
            // instance that is prepared here.
            if(mEncryptionObject == null) this.mEncryptionObject = FingerPrintEncryptionObject.Companion.newInstance();

            // cipher
            Cipher cipherEnc = mEncryptionObject.cipherForEncryption();

            // Kept in a field rather than a local because startAuthenticationForEncoding hands
            // this crypto object to the system later.
            mCryptoObjectEncrypt = new FingerprintManager.CryptoObject(cipherEnc);

            if(mFingerprintListenerForEncoding == null)
                mFingerprintListenerForEncoding = new FingerPrintReadListener(context);

            if(mAuthenticationForEncResultListener != null)
                mFingerprintListenerForEncoding.setAuthenticationCallback(mAuthenticationForEncResultListener);

        }catch(Exception e)
        {
            // Any failure while building the cipher or the listener is logged and reported as
            // false, and fields set before the failure stay set.
            LogHelpers.logWarning(e, new StringBuilder("checkAuthenticationPossible: "), TAG);
            return  false;
        }
        return true;
    }

    /**
     * Returns false when remote config disables local authentication, there is no secure lock
     * screen, or USE_FINGERPRINT is not granted. It also returns false when the manager is
     * missing, reports no hardware, or has no enrolled fingerprints.
     */
    public boolean checkFingerPrintAvailable(Context context, AppInfoResponse appInfo){
        if(appInfo == null || !appInfo.getRemoteConfig().isHasLocalAuthentication()){
            return false;
        }
        if(!this.mKeyguardManager.isKeyguardSecure())
        {
            // The user hasn't set up a secure lock screen.
            AppLog.w(TAG, "checkFingerPrintAvailable: Fingerprint is not enabled");
            return false;
        }

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED)
        {
            AppLog.w(TAG, "checkFingerPrintAvailable: Not permission enabled");
            return false;
        }

        if(this.mFingerprintManager == null || !this.mFingerprintManager.isHardwareDetected())
            return false;
        if (!this.mFingerprintManager.hasEnrolledFingerprints()) {
                AppLog.w(TAG, "hasEnrolledFingerprints: Not enrolled fingerprints");
                return false;
            }
        return true;
    }

    public String decryptMessage()
    {
        String decryptText = "";
        // The stored value holds the ciphertext before the first '-' and cipher data after it, and
        // startAuthenticationForDecoding splits it the same way.
        String toEncrypt = AppCrueCryptedPrefs.getInstance().getLastStoredPassword();
        if (toEncrypt!=null) {
            String[] partsHexEncrypt = toEncrypt.split(SEPARATOR);
            String encrypt = partsHexEncrypt[0];
            // If no encryption object was created on this instance, the result stays the empty
            // string.
            if (encrypt!=null && mEncryptionObject != null) {
                decryptText = mEncryptionObject.decrypt(mEncryptionObject.getCipherDec(), encrypt);
            }
        }

        return decryptText;
    }

    public String encryptMessage(String textToEncrypt)
    {
        String textEncrypt = "";
        try{
            // If no encryption object exists yet, the call below throws and this returns the empty
            // string without saving anything.
            FingerPrintEncryptionObject encryption = mEncryptionObject;

            // The text is encoded as UTF-8, and SEPARATOR is passed so that the stored result can
            // later be split on '-' by both decoding methods.
            String textEncryptAux = encryption.encrypt(encryption.getCipherEnc(), textToEncrypt.getBytes(Charsets.UTF_8), SEPARATOR);
            // Replaces the last stored password, which is the value the decryption path reads.
            AppCrueCryptedPrefs.getInstance().savePassword(textEncryptAux);
            return textEncryptAux;
        }catch(Exception e)
        {
            LogHelpers.logWarning(e, new StringBuilder("encryptMessage: "), TAG);
            return textEncrypt;
        }

    }

    /* -------------------------------------------------------------------

       Getters and Setters for AuthenticationCallbacks ( for APP ), and FingerPrintReadListeners ( for System )

       ------------------------------------------------------------------- */

    public FingerPrintReadListener getFingerprintListenerForDecoding() {
        return mFingerprintListenerForDecoding;
    }

    public FingerPrintReadListener getFingerprintListenerForEncoding() {
        return mFingerprintListenerForEncoding;
    }

    /**
     * Clears all four listener references but keeps the encryption object and the crypto object,
     * so a later start creates fresh read listeners with no callbacks unless new ones are set
     * first.
     */
    public void removeListeners()
    {
        this.mAuthenticationForDescResultListener = null;
        this.mAuthenticationForEncResultListener = null;
        this.mFingerprintListenerForEncoding = null;
        this.mFingerprintListenerForDecoding = null;
    }

    public void setAuthenticationForDescResultListener(AuthenticationResultListener authResultListener) {
        this.mAuthenticationForDescResultListener = authResultListener;
    }

    public void setAuthenticationForEncResultListener(AuthenticationResultListener authResultListener) {
        this.mAuthenticationForEncResultListener = authResultListener;
    }

    public void setFingerprintListenerForDecoding(FingerPrintReadListener fingerprintListenerForDecryption) {
        this.mFingerprintListenerForDecoding = fingerprintListenerForDecryption;
    }

    public void setFingerprintListenerForEncoding(FingerPrintReadListener fingerprintListenerForEncryption) {
        this.mFingerprintListenerForEncoding = fingerprintListenerForEncryption;
    }


    public void startAuthenticationForDecoding(Context context)
    {
        try{


            if(mEncryptionObject == null) this.mEncryptionObject = FingerPrintEncryptionObject.Companion.newInstance();

            // cipher
            String toEncrypt = AppCrueCryptedPrefs.getInstance().getLastStoredPassword();
            // A missing stored value, or one without a '-', throws here or on the next line, and
            // the catch turns that into onError(-1).
            String[] partsCipher = toEncrypt.split(SEPARATOR);
            // Newlines are stripped from the second part before it is used to build the decryption
            // cipher.
            String cipher = partsCipher[1].replace("\n","");
            Cipher cipherEnc = mEncryptionObject.cipherForDecryption(cipher);

            FingerprintManager.CryptoObject mCryptoObject = new FingerprintManager.CryptoObject(cipherEnc);

            if(mFingerprintListenerForDecoding == null)
                mFingerprintListenerForDecoding = new FingerPrintReadListener(context);

            if(mAuthenticationForDescResultListener != null)
                mFingerprintListenerForDecoding.setAuthenticationCallback(mAuthenticationForDescResultListener);

            mFingerprintListenerForDecoding.startAuth(mFingerprintManager, mCryptoObject);


        }catch(Exception e)
        {
            // Decoding failures call onError with the code -1 and no message, unlike the encoding
            // path.
            if (mAuthenticationForDescResultListener != null) mAuthenticationForDescResultListener.onError(-1);
            LogHelpers.logWarning(e, new StringBuilder("startAuthenticationForDecoding: "), TAG);
        }
    }

    public void startAuthenticationForEncoding(){

        // Starting authentication for the encoding listener
        AppLog.d(TAG, "startAuthenticationForEncoding: INICIANDO AUTENTICACIÓN....");

        try{
            // Relies on checkAuthenticationPossible having set the listener and the crypto object;
            // otherwise the null listener throws and onError receives -1 together with the
            // exception message.
            mFingerprintListenerForEncoding.startAuth(mFingerprintManager, mCryptoObjectEncrypt);
        }catch (Exception e) {
            if (mAuthenticationForEncResultListener != null)
                mAuthenticationForEncResultListener.onError(-1, e.getMessage());
            LogHelpers.logWarning(e, new StringBuilder("startAuthenticationForEncoding: "), TAG);
        }

    }

    /**
     * Stops whichever of the two listeners exist, leaving every reference in place.
     */
    public void stopAuthentication(){
        AppLog.d(TAG, "stopAuthentication: PARANDO AUTHENTICACIÓN....!");
        if(mFingerprintListenerForEncoding !=null)
            mFingerprintListenerForEncoding.stopAuth();

        if(mFingerprintListenerForDecoding !=null)
            mFingerprintListenerForDecoding.stopAuth();
    }

    /**
     * App-level result callbacks. Because onError takes optional strings, decoding failures
     * deliver -1 alone and encoding failures deliver -1 with the exception message.
     */
    public interface AuthenticationResultListener
    {
        void onSucceded(FingerprintManager.AuthenticationResult result);
        void onError(int errcode, String... err);
        void onFailed(int helpcode, String helpstr);
    }

}
