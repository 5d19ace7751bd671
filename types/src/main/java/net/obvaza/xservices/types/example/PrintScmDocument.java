package net.obvaza.xservices.types.example;

import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import net.obvaza.xservices.types.scm.ItemListType;
import net.obvaza.xservices.types.scm.ItemType;
import net.obvaza.xservices.types.scmfindings.FindingType;
import net.obvaza.xservices.types.scmfindings.FindingsListType;

/**
 * Example: reads an SCM item list or findings list document, prints the name and path of each
 * item or finding, and writes the document back to standard output.
 * Usage: PrintScmDocument FILE
 */
public class PrintScmDocument {

	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("Usage: PrintScmDocument FILE");
			System.exit(2);
		}
		JAXBContext context = JAXBContext.newInstance(
				net.obvaza.xservices.types.scm.ObjectFactory.class,
				net.obvaza.xservices.types.scmfindings.ObjectFactory.class);
		Object document = context.createUnmarshaller().unmarshal(new File(args[0]));
		if (document instanceof ItemListType) {
			for (ItemType item : ((ItemListType) document).getItems()) {
				System.out.println("Item: " + item.getName() + " (" + item.getPath() + ")");
			}
		} else if (document instanceof FindingsListType) {
			for (FindingType finding : ((FindingsListType) document).getFindings()) {
				System.out.println("Finding: " + finding.getName() + " (" + finding.getPath() + ")");
			}
		}
		Marshaller marshaller = context.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		marshaller.marshal(document, System.out);
	}
}
