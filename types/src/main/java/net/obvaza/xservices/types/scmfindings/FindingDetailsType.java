package net.obvaza.xservices.types.scmfindings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FindingDetailsType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="FindingDetailsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="fullmatch" type="{}GroupMatchListType"/>
 *         &lt;element name="matchList" type="{}GroupMatchListType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="revision" type="{}RevisionType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindingDetailsType", propOrder = {
    "fullmatch",
    "matchLists",
    "revision"
})
public class FindingDetailsType
		implements Serializable
{

	// This value is the same as in all the other scmfindings types.
	private static final long serialVersionUID = 19800606L;

    // fullmatch is one required group separate from the matchList entries; both use
    // GroupMatchListType.
    @XmlElement(required = true)
    protected GroupMatchListType fullmatch;
    // Entries are written as repeated "matchList" elements, and there may be none.
    @XmlElement(name = "matchList")
    protected List<GroupMatchListType> matchLists;
    // This is the scmfindings RevisionType, which binds into this package's namespace.
    @XmlElement(required = true)
    protected RevisionType revision;

    /**
     * Gets the value of the fullmatch property.
     * 
     * @return
     *     possible object is
     *     {@link GroupMatchListType }
     *     
     */
    public GroupMatchListType getFullmatch() {
        return fullmatch;
    }

    /**
     * Sets the value of the fullmatch property.
     * 
     * @param value
     *     allowed object is
     *     {@link GroupMatchListType }
     *     
     */
    public void setFullmatch(GroupMatchListType value) {
        this.fullmatch = value;
    }

    /**
     * Gets the value of the matchLists property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the matchLists property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMatchLists().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link GroupMatchListType }
     * 
     * 
     */
    public List<GroupMatchListType> getMatchLists() {
        // The list is created lazily, so callers always get a non-null live list.
        if (matchLists == null) {
            matchLists = new ArrayList<GroupMatchListType>();
        }
        return this.matchLists;
    }

    /**
     * Gets the value of the revision property.
     * 
     * @return
     *     possible object is
     *     {@link RevisionType }
     *     
     */
    public RevisionType getRevision() {
        return revision;
    }

    /**
     * Sets the value of the revision property.
     * 
     * @param value
     *     allowed object is
     *     {@link RevisionType }
     *     
     */
    public void setRevision(RevisionType value) {
        this.revision = value;
    }

}
