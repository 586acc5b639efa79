/*
 * Carries the HighlighterEx settings: a fixed analyzer, query and field, plus a mutable formatter,
 * limits and score divisor. The numeric fields default to zero, so set them before building.
 */
package org.apache.lucene.search.highlight;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.search.Query;

public class HighlighterExParams {

	public final Analyzer analyzer;
	public final Query query;
	public final String fieldName;
	public Formatter formatter;
	public int maxDocCharsToAnalyze, fragmentSize;
	public float fragmentMaxScore;

	public HighlighterExParams(Analyzer analyzer, Query query, String fieldName) {
		this.analyzer = analyzer;
		this.query = query;
		this.fieldName = fieldName;
	}
}
