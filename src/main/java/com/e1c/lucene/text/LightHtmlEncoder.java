/*
 * Escapes text for HTML and swaps each line feed for the configured markup.
 */
package com.e1c.lucene.text;

import org.apache.lucene.search.highlight.Encoder;

public class LightHtmlEncoder implements Encoder {

	protected final String newLine;

	public LightHtmlEncoder(String newLine) {
		this.newLine = newLine;
	}

	@Override
	public String encodeText(String text) {
		// "&" is replaced first so the entities added afterwards are not escaped a second time.
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", newLine);
	}
}
