/**
 * Puts this package's XML elements, local ones included, in one namespace.
 */
@XmlSchema(namespace = "http://ws.obvaza.net/SCMTypes", elementFormDefault = XmlNsForm.QUALIFIED)
package net.obvaza.xservices.types.scm;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
