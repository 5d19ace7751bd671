package net.obvaza.xservices.types.scmfindings;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the net.obvaza.xservices.types.scmfindings package. 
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
public class ObjectFactory
{

	/**
	 * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: net.obvaza.xservices.types.scmfindings
	 * 
	 */
	public ObjectFactory() {}

	/**
	 * Create an instance of {@link FindingDetailsType }
	 * 
	 */
	public FindingDetailsType createFindingDetailsType()
	{
		return new FindingDetailsType();
	}

	/**
	 * Create an instance of {@link RevisionType }
	 * 
	 */
	public RevisionType createRevisionType()
	{
		// This builds the scmfindings RevisionType, which is distinct from the same-named class in
		// the scm package.
		return new RevisionType();
	}

	/**
	 * Create an instance of {@link FindingsListType }
	 * 
	 */
	public FindingsListType createFindingsListType()
	{
		return new FindingsListType();
	}

	/**
	 * Create an instance of {@link AttributeType }
	 * 
	 */
	public AttributeType createAttributeType()
	{
		return new AttributeType();
	}

	/**
	 * Create an instance of {@link GroupMatchListType }
	 * 
	 */
	public GroupMatchListType createGroupMatchListType()
	{
		return new GroupMatchListType();
	}

	/**
	 * Create an instance of {@link FindingType }
	 * 
	 */
	public FindingType createFindingType()
	{
		return new FindingType();
	}

}
