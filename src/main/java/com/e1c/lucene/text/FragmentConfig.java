/*
 * Mutable snippet settings: target field, highlight tags, newline markup and size limits.
 */
package com.e1c.lucene.text;

public class FragmentConfig {

	public String fieldName;
	public String preTag = "<b>";
	public String postTag = "</b>";
	public String newLine = "<br>";
	/**
	 * 50 * 1024 = 51200 characters, the most read from the stored field.
	 */
	public int maxDocCharsToAnalyze = 50 * 1024;
	public int fragmentSize = 100;
}
