/*
 * Mutable settings holder listing text field names; null until assigned.
 */
package com.e1c.lucene.search;

public class SearchEngineConfig {

	public String[] textFields;
}
