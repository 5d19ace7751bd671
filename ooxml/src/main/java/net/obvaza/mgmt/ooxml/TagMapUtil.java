package net.obvaza.mgmt.ooxml;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import net.obvaza.mgmt.api.xml.EntityInterface;

/**
 * Maps an entity to the tags of the item that it fills.
 */
public class TagMapUtil {

	private TagMapUtil() {}

	/**
	 * One mapping per readable bean property of the entity, named as the property: a List value
	 * makes a multi tag, any other value is written as its text.
	 */
	@SuppressWarnings("unchecked")
	public static List<MappingInfo> getValue(EntityInterface entity) {
		List<MappingInfo> mappings = new ArrayList<>();
		try {
			for (PropertyDescriptor property : Introspector.getBeanInfo(entity.getClass(), Object.class).getPropertyDescriptors()) {
				if (property.getReadMethod() == null) continue;
				Object value = property.getReadMethod().invoke(entity);
				if (value instanceof List) {
					mappings.add(new MappingInfo(property.getName(), (List<EntityInterface>) value));
				} else {
					mappings.add(new MappingInfo(property.getName(), value == null ? null : String.valueOf(value)));
				}
			}
		} catch (IntrospectionException | IllegalAccessException | InvocationTargetException e) {
			throw new IllegalArgumentException("Cannot read the properties of " + entity.getClass().getName(), e);
		}
		return mappings;
	}
}
