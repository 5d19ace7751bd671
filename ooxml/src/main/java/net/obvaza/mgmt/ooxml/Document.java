package net.obvaza.mgmt.ooxml;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipException;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import net.obvaza.mgmt.api.xml.EntityInterface;
import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;

import org.apache.axiom.om.OMAttribute;
import org.apache.axiom.om.OMCloneOptions;
import org.apache.axiom.om.OMDocument;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMNode;
import org.apache.axiom.om.OMXMLBuilderFactory;
import org.apache.axiom.om.xpath.AXIOMXPath;
import org.apache.log4j.Logger;
import org.jaxen.JaxenException;
import org.jaxen.SimpleVariableContext;

public class Document {

	private final File docx;
	private final Logger logger = Logger.getLogger(Document.class);
	private final String ns = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
	private final String ns_repeating = "http://schemas.microsoft.com/office/word/2012/wordml";
	
	private final Set<String> multiTags = new HashSet<>();
	
	/**
	 * The file must be readable and writable because every replacement rewrites entries inside the
	 * archive.
	 */
	public Document(File docx) {
		if(docx.isFile() && docx.canRead() && docx.canWrite()) {
			this.docx = docx;
			multiTags.add("TAG_TS_ENTRY");
		} else throw new IllegalArgumentException("Word docx file is not readable/ writable.");
	}

	public OMDocument getOMDocument() throws ZipException, IOException, net.lingala.zip4j.exception.ZipException, JaxenException, XMLStreamException {
		ZipFile zip = new ZipFile(docx);
		Path f = Files.createTempDirectory("~bru");
		zip.extractFile("word/document.xml", f.toFile().getAbsolutePath());
		Path p = f.resolve(FileSystems.getDefault().getPath("word/document.xml"));

		BufferedReader in = new BufferedReader(
				new InputStreamReader(Files.newInputStream(p, StandardOpenOption.READ)));
		StringBuffer sb = new StringBuffer();
		String s;
		while((s = in.readLine()) != null) {
			sb.append(s);
		}
		in.close();
		logger.debug(String.format("document.xml content: '%s'", sb.toString()));
		InputStream xml = Files.newInputStream(p, StandardOpenOption.READ);
		OMDocument document = OMXMLBuilderFactory.createOMBuilder(xml).getDocument();
		
		// Every text run inside a control tagged "PO_Number_Tag" is overwritten with a fixed text.
		AXIOMXPath xpath = new AXIOMXPath("//w:t[ancestor::w:sdt/w:sdtPr/w:tag/@w:val='PO_Number_Tag']");
		xpath.addNamespace("w", ns);
		List<OMNode> nodes = xpath.selectNodes(document.getOMDocumentElement());
		for (OMNode node : nodes) {
			if (node.getType() == OMNode.ELEMENT_NODE) {
				logger.debug(String.format("Found xml structure: '%s'", node));
				((OMElement)node).setText("Neuer Content");
			}
		}
		document.close(true);
		xml.close();
		Files.delete(p);
		Files.delete(p.getParent());
		Files.delete(f);
		Path tmp = Files.createTempFile("~bru", ".tmp");
		OutputStream out = Files.newOutputStream(tmp, StandardOpenOption.WRITE);
		document.serialize(out);
		out.flush();
		out.close();
		
		byte[] original = Files.readAllBytes(docx.toPath());
		zip.removeFile("word/document.xml");
		ZipParameters params = new ZipParameters();
		params.setRootFolderInZip("word/");
		params.setSourceExternalStream(true);
		params.setFileNameInZip("word/document.xml");
		try (InputStream added = Files.newInputStream(tmp, StandardOpenOption.READ)) {
			zip.addStream(added, params);
		} catch (net.lingala.zip4j.exception.ZipException | IOException e) {
			// The entry is already removed: the archive is put back as it was.
			Files.write(docx.toPath(), original);
			throw e;
		} finally {
			Files.delete(tmp);
		}
		
		// The archive is updated as a side effect; the return value is always null.
		return null;
	}

	/**
	 * Each tag is processed in turn on one in-memory tree, which is saved to the archive once
	 * after all keys are done.
	 */
	public synchronized void replaceWithMultiTag(String xmldocument, Map<String, List<String>> map) {
		OMDocument doc = openDocument(xmldocument);
		if(doc == null) {
			logger.error("Error processing the word document.");
		} else {
			Set<String> keys = map.keySet();
			for(String key : keys) {
				try {
					// Matches the nested content controls that sit directly inside the content of
					// the control tagged with the key, i.e. the repeating item, not the outer
					// control itself.
					AXIOMXPath xpath = new AXIOMXPath("//w:sdt[parent::w:sdtContent[parent::w:sdt/w:sdtPr/w:tag/@w:val=$key]]");
					xpath.addNamespace("w", ns);
					// the tag name is bound as a variable, not concatenated into the expression
					SimpleVariableContext vars = new SimpleVariableContext();
					vars.setVariableValue("key", key);
					xpath.setVariableContext(vars);
					List<OMNode> nodes = xpath.selectNodes(doc.getOMDocumentElement());
					for (OMNode node : nodes) {
						if (node.getType() == OMNode.ELEMENT_NODE) {
							logger.debug(String.format("Found xml structure: '%s'", node));
							// Starts at 1 because the matched element already stands for the first
							// value; a list of 3 values adds 2 clones, and an empty or one-element
							// list adds none.
							for(int i = 1; i < map.get(key).size(); i++) {
								OMNode clone = (OMNode) node.clone(new OMCloneOptions());
								node.getParent().addChild(clone);
							}
						}
					}
					doc.close(true);
				} catch (JaxenException e) {
					e.printStackTrace();
				}	
			}
			closeDocument(xmldocument, doc);
		}
	}
	
	
	/** Replace content in OMElements based on tagname to value map
	 * This method is called recursivly, keeping the cloned OmElements in memory until document is finally closed
	 * @param doc
	 * @param map
	 */
	public synchronized void replaceWithMap(OMElement doc, List<MappingInfo> map) {
			if(doc == null) {
				logger.error("Error processing the word document.");
			} else { 
				try {
					for(MappingInfo info: map) {
						if(info == null) continue;
						String key = info.getTagName();
						Object value = info.getValue(info.getType());
						SimpleVariableContext vars = new SimpleVariableContext();
						vars.setVariableValue("key", key);
						if(!info.isMultiTag()) {
							//Search for this tag in xml document
							AXIOMXPath xpath = new AXIOMXPath(".//w:t[ancestor::w:sdt/w:sdtPr/w:tag/@w:val=$key]");
							xpath.addNamespace("w", ns);
							xpath.setVariableContext(vars);
							List<OMNode> nodes = xpath.selectNodes(doc);
							for (OMNode node : nodes) {
								if (node.getType() == OMNode.ELEMENT_NODE) {
									logger.debug(String.format("Found xml structure: '%s'", node));
									((OMElement)node).setText((String) value);
								}
							}
						} else {
							AXIOMXPath xpath = new AXIOMXPath(".//w:sdt[parent::w:sdtContent[parent::w:sdt/w:sdtPr/w:tag/@w:val=$key]]");
							xpath.addNamespace("w", ns);
							xpath.setVariableContext(vars);
							List<OMNode> nodes = xpath.selectNodes(doc);
							for (OMNode node : nodes) {
								if (node.getType() == OMNode.ELEMENT_NODE) {
									logger.debug(String.format("Found multi xml structure: '%s'", node));
									@SuppressWarnings("unchecked")
									List<EntityInterface> list = (List<EntityInterface>) value;
									for(EntityInterface e : list) {
										OMElement clone = (OMElement) node.clone(new OMCloneOptions());
										List subtags = TagMapUtil.getValue(e);
										// Recursion fills the clone's own tags from the entity's
										// sub-mappings before the clone is attached, so the search
										// stays inside that clone and never reaches the original
										// template or earlier clones.
										replaceWithMap(clone, subtags);
										// Clones are appended after every existing child of the
										// parent, so the original template element stays in place
										// and each entity adds one more copy after it.
										node.getParent().addChild(clone);
									}
								}
							}
						}
					}
					// close(true) builds the whole tree first, so later serialization does not
					// depend on the still-open input stream.
					doc.close(true);
				} catch (JaxenException e) {
					e.printStackTrace();
				}	
			}

	}
	
	/** Replace content in word document based on tagname to value map
	 * 
	 * @param map
	 */
	public synchronized void replaceWithMap(List<MappingInfo> map) {
		String content_types = "[Content_Types].xml";
		OMDocument content = openDocument(content_types);
		
		try {
			//search for overrides to parts that are word documents
			AXIOMXPath xpath = new AXIOMXPath("//ns:Override[starts-with(@ContentType, "
					+ "\"application/vnd.openxmlformats-officedocument.wordprocessingml.\")]/@PartName");
			xpath.addNamespace("ns", "http://schemas.openxmlformats.org/package/2006/content-types");
			List paths = xpath.selectNodes(content);
			for(Object s : paths) {
				OMAttribute attr = (OMAttribute) s;
				// PartName values in [Content_Types].xml are absolute, e.g. "/word/document.xml";
				// dropping the leading slash gives the entry name "word/document.xml" that zip4j
				// expects.
				String zippath = attr.getAttributeValue().substring(1);
				logger.debug(String.format("Found reference to file '%s' in '%s'.", zippath, content_types));
				
				// openDocument returns null when extraction or reading fails; that part is skipped
				// and the remaining parts are still filled.
				OMDocument doc = openDocument(zippath);
				if(doc == null) {
					logger.error(String.format("Error processing the word document part '%s'.", zippath));
					continue;
				}
				OMElement element = doc.getOMDocumentElement();
				
				replaceWithMap(element, map);
				
				closeDocument(zippath, doc);
			}
		} catch (JaxenException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes the tree to a temp file, then replaces the zip entry of the same name; the entry is
	 * removed before it is added so the archive never holds two entries with that name. If the new
	 * entry cannot be added, the archive is put back as it was and an IllegalStateException tells
	 * the caller.
	 */
	private void closeDocument(String document, OMDocument doc) {
		Path tmp = null;
		try {
			tmp = Files.createTempFile("~bru", ".tmp");
			String encoding = doc.getXMLEncoding();
			XMLOutputFactory fac = XMLOutputFactory.newInstance();
			try (OutputStream os = Files.newOutputStream(tmp)) {
				XMLStreamWriter out = fac.createXMLStreamWriter(os, encoding);
				// Only the root element is serialized, so the XML declaration of the part is not
				// written; the writer still uses the part's own encoding.
				doc.getOMDocumentElement().serialize(out, true);
				out.flush();
				out.close();
			}
			
			ZipFile zip = new ZipFile(docx);
			byte[] original = Files.readAllBytes(docx.toPath());
			zip.removeFile(document);
			ZipParameters params = new ZipParameters();
			params.setRootFolderInZip("word/");
			params.setSourceExternalStream(true);
			params.setFileNameInZip(document);
			try (InputStream in = Files.newInputStream(tmp, StandardOpenOption.READ)) {
				zip.addStream(in, params);
			} catch (net.lingala.zip4j.exception.ZipException | IOException e) {
				Files.write(docx.toPath(), original);
				throw new IllegalStateException(String.format("Could not write '%s' back into the word document.", document), e);
			}
		} catch (XMLStreamException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (net.lingala.zip4j.exception.ZipException e) {
			e.printStackTrace();
		} finally {
			try {
				// tmp stays null if the temp file could not be created; deleteIfExists then throws
				// NullPointerException, which this catch does not handle.
				Files.deleteIfExists(tmp);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}

	/** Open word document XML file for further processing
	 * 
	 * @param document Path to file like "[Content_Types].xml"
	 * @return OMDocument
	 */
	private OMDocument openDocument(String document) {
		OMDocument xmldoc = null;
		try {
			ZipFile zip = new ZipFile(docx);
			Path f = Files.createTempDirectory("~bru");
			zip.extractFile(document, f.toFile().getAbsolutePath());
			Path p = f.resolve(FileSystems.getDefault().getPath(document));

			// The text is read here only for trace logging; the tree is built from a second stream
			// over the same file.
			BufferedReader in = new BufferedReader(new InputStreamReader(Files.newInputStream(p, StandardOpenOption.READ)));
			StringBuffer sb = new StringBuffer();
			String s;
			while ((s = in.readLine()) != null) {
				sb.append(s);
			}
			in.close();
			logger.trace(String.format("'%s' content: '%s'", document ,sb.toString()));
			// The tree is built whole, so the stream can be closed and the extracted file and its
			// folders deleted.
			try (InputStream xml = Files.newInputStream(p, StandardOpenOption.READ)) {
				xmldoc = OMXMLBuilderFactory.createOMBuilder(xml).getDocument();
				xmldoc.build();
			}
			for (Path d = p; d.startsWith(f); d = d.getParent()) {
				Files.delete(d);
			}
		} catch (net.lingala.zip4j.exception.ZipException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return xmldoc;
		
	}

}
