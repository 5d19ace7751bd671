/*
 * Stand-in for the ALF event manager, the server that the XServices EventEmitter posts its queued
 * events to; the real one can't be had here. It listens on 127.0.0.1 and prints the event of each
 * posted SOAP envelope.
 *
 * Usage: java stubs/AlfEventManager.java PORT
 *
 * A SOAP envelope holding an ALFEventNoticeDoc gets a SOAP envelope as its answer; any other body
 * gets a SOAP fault with status 500.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class AlfEventManager {

    static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String ALF = "http://www.eclipse.org/alf/schema/EventBase/1";

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", AlfEventManager::handle);
        server.start();
        System.out.println("ALF event manager stand-in listening on http://127.0.0.1:" + port + "/");
    }

    static void handle(HttpExchange exchange) throws IOException {
        String body = "";
        int status = 200;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document doc = factory.newDocumentBuilder().parse(exchange.getRequestBody());
            Element envelope = doc.getDocumentElement();
            NodeList notices = envelope.getElementsByTagNameNS(ALF, "ALFEventNoticeDoc");
            if (!SOAP.equals(envelope.getNamespaceURI()) || !"Envelope".equals(envelope.getLocalName())
                    || notices.getLength() == 0) {
                throw new IllegalArgumentException("no SOAP envelope holding an ALFEventNoticeDoc");
            }
            Element notice = (Element) notices.item(0);
            System.out.printf("Event %s: EventType=%s ObjectType=%s ObjectId=%s%n", text(notice, "EventId"),
                    text(notice, "EventType"), text(notice, "ObjectType"), text(notice, "ObjectId"));
        } catch (Exception e) {
            System.out.println("Refused a request: " + e.getMessage());
            status = 500;
            body = "<soapenv:Fault><faultcode>soapenv:Client</faultcode><faultstring>" + escape(String.valueOf(e.getMessage()))
                    + "</faultstring></soapenv:Fault>";
        }
        byte[] answer = ("<soapenv:Envelope xmlns:soapenv=\"" + SOAP + "\"><soapenv:Body>" + body
                + "</soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    static String text(Element parent, String name) {
        NodeList nodes = parent.getElementsByTagNameNS(ALF, name);
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent();
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;");
    }
}
