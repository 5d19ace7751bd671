package net.obvaza.xservices.types.alfevent;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAnyAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.util.HashMap;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

/**
 * Base fields of an ALF event
 * 
 * <p>Java class for EventBaseType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="EventBaseType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.eclipse.org/alf/schema/EventBase/1}EventId"/>
 *         &lt;element ref="{http://www.eclipse.org/alf/schema/EventBase/1}Timestamp"/>
 *         &lt;element ref="{http://www.eclipse.org/alf/schema/EventBase/1}EventType"/>
 *         &lt;element ref="{http://www.eclipse.org/alf/schema/EventBase/1}ObjectType"/>
 *         &lt;element ref="{http://www.eclipse.org/alf/schema/EventBase/1}ObjectId"/>
 *         &lt;element ref="{http://www.eclipse.org/alf/schema/EventBase/1}Source"/>
 *         &lt;element ref="{http://www.eclipse.org/alf/schema/EventBase/1}User"/>
 *         &lt;element ref="{http://www.eclipse.org/alf/schema/EventBase/1}EventControl" minOccurs="0"/>
 *         &lt;element ref="{http://www.eclipse.org/alf/schema/EventBase/1}BaseExtension" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;anyAttribute/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EventBaseType", namespace = "http://www.eclipse.org/alf/schema/EventBase/1", propOrder = {
    "eventId",
    "timestamp",
    "eventType",
    "objectType",
    "objectId",
    "source",
    "user",
    "eventControl",
    "baseExtension"
})
public class EventBaseType {

	// Elements are read and written in the propOrder sequence, which follows the schema sequence.
	// Reordering fields does not change the output, but editing propOrder does.
	@XmlElement(name = "EventId", namespace = "http://www.eclipse.org/alf/schema/EventBase/1", required = true)
	protected String eventId;
	// nillable = true means a null timestamp is written as an empty element with xsi:nil="true"
	// instead of being left out. Unmarshalling xsi:nil likewise gives null here.
	@XmlElement(name = "Timestamp", namespace = "http://www.eclipse.org/alf/schema/EventBase/1", required = true, nillable = true)
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar timestamp;
	@XmlElement(name = "EventType", namespace = "http://www.eclipse.org/alf/schema/EventBase/1", required = true)
	protected String eventType;
	@XmlElement(name = "ObjectType", namespace = "http://www.eclipse.org/alf/schema/EventBase/1", required = true)
	protected String objectType;
	@XmlElement(name = "ObjectId", namespace = "http://www.eclipse.org/alf/schema/EventBase/1", required = true)
	protected String objectId;
	// Nested SourceType carries the Product, ProductVersion and ProductInstance of the originating
	// system.
	@XmlElement(name = "Source", namespace = "http://www.eclipse.org/alf/schema/EventBase/1", required = true)
	protected SourceType source;
	@XmlElement(name = "User", namespace = "http://www.eclipse.org/alf/schema/EventBase/1", required = true)
	protected CredentialsType user;
	// Optional nested EmBaseType. null means no EventControl element is written.
	@XmlElement(name = "EventControl", namespace = "http://www.eclipse.org/alf/schema/EventBase/1")
	protected EmBaseType eventControl;
	// Optional. Left null, the BaseExtension element is omitted.
	@XmlElement(name = "BaseExtension", namespace = "http://www.eclipse.org/alf/schema/EventBase/1")
	protected BaseExtensionType baseExtension;
	// Eagerly created map for attributes with no typed field, so the getter never returns null.
	@XmlAnyAttribute
	private Map<QName, String> otherAttributes = new HashMap<QName, String>();

	/**
	 * Gets the value of the eventId property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getEventId() {
		return eventId;
	}

	/**
	 * Sets the value of the eventId property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setEventId(String value) {
		this.eventId = value;
	}

	/**
	 * Gets the value of the timestamp property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link XMLGregorianCalendar }
	 *     
	 */
	public XMLGregorianCalendar getTimestamp() {
		return timestamp;
	}

	/**
	 * Sets the value of the timestamp property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link XMLGregorianCalendar }
	 *     
	 */
	public void setTimestamp(XMLGregorianCalendar value) {
		this.timestamp = value;
	}

	/**
	 * Gets the value of the eventType property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getEventType() {
		return eventType;
	}

	/**
	 * Sets the value of the eventType property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setEventType(String value) {
		this.eventType = value;
	}

	/**
	 * Gets the value of the objectType property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getObjectType() {
		return objectType;
	}

	/**
	 * Sets the value of the objectType property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setObjectType(String value) {
		this.objectType = value;
	}

	/**
	 * Gets the value of the objectId property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getObjectId() {
		return objectId;
	}

	/**
	 * Sets the value of the objectId property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setObjectId(String value) {
		this.objectId = value;
	}

	/**
	 * Gets the value of the source property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link SourceType }
	 *     
	 */
	public SourceType getSource() {
		return source;
	}

	/**
	 * Sets the value of the source property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link SourceType }
	 *     
	 */
	public void setSource(SourceType value) {
		this.source = value;
	}

	/**
	 * Gets the value of the user property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link CredentialsType }
	 *     
	 */
	public CredentialsType getUser() {
		return user;
	}

	/**
	 * Sets the value of the user property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link CredentialsType }
	 *     
	 */
	public void setUser(CredentialsType value) {
		this.user = value;
	}

	/**
	 * Gets the value of the eventControl property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link EmBaseType }
	 *     
	 */
	public EmBaseType getEventControl() {
		return eventControl;
	}

	/**
	 * Sets the value of the eventControl property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link EmBaseType }
	 *     
	 */
	public void setEventControl(EmBaseType value) {
		this.eventControl = value;
	}

	/**
	 * Gets the value of the baseExtension property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BaseExtensionType }
	 *     
	 */
	public BaseExtensionType getBaseExtension() {
		return baseExtension;
	}

	/**
	 * Sets the value of the baseExtension property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BaseExtensionType }
	 *     
	 */
	public void setBaseExtension(BaseExtensionType value) {
		this.baseExtension = value;
	}

	/**
	 * Gets a map that contains attributes that aren't bound to any typed property on this class.
	 * 
	 * <p>
	 * the map is keyed by the name of the attribute and 
	 * the value is the string value of the attribute.
	 * 
	 * the map returned by this method is live, and you can add new attribute
	 * by updating the map directly. Because of this design, there's no setter.
	 * 
	 * 
	 * @return
	 *     always non-null
	 */
	public Map<QName, String> getOtherAttributes() {
		// Returns the live map with no copy. Changes appear in the next marshal.
		return otherAttributes;
	}

}
