/*
 * Talks to a key over a CSR Bluetooth link by exchanging hex-encoded messages, each terminated by
 * a ten-byte footer. connect opens the link, sends a ready packet and reads the key presentation,
 * then decodes it. activateByPinCode sends an encoded request, reads and decodes the reply, then
 * sends a disconnect packet. All reads share dataBuffer, which writeReady and sendV364Data clear
 * before each outgoing message. Because of that, receiveRawData should only follow one of these
 * calls, or earlier bytes will prefix the reply. Outgoing messages are split into chunks of at
 * most 250 bytes.
 */
package com.valmerel.v364sdk.core.model.btproduct.f9000on.impl;

import com.valmerel.v364sdk.core.bluethooth.IBtleV364Device;
import com.valmerel.v364sdk.core.model.btproduct.BTCsrProduct;
import com.valmerel.v364sdk.core.model.btproduct.Utility;
import com.valmerel.v364sdk.core.model.btproduct.f9000on.codec.KeyCodecException;
import com.valmerel.v364sdk.core.model.btproduct.f9000on.codec.impl.AppActivateRequestCodec;
import com.valmerel.v364sdk.core.model.btproduct.f9000on.codec.impl.KeyPresentationCodec;
import com.valmerel.v364sdk.core.model.btproduct.f9000on.codec.impl.NotifyResultResponseCodec;
import com.valmerel.v364sdk.core.model.btproduct.f9000on.impl.request.AppActivateRequest;
import com.valmerel.v364sdk.core.model.btproduct.f9000on.impl.response.NotifyResultResponse;
import com.valmerel.v364sdk.core.model.btproduct.f9000on.model.KeyPresentation;
import com.valmerel.v364sdk.services.validationservice.model.IF9000Application;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *  BTCsrProduct implementation managing an Iseo Key
 **/
public class IseoApplicationF9000ON extends BTCsrProduct implements IF9000Application {

    private final Logger logger = Logger.getLogger("IseoApplicationF9000ON");

    private static final String TAG = "IseoApplicationF9000ON";

    private static final int TIMEOUT_MILLI_CONN = 11000;
    /**
     * Receive timeout of 5000 ms; it is used by every connect, whatever connection timeout is
     * given.
     */
    private static final int RECEIVE_MILLI_TIMEOUT = 5000;
    /**
     * Largest chunk, in bytes, handed to a single csrApduExchage call.
     */
    private static final int CSR_PAYLOAD = 250;

    private static final String READY_PK = "964B02";
    private static final String PING_PK = "CCFD90";
    private static final String DISCONNECT_PK_NO_SIGNAL = "CC9D91FF";
    private static final String DISCONNECT_PK_PHYSICAL_ERR = "CC9D9103";

    /**
     * Ten-byte end marker, appended to every outgoing message and searched for at the end of
     * incoming data.
     */
    private static final byte[] FOOTER_SOAP = new byte[]{'E', 'n', 'd', 'O', 'f', 'T', 'r', 'a', 'n', 's'};

    /**
     * Set only when a presentation decodes successfully; it keeps its old value otherwise.
     */
    private KeyPresentation keyPresentation;
    /**
     * Raw hex of the last presentation read; may be null after a failed read.
     */
    private String presentation;

    private CountDownLatch mCountDownLatch = new CountDownLatch(1);

    /**
     * Collects notification bytes until the footer arrives.
     */
    private ArrayList<Byte> dataBuffer = new ArrayList<>();

    private KeyPresentationCodec keyPresentationCodec = new KeyPresentationCodec();

    public boolean connect(int timeoutConn ) {

        // If the base connect fails, no ready packet is sent.
        if(!super.connect(timeoutConn, RECEIVE_MILLI_TIMEOUT))
            return false;

        writeReady();

        String rawPresentation = receiveRawData();
        // Stored before the null check, so a failed read leaves null here.
        this.presentation = rawPresentation;

        if(rawPresentation == null)
            return false;
        try {

            //parsing the key presentation...
            byte[] msg = Utility.hexToByteArray(rawPresentation);
            KeyPresentation keyPres = keyPresentationCodec.decode(msg);

            keyPresentation = keyPres;

        } catch (KeyCodecException e) {
            // A decode failure only returns false; no disconnect packet is sent here.
            return false;
        }
        return true;

    }

    public boolean connect() {
        return connect(TIMEOUT_MILLI_CONN);
    }

    public IseoApplicationF9000ON(String name, IBtleV364Device device) {
        super(name, device);
    }

    /**
     * Appends the notification, then compares the last ten buffered bytes with the footer. Each
     * Byte is unboxed before the != test, so values are compared. A buffer shorter than ten bytes,
     * or ending in anything else, returns false so the caller keeps reading.
     */
    private boolean processReceivedData(byte[] notification) {
        for (byte b : notification) {
            dataBuffer.add(b);
        }

        if (dataBuffer.size()>=FOOTER_SOAP.length){
            int indexStart = dataBuffer.size()-FOOTER_SOAP.length;
            for (int i = 0; i < FOOTER_SOAP.length; i++) {
                if (dataBuffer.get(indexStart + i)!=FOOTER_SOAP[i])
                    return  false;
            }
            return true;
        }
        return false;
    }

    private void writeReady() {
        logger.log(Level.INFO, "writeReady");
        // Cleared before sending, so leftover bytes from a previous exchange cannot prefix the
        // presentation.
        dataBuffer.clear();
        csrApduExchage(Utility.hexToByteArray(READY_PK));
    }

    public NotifyResultResponse activateByPinCode(String pin) throws KeyCodecException {

        AppActivateRequest appActivateRequest = new AppActivateRequest(pin);
        byte[] encoded = new AppActivateRequestCodec().encode(appActivateRequest);

        sendV364Data(Utility.byteArrayToHex(encoded));

        String rawPresentation = this.receiveRawData();
        // Null means the device returned no data before the footer arrived.
        if(rawPresentation == null || rawPresentation.isEmpty())
            throw new KeyCodecException("null/empty response on ActivateByPinCode cmd");


        byte[] msg = Utility.hexToByteArray(rawPresentation);
        NotifyResultResponse notifyResultResponse = new NotifyResultResponseCodec().decode(msg);

        // Sent only after a successful decode; if decode throws, no disconnect packet goes out.
        this.sendDisconnectPK(false);

        return notifyResultResponse;
    }

    public KeyPresentation getKeyPresentation() {
        return keyPresentation;
    }

    @Override
    public String getPresentation() {
        return presentation;
    }

    /**
     * Reads the reply and discards it, which leaves the reply bytes in dataBuffer.
     */
    public void ping() {
        sendV364Data(PING_PK);
        receiveRawData();
    }

    /**
     * Loops over device notifications until the buffer ends with the footer, then returns the
     * buffered bytes minus the footer, as hex. It returns null as soon as the device yields null,
     * and any partial bytes stay in dataBuffer.
     */
    public String receiveRawData() {

        boolean found = false;

        while (!found) {

            byte[] responseData = getDevice().receiveData();
            if (responseData == null) {
                return null;
            }

            byte[] bytes = this.parseApduRequest(responseData);
            found = this.processReceivedData(bytes);

        }

        //extract the msg data
        byte[] responseData = new byte[dataBuffer.size() - 10]; //remove soap footer
        System.arraycopy(Utility.convertByteListToByte(dataBuffer), 0, responseData, 0, responseData.length);

        return Utility.byteArrayToHex(responseData);
    }

    /**
     * True selects the physical-error packet; false selects the no-signal packet.
     */
    public void sendDisconnectPK(Boolean physicalError) {

        String pkHex;

        if (physicalError)
            pkHex = DISCONNECT_PK_PHYSICAL_ERR;
        else
            pkHex = DISCONNECT_PK_NO_SIGNAL;

        sendV364Data(pkHex);
    }

    public boolean sendV364Data(String hexMsg) {
        logger.log(Level.INFO, "sendV364Data");

        // Cleared even when not connected, before the early return.
        dataBuffer.clear();

        if (!this.isConnected())
            return false;

        byte[] bytes = Utility.hexToByteArray(hexMsg);

        int length = bytes.length + FOOTER_SOAP.length;
        byte[] dataTemp = null;

        byte[] data;

        // When message plus footer exceeds 250 bytes, the last message byte is moved into a
        // separate 11-byte trailer with the footer, and the rest is sent in chunks. For a 300-byte
        // message, 310 > 250, so data is 299 bytes, sent as 250 + 49, followed by the 11-byte
        // trailer. A 100-byte message gives a single 110-byte chunk.
        if (length>CSR_PAYLOAD) {

            //add soap footer to data[]
            dataTemp = new byte[FOOTER_SOAP.length + 1];

            System.arraycopy(bytes, bytes.length-1, dataTemp, 0, 1);
            System.arraycopy(FOOTER_SOAP, 0, dataTemp, 1, FOOTER_SOAP.length);

            data = new byte[bytes.length-1];
            System.arraycopy(bytes,0,data,0,bytes.length-1);


        }

        else{

            //add soap footer to data[]
            data = new byte[bytes.length + FOOTER_SOAP.length];

            System.arraycopy(bytes, 0, data, 0, bytes.length);
            System.arraycopy(FOOTER_SOAP, 0, data, bytes.length, FOOTER_SOAP.length);
        }


        boolean res = true;
        int from=0;
        byte[] data_split;

        // Stops at the first chunk whose exchange fails.
        while (from<data.length && res) {
            int r;
            if (data.length-from>=CSR_PAYLOAD){
                r = CSR_PAYLOAD;
            }
            else{
                r = data.length-from;
            }
            data_split = new byte[r];

            System.arraycopy(data,from,data_split,0,r);
            res = res && csrApduExchage(data_split);
            // Advancing by the full chunk size also ends the loop after a short final chunk,
            // because from then passes data.length.
            from += CSR_PAYLOAD;

        }

        // Only set in the split case, so the footer trailer is sent after all the chunks.
        if (dataTemp!=null){
            res = csrApduExchage(dataTemp);
        }

        return res;
    }
}
