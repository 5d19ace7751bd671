package net.obvaza.mgmt.ooxml.example;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import net.obvaza.mgmt.api.xml.EntityInterface;
import net.obvaza.mgmt.ooxml.Document;
import net.obvaza.mgmt.ooxml.MappingInfo;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Example: fills a copy of template.docx (beside this class) with a name and a numbered list of
 * entries, then prints the filled word/document.xml.
 * Usage: FillTemplate NAME [ENTRY ...]
 */
public class FillTemplate {

	/** One repeated item of the template: its properties fill the tags "number" and "text". */
	public static class Entry implements EntityInterface {
		private final int number;
		private final String text;

		public Entry(int number, String text) {
			this.number = number;
			this.text = text;
		}

		public int getNumber() {
			return number;
		}

		public String getText() {
			return text;
		}
	}

	public static void main(String[] args) throws Exception {
		BasicConfigurator.configure();
		Logger.getRootLogger().setLevel(Level.WARN);
		if (args.length < 1) {
			System.err.println("Usage: FillTemplate NAME [ENTRY ...]");
			System.exit(2);
		}
		File docx = File.createTempFile("filled", ".docx");
		try (InputStream template = FillTemplate.class.getResourceAsStream("template.docx")) {
			Files.copy(template, docx.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		List<Entry> entries = new ArrayList<>();
		for (int i = 1; i < args.length; i++) {
			entries.add(new Entry(i, args[i]));
		}
		List<MappingInfo> map = new ArrayList<>();
		map.add(new MappingInfo("name", args[0]));
		map.add(new MappingInfo("TAG_TS_ENTRY", entries));
		new Document(docx).replaceWithMap(map);

		try (ZipFile zip = new ZipFile(docx)) {
			System.out.println(new String(zip.getInputStream(zip.getEntry("word/document.xml")).readAllBytes(), "UTF-8"));
		}
		System.err.println("Filled document: " + docx);
	}
}
