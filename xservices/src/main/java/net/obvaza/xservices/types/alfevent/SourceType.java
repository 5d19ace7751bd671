package net.obvaza.xservices.types.alfevent;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Application or system that spawned the event
 * 
 * <p>Java class for SourceType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SourceType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.eclipse.org/alf/schema/EventBase/1}Product"/>
 *         &lt;element ref="{http://www.eclipse.org/alf/schema/EventBase/1}ProductVersion"/>
 *         &lt;element ref="{http://www.eclipse.org/alf/schema/EventBase/1}ProductInstance"/>
 *         &lt;element ref="{http://www.eclipse.org/alf/schema/EventBase/1}ProductCallbackURI" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SourceType", namespace = "http://www.eclipse.org/alf/schema/EventBase/1", propOrder = {
    "product",
    "productVersion",
    "productInstance",
    "productCallbackURI"
})
public class SourceType {

	// Product, ProductVersion and ProductInstance are required in the schema. The setters accept
	// null anyway, and nothing here checks them.
	@XmlElement(name = "Product", namespace = "http://www.eclipse.org/alf/schema/EventBase/1", required = true)
	protected String product;
	@XmlElement(name = "ProductVersion", namespace = "http://www.eclipse.org/alf/schema/EventBase/1", required = true)
	protected String productVersion;
	@XmlElement(name = "ProductInstance", namespace = "http://www.eclipse.org/alf/schema/EventBase/1", required = true)
	protected String productInstance;
	// anyURI maps to a plain String. The value is not parsed or checked as a URI, either on set or
	// during marshalling. Callers that use it as a callback address must validate it themselves.
	@XmlElement(name = "ProductCallbackURI", namespace = "http://www.eclipse.org/alf/schema/EventBase/1")
	@XmlSchemaType(name = "anyURI")
	protected String productCallbackURI;

	/**
	 * Gets the value of the product property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getProduct() {
		// Returns whatever was set or unmarshalled, possibly null when input lacked the element.
		return product;
	}

	/**
	 * Sets the value of the product property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setProduct(String value) {
		this.product = value;
	}

	/**
	 * Gets the value of the productVersion property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getProductVersion() {
		return productVersion;
	}

	/**
	 * Sets the value of the productVersion property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setProductVersion(String value) {
		this.productVersion = value;
	}

	/**
	 * Gets the value of the productInstance property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getProductInstance() {
		return productInstance;
	}

	/**
	 * Sets the value of the productInstance property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setProductInstance(String value) {
		this.productInstance = value;
	}

	/**
	 * Gets the value of the productCallbackURI property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getProductCallbackURI() {
		// Optional element, so null is normal here. A null value means the element is left out
		// when marshalled.
		return productCallbackURI;
	}

	/**
	 * Sets the value of the productCallbackURI property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setProductCallbackURI(String value) {
		this.productCallbackURI = value;
	}

}
