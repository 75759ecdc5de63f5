/*
 * Builds self-signed X.509 v3 certificates from a key pair with Bouncy Castle. The three overloads
 * chain: the two-argument one chooses a signature algorithm from the key type, the three-argument
 * one sets a validity window from now, and the five-argument one builds the certificate. Issuer
 * and subject are the same name, the serial number is random, and the certificate is signed with
 * the pair's own private key. Build failures come back as GeneralSecurityException.
 */
package com.valmerel.iclc.cipher.ssc;

import com.valmerel.iclc.utils.lang.ArgUtils;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.Date;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

public final class SelfSignedCertUtils {

   public static final String DEFAULT_SIG_ALG_NAME_DSA = "SHA224withDSA";
   public static final String DEFAULT_SIG_ALG_NAME_EC = "SHA224withECDSA";
   public static final String DEFAULT_SIG_ALG_NAME_RSA = "SHA224withRSA";
   /**
    * Number of years the three-argument overload adds to the current time to get the not-after
    * date.
    */
   public static final int DEFAULT_VALIDITY_YEARS = 100;
   
   /**
    * Bit length of the random serial, so serials fall in the range 0 to 2^128 - 1.
    */
   private static final int RANDOM_SN_BITS = 128;
   
   public static Certificate createSelfSignedX509v3Cert(KeyPair kp, String subjectDn) throws IllegalArgumentException, GeneralSecurityException{
      return createSelfSignedX509v3Cert(kp, subjectDn, getSuitableSigAlgName(kp));
   }
   
   public static Certificate createSelfSignedX509v3Cert(KeyPair kp, String subjectDn, String sigAlgName) throws IllegalArgumentException, GeneralSecurityException{
      // The same Date is both the start and the base for the end date, so the window is exactly
      // DEFAULT_VALIDITY_YEARS calendar years long.
      final Date nbt = new Date();
      
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(nbt);
      calendar.add(Calendar.YEAR, DEFAULT_VALIDITY_YEARS);
      Date nat = calendar.getTime();
      return createSelfSignedX509v3Cert(kp, subjectDn, sigAlgName, nbt, nat);
   }
   
   public static Certificate createSelfSignedX509v3Cert(KeyPair kp, String subjectDn, String sigAlgName, Date nbt, Date nat) throws IllegalArgumentException, GeneralSecurityException{
      
      // These checks run before the try block, so their failures reach the caller unwrapped.
      ArgUtils.assertNotNull(kp);
      ArgUtils.assertStringNotEmpty(subjectDn);
      ArgUtils.assertNotNull(nbt);
      ArgUtils.assertNotNull(nat);
      
      try{
         BigInteger serialNumber = createRandomSerialNumber();

         // self-signed: issuer and subject are the same name
         X500Name iName = new X500Name(subjectDn);

         // The JCA encoding of a public key is a DER SubjectPublicKeyInfo, so it can be parsed
         // here whatever the key type is.
         SubjectPublicKeyInfo subPubKeyInfo = SubjectPublicKeyInfo.getInstance(kp.getPublic().getEncoded());

         X509v3CertificateBuilder v3CertBldr = new X509v3CertificateBuilder(iName, serialNumber, nbt, nat, iName, subPubKeyInfo);

         // sigAlgName must suit the key type, for example SHA224withRSA for an RSA pair, or
         // building the signer fails.
         ContentSigner signer = new JcaContentSignerBuilder(sigAlgName).build(kp.getPrivate());

         X509CertificateHolder certHlds = v3CertBldr.build(signer);

         JcaX509CertificateConverter jcaX509CertificateConverter = new JcaX509CertificateConverter();

         // Converts the Bouncy Castle holder into a standard JCA X509Certificate for callers.
         X509Certificate x509Cert = jcaX509CertificateConverter.getCertificate(certHlds);

         return x509Cert;
         }catch(RuntimeException | OperatorCreationException | CertificateException ex){
      throw new GeneralSecurityException("failed to create self-signed certificate - "+ ex.getMessage(), ex);
      }
         }
   
   private SelfSignedCertUtils() {
      super();
   }
   
   private static BigInteger createRandomSerialNumber() {
      // A new SecureRandom is made for each call, and each serial is drawn independently.
      return new BigInteger(RANDOM_SN_BITS, new SecureRandom());
   }
   
   
   /**
    * Matches the public key's algorithm name exactly and case-sensitively: "EC" gives
    * SHA224withECDSA, "DSA" gives SHA224withDSA and "RSA" gives SHA224withRSA.
    */
   public static String getSuitableSigAlgName(KeyPair kp) throws IllegalArgumentException{
      ArgUtils.assertNotNull(kp);
      
      String kpAlg = kp.getPublic().getAlgorithm();
      if("EC".equals(kpAlg)){
         return DEFAULT_SIG_ALG_NAME_EC;
      }
      else if("DSA".equals(kpAlg)){
         return DEFAULT_SIG_ALG_NAME_DSA;  
      }
      else if("RSA".equals(kpAlg)){
         return DEFAULT_SIG_ALG_NAME_RSA;
      }
      // Any other key algorithm is rejected here.
      throw new IllegalArgumentException("unsupported kp algorithm: "+ kpAlg);
   }
}
