package net.obvaza.xservices.types.scm;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the net.obvaza.xservices.types.scm package. 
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
	 * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: net.obvaza.xservices.types.scm
	 * 
	 */
	public ObjectFactory() {}

	/**
	 * Create an instance of {@link TagListType }
	 * 
	 */
	public TagListType createTagListType()
	{
		// Each factory method only calls the no-arg constructor, so its list properties start as
		// null until their getters are first called.
		return new TagListType();
	}

	/**
	 * Create an instance of {@link ItemListType }
	 * 
	 */
	public ItemListType createItemListType()
	{
		return new ItemListType();
	}

	/**
	 * Create an instance of {@link RevisionType }
	 * 
	 */
	public RevisionType createRevisionType()
	{
		// This builds the RevisionType of this package, not the same-named class in scmfindings;
		// the two are not interchangeable.
		return new RevisionType();
	}

	/**
	 * Create an instance of {@link ItemType }
	 * 
	 */
	public ItemType createItemType()
	{
		return new ItemType();
	}

	/**
	 * Create an instance of {@link ModuleType }
	 * 
	 */
	public ModuleType createModuleType()
	{
		return new ModuleType();
	}

	/**
	 * Create an instance of {@link ModuleListType }
	 * 
	 */
	public ModuleListType createModuleListType()
	{
		return new ModuleListType();
	}

	/**
	 * Create an instance of {@link AttributeType }
	 * 
	 */
	public AttributeType createAttributeType()
	{
		// AttributeType is referenced from this package, and JAXB needs it to be a bound type here
		// for this method to work.
		return new AttributeType();
	}

	/**
	 * Create an instance of {@link TagType }
	 * 
	 */
	public TagType createTagType()
	{
		return new TagType();
	}

}
