/*
 * Performs one blocking HTTP request to url plus path with Basic authentication and JSON headers,
 * and turns whatever comes back into a JSONObject. POST and PUT send the given objects as the
 * body. In the reply, objects pass through, arrays are wrapped under an empty key, and the status
 * is added as responseCode. Errors while connecting, writing or parsing are caught and turned into
 * a fixed failure object rather than thrown, and doInBackground runs performRequest when the class
 * is used as an AsyncTask.
 */
package com.solravex.tesalocklibrary;

import android.os.AsyncTask;
import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

final class HttpRequestTask extends AsyncTask
{
    public enum HttpMethod { POST, GET, PUT, DELETE }

    private final String url;
    private final String path;
    private final HttpMethod method;
    private final int timeout;
    private final String authHeader;

    public HttpRequestTask (String url, String path, int timeout, String username, String password)
    {
        this.url = url;
        this.path = path;

        // The credentials are joined as username:password and Base64-encoded on one line
        // (NO_WRAP), the form a Basic Authorization value needs. getBytes uses the platform
        // charset.
        authHeader = Base64.encodeToString((username + ":" + password).getBytes(), Base64.NO_WRAP);
        this.timeout = timeout;
        // This constructor always uses POST.
        this.method = HttpMethod.POST;
    }

    public HttpRequestTask (String url, String path, int timeout, String username, String password, HttpMethod method)
    {
        this.url = url;
        this.path = path;
        authHeader = Base64.encodeToString((username + ":" + password).getBytes(), Base64.NO_WRAP);
        this.timeout = timeout;
        this.method = method;
    }

    public final JSONObject performRequest(JSONObject... objects)
    {
        String endpointFull = url + path;
        URL url;
        HttpURLConnection con = null;

        try
        {
            url = new URL(endpointFull);
            con = (HttpURLConnection) url.openConnection();

            // GET is the fallback, so HttpMethod.GET takes the last branch.
            if (method == HttpMethod.POST) con.setRequestMethod("POST");
            else if (method == HttpMethod.PUT) con.setRequestMethod("PUT");
            else if (method == HttpMethod.DELETE) con.setRequestMethod("DELETE");
            else con.setRequestMethod("GET");
            con.setRequestProperty("Accept", "application/json");
            if (authHeader != null) con.setRequestProperty("Authorization", "Basic " + authHeader);
            con.setRequestProperty("Content-Type", "application/json");
            con.setRequestProperty("charset", "utf-8");
            con.setConnectTimeout(timeout);
            con.setReadTimeout(timeout);

            // Only POST and PUT carry a body.
            if ((method == HttpMethod.POST) || (method == HttpMethod.PUT))
            {
                byte[] outputBytes;
                String body = null;

                // One object is sent as is, several are sent as a JSON array in their given order,
                // and none leaves the body out entirely.
                if (objects.length == 1) body = objects[0].toString();
                else if (objects.length > 1)
                {
                    JSONArray array = new JSONArray();
                    for (JSONObject object : objects) array.put(object);

                    body = array.toString();
                }

                if (body != null)
                {
                    outputBytes = body.getBytes(StandardCharsets.UTF_8);
                    int Len = outputBytes.length;

                    con.setConnectTimeout(timeout);
                    con.setRequestProperty("Content-Length", Integer.toString(Len));
                    con.setUseCaches(false);
                    con.setDoOutput(true);

                    try (DataOutputStream wr = new DataOutputStream(con.getOutputStream()))
                    {
                        wr.write(outputBytes);
                        wr.flush();
                        wr.close();
                    }
                    catch (Exception writeException)
                    {
                        writeException.printStackTrace();
                        // A write failure is rethrown as an IOException so the outer handler turns
                        // it into the failure result.
                        throw new IOException(writeException);
                    }
                }
            }

            int responseCode = con.getResponseCode();

            // HttpURLConnection exposes a 4xx or 5xx body through getErrorStream and throws from
            // getInputStream in that case, so the error stream is read whenever it is present.
            BufferedInputStream bis = new BufferedInputStream(con.getErrorStream() == null ? con.getInputStream() : con.getErrorStream());
            BufferedReader br = new BufferedReader(new InputStreamReader(bis, "utf-8"));

            StringBuffer buf = new StringBuffer();
            String line;
            // readLine drops line breaks, so a multi-line body is joined without them.
            while(null != (line = br.readLine()))
            {
                buf.append(line);
            }

            br.close();

            String responseString = buf.toString();

            JSONObject jsonObject = null;

            // An empty 2xx response becomes {"result":"", "responseCode":<code>}.
            if (responseCode >= 200 && responseCode < 300 && responseString.isEmpty())
            {
                jsonObject = new JSONObject();
                jsonObject.put("result", "");
                jsonObject.put("responseCode", responseCode);
            }
            else
            {
                // Examples: a 404 with {"error":"x"} becomes {"error":"x","responseCode":404}, and
                // a 200 with [1,2] becomes {"":[1,2],"responseCode":200}. A bare JSON string or
                // number leaves only responseCode. A body that JSONTokener rejects throws and ends
                // in the failure result.
                Object json = new JSONTokener(responseString).nextValue();

                if(json instanceof JSONObject)
                    jsonObject =  new JSONObject(responseString);
                else if(json instanceof JSONArray)
                {
                    JSONArray jsonArray = new JSONArray(responseString);
                    jsonObject = new JSONObject();
                    // PlanRequest checks for this empty key to unwrap array replies.
                    jsonObject.put("", jsonArray);
                }


                if (jsonObject == null) jsonObject = new JSONObject();
                jsonObject.put("responseCode", responseCode);

            }

            return jsonObject;
        }
        catch (MalformedURLException m) { m.printStackTrace(); }
        catch (IOException ioe) { ioe.printStackTrace(); }
        catch (JSONException jsone) { jsone.printStackTrace(); }
        finally
        {
            // This also runs on success, after the return value is built.
            if (con != null) con.disconnect();
        }

        // Any failure is reported with the response code 666
        try
        {
            JSONObject jsonObject = new JSONObject().put("responseCode", 666);

            jsonObject.toString();
            return jsonObject;
        }
        catch (JSONException ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    @Override

    public Object doInBackground(Object[] objects)
    {
        return this.performRequest((JSONObject[]) objects);
    }
}
