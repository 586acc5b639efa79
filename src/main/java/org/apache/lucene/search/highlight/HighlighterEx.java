/*
 * Highlighter variant built from HighlighterExParams that divides fragment scores by
 * fragmentMaxScore. It sits in Lucene's highlight package so it can write TextFragment's
 * package-level score field.
 */
package org.apache.lucene.search.highlight;

import java.io.IOException;

import org.apache.lucene.index.IndexReader;

public class HighlighterEx extends Highlighter {

	protected final HighlighterExParams params;

	public HighlighterEx(HighlighterExParams params) {
		super(params.formatter, new QueryScorer(params.query, params.fieldName));
		setTextFragmenter(new SimpleFragmenter(params.fragmentSize));
		this.params = params;
	}

	public TextFragment[] getBestTextFragments(IndexReader reader, int docNum, String text) throws IOException {
		try {
			// Token positions come from term vectors when present, otherwise from analyzing the
			// text. Fragments stay unmerged, and at most one is returned.
			TextFragment[] frags = getBestTextFragments(TokenSources.getTokenStream(params.fieldName, reader.getTermVectors(docNum), text, params.analyzer, params.maxDocCharsToAnalyze), text, false, 1);
			for (TextFragment frag : frags) {
				// For example, 1.0 over a maximum of 2.0 gives 0.5; a zero maximum gives infinity
				// or NaN.
				frag.score /= params.fragmentMaxScore;
			}
			return frags;
		} catch (InvalidTokenOffsetsException err) {
			throw new IOException(err);
		}
	}
}
