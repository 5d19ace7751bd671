package net.obvaza.xservices.util;

import static net.obvaza.xservices.util.ListenerHarness.notice;
import static net.obvaza.xservices.util.ListenerHarness.query;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

class EventEmitterTest {

    private static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String ALF = "http://www.eclipse.org/alf/schema/EventBase/1";

    /**
     * Appended on the server's handler threads and read by the test thread, hence synchronized.
     */
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private HttpServer endpoint;

    /** Opens a local endpoint that records each posted body and answers with the status and text. */
    private String endpoint(int status, String answer) throws Exception {
        // Port 0 takes any free port. The context "/" also matches the "/alf" path returned below.
        endpoint = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        endpoint.createContext("/", exchange -> {
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            // With this server a length of 0 means a chunked body of unknown length. Every answer
            // passed in here is non-empty.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        endpoint.start();
        return "http://127.0.0.1:" + endpoint.getAddress().getPort() + "/alf";
    }

    private static String envelope(String body) {
        return "<soapenv:Envelope xmlns:soapenv=\"" + SOAP + "\"><soapenv:Body>" + body + "</soapenv:Body></soapenv:Envelope>";
    }

    @AfterEach
    void stopEndpoint() {
        if (endpoint != null) endpoint.stop(0);
    }

    @Test
    void startUpRunDeliversTheQueueAsSoap() throws Exception {
        ListenerHarness app = new ListenerHarness("target.url = " + endpoint(200, envelope("")), "init_delay = 0");
        app.queue("ev-1", 1000L, notice("ev-1"));
        app.queue("ev-2", 2000L, notice("ev-2"));
        app.start();
        try {
            app.awaitEmitterRun();
            assertEquals(2, received.size());
            for (int i = 0; i < 2; i++) {
                // Parsing must be namespace-aware, or getNamespaceURI and getLocalName return
                // null.
                Document doc = DocumentBuilderFactory.newDefaultNSInstance().newDocumentBuilder()
                        .parse(new ByteArrayInputStream(received.get(i).getBytes(StandardCharsets.UTF_8)));
                assertEquals(SOAP, doc.getDocumentElement().getNamespaceURI());
                assertEquals("Envelope", doc.getDocumentElement().getLocalName());
                // Posts must arrive in queue order, ev-1 (timestamp 1000) first.
                assertEquals("ev-" + (i + 1), doc.getElementsByTagNameNS(ALF, "EventId").item(0).getTextContent());
            }
            assertEquals(List.of(), query(app.memdb, "SELECT btx_id FROM obvaza.tbl_events_snap"));
            assertEquals(2, ((AtomicLong) app.attributes.get("egres_counter")).get());
        } finally {
            app.close();
        }
    }

    @Test
    void eventsQueuedDuringTheRunStayQueued() throws Exception {
        ListenerHarness app = new ListenerHarness("target.url = " + endpoint(200, envelope("")), "init_delay = 0");
        app.queue("ev-1", 1000L, notice("ev-1"));
        try (Connection ingress = DriverManager.getConnection(app.memdb, "", "")) {
            // The row for ev-2 stays uncommitted through the whole run, so the run must neither
            // send nor remove it. Once committed, it must be the only row left.
            ingress.setAutoCommit(false);
            ingress.createStatement().execute("INSERT INTO obvaza.tbl_events VALUES ('Created', 'ev-2', 'Task', 'T-ev-2', 2000, '<event/>')");
            app.start();
            try {
                app.awaitEmitterRun();
                ingress.commit();
                assertEquals(1, received.size());
                assertEquals(List.of(List.of("ev-2")), query(app.memdb, "SELECT btx_id FROM obvaza.tbl_events"));
            } finally {
                app.close();
            }
        }
    }

    @Test
    void stoppingWhileAnEventWaitsToBeRetriedKeepsItQueued() throws Exception {
        ListenerHarness app = new ListenerHarness("target.url = " + endpoint(500, envelope("<soapenv:Fault/>")), "init_delay = 0");
        app.queue("ev-9", 1000L, notice("ev-9"));
        app.start();
        try {
            // Waits only for the first post and closes at once, while the failed event waits for
            // its next attempt.
            long end = System.currentTimeMillis() + 20_000;
            while (received.isEmpty()) {
                assertTrue(System.currentTimeMillis() < end, "the emitter did not send");
                Thread.sleep(50);
            }
        } finally {
            app.close();
        }
        // The file database outlives the listener, so it can still be read after close.
        assertEquals(List.of(), query(app.fdb, "SELECT btx_id FROM obvaza.tbl_events_errors"));
        assertEquals(List.of(List.of("ev-9")), query(app.fdb, "SELECT btx_id FROM obvaza.tbl_events"));
    }

    /** Queues one event, lets the start-up run fail on it, and returns its error row. */
    private static List<String> failedDelivery(String url) throws Exception {
        ListenerHarness app = new ListenerHarness("target.url = " + url, "init_delay = 0");
        app.queue("ev-9", 1000L, notice("ev-9"));
        app.start();
        try {
            app.awaitEmitterRun();
            assertEquals(List.of(), query(app.memdb, "SELECT btx_id FROM obvaza.tbl_events_snap"));
            assertEquals(0, ((AtomicLong) app.attributes.get("egres_counter")).get());
            List<List<String>> errors = query(app.fdb, "SELECT btx_id, btx_obj_id, btx_retry, btx_response, btx_event FROM obvaza.tbl_events_errors");
            assertEquals(1, errors.size());
            assertEquals(List.of("ev-9", "T-ev-9"), errors.get(0).subList(0, 2));
            assertEquals(notice("ev-9"), errors.get(0).get(4));
            return errors.get(0);
        } finally {
            app.close();
        }
    }

    @Test
    void failedEventsAreRecordedWithTheRetryFlag() throws Exception {
        String fault = envelope("<soapenv:Fault><faultcode>soapenv:Client</faultcode><faultstring>rejected</faultstring></soapenv:Fault>");
        List<String> faulted = failedDelivery(endpoint(500, fault));
        // An answered fault is stored as the response with the retry flag FALSE. No answer at all
        // gives TRUE and an empty response.
        assertEquals("FALSE", faulted.get(2));
        assertEquals(fault, faulted.get(3));
        // The faulting endpoint was posted to three times for the one event before it was recorded
        // as failed.
        assertEquals(3, received.size());

        int closedPort;
        // Binding port 0 and closing at once leaves a port with nothing listening, so the post is
        // refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        List<String> unanswered = failedDelivery("http://127.0.0.1:" + closedPort + "/alf");
        assertEquals("TRUE", unanswered.get(2));
        assertTrue(unanswered.get(3).isEmpty());
    }
}
