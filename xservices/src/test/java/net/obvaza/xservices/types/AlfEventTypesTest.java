package net.obvaza.xservices.types;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.TimeZone;

import javax.xml.namespace.QName;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBElement;

import net.obvaza.xservices.types.alfevent.ALFEventType;
import net.obvaza.xservices.types.alfevent.EventBaseType;
import net.obvaza.xservices.types.alfevent.ObjectFactory;
import net.obvaza.xservices.util.ListenerHarness;

import org.junit.jupiter.api.Test;

class AlfEventTypesTest {

    @Test
    void noticeDocumentReadsBack() throws Exception {
        String xml = ListenerHarness.notice("ev-7");
        // unmarshal returns Object, and a root element known through ObjectFactory arrives wrapped
        // in a JAXBElement, so the cast is unchecked.
        @SuppressWarnings("unchecked")
        JAXBElement<ALFEventType> read = (JAXBElement<ALFEventType>) JAXBContext.newInstance(ObjectFactory.class)
                .createUnmarshaller().unmarshal(new StringReader(xml));

        assertEquals(new QName("http://www.eclipse.org/alf/schema/EventBase/1", "ALFEventNoticeDoc"), read.getName());
        EventBaseType base = read.getValue().getBase();
        assertEquals("ev-7", base.getEventId());
        assertEquals("Created", base.getEventType());
        assertEquals("XServices", base.getSource().getProduct());
        assertEquals("test", base.getSource().getProductInstance());
    }

    @Test
    void timeZoneMarshalsIdNameAndRawOffsetInSeconds() throws Exception {
        // A half-hour zone without summer time: its raw offset of 5.5 h is 19800000 ms, which must
        // appear as 19800 seconds.
        TimeZone zone = TimeZone.getTimeZone("Asia/Kolkata");
        StringWriter xml = new StringWriter();
        JAXBContext.newInstance(TimeZoneType.class).createMarshaller().marshal(
                new JAXBElement<>(new QName("zone"), TimeZoneType.class, new TimeZoneType(zone)), xml);

        assertTrue(xml.toString().contains("<id>Asia/Kolkata</id>"), xml.toString());
        // The expected display name comes from the same TimeZone, so the check holds under any
        // default locale.
        assertTrue(xml.toString().contains("<displayname>" + zone.getDisplayName() + "</displayname>"), xml.toString());
        assertTrue(xml.toString().contains("<offset>19800</offset>"), xml.toString());
    }
}
