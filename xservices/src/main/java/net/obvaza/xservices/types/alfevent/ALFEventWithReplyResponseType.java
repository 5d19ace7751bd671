package net.obvaza.xservices.types.alfevent;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ALFEventWithReplyResponseType complex type.
 * 
 * <p>No caller reads or sets a member of it yet, so it binds an empty element.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ALFEventWithReplyResponseType", namespace = "http://www.eclipse.org/alf/schema/EventBase/1")
public class ALFEventWithReplyResponseType {

}
