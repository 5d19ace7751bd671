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
 * ALF Event Manager system fields common to all event types
 * 
 * <p>Java class for EmBaseType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="EmBaseType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.eclipse.org/alf/schema/EventBase/1}EmEventId"/>
 *         &lt;element ref="{http://www.eclipse.org/alf/schema/EventBase/1}EmTimestamp"/>
 *         &lt;element ref="{http://www.eclipse.org/alf/schema/EventBase/1}PrecedingEmEventId"/>
 *         &lt;element ref="{http://www.eclipse.org/alf/schema/EventBase/1}ApplicationName"/>
 *         &lt;element ref="{http://www.eclipse.org/alf/schema/EventBase/1}EventMatchName"/>
 *         &lt;element ref="{http://www.eclipse.org/alf/schema/EventBase/1}ServiceFlowName"/>
 *         &lt;element ref="{http://www.eclipse.org/alf/schema/EventBase/1}ServiceFlowId"/>
 *         &lt;element ref="{http://www.eclipse.org/alf/schema/EventBase/1}Callback"/>
 *         &lt;element ref="{http://www.eclipse.org/alf/schema/EventBase/1}Environment"/>
 *         &lt;element ref="{http://www.eclipse.org/alf/schema/EventBase/1}EmUser"/>
 *         &lt;element ref="{http://www.eclipse.org/alf/schema/EventBase/1}AttemptCount" minOccurs="0"/>
 *         &lt;element ref="{http://www.eclipse.org/alf/schema/EventBase/1}EmExtension" minOccurs="0"/>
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
@XmlType(name = "EmBaseType", namespace = "http://www.eclipse.org/alf/schema/EventBase/1", propOrder = {
    "emEventId",
    "emTimestamp",
    "precedingEmEventId",
    "applicationName",
    "eventMatchName",
    "serviceFlowName",
    "serviceFlowId",
    "callback",
    "environment",
    "emUser",
    "attemptCount",
    "emExtension"
})
public class EmBaseType {

	// Every mapped element field must appear in propOrder, or building the JAXBContext fails.
	// Renaming a field means changing propOrder too. otherAttributes is an attribute map and is
	// not listed there.
	@XmlElement(name = "EmEventId", namespace = "http://www.eclipse.org/alf/schema/EventBase/1", required = true)
	protected String emEventId;
	// dateTime keeps whatever timezone the XMLGregorianCalendar carries. It is neither normalized
	// nor defaulted here.
	@XmlElement(name = "EmTimestamp", namespace = "http://www.eclipse.org/alf/schema/EventBase/1", required = true)
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar emTimestamp;
	// Like the other required elements, this is enforced only by the schema. Setters store null
	// without checking.
	@XmlElement(name = "PrecedingEmEventId", namespace = "http://www.eclipse.org/alf/schema/EventBase/1", required = true)
	protected String precedingEmEventId;
	@XmlElement(name = "ApplicationName", namespace = "http://www.eclipse.org/alf/schema/EventBase/1", required = true)
	protected String applicationName;
	@XmlElement(name = "EventMatchName", namespace = "http://www.eclipse.org/alf/schema/EventBase/1", required = true)
	protected String eventMatchName;
	@XmlElement(name = "ServiceFlowName", namespace = "http://www.eclipse.org/alf/schema/EventBase/1", required = true)
	protected String serviceFlowName;
	@XmlElement(name = "ServiceFlowId", namespace = "http://www.eclipse.org/alf/schema/EventBase/1", required = true)
	protected String serviceFlowId;
	// A primitive boolean cannot be null, so this element is always written and defaults to false.
	// An absent Callback and an explicit false read back the same.
	@XmlElement(name = "Callback", namespace = "http://www.eclipse.org/alf/schema/EventBase/1")
	protected boolean callback;
	@XmlElement(name = "Environment", namespace = "http://www.eclipse.org/alf/schema/EventBase/1", required = true)
	protected String environment;
	// Same CredentialsType as EventBaseType.user, so a change to that class affects both.
	@XmlElement(name = "EmUser", namespace = "http://www.eclipse.org/alf/schema/EventBase/1", required = true)
	protected CredentialsType emUser;
	// Boxed Integer so that the optional element can be absent (null) rather than defaulting to 0.
	@XmlElement(name = "AttemptCount", namespace = "http://www.eclipse.org/alf/schema/EventBase/1")
	protected Integer attemptCount;
	@XmlElement(name = "EmExtension", namespace = "http://www.eclipse.org/alf/schema/EventBase/1")
	protected EmExtensionType emExtension;
	// Collects attributes on this element that match no mapped property. Created eagerly, so
	// getOtherAttributes never returns null.
	@XmlAnyAttribute
	private Map<QName, String> otherAttributes = new HashMap<QName, String>();

	/**
	 * Gets the value of the emEventId property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getEmEventId() {
		return emEventId;
	}

	/**
	 * Sets the value of the emEventId property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setEmEventId(String value) {
		this.emEventId = value;
	}

	/**
	 * Gets the value of the emTimestamp property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link XMLGregorianCalendar }
	 *     
	 */
	public XMLGregorianCalendar getEmTimestamp() {
		return emTimestamp;
	}

	/**
	 * Sets the value of the emTimestamp property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link XMLGregorianCalendar }
	 *     
	 */
	public void setEmTimestamp(XMLGregorianCalendar value) {
		this.emTimestamp = value;
	}

	/**
	 * Gets the value of the precedingEmEventId property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getPrecedingEmEventId() {
		return precedingEmEventId;
	}

	/**
	 * Sets the value of the precedingEmEventId property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setPrecedingEmEventId(String value) {
		this.precedingEmEventId = value;
	}

	/**
	 * Gets the value of the applicationName property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getApplicationName() {
		return applicationName;
	}

	/**
	 * Sets the value of the applicationName property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setApplicationName(String value) {
		this.applicationName = value;
	}

	/**
	 * Gets the value of the eventMatchName property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getEventMatchName() {
		return eventMatchName;
	}

	/**
	 * Sets the value of the eventMatchName property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setEventMatchName(String value) {
		this.eventMatchName = value;
	}

	/**
	 * Gets the value of the serviceFlowName property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getServiceFlowName() {
		return serviceFlowName;
	}

	/**
	 * Sets the value of the serviceFlowName property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setServiceFlowName(String value) {
		this.serviceFlowName = value;
	}

	/**
	 * Gets the value of the serviceFlowId property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getServiceFlowId() {
		return serviceFlowId;
	}

	/**
	 * Sets the value of the serviceFlowId property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setServiceFlowId(String value) {
		this.serviceFlowId = value;
	}

	/**
	 * Gets the value of the callback property.
	 * 
	 */
	public boolean isCallback() {
		return callback;
	}

	/**
	 * Sets the value of the callback property.
	 * 
	 */
	public void setCallback(boolean value) {
		this.callback = value;
	}

	/**
	 * Gets the value of the environment property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getEnvironment() {
		return environment;
	}

	/**
	 * Sets the value of the environment property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setEnvironment(String value) {
		this.environment = value;
	}

	/**
	 * Gets the value of the emUser property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link CredentialsType }
	 *     
	 */
	public CredentialsType getEmUser() {
		return emUser;
	}

	/**
	 * Sets the value of the emUser property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link CredentialsType }
	 *     
	 */
	public void setEmUser(CredentialsType value) {
		this.emUser = value;
	}

	/**
	 * Gets the value of the attemptCount property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *     
	 */
	public Integer getAttemptCount() {
		return attemptCount;
	}

	/**
	 * Sets the value of the attemptCount property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *     
	 */
	public void setAttemptCount(Integer value) {
		this.attemptCount = value;
	}

	/**
	 * Gets the value of the emExtension property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link EmExtensionType }
	 *     
	 */
	public EmExtensionType getEmExtension() {
		return emExtension;
	}

	/**
	 * Sets the value of the emExtension property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link EmExtensionType }
	 *     
	 */
	public void setEmExtension(EmExtensionType value) {
		this.emExtension = value;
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
		// Returns the live map. Entries added here are written back as attributes when marshalled.
		return otherAttributes;
	}

}
