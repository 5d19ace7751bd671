package net.obvaza.mgmt.api.xml;

/**
 * An entity whose data fills one repeated item of a template. Its readable bean properties are
 * the tags of that item (see net.obvaza.mgmt.ooxml.TagMapUtil).
 */
public interface EntityInterface {
}
