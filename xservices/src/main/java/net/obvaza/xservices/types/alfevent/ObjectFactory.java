package net.obvaza.xservices.types.alfevent;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.annotation.XmlElementDecl;
import jakarta.xml.bind.annotation.XmlRegistry;

import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the net.obvaza.xservices.types.alfevent package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _ALFEventNoticeDoc_QNAME = new QName("http://www.eclipse.org/alf/schema/EventBase/1", "ALFEventNoticeDoc");


    /**
     * A JAXBContext built from this package also learns the classes returned by these factory
     * methods. Removing one can drop a class that no field references.
     */
    public ALFSecurityType createALFSecurityType() {
        return new ALFSecurityType();
    }

    public ALFEventType createALFEventType() {
        return new ALFEventType();
    }

    public DetailExtensionType createDetailExtensionType() {
        return new DetailExtensionType();
    }

    public CustomExtensionType createCustomExtensionType() {
        return new CustomExtensionType();
    }

    public CredentialsType createCredentialsType() {
        return new CredentialsType();
    }

    public SourceType createSourceType() {
        return new SourceType();
    }

    public BaseExtensionType createBaseExtensionType() {
        return new BaseExtensionType();
    }

    public EmExtensionType createEmExtensionType() {
        return new EmExtensionType();
    }

    public ALFEventWithReplyResponseType createALFEventWithReplyResponseType() {
        return new ALFEventWithReplyResponseType();
    }

    public EventBaseType createEventBaseType() {
        return new EventBaseType();
    }

    public ALFEventResponseType createALFEventResponseType() {
        return new ALFEventResponseType();
    }

    public EmBaseType createEmBaseType() {
        return new EmBaseType();
    }

    public ALFSecurityType.UsernameToken createALFSecurityTypeUsernameToken() {
        return new ALFSecurityType.UsernameToken();
    }

    @XmlElementDecl(namespace = "http://www.eclipse.org/alf/schema/EventBase/1", name = "ALFEventNoticeDoc")
    public JAXBElement<ALFEventType> createALFEventNoticeDoc(ALFEventType value) {
        // A null scope makes this a global element declaration, not one local to another type.
        return new JAXBElement<ALFEventType>(_ALFEventNoticeDoc_QNAME, ALFEventType.class, null, value);
    }

}
