/*
 * Wraps a java.util.TimeZone for XML output, copying its ID, display name and standard offset into
 * fields once at construction, so later changes to the zone or the default are not reflected.
 */
package net.obvaza.xservices.types;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.TimeZone;

@XmlType(namespace = "http://ws.xservices.example", name = TimeZoneType.XML_NAME )
public class TimeZoneType {

	public static final String XML_NAME = "timezone";
	
	
	private String id;
	private String displayname;
	
	private TimeZone timezone;
	private long offset;
	
	//Create object
	public TimeZoneType (TimeZone timeZone) {
		this.timezone = timeZone;
		this.id = timeZone.getID();
		this.displayname = timeZone.getDisplayName();
		// The raw offset is in milliseconds and ignores daylight saving; dividing gives seconds,
		// so UTC+01:00 gives 3600000 / 1000 = 3600.
		this.offset = timeZone.getRawOffset() / 1000;
	}

	//Create object with system wide default timezone
	public TimeZoneType() {
		// The default is read once, when this constructor runs.
		this(TimeZone.getDefault());
	}
	
	@XmlElement
	public String getId() {
		return id;
	}

	@XmlElement
	public String getDisplayname() {
		return displayname;
	}

	public TimeZone getTimezone() {
		return timezone;
	}

	@XmlElement
	public long getOffset() {
		return offset;
	}
	
	
}
