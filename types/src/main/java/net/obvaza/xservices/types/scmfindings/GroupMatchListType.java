package net.obvaza.xservices.types.scmfindings;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GroupMatchListType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="GroupMatchListType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="matchGroup" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="matchAtIndex" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="matchToIndex" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="matchString" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GroupMatchListType", propOrder = {
    "matchGroup",
    "matchAtIndex",
    "matchToIndex",
    "matchString"
})
public class GroupMatchListType
		implements Serializable
{
	
	// This value is shared across the package.
	private static final long serialVersionUID = 19800606L;

    // An unset matchGroup is written as 0, which cannot be told apart from an explicit group 0.
    protected int matchGroup;
    // long allows offsets beyond the int range; an unset value is written as 0.
    protected long matchAtIndex;
    // No check ties this to matchAtIndex; callers must keep it at or after the start themselves.
    protected long matchToIndex;
    // Only matchString is marked required, since the primitive fields are always written anyway.
    @XmlElement(required = true)
    protected String matchString;

    /**
     * Gets the value of the matchGroup property.
     * 
     */
    public int getMatchGroup() {
        return matchGroup;
    }

    /**
     * Sets the value of the matchGroup property.
     * 
     */
    public void setMatchGroup(int value) {
        this.matchGroup = value;
    }

    /**
     * Gets the value of the matchAtIndex property.
     * 
     */
    public long getMatchAtIndex() {
        return matchAtIndex;
    }

    /**
     * Sets the value of the matchAtIndex property.
     * 
     */
    public void setMatchAtIndex(long value) {
        this.matchAtIndex = value;
    }

    /**
     * Gets the value of the matchToIndex property.
     * 
     */
    public long getMatchToIndex() {
        return matchToIndex;
    }

    /**
     * Sets the value of the matchToIndex property.
     * 
     */
    public void setMatchToIndex(long value) {
        this.matchToIndex = value;
    }

    /**
     * Gets the value of the matchString property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMatchString() {
        return matchString;
    }

    /**
     * Sets the value of the matchString property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMatchString(String value) {
        this.matchString = value;
    }

}
