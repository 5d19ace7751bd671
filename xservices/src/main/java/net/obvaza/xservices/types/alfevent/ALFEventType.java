package net.obvaza.xservices.types.alfevent;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAnyElement;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

/**
 * ALF Event message
 * 
 * <p>Java class for ALFEventType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ALFEventType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.eclipse.org/alf/schema/EventBase/1}Base"/>
 *         &lt;element ref="{http://www.eclipse.org/alf/schema/EventBase/1}Detail" minOccurs="0"/>
 *         &lt;element ref="{http://www.eclipse.org/alf/schema/EventBase/1}Extension" minOccurs="0"/>
 *         &lt;any processContents='lax' maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="version" type="{http://www.w3.org/2001/XMLSchema}string" default="1.0" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ALFEventType", namespace = "http://www.eclipse.org/alf/schema/EventBase/1", propOrder = {
    "base",
    "detail",
    "extension",
    "any"
})
public class ALFEventType {

	// required = true only shapes the generated schema. setBase still accepts null.
	@XmlElement(name = "Base", namespace = "http://www.eclipse.org/alf/schema/EventBase/1", required = true)
	protected EventBaseType base;
	@XmlElement(name = "Detail", namespace = "http://www.eclipse.org/alf/schema/EventBase/1")
	protected DetailExtensionType detail;
	@XmlElement(name = "Extension", namespace = "http://www.eclipse.org/alf/schema/EventBase/1")
	protected CustomExtensionType extension;
	// With lax = true, content whose element name the context knows is unmarshalled into that
	// class. Anything else stays a DOM Element.
	@XmlAnyElement(lax = true)
	protected List<Object> any;
	// Kept null rather than "1.0" so that an absent attribute stays absent on output.
	@XmlAttribute(name = "version")
	protected String version;

	/**
	 * Gets the value of the base property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link EventBaseType }
	 *     
	 */
	public EventBaseType getBase() {
		return base;
	}

	/**
	 * Sets the value of the base property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link EventBaseType }
	 *     
	 */
	public void setBase(EventBaseType value) {
		this.base = value;
	}

	/**
	 * Gets the value of the detail property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link DetailExtensionType }
	 *     
	 */
	public DetailExtensionType getDetail() {
		return detail;
	}

	/**
	 * Sets the value of the detail property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link DetailExtensionType }
	 *     
	 */
	public void setDetail(DetailExtensionType value) {
		this.detail = value;
	}

	/**
	 * Gets the value of the extension property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link CustomExtensionType }
	 *     
	 */
	public CustomExtensionType getExtension() {
		return extension;
	}

	/**
	 * Sets the value of the extension property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link CustomExtensionType }
	 *     
	 */
	public void setExtension(CustomExtensionType value) {
		this.extension = value;
	}

	/**
	 * Gets the value of the any property.
	 * 
	 * <p>This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the any property.
	 * 
	 * <p>For example, to add a new item, do as follows:
	 * <pre>
	 *    getAny().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>Objects of the following type(s) are allowed in the list
	 * {@link Object }
	 * 
	 * 
	 */
	public List<Object> getAny() {
		// Created lazily, so callers always get a list to add to. Unmarshalling fills this same
		// list.
		if (any == null) {
			any = new ArrayList<Object>();
		}
		return this.any;
	}

	/**
	 * Gets the value of the version property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getVersion() {
		// Matches the schema default. A null field means the attribute was absent, and the getter
		// still answers "1.0". Marshalling reads the field, not this getter, so a null version
		// writes no attribute at all.
		if (version == null) {
			return "1.0";
		} else {
			return version;
		}
	}

	/**
	 * Sets the value of the version property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setVersion(String value) {
		this.version = value;
	}

}
