package net.obvaza.mgmt.ooxml;

import java.util.List;

import net.obvaza.mgmt.api.xml.EntityInterface;

/**
 * A content control tag name and the value that fills it: a text for a text tag, a list of
 * entities for a multi tag, whose item is repeated once per entity.
 */
public class MappingInfo {

	private final String tagName;
	private final Object value;
	private final boolean multiTag;

	public MappingInfo(String tagName, String value) {
		this.tagName = tagName;
		this.value = value;
		this.multiTag = false;
	}

	public MappingInfo(String tagName, List<? extends EntityInterface> entities) {
		this.tagName = tagName;
		this.value = entities;
		this.multiTag = true;
	}

	public String getTagName() {
		return tagName;
	}

	/** The type the value is read as: List for a multi tag, String for a text tag. */
	public Class<?> getType() {
		return multiTag ? List.class : String.class;
	}

	public <T> T getValue(Class<T> type) {
		return type.cast(value);
	}

	public boolean isMultiTag() {
		return multiTag;
	}
}
