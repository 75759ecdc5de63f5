/*
 * Sends SOAP XML requests by HTTP POST and probes whether a server answers over HTTPS. Each method
 * logs its request, its response and any error through SoapLoggerFactory's shared logger.
 * validateUrl pushes a URL toward https and uses isHttps to decide whether to fall back to http.
 * createSOAPRequest posts an OFLACSRequest's XML to the URL given at construction and returns the
 * reply body as one string. Both network calls disconnect their connection in a finally block
 * whatever the outcome.
 */
package com.valmerel.soap;

import com.valmerel.soap.command.OFLACSRequest;
import com.valmerel.soap.logger.SoapLoggerFactory;
import com.valmerel.soap.logger.model.SoapError;
import com.valmerel.soap.logger.model.SoapRequestLog;
import com.valmerel.soap.logger.model.SoapResponseLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class Soap {

    private static String TAG = "Soap";
    /**
     * Endpoint used by createSOAPRequest; the no-argument constructor leaves it null.
     */
    public String urlString;

    public Soap(String pUrl) {
        this.urlString = pUrl;
    }
    public Soap() {
    }

    /**
     * Returns true only when a GET to url gets status 200 within the 5000 ms connect and read
     * timeouts. Any exception is logged and yields false, including the ClassCastException thrown
     * when url opens a plain http connection.
     */
    public static boolean isHttps(String url) {
        boolean result = false;
        HttpsURLConnection connection = null;

        try {

            URL url2 = new URL(url);
            String infoMsg = "Url: "+url+" - Timeout: "+5000;

            SoapRequestLog logReq = new SoapRequestLog(TAG,"isHttps",infoMsg);
            SoapLoggerFactory.getSoapLogger().addLog(logReq);

            connection = (HttpsURLConnection) url2.openConnection();
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Content-type", "text/xml; charset=utf-8");
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);

            int responseCode = connection.getResponseCode();

            SoapResponseLog logRes = new SoapResponseLog(TAG,"isHttps","isHttps = "+(responseCode == 200));
            SoapLoggerFactory.getSoapLogger().addLog(logRes);

            // Returning here still runs the finally block, so the connection is disconnected on
            // success as well.
            return (responseCode == 200);

        } catch (Exception e) {

            SoapError error = new SoapError(TAG,"isHttps",e.getMessage(), e.getStackTrace());
            SoapLoggerFactory.getSoapLogger().addLog(error);

            System.out.println(e.getMessage());
            result = false;
        } finally {
            if (connection != null)
                connection.disconnect();
        }
        return result;

    }

    public static String validateUrl(String url) {

        String result = "";

        try {

            String infoMsg = "Url: "+url;
            SoapRequestLog logReq = new SoapRequestLog(TAG,"validateUrl",infoMsg);
            SoapLoggerFactory.getSoapLogger().addLog(logReq);

            if (url.startsWith("http")) {
                url = url.replaceFirst("http://", "https://");
            } else {
                url = "https://" + url;
            }

            if (!isHttps(url))
                url = url.replaceFirst("https://", "http://");

            result = url;

            SoapResponseLog logRes = new SoapResponseLog(TAG,"validateUrl","url :"+result);
            SoapLoggerFactory.getSoapLogger().addLog(logRes);
        } catch (Exception e) {

            SoapError error = new SoapError(TAG,"validateUrl",e.getMessage(), e.getStackTrace());
            SoapLoggerFactory.getSoapLogger().addLog(error);

            System.out.println(e.getMessage());
            throw e;
        }

        return result;

    }

    /**
     * Posts the XML with a text/xml content type and an empty SOAPAction header, applying timeout
     * in milliseconds to both connect and read. The reply body comes back with its line breaks
     * removed. Any status other than 200 throws SoapException. A malformed URL or an I/O or
     * protocol error is logged and gives null.
     */
    public String createSOAPRequest(OFLACSRequest soapRequest, int timeout) throws SoapException {

        String result = "";
        HttpURLConnection connection = null;
        try {

            String infoMsg =
                    "Url: "+urlString+" - Timeout: "+timeout+" - soapRequest: \n"+soapRequest.getXML();

            SoapRequestLog logReq = new SoapRequestLog(TAG,"createSOAPRequest",infoMsg);
            SoapLoggerFactory.getSoapLogger().addLog(logReq);

            URL url = new URL(urlString);
            // Content-Length must count UTF-8 bytes, not characters, so it is taken from this
            // array.
            byte[] postData = soapRequest.getXML().getBytes("UTF-8");

            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-type", "text/xml; charset=utf-8");
            connection.setRequestProperty("SOAPAction", "");
            connection.setRequestProperty("Content-Length", Integer.toString(postData.length));
            connection.setDoOutput(true);
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            OutputStream os = connection.getOutputStream();
            try {
                os.write(postData);
            } finally {
                os.close();
            }

            int responseCode = connection.getResponseCode();

            // SoapException is not an IOException, so it passes the catch blocks below and reaches
            // the caller.
            if(responseCode!= HttpURLConnection.HTTP_OK){

                SoapError error = new SoapError(this.getClass().getSimpleName(),"createSOAPRequest","response code is "+responseCode+" throw SoapException"
                ,Thread.currentThread().getStackTrace());

                SoapLoggerFactory.getSoapLogger().addLog(error);

                throw new SoapException(responseCode);
            }

            // This reader decodes with the platform default charset, not with the UTF-8 used for
            // the request body.
            BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            result = "";
            String inputLine;
            try {
                while ((inputLine = in.readLine()) != null)
                    result += inputLine;
            } finally {
                in.close();
            }

            SoapResponseLog logRes = new SoapResponseLog(TAG,"createSOAPRequest",result);
            SoapLoggerFactory.getSoapLogger().addLog(logRes);

        } catch (MalformedURLException e) {

            // MalformedURLException and ProtocolException are subtypes of IOException, so they
            // must be caught before the general IOException. All three paths end in the same null
            // result.
            SoapError error = new SoapError(TAG,"createSOAPRequest",e.getMessage(), e.getStackTrace());
            SoapLoggerFactory.getSoapLogger().addLog(error);

            System.out.println(e.getMessage());

            return null;
        } catch (ProtocolException e) {

            SoapError error = new SoapError(TAG,"createSOAPRequest",e.getMessage(), e.getStackTrace());
            SoapLoggerFactory.getSoapLogger().addLog(error);

            System.out.println(e.getMessage());

            return null;
        } catch (IOException e) {

            SoapError error = new SoapError(TAG,"createSOAPRequest",e.getMessage(), e.getStackTrace());
            SoapLoggerFactory.getSoapLogger().addLog(error);

            System.out.println(e.getMessage());

            return null;
        } finally {
            if (connection != null)
                connection.disconnect();
        }

        return result;
    }

}
