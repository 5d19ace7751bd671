package net.obvaza.xservices.types.scmfindings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FindingType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="FindingType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="path" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="fullname" type="{http://www.w3.org/2001/XMLSchema}anyURI"/>
 *         &lt;element name="remotepath" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="remotename" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="remotefullname" type="{http://www.w3.org/2001/XMLSchema}anyURI"/>
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="findingList" type="{}FindingDetailsType" maxOccurs="unbounded"/>
 *         &lt;element name="attributeList" type="{}AttributeType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}ROOT"/>
 *         &lt;element name="filesearch" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="contentsearch" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="content" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="data" type="{http://www.w3.org/2001/XMLSchema}base64Binary"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindingType", propOrder = {
    "path",
    "name",
    "fullname",
    "remotepath",
    "remotename",
    "remotefullname",
    "description",
    "findingLists",
    "attributeLists",
    "root",
    "filesearch",
    "contentsearch",
    "content",
    "data"
})
public class FindingType
		implements Serializable
{
	// This value is shared across the package.
	private static final long serialVersionUID = 19800606L;

    @XmlElement(required = true)
    protected String path;
    @XmlElement(required = true)
    protected String name;
    @XmlElement(required = true)
    @XmlSchemaType(name = "anyURI")
    protected String fullname;
    @XmlElement(required = true)
    protected String remotepath;
    @XmlElement(required = true)
    protected String remotename;
    @XmlElement(required = true)
    @XmlSchemaType(name = "anyURI")
    protected String remotefullname;
    @XmlElement(required = true)
    protected String description;
    // The schema requires at least one findingList element, but an empty Java list is still
    // marshalled without complaint, giving zero elements.
    @XmlElement(name = "findingList", required = true)
    protected List<FindingDetailsType> findingLists;
    // Entries are written as repeated "attributeList" elements, not as a wrapper list.
    @XmlElement(name = "attributeList")
    protected List<AttributeType> attributeLists;
    // The element is named "ROOT" to match the schema reference; the accessors follow that
    // spelling.
    @XmlElement(name = "ROOT", required = true)
    protected String root;
    @XmlElement(required = true)
    protected String filesearch;
    @XmlElement(required = true)
    protected String contentsearch;
    // Unlike ItemType.content, this one is nillable, so null is written as xsi:nil and the element
    // is never left out.
    @XmlElement(required = true, nillable = true)
    protected String content;
    // A null array is written as an xsi:nil element; a non-null array is written as base64.
    @XmlElement(required = true, nillable = true)
    protected byte[] data;

    /**
     * Gets the value of the path property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPath() {
        return path;
    }

    /**
     * Sets the value of the path property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPath(String value) {
        this.path = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the fullname property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFullname() {
        return fullname;
    }

    /**
     * Sets the value of the fullname property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFullname(String value) {
        this.fullname = value;
    }

    /**
     * Gets the value of the remotepath property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRemotepath() {
        return remotepath;
    }

    /**
     * Sets the value of the remotepath property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRemotepath(String value) {
        this.remotepath = value;
    }

    /**
     * Gets the value of the remotename property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRemotename() {
        return remotename;
    }

    /**
     * Sets the value of the remotename property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRemotename(String value) {
        this.remotename = value;
    }

    /**
     * Gets the value of the remotefullname property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRemotefullname() {
        return remotefullname;
    }

    /**
     * Sets the value of the remotefullname property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRemotefullname(String value) {
        this.remotefullname = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the findingLists property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the findingLists property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFindingLists().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FindingDetailsType }
     * 
     * 
     */
    public List<FindingDetailsType> getFindingLists() {
        // The list is created lazily, so an empty list is returned when no findings are present.
        if (findingLists == null) {
            findingLists = new ArrayList<FindingDetailsType>();
        }
        return this.findingLists;
    }

    /**
     * Gets the value of the attributeLists property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the attributeLists property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAttributeLists().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AttributeType }
     * 
     * 
     */
    public List<AttributeType> getAttributeLists() {
        // Changes made through the returned list are marshalled.
        if (attributeLists == null) {
            attributeLists = new ArrayList<AttributeType>();
        }
        return this.attributeLists;
    }

    /**
     * Gets the value of the root property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getROOT() {
        return root;
    }

    /**
     * Sets the value of the root property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setROOT(String value) {
        this.root = value;
    }

    /**
     * Gets the value of the filesearch property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFilesearch() {
        return filesearch;
    }

    /**
     * Sets the value of the filesearch property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFilesearch(String value) {
        this.filesearch = value;
    }

    /**
     * Gets the value of the contentsearch property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContentsearch() {
        return contentsearch;
    }

    /**
     * Sets the value of the contentsearch property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContentsearch(String value) {
        this.contentsearch = value;
    }

    /**
     * Gets the value of the content property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContent() {
        return content;
    }

    /**
     * Sets the value of the content property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContent(String value) {
        this.content = value;
    }

    /**
     * Gets the value of the data property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getData() {
        // The array is returned as stored, without a copy.
        return data;
    }

    /**
     * Sets the value of the data property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setData(byte[] value) {
        this.data = value;
    }

}
