package net.obvaza.xservices.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Posts one ALF event inside a SOAP 1.1 envelope to the ALF event manager.
 */
public class SimpleSoap {

    private static final Logger log = LoggerFactory.getLogger(SimpleSoap.class);

    private final String url;
    private final String eventId;
    private final String eventBody;

    public SimpleSoap(String url, String eventId, String eventBody) {
        this.url = url;
        this.eventId = eventId;
        this.eventBody = eventBody;
    }

    /**
     * Sends the event and returns the answer: the response body, or the error body when the status
     * is an error, so that a SOAP fault reaches the caller. Returns null when no answer can be had.
     * @param verbose log the envelope and the answer
     */
    public Reader sendSoap(boolean verbose) {
        // The body is embedded as an element, so an XML declaration in front of it is dropped.
        String envelope = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
                + eventBody.replaceFirst("^\\s*<\\?xml[^>]*\\?>", "")
                + "</soapenv:Body></soapenv:Envelope>";
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
            // SOAP 1.1 requires a SOAPAction header. The quoted empty value leaves the intent to
            // the request URI.
            con.setRequestProperty("SOAPAction", "\"\"");
            // The request body must be written and closed before getResponseCode sends it and
            // reads the status.
            try (OutputStream out = con.getOutputStream()) {
                out.write(envelope.getBytes(StandardCharsets.UTF_8));
            }
            int status = con.getResponseCode();
            // Statuses from 400 up carry their body on the error stream, which can be null when
            // there is none.
            InputStream in = status >= 400 ? con.getErrorStream() : con.getInputStream();
            if (in == null) {
                log.warn("ALF event manager answered event '{}' with status {} and no body.", eventId, status);
                return null;
            }
            String answer;
            try (in) {
                answer = IOUtils.toString(in, StandardCharsets.UTF_8);
            }
            if (verbose) {
                log.info("Sent event '{}': {} Answer ({}): {}", eventId, envelope, status, answer);
            }
            // The answer is read in full and its stream closed first, so the returned Reader holds
            // no network resource.
            return new StringReader(answer);
        } catch (IOException e) {
            log.warn("No answer from ALF event manager at '{}' for event '{}': {}", url, eventId, e.getMessage());
            return null;
        }
    }
}
