package net.obvaza.xservices.types;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.transform.dom.DOMResult;

import net.obvaza.xservices.types.scm.ItemListType;
import net.obvaza.xservices.types.scm.ItemType;
import net.obvaza.xservices.types.scmfindings.FindingDetailsType;
import net.obvaza.xservices.types.scmfindings.FindingType;
import net.obvaza.xservices.types.scmfindings.FindingsListType;
import net.obvaza.xservices.types.scmfindings.GroupMatchListType;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

class ScmTypesXmlTest {

	private final JAXBContext context;

	ScmTypesXmlTest() throws JAXBException {
		context = JAXBContext.newInstance(net.obvaza.xservices.types.scm.ObjectFactory.class,
				net.obvaza.xservices.types.scmfindings.ObjectFactory.class);
	}

	/** Marshals the document, checks that it and its child elements are in the namespace, and reads it back. */
	private Object roundTrip(Object document, String namespace) throws JAXBException {
		DOMResult xml = new DOMResult();
		context.createMarshaller().marshal(document, xml);
		Element root = ((Document) xml.getNode()).getDocumentElement();
		assertEquals(namespace, root.getNamespaceURI());
		assertEquals(namespace, ((Element) root.getFirstChild().getFirstChild()).getNamespaceURI());
		return context.createUnmarshaller().unmarshal(xml.getNode());
	}

	private static net.obvaza.xservices.types.scm.RevisionType scmRevision(String revision) {
		net.obvaza.xservices.types.scm.RevisionType r = new net.obvaza.xservices.types.scm.ObjectFactory().createRevisionType();
		r.setRevision(revision);
		r.setComment("comment " + revision);
		return r;
	}

	private static GroupMatchListType match(int group, String text) {
		GroupMatchListType m = new GroupMatchListType();
		m.setMatchGroup(group);
		m.setMatchAtIndex(10L * group);
		m.setMatchToIndex(10L * group + text.length());
		m.setMatchString(text);
		return m;
	}

	@Test
	void itemListReadsBackInItsNamespace() throws JAXBException {
		ItemListType list = new ItemListType();
		ItemType item = new ItemType();
		item.setIsLeaf(true);
		item.setPath("src/main");
		item.setName("App.java");
		item.setTipRevision(scmRevision("3"));
		item.getRevisions().add(scmRevision("1"));
		item.getRevisions().add(scmRevision("2"));
		item.getAttributes().add(new net.obvaza.xservices.types.scm.AttributeType());
		item.setROOT("/repo");
		item.setContent("class App {}");
		item.setData("bytes".getBytes(StandardCharsets.UTF_8));
		list.getItems().add(item);

		ItemType read = ((ItemListType) roundTrip(list, "http://ws.obvaza.net/SCMTypes")).getItems().get(0);
		assertTrue(read.isIsLeaf());
		assertEquals("src/main", read.getPath());
		assertEquals("App.java", read.getName());
		assertEquals("3", read.getTipRevision().getRevision());
		assertEquals("comment 2", read.getRevisions().get(1).getComment());
		assertEquals(2, read.getRevisions().size());
		assertEquals(1, read.getAttributes().size());
		assertEquals("/repo", read.getROOT());
		assertEquals("class App {}", read.getContent());
		assertArrayEquals("bytes".getBytes(StandardCharsets.UTF_8), read.getData());
	}

	@Test
	void findingsListReadsBackInItsNamespace() throws JAXBException {
		FindingsListType list = new FindingsListType();
		FindingType finding = new FindingType();
		finding.setPath("src");
		finding.setName("Secret.java");
		finding.setContentsearch("password");
		FindingDetailsType details = new FindingDetailsType();
		details.setFullmatch(match(0, "password=1"));
		details.getMatchLists().add(match(1, "password"));
		details.getMatchLists().add(match(2, "1"));
		net.obvaza.xservices.types.scmfindings.RevisionType revision = new net.obvaza.xservices.types.scmfindings.RevisionType();
		revision.setRevision("7");
		details.setRevision(revision);
		finding.getFindingLists().add(details);
		list.getFindings().add(finding);

		FindingType read = ((FindingsListType) roundTrip(list, "http://ws.obvaza.net/SCMFindingsTypes")).getFindings().get(0);
		assertEquals("Secret.java", read.getName());
		assertEquals("password", read.getContentsearch());
		FindingDetailsType readDetails = read.getFindingLists().get(0);
		assertEquals("password=1", readDetails.getFullmatch().getMatchString());
		assertEquals(2, readDetails.getMatchLists().size());
		assertEquals(2, readDetails.getMatchLists().get(1).getMatchGroup());
		assertEquals(20L, readDetails.getMatchLists().get(1).getMatchAtIndex());
		assertEquals(21L, readDetails.getMatchLists().get(1).getMatchToIndex());
		assertEquals("7", readDetails.getRevision().getRevision());
	}
}
