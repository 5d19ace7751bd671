/**
 * Qualifies the findings types' XML elements, local ones too, with one namespace.
 */
@XmlSchema(namespace = "http://ws.obvaza.net/SCMFindingsTypes", elementFormDefault = XmlNsForm.QUALIFIED)
package net.obvaza.xservices.types.scmfindings;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
