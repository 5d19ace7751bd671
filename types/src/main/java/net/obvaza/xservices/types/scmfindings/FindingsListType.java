package net.obvaza.xservices.types.scmfindings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}Finding" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "findings"
})
@XmlRootElement(name = "FindingsListType")
public class FindingsListType
		implements Serializable
{
	
	// This value is shared with the rest of the package.
	private static final long serialVersionUID = 19800606L;
	
    // Each entry is written as a "Finding" element; having none is allowed and gives an empty list
    // after reading.
    @XmlElement(name = "Finding")
    protected List<FindingType> findings;

    /**
     * Gets the value of the findings property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the findings property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFindings().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FindingType }
     * 
     * 
     */
    public List<FindingType> getFindings() {
        // The list is never null after this call; an empty document gives an empty list.
        if (findings == null) {
            findings = new ArrayList<FindingType>();
        }
        return this.findings;
    }

}
